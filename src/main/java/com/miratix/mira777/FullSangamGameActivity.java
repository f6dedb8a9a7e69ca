/*
 * Configures the shared SangamGameActivity flow for a bet made of two panas. The class passes the
 * layout, the default game name and three integers up to the base class. It binds both inputs as
 * pana fields and requires both to pass pana validation. Adding bets, the confirm sheet and
 * submission stay in the base class. The listeners built here call back into the small on…Click
 * methods, which forward to those base methods.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * Full Sangam: an open pana with a close pana, sent as one number "pana-pana" (e.g. "123-456").
 */
public class FullSangamGameActivity extends SangamGameActivity {

    public FullSangamGameActivity() {
        // The system creates activities through the public no-argument constructor. The three
        // integers are handed to the base class unchanged.
        this(R.layout.activity_full_sangam_game, "Full Sangam", 9, 13, 4);
    }

    /**
     * This constructor lets a subclass pass its own layout, name and integers through to
     * SangamGameActivity.
     */
    FullSangamGameActivity(int layout, String defaultGameName, int deleteBranch, int hideBranch, int showBranch) {
        super(layout, defaultGameName, deleteBranch, hideBranch, showBranch);
    }

    @Override
    void initInputs() {
        etOpen = panaInput(R.id.et_open_pana);
        etClose = panaInput(R.id.et_close_pana);
    }

    @Override
    boolean inputsValid() {
        // && stops at the first false result, so the close pana is checked only after the open
        // pana passes.
        return panaValid(etOpen, "Select an Open Pana number", "Invalid Open Pana number")
                && panaValid(etClose, "Select a Close Pana number", "Invalid Close Pana number");
    }

    @Override
    View.OnClickListener buttonListener(int kind) { return new FullSangamClickListener(this, kind); }

    @Override
    View.OnClickListener sheetListener(AlertDialog dialog, int kind) { return new FullSangamDialogClickListener(this, dialog, kind); }

    @Override
    View.OnClickListener closeListener(AlertDialog dialog, boolean cancel) { return new GameNavigationClickListener(dialog, cancel ? 13 : 12); }

    void onBackClick(View v) { onBackPressed(); }

    void onAddBetClick(View v) { addBet(); }

    void onSubmitClick(View v) { showConfirmSheet(); }

    void onConfirmSubmitClick(AlertDialog dialog, View v) { submitFromSheet(dialog); }

    void onSuccessOkClick(AlertDialog dialog, View v) { finishFromSheet(dialog); }
}
