/*
 * Configures SangamGameActivity for a bet of an open pana with a single close digit. The class
 * binds the open field as a pana input and the close field as a plain view. It validates the pana
 * first and the digit second. It wires its click listeners to the base class's add, confirm and
 * submit methods through the small forwarding handlers at the end.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * Half Sangam A: an open pana with a close digit, sent as one number "pana-digit" (e.g. "123-4").
 */
public class HalfSangamAGameActivity extends SangamGameActivity {

    public HalfSangamAGameActivity() {
        super(R.layout.activity_half_sangam_a_game, "Half Sangam A", 12, 16, 6);
    }

    @Override
    void initInputs() {
        etOpen = panaInput(R.id.et_open_pana);
        // The close digit is found with a plain findViewById, not panaInput, so it does not get
        // the pana field's setup.
        etClose = findViewById(R.id.et_close_digit);
    }

    @Override
    boolean inputsValid() {
        // The digit is checked only after the open pana passes, so only the first failing field is
        // reported.
        return panaValid(etOpen, "Select an Open Pana number", "Invalid Open Pana number")
                && digitValid(etClose, "Enter Close Digit (0–9)");
    }

    @Override
    View.OnClickListener buttonListener(int kind) { return new HalfSangamAClickListener(this, kind); }

    @Override
    View.OnClickListener sheetListener(AlertDialog dialog, int kind) { return new HalfSangamAAlertClickListener(this, dialog, kind); }

    @Override
    View.OnClickListener closeListener(AlertDialog dialog, boolean cancel) { return new GameNavigationClickListener(dialog, cancel ? 18 : 17); }

    void onBackClicked(View v) { onBackPressed(); }

    void onAddBidClicked(View v) { addBet(); }

    void onSubmitClicked(View v) { showConfirmSheet(); }

    void onAlertActionClicked(AlertDialog dialog, View v) { submitFromSheet(dialog); }

    void onAlertCloseClicked(AlertDialog dialog, View v) { finishFromSheet(dialog); }
}
