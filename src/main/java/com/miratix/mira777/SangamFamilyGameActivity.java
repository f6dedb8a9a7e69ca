/*
 * Adds a whole family of sangam bets with one press instead of a single pair. The open and close
 * panas are each expanded through PanelGroupGameActivity.generatePanaGroup, and every open member
 * is joined to every close member. The inherited addBet checks the inputs and points first, and
 * then inserts these numbers as rows with the same points. Only the expansion and this screen's
 * listeners are defined here; the rest of the flow is SangamGameActivity's.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Sangam Family: a full sangam whose open pana and close pana are each widened to its family (the
 * panel group that PanelGroupGameActivity builds by swapping digits with their cut pair 0-5, 1-6,
 * 2-7, 3-8, 4-9). Every open member is paired with every close member as "pana-pana" (e.g.
 * "123-456").
 */
public class SangamFamilyGameActivity extends FullSangamGameActivity {

    public SangamFamilyGameActivity() {
        // The three trailing numbers become deleteBranch, hideBranch and showBranch.
        // SangamGameActivity passes them to CallbackRouter, ActivityDispatchRunnable and
        // DialogShowDispatcher, so they must match this screen's branches there.
        super(R.layout.activity_sangam_family_game, "Sangam Family", 22, 24, 11);
    }

    /** Every pair of the two families; as one press adds them all, says how many. */
    @Override
    List<String> betNumbers(String openPana, String closePana) {
        List<String> numbers = new ArrayList<>();
        // With an open group of size m and a close group of size n, the result has m*n entries in
        // open-major order. For example, groups of 4 and 4 give 16 rows, all added by a single
        // press.
        for (String open : PanelGroupGameActivity.generatePanaGroup(openPana)) {
            for (String close : PanelGroupGameActivity.generatePanaGroup(closePana)) {
                numbers.add(open + "-" + close);
            }
        }
        Toast.makeText(this, numbers.size() + " bets added", Toast.LENGTH_SHORT).show();
        return numbers;
    }

    @Override
    View.OnClickListener buttonListener(int kind) { return new SangamFamilyClickListener(this, kind); }

    @Override
    View.OnClickListener sheetListener(AlertDialog dialog, int kind) { return new SangamFamilyDialogClickListener(this, dialog, kind); }

    /**
     * Unlike the other two listeners, close and cancel use the shared GameDialogClickListener
     * rather than a class of this screen.
     */
    @Override
    View.OnClickListener closeListener(AlertDialog dialog, boolean cancel) { return new GameDialogClickListener(dialog, cancel ? 6 : 5); }
}
