// Stand-in for Firebase Cloud Messaging's RemoteMessage: the message the service delivers, built from the delivery intent's extras.
package app.messaging;

import android.os.Bundle;

public final class PushMessage {
    /** The message fields the app reads. */
    public static final class Data {
        public Object title;
        public Object body;
        public Object imageUrl;
    }

    private final Data data = new Data();

    public PushMessage(Bundle extras) {
        data.title = extras.getString("title");
        data.body = extras.getString("body");
        data.imageUrl = extras.getString("imageUrl");
    }

    public final Data getData() {
        return data;
    }
}
