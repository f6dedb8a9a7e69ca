/*
 * Links each notification switch on the settings screen to a topic constant, so toggling a switch
 * calls toggleNotification with that topic and the new checked state.
 */
package com.miratix.mira777;

import android.widget.CompoundButton;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;
    public final int selector;

    public SettingsCheckedChangeListener(SettingsActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 0 is main, 1 is market and 2 is starline, and any other selector maps to the jackpot
        // topic, so four switches share this class.
        if (selector == 0) {
            activity.toggleNotification(SettingsActivity.TOPIC_MAIN, isChecked);
        } else if (selector == 1) {
            activity.toggleNotification(SettingsActivity.TOPIC_MARKET, isChecked);
        } else if (selector == 2) {
            activity.toggleNotification(SettingsActivity.TOPIC_STARLINE, isChecked);
        } else {
            activity.toggleNotification(SettingsActivity.TOPIC_JACKPOT, isChecked);
        }
    }
}
