// Stand-in for the push messaging SDK's RemoteMessage: a message carries a notification only when
// its data holds a notification body (key gcm.notification.body).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public Notification getNotification() {
        String body = data.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }

    /**
     * Holds only the body; the real Notification also gives the title and other fields.
     */
    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
