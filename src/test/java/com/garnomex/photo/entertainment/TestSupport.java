/*
 * Shared Robolectric steps for the app's tests. Most tests reset the static ad state, build an
 * activity with started and act on it. They then read the activity it launched with nextStarted,
 * which polls through waitFor because ad callbacks may arrive from other threads. goOffline and
 * writeJpeg prepare the network state and an image file beforehand.
 */
package com.garnomex.photo.entertainment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.garnomex.photo.entertainment.ads.InterstitialAds;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the app's tests. */
final class TestSupport {
    private TestSupport() {
    }

    /** Ad state is static and outlives a test: start each one with no cooldown. */
    static void resetAds() {
        InterstitialAds.cancelCooldown();
        InterstitialAds.inCooldown = true;
    }

    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the stub ads treat the device as offline, so loads fail instead
        // of serving an ad.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds; work from other threads gets time to land. */
    static void waitFor(BooleanSupplier condition) {
        // The limit is 10 s of real wall-clock time, however far the looper clock is moved.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round also moves the looper clock on 50 ms, so delayed posts come due: a task
            // posted 2 s ahead runs by about the fortieth round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that the app starts, waiting for ad callbacks run on other threads. */
    static Intent nextStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A one-slot array lets the lambda keep the intent, because getNextStartedActivity removes
        // the intent as it returns it.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = app.getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper a while and checks that nothing was started. */
    static boolean nothingStarted() {
        // Looper time runs first, then real time lets other threads post, then a last idle runs
        // what they posted. A pending intent is consumed by the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null;
    }

    static File writeJpeg(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static void tapAndBounce(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static <T extends Activity> T started(Class<T> type, Intent intent) {
        // setup carries the activity through create, start and resume until it is visible.
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }
}
