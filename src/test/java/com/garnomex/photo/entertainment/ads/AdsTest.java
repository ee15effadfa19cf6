/*
 * Exercises InterstitialAds and NativeAdManager against the ad stubs. The stubs post their loads
 * and closes to the main looper, so most steps idle the looper before checking. The shared
 * callback counts only shown ads. Skipped ads are awaited through a latch, because they call back
 * on their own thread.
 */
package com.garnomex.photo.entertainment.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.garnomex.photo.entertainment.ImageDisplayActivity;
import com.garnomex.photo.entertainment.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AtomicInteger finished = new AtomicInteger();
    /**
     * An AtomicInteger, because a callback may run off the test thread.
     */
    private final InterstitialAds.AdCallback callback = finished::incrementAndGet;

    @Before
    public void setUp() {
        InterstitialAds.cancelCooldown();
        // Same reset as TestSupport.resetAds, which is package-private in the parent package and
        // so out of reach here.
        InterstitialAds.inCooldown = true;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs showInterstitial and waits for a callback that skips the ad on its own thread. */
    private void showAndWaitForSkip(int schedule) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        InterstitialAds.showInterstitial(context, done::countDown, schedule);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void shownAdRunsCallbackOnCloseThenCoolsDownAndReloads() throws Exception {
        InterstitialAds.init(context);
        idle();
        assertTrue(InterstitialAds.socialInterstitial.isLoaded());

        InterstitialAds.showInterstitial(context, callback, 2);
        assertFalse(InterstitialAds.socialInterstitial.isLoaded());
        assertEquals(0, finished.get());
        // One idle runs the posted close, the callback and the reload that the close starts, since
        // idle keeps going until no due task is left.
        idle();
        assertEquals(1, finished.get());
        // Reloaded after the close while online.
        assertTrue(InterstitialAds.socialInterstitial.isLoaded());

        // Within 60 s of the close the ad is skipped.
        showAndWaitForSkip(2);
        // A skipped ad is not shown, so the slot stays loaded.
        assertTrue(InterstitialAds.socialInterstitial.isLoaded());

        // The cooldown follows the looper clock, so moving it 61 s passes the 60 s limit without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        InterstitialAds.showInterstitial(context, callback, 2);
        assertFalse(InterstitialAds.socialInterstitial.isLoaded());
        idle();
        // The count is two, not three, because the skipped show called the latch and not the
        // shared callback.
        assertEquals(2, finished.get());
    }

    @Test
    public void unloadedSlotRunsCallbackAndUnknownScheduleRunsNothing() throws Exception {
        goOffline();
        InterstitialAds.init(context);
        idle();
        assertFalse(InterstitialAds.editorInterstitial.isLoaded());
        showAndWaitForSkip(1);
        assertNull(InterstitialAds.cooldownTimer);

        InterstitialAds.showInterstitial(context, callback, 6);
        // Real time followed by an idle gives any off-thread callback the chance to land before
        // the count is checked.
        Thread.sleep(200);
        idle();
        assertEquals(0, finished.get());
    }

    @Test
    public void nativeAdsArePreloadedOnlineAndShownOnTheImageScreen() {
        NativeAdManager manager = NativeAdManager.getInstance();
        manager.init(context);
        idle();
        // The stub headline is the ad unit id, so these checks show which string resource names
        // each slot's unit.
        assertEquals(context.getString(R.string.display_native_ad), manager.getFirstAd().getHeadline());
        assertEquals(context.getString(R.string.share_page_native_ad), manager.getSecondAd().getHeadline());

        manager.setFirstAd(new UnifiedNativeAd("Preloaded", "body", "Go"));
        // Only create is run, so the preloaded ad must already show while the screen is built.
        ImageDisplayActivity screen = Robolectric.buildActivity(ImageDisplayActivity.class, new Intent()).create().get();
        assertEquals("Preloaded", ((TextView) screen.findViewById(R.id.ad_headline)).getText().toString());

        manager.setFirstAd(null);
        manager.setSecondAd(null);
        goOffline();
        manager.init(context);
        idle();
        // Offline loads fail, so an offline init leaves both slots empty.
        assertNull(manager.getFirstAd());
        assertNull(manager.getSecondAd());
    }
}
