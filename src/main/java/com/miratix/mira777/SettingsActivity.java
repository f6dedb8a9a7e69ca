/*
 * Shows a settings screen with four switches, one per push-notification topic, and keeps each
 * switch's state in shared preferences under the topic name itself. onCreate finds the views,
 * restores the switch states with loadSettings and only then attaches listeners.
 * toggleNotification saves the new state, then asks Firebase Messaging to subscribe or
 * unsubscribe, attaching a completion listener tagged with the topic and 0 for subscribe or 1 for
 * unsubscribe. onTopicEnabledResult and onTopicDisabledResult turn a finished task into a short
 * toast.
 */
package com.miratix.mira777;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class SettingsActivity extends BaseActivity {

    /**
     * Each topic string is also the preference key for its switch, so changing one both loses the
     * saved choice and moves users to a different topic.
     */
    static final String TOPIC_MAIN = "main_notification";
    static final String TOPIC_MARKET = "market_notification";
    static final String TOPIC_STARLINE = "starline_notification";
    static final String TOPIC_JACKPOT = "jackpot_notification";

    private SwitchCompat switchMainNotification;
    private SwitchCompat switchMarketNotification;
    private SwitchCompat switchStarlineNotification;
    private SwitchCompat switchJackpotNotification;

    private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        applyWhiteStatusBar();

        prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        ImageView backButton = findViewById(R.id.iv_back);
        TextView marketName = findViewById(R.id.tv_market_name);
        TextView walletBalanceTv = findViewById(R.id.tv_wallet_balance);

        // The header views are null-checked, so a layout without them still loads.
        if (backButton != null) backButton.setOnClickListener(v -> onBackPressed());

        if (marketName != null) {
            marketName.setText("SETTINGS");
            marketName.setSelected(true);
        }
        if (walletBalanceTv != null) {
            // The balance is stored as a string and shown as-is; with no stored value the label
            // reads "0".
            walletBalanceTv.setText(prefs.getString("wallet_balance", "0"));
        }

        switchMainNotification = findViewById(R.id.switch_main_notification);
        switchMarketNotification = findViewById(R.id.switch_market_notification);
        switchStarlineNotification = findViewById(R.id.switch_starline_notification);
        switchJackpotNotification = findViewById(R.id.switch_jackpot_notification);

        // Loading comes first because setChecked on a switch that already has a listener fires it
        // when the state changes, which would rewrite preferences and resend topic requests every
        // time the screen opens.
        loadSettings();
        setupListeners();
    }

    /**
     * An unknown topic such as "news" comes back unchanged as its own label, and a null topic
     * throws, since a switch on a null string fails.
     */
    private String topicLabel(String topic) {
        switch (topic) {
            case TOPIC_MAIN:      return "Main";
            case TOPIC_MARKET:    return "Market";
            case TOPIC_STARLINE:  return "Starline";
            case TOPIC_JACKPOT:   return "Jackpot";
            default:              return topic;
        }
    }

    private void loadSettings() {
        // A missing key reads as true, so on first run all four switches show as on.
        switchMainNotification.setChecked(prefs.getBoolean(TOPIC_MAIN, true));
        switchMarketNotification.setChecked(prefs.getBoolean(TOPIC_MARKET, true));
        switchStarlineNotification.setChecked(prefs.getBoolean(TOPIC_STARLINE, true));
        switchJackpotNotification.setChecked(prefs.getBoolean(TOPIC_JACKPOT, true));
    }

    private void setupListeners() {
        // The indexes 0 to 3 follow the order main, market, starline, jackpot.
        switchMainNotification.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 0));
        switchMarketNotification.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 1));
        switchStarlineNotification.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 2));
        switchJackpotNotification.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 3));
    }

    void toggleNotification(String topic, boolean isChecked) {
        // The preference is written before the network call, so it keeps the user's choice even if
        // the request later fails; only the toast reports the failure.
        prefs.edit().putBoolean(topic, isChecked).apply();
        if (isChecked) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(
                    new SettingsCompleteListener(this, topic, 0));
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(
                    new SettingsCompleteListener(this, topic, 1));
        }
    }

    /**
     * For a failed market subscribe task the toast reads "Failed to enable Market notifications".
     */
    void onTopicEnabledResult(String topic, Task<?> task) {
        String label = topicLabel(topic);
        String message = task.isSuccessful()
                ? (label + " notifications enabled")
                : ("Failed to enable " + label + " notifications");
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    void onTopicDisabledResult(String topic, Task<?> task) {
        String label = topicLabel(topic);
        String message = task.isSuccessful()
                ? (label + " notifications disabled")
                : ("Failed to disable " + label + " notifications");
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
