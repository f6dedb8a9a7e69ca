// Stand-in for Firebase Messaging (not served here): the install's token and topics are kept in the app's own
// preferences and nothing is sent anywhere. The first token made for an install is handed to the app's messaging
// service declared in the manifest (action com.google.firebase.MESSAGING_EVENT), as the platform does.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * Never fails; the library's getInstance throws IllegalStateException when the default
     * FirebaseApp is not initialized.
     */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The install's token; the first call of an install makes it and hands it to the app's service. */
    public Task<String> getToken() {
        Context app = application();
        SharedPreferences prefs = prefs();
        String token;
        synchronized (this) {
            token = prefs.getString("token", null);
            if (token != null) return Tasks.forResult(token);
            token = "local-" + UUID.randomUUID();
            prefs.edit().putString("token", token).commit();
        }
        // The library calls onNewToken later, on its service's own background thread; here each
        // matching service is made new, gets onCreate but never onDestroy, and is called on the
        // caller's thread before the Task returns.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(event, 0)) {
            try {
                FirebaseMessagingService service = (FirebaseMessagingService)
                        app.getClassLoader().loadClass(info.serviceInfo.name).getDeclaredConstructor().newInstance();
                service.attach(app);
                service.onCreate();
                service.onNewToken(token);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return editTopics(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return editTopics(topic, false);
    }

    private synchronized Task<Void> editTopics(String topic, boolean subscribe) {
        Set<String> topics = new HashSet<>(getSubscribedTopics());
        if (subscribe) topics.add(topic); else topics.remove(topic);
        prefs().edit().putStringSet("topics", topics).commit();
        return Tasks.forResult(null);
    }

    /** A copy of the topics subscribed to so far. */
    public Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(new HashSet<>(prefs().getStringSet("topics", Collections.emptySet())));
    }

    private static SharedPreferences prefs() {
        return application().getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
    }

    /** The running app, found as the platform library finds it without being handed a Context. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
