/*
 * Covers start-up. The application's onCreate must initialise the image loader. The StartActivity
 * splash must open MainActivity with its ad when online and without one when offline, and it
 * finishes itself only once the main looper's clock has moved on.
 */
package com.garnomex.photo.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garnomex.photo.entertainment.ads.InterstitialAds;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Before
    public void setUp() {
        TestSupport.resetAds();
    }

    @Test
    public void applicationStartUpInitialisesTheImageLoader() {
        // Destroying the loader first makes the check depend on this onCreate call, not on an
        // earlier start-up.
        ImageLoader.getInstance().destroy();
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void onlineSplashShowsItsAdThenOpensHome() {
        StartActivity splash = TestSupport.started(StartActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // The splash ad was shown and closed: it is used up and the cooldown runs.
        assertFalse(InterstitialAds.isSplashLoaded());
        assertNotNull(InterstitialAds.cooldownTimer);
        // The splash finishes on a delayed main-looper task; moving the clock on 2 s runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashOpensHomeAtTickTwoWithoutAnAd() {
        TestSupport.goOffline();
        long start = System.currentTimeMillis();
        StartActivity splash = TestSupport.started(StartActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // Offline, home opens only after at least a second of real time, because the splash's
        // checks run on a timer thread, not on the looper clock.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        // No ad was shown, so no cooldown was started.
        assertNull(InterstitialAds.cooldownTimer);
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
    }
}
