package com.miratix.mira777;

import android.view.View;

// Dispatches a click to the jodi game screen handler selected by kind
public final class JodiClickListener implements View.OnClickListener {
    /**
     * 0 is back and 1 is add more. Any other value, not only 2, runs submit.
     */
    public final int kind;
    public final DigitBasedJodiGameActivity activity;

    public JodiClickListener(DigitBasedJodiGameActivity digitBasedJodiGameActivity, int i) {
        kind = i;
        activity = digitBasedJodiGameActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        DigitBasedJodiGameActivity digitBasedJodiGameActivity = activity;
        switch (i) {
            case 0:
                digitBasedJodiGameActivity.onBackPressed();
                return;
            case 1:
                digitBasedJodiGameActivity.addBets();
                return;
            default:
                digitBasedJodiGameActivity.onSubmitClicked();
                return;
        }
    }
}
