/*
 * Hides the soft keyboard of an activity. It asks the input method service to close input for the
 * focused view's window token, and does nothing when no view has focus.
 */
package com.miratix.mira777.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    /** Hides the soft keyboard from the view that has focus, if any. */
    public static void hide(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            // The service lookup may give null, so the hide call is guarded.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
