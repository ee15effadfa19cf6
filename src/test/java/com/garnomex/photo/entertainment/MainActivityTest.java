/*
 * Robolectric tests for the home screen. A gallery pick that succeeds reaches ImageDisplayActivity
 * with the picked URI and "no" = 1, a cancelled pick starts nothing, and More opens the web image
 * screen.
 */
package com.garnomex.photo.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity home;

    @Before
    public void setUp() {
        TestSupport.resetAds();
        // Each test starts a new home screen after the ad state is reset.
        home = TestSupport.started(MainActivity.class, new Intent());
    }

    @Test
    public void pickedGalleryImageOpensTheImageScreen() {
        home.findViewById(R.id.gallery_button).performClick();
        Intent pick = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        Uri picked = Uri.parse("file:///sdcard/DCIM/photo.jpg");
        // The pick result is delivered directly, carrying a file URI as its data.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent display = TestSupport.nextStarted();
        assertEquals(ImageDisplayActivity.class.getName(), display.getComponent().getClassName());
        assertEquals(picked.toString(), display.getStringExtra("imageUri"));
        // The default 0 makes this prove that "no" was set to 1.
        assertEquals(1, display.getIntExtra("no", 0));
    }

    @Test
    public void cancelledPickStartsNothing() {
        home.findViewById(R.id.gallery_button).performClick();
        // A cancelled result with null data must not start an interstitial or another screen.
        shadowOf(home).receiveResult(TestSupport.nextStarted(), Activity.RESULT_CANCELED, null);
        assertTrue(TestSupport.nothingStarted());
    }

    @Test
    public void moreOpensTheWebImageScreen() {
        home.findViewById(R.id.more_button).performClick();
        assertEquals(ImageTabHostActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }
}
