/*
 * Configures SangamGameActivity for a bet of a single open digit with a close pana, the mirror of
 * Half Sangam A. The open field is a plain view and the close field is built with panaInput. The
 * digit is validated before the pana. The forwarding handlers at the end connect this class's
 * listeners to the base class's add, confirm and submit logic.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * Half Sangam B: an open digit with a close pana, sent as one number "digit-pana" (e.g. "4-123").
 */
public class HalfSangamBGameActivity extends SangamGameActivity {

    public HalfSangamBGameActivity() {
        super(R.layout.activity_half_sangam_b_game, "Half Sangam B", 13, 17, 7);
    }

    @Override
    void initInputs() {
        // The open digit is a plain view lookup, while the close side goes through panaInput like
        // the other pana fields.
        etOpen = findViewById(R.id.et_open_digit);
        etClose = panaInput(R.id.et_close_pana);
    }

    @Override
    boolean inputsValid() {
        // The open digit is checked first; the close pana is tested only when the digit is valid.
        return digitValid(etOpen, "Enter Open Digit (0–9)")
                && panaValid(etClose, "Select a Close Pana number", "Invalid Close Pana number");
    }

    @Override
    View.OnClickListener buttonListener(int kind) { return new HalfSangamBClickListener(this, kind); }

    @Override
    View.OnClickListener sheetListener(AlertDialog dialog, int kind) { return new HalfSangamBAlertClickListener(this, dialog, kind); }

    @Override
    View.OnClickListener closeListener(AlertDialog dialog, boolean cancel) { return new GameNavigationClickListener(dialog, cancel ? 20 : 19); }

    void onBackClicked(View v) { onBackPressed(); }

    void onAddBidClicked(View v) { addBet(); }

    void onSubmitClicked(View v) { showConfirmSheet(); }

    void onAlertActionClicked(AlertDialog dialog, View v) { submitFromSheet(dialog); }

    void onAlertCloseClicked(AlertDialog dialog, View v) { finishFromSheet(dialog); }
}
