/*
 * Receives push messages, turns them into system notifications and keeps the push topics and token
 * in step with the server. onMessageReceived takes the title, body and image from the notification
 * payload first and then from the data payload, raises the unread count in the "SattaMatkaPrefs"
 * preferences and sends a local broadcast, then calls showNotification, either directly or after
 * fetching the image on a worker thread. onNewToken subscribes to a fixed set of topics and
 * uploads the token through sendTokenToServer when a stored auth token exists. The static helpers
 * subscribe to or leave topics and create the channel whose ID the notification builder uses.
 */
package com.miratix.mira777.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.miratix.mira777.ApiClient;
import com.miratix.mira777.ApiService;
import com.miratix.mira777.R;
import com.miratix.mira777.SplashActivity;
import com.miratix.mira777.models.FcmTokenRequest;
import com.miratix.mira777.utils.AppLogger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Firebase Cloud Messaging service for handling push notifications.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Only logging calls use this tag, and AppLogger discards what it is given.
     */
    private static final String TAG = "FCMService";
    /**
     * The notification builder and both channel-creation paths use this ID, so they must all share
     * this value for notifications to land in the channel configured here.
     */
    public static final String CHANNEL_ID = "mira777_notifications";
    public static final String CHANNEL_NAME = "mira777 Notifications";
    
    /**
     * Default topic for broadcast notifications
     */
    public static final String TOPIC_ALL = "all";
    
    /**
     * Subscribe to the default FCM topic.
     */
    public static void subscribeToDefaultTopics() {
        // The subscription completes asynchronously; its outcome goes only to defaultTopicsResult,
        // which just logs it, so callers learn nothing about success.
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_ALL)
            .addOnCompleteListener(task -> defaultTopicsResult(task));
    }
    
    /**
     * Logs the result of the default topic subscription.
     */
    private static void defaultTopicsResult(@NonNull Task<?> task) {
        if (task.isSuccessful()) {
            AppLogger.d(TAG, "Subscribed to topic: " + TOPIC_ALL);
        } else {
            AppLogger.d(TAG, "Failed to subscribe to topic: " + TOPIC_ALL);
        }
    }
    
    /**
     * Subscribe to a user-specific notification session.
     * @param sessionToken The user's session token
     */
    public static void subscribeToUserSession(String sessionToken) {
        // A null or empty token returns without any call; otherwise the raw session token itself
        // is used as the topic name.
        if (sessionToken != null && !sessionToken.isEmpty()) {
            FirebaseMessaging.getInstance().subscribeToTopic(sessionToken)
                .addOnCompleteListener(task ->
                    onSessionTopicSubscribed(sessionToken, task));
        }
    }

    /**
     * Logs the result of a session topic subscription.
     */
    private static void onSessionTopicSubscribed(@NonNull String sessionToken,
                                                 @NonNull Task<?> task) {
        if (task.isSuccessful()) {
            AppLogger.d(TAG, "Subscribed to session topic");
        } else {
            AppLogger.d(TAG, "Failed to subscribe to session topic");
        }
    }
    
    /**
     * Unsubscribe from a user session
     * @param sessionToken The session token to unsubscribe from
     */
    public static void unsubscribeFromUserSession(String sessionToken) {
        if (sessionToken != null && !sessionToken.isEmpty()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(sessionToken)
                .addOnCompleteListener(task ->
                    onSessionTopicUnsubscribed(sessionToken, task));
        }
    }

    /**
     * Logs the result of a session topic unsubscription.
     */
    private static void onSessionTopicUnsubscribed(@NonNull String sessionToken,
                                                   @NonNull Task<?> task) {
        if (task.isSuccessful()) {
            AppLogger.d(TAG, "Unsubscribed from session topic");
        } else {
            AppLogger.d(TAG, "Failed to unsubscribe from session topic");
        }
    }

    /**
     * Create the default notification channel.
     */
    public static void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26, so on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.enableVibration(true);
            
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // remoteMessage.getFrom() gives the sender, or the topic path for topic messages.
        AppLogger.d(TAG, "FCM message received from: " + remoteMessage.getFrom());

        // Each field starts null so the data payload below can fill only what the notification
        // payload left empty.
        String title = null;
        String body = null;
        String imageUrl = null;

        // Check notification payload
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            if (remoteMessage.getNotification().getImageUrl() != null) {
                imageUrl = remoteMessage.getNotification().getImageUrl().toString();
            }
        }

        // Check data payload (for data-only messages)
        Map<String, String> data = remoteMessage.getData();
        // The data payload is read only as a fallback. For a data-only message with
        // {"message":"A","body":"B"}, body becomes "A", because "message" is checked before
        // "body".
        if (title == null && data.containsKey("title")) {
            title = data.get("title");
        }
        if (body == null && data.containsKey("message")) {
            body = data.get("message");
        }
        if (body == null && data.containsKey("body")) {
            body = data.get("body");
        }
        if (imageUrl == null && data.containsKey("image")) {
            imageUrl = data.get("image");
        }

        // Check for notification type from backend
        String notificationType = "general";
        if (data.containsKey("notification_type")) {
            notificationType = data.get("notification_type");
        }
        // Only the exact value "bell" makes the notification open the notifications screen; a
        // missing key or any other value keeps "general" behaviour.
        boolean openNotificationsActivity = "bell".equals(notificationType);

        // Increment notification count in SharedPreferences and clear the cleared flag
        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        // The count goes up for every message, including ones with no title or body that never
        // produce a visible notification.
        int currentCount = prefs.getInt("notification_count", 0);
        // Clearing notifications_cleared here means that a new message cancels any earlier
        // "cleared" state; apply writes asynchronously.
        prefs.edit()
                .putBoolean("notifications_cleared", false)
                .putInt("notification_count", currentCount + 1)
                .apply();
        
        // Broadcast the updated notification count
        Intent countUpdateIntent = new Intent("NOTIFICATION_COUNT_UPDATE");
        // The broadcast carries no extras, so receivers must reread notification_count from
        // preferences to get the new value.
        LocalBroadcastManager.getInstance(this).sendBroadcast(countUpdateIntent);

        // A message with neither a title nor a body is counted and broadcast but shows nothing.
        if (title != null || body != null) {
            // A missing title falls back to the app name and a missing body to an empty string, so
            // the builder always gets non-null text.
            final String finalTitle = title != null ? title : getString(R.string.app_name);
            final String finalBody = body != null ? body : "";
            final String finalImageUrl = imageUrl;
            final boolean finalOpenNotificationsActivity = openNotificationsActivity;

            // Load image if available
            if (imageUrl != null && !imageUrl.isEmpty()) {
                // Load image on background thread
                new Thread(() -> {
                    Bitmap bitmap = null;
                    try {
                        FutureTarget<Bitmap> futureTarget = Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(finalImageUrl)
                                .submit();
                        bitmap = futureTarget.get();
                    } catch (Exception e) {
                        AppLogger.e(TAG, "Failed to load notification image: " + e.getMessage());
                    }

                    // This call runs on the worker thread, after the image fetch has succeeded or
                    // failed.
                    showNotification(finalTitle, finalBody, bitmap, finalOpenNotificationsActivity);
                }).start();
            } else {
                showNotification(finalTitle, finalBody, null, finalOpenNotificationsActivity);
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        AppLogger.d(TAG, "New FCM token: " + token);
        
        // Subscribe to the broadcast topic
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_ALL)
            .addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    AppLogger.d(TAG, "Subscribed to topic: " + TOPIC_ALL);
                } else {
                    AppLogger.e(TAG, "Failed to subscribe to topic: " + TOPIC_ALL);
                }
            });

        // These subscriptions are fire-and-forget; failures go unreported.
        FirebaseMessaging.getInstance().subscribeToTopic("result");
        FirebaseMessaging.getInstance().subscribeToTopic("starline");
        FirebaseMessaging.getInstance().subscribeToTopic("delhi");
        FirebaseMessaging.getInstance().subscribeToTopic("general_notifications");
        FirebaseMessaging.getInstance().subscribeToTopic("results_notifications");
        
        // The token reaches the server only when the user has a stored auth token; otherwise it is
        // dropped.
        sendTokenToServer(token);
    }

    /**
     * Reads auth_token from the same preferences file that onMessageReceived and AppDataCache use,
     * and makes one asynchronous update call with it.
     */
    private void sendTokenToServer(String token) {
        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        String authToken = prefs.getString("auth_token", null);

        if (authToken != null && !authToken.isEmpty()) {
            try {
                ApiClient.init(this);
                ApiService apiService = ApiClient.getClient().create(ApiService.class);

                // The auth token is passed as-is as the first argument, and the FCM token is
                // wrapped in the request body.
                Call<Void> call = apiService.updateFcmToken(authToken, new FcmTokenRequest(token));
                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                        AppLogger.d(TAG, "FCM token sent to server: " + response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                        AppLogger.e(TAG, "Failed to send FCM token: " + t.getMessage());
                    }
                });
            } catch (Exception e) {
                AppLogger.e(TAG, "Error sending FCM token: " + e.getMessage());
            }
        }
    }

    private void showNotification(String title, String message, Bitmap imageBitmap, boolean openNotificationsActivity) {
        Intent intent;
        // Both branches open SplashActivity; a "bell" notification differs only by the
        // open_notifications extra, which that activity has to read.
        if (openNotificationsActivity) {
            intent = new Intent(this, SplashActivity.class);
            intent.putExtra("open_notifications", true);
        } else {
            intent = new Intent(this, SplashActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE exists from API 23 and one of IMMUTABLE or MUTABLE is required from API
        // 31, so it is added on every version that supports it.
        int flags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // The request code comes from the current time in milliseconds, cast to int, so
        // notifications posted at different times get separate PendingIntents and don't share each
        // other's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, flags);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        // Add image if available (BigPicture style)
        if (imageBitmap != null) {
            // The cast picks the Bitmap overload of bigLargeIcon, and passing null hides the large
            // icon when the picture is expanded.
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(imageBitmap)
                    .bigLargeIcon((Bitmap) null));
        } else {
            // BigTextStyle lets a long message expand past one line when no image was loaded.
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(message));
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created again here so that posting works even if
        // createNotificationChannel was never called; if the channel already exists, the platform
        // keeps its current settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            channel.enableLights(true);
            notificationManager.createNotificationChannel(channel);
        }

        // The time-based ID gives each message its own notification, so two messages posted in the
        // same millisecond would replace each other.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }
}
