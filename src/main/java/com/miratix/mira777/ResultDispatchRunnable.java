/*
 * Holds up to four untyped arguments and a kind for a later call. Kind 0 passes them to a category
 * callback's success handler as a response, preferences and a dialog. Any other kind passes them
 * to SpDpTpGameActivity.refreshDigitPicker as a set, an int array, a layout array and a button.
 * Each argument is cast only when run, so the caller must supply objects that match the chosen
 * kind.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Set;

import retrofit2.Response;

public final class ResultDispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final KeyEvent.Callback widget;

    public ResultDispatchRunnable(Object first, Object second, Object third, KeyEvent.Callback widget, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.widget = widget;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MainActivity.CategoryCallback) this.first).handleCategorySuccess((Response) this.second, (SharedPreferences) this.third, (Dialog) this.widget);
                break;
            default:
                SpDpTpGameActivity.refreshDigitPicker((Set) this.first, (int[]) this.second, (LinearLayout[]) this.third, (Button) this.widget);
                break;
        }
    }
}
