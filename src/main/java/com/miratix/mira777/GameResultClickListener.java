/*
 * Sends the back, previous-day, next-day and date-picker buttons of GameResultHistoryActivity to
 * its instance methods. Kind is fixed for each instance: 0 to 2 choose back, previous and next,
 * and every other value opens the date picker.
 */
package com.miratix.mira777;

import android.view.View;

/** @see GameResultHistoryActivity */
public final class GameResultClickListener implements View.OnClickListener {
    public final int kind;
    public final GameResultHistoryActivity activity;

    public GameResultClickListener(GameResultHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.exitScreen(v);
                break;
            case 1:
                activity.moveToPreviousDay(v);
                break;
            case 2:
                activity.moveToNextDay(v);
                break;
            default:
                activity.showDatePickerDialog(v);
                break;
        }
    }
}
