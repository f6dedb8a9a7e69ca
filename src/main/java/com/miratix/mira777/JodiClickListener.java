package com.miratix.mira777;

import android.view.View;

// Dispatches a click to the jodi game screen handler selected by kind
public final class JodiClickListener implements View.OnClickListener {
    /**
     * 0 is back and 1 is add more. Any other value, not only 2, runs submit.
     */
    public final int kind;
    public final DigitBasedJodiGameActivity activity;

    public JodiClickListener(DigitBasedJodiGameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.addBets();
                return;
            default:
                activity.onSubmitClicked();
                return;
        }
    }
}
