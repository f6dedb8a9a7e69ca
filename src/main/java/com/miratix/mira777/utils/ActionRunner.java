/*
 * Maps an int type code onto one of three static helper calls so that a single Runnable class can
 * be posted for each. The three Object slots are cast to the types that the chosen helper expects.
 */
package com.miratix.mira777.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ActionRunner implements Runnable {
    public final int type;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ActionRunner(Object arg1, Object arg2, Object arg3, int type) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // Type 0 shows categories, type 1 handles an app update, and any other value lays out the
        // loading overlay. Arguments in the wrong order or of the wrong types throw
        // ClassCastException at run time.
        switch (type) {
            case 0:
                CategoryListCallback.showCategoriesIfDialogOpen((Dialog) arg1, (Activity) arg2, (List) arg3);
                return;
            case 1:
                AppUpdateHelper.showUpdateIfPossible((String) arg1, (String) arg2, (String) arg3);
                return;
            default:
                LoadingUtils.layoutOverlay((View) arg1, (Activity) arg2, (ViewGroup) arg3);
                return;
        }
    }
}
