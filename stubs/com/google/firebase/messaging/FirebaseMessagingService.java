// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service that no push
// server ever calls; subclasses deliver messages themselves.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
