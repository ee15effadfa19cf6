/*
 * Turns each received push message into a notification that opens MainActivity. The title is
 * fixed, and the text comes from the message's notification body. Every notification uses id 0, so
 * a new message replaces the one still shown instead of stacking.
 */
package com.garnomex.photo.entertainment;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PhotoFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP: if MainActivity is already in the task, the activities above it are
            // closed and it comes to the front.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With FLAG_ONE_SHOT the pending intent can be sent only once, so tapping the
            // notification launches at most one time.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setSmallIcon(R.mipmap.photo_entertainment_project_icon)
                    .setContentTitle("Its been long time")
                    .setContentText(remoteMessage.getNotification() != null
                            ? remoteMessage.getNotification().getBody() : null)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(0, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
