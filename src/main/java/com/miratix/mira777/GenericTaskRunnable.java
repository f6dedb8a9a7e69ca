/*
 * Holds a deferred call and its three arguments so they can be executed later as a Runnable; the
 * action code picks which of two calls runs.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Dialog;

import java.util.List;

public final class GenericTaskRunnable implements Runnable {
    public final int action;

    public final Object extra;

    public final Object payload;

    public final Object target;

    public GenericTaskRunnable(Object target, Object extra,
                               Object payload, int action) {
        this.action = action;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The argument types depend on which task the action selects
        switch (action) {
            // Any code other than 0 casts target to Dialog, extra to Activity and payload to List.
            // Arguments of other types throw ClassCastException at run time.
            default:
                CategoryFetchCallback.showCategoriesIfOpen((Dialog) target, (Activity) extra,
                        (List) payload);
                return;
            // For code 0, target must be an AddBankAccountActivity, and extra and payload must
            // both be Strings.
            case 0:
                break;
        }
        ((AddBankAccountActivity) target).invokeIfscDetails(
                (String) extra, (String) payload);
    }
}
