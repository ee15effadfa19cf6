/*
 * Checks the services registered with the app. The messaging service posts a notification opening
 * MainActivity, both when a message carries a notification body and when it carries data only. The
 * token refresh action resolves to PhotoFirebaseIDService. The one live wallpaper service requires
 * BIND_WALLPAPER and creates an engine.
 */
package com.garnomex.photo.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void pushMessageWithANotificationBodyIsPosted() {
        // The body is carried in the "gcm.notification.body" extra of the messaging event.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.body", "New frames are in");
        Robolectric.buildService(PhotoFirebaseMessagingService.class, message).create().startCommand(0, 1);
        // The first notification posted is read back under id 0.
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("New frames are in", shadowOf(posted).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyPushMessageIsStillPosted() {
        // Data only: no notification body extra, yet a notification with the fixed title is still
        // posted.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("score", "3");
        Robolectric.buildService(PhotoFirebaseMessagingService.class, message).create().startCommand(0, 1);
        assertEquals("Its been long time", shadowOf(shadowOf(notifications).getNotification(0)).getContentTitle().toString());
    }

    @Test
    public void tokenRefreshEventReachesTheIdService() {
        // setPackage limits the query to this app's own services.
        Intent refresh = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(refresh, 0);
        assertEquals(PhotoFirebaseIDService.class.getName(), services.get(0).serviceInfo.name);
        // The token is read and handed on; no server is named, so nothing else is seen.
        Robolectric.buildService(PhotoFirebaseIDService.class, refresh).create().startCommand(0, 1);
    }

    @Test
    public void liveWallpaperIsOfferedToThePickerAndCreatesAnEngine() {
        List<ResolveInfo> wallpapers = context.getPackageManager()
                .queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0);
        // Exactly one wallpaper service is registered.
        assertEquals(1, wallpapers.size());
        assertEquals(PhotoEditorWallpaperService.class.getName(), wallpapers.get(0).serviceInfo.name);
        assertEquals(android.Manifest.permission.BIND_WALLPAPER, wallpapers.get(0).serviceInfo.permission);
        // setupService creates the service before an engine is asked for.
        assertNotNull(Robolectric.setupService(PhotoEditorWallpaperService.class).onCreateEngine());
    }
}
