// Stand-in for Firebase Messaging (not served here): the Service base class whose callbacks a subclass overrides.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** Gives a service that the stand-in made its app, as the platform does when it starts one. */
    void attach(Context app) {
        attachBaseContext(app);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
