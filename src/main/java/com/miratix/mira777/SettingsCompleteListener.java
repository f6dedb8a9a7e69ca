/*
 * Receives the completion of a Play services Task for a notification topic and reports it back to
 * SettingsActivity with the stored key.
 */
package com.miratix.mira777;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SettingsCompleteListener implements OnCompleteListener {

    public final SettingsActivity activity;
    public final String key;
    public final int selector;

    public SettingsCompleteListener(SettingsActivity activity, String key, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onComplete(Task task) {
        // Runs on success and on failure alike, so the handler must inspect the task; 0 reports an
        // enable and any other value a disable.
        if (selector == 0) {
            activity.onTopicEnabledResult(key, task);
        } else {
            activity.onTopicDisabledResult(key, task);
        }
    }
}
