/*
 * Robolectric tests for the web image screen. Go on a padded address opens ImageDisplayActivity
 * with the trimmed address and no "no" extra; the overlay shows and then hides, and the native ad
 * fills while online. A blank address only shows a toast. Offline, the ad container is hidden,
 * Creations opens SavedImagesActivity and Back finishes the screen.
 */
package com.garnomex.photo.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageTabHostActivityTest {
    @Before
    public void setUp() {
        TestSupport.resetAds();
    }

    @Test
    public void goOnAnAddressOpensTheImageScreen() {
        ImageTabHostActivity screen = TestSupport.started(ImageTabHostActivity.class, new Intent());
        EditText address = screen.findViewById(R.id.address_field);
        address.setText(" https://example.org/cat.jpg ");
        // Goes through the field's listener into handleEditorAction with IME_ACTION_GO.
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        // The overlay is shown synchronously, before the interstitial callback runs.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.overlay).getVisibility());

        Intent display = TestSupport.nextStarted();
        assertEquals(ImageDisplayActivity.class.getName(), display.getComponent().getClassName());
        assertEquals("https://example.org/cat.jpg", display.getStringExtra("imageUri"));
        assertFalse(display.hasExtra("no"));
        // The overlay is hidden by a runnable posted to the UI thread, hence the wait.
        TestSupport.waitFor(() -> screen.findViewById(R.id.overlay).getVisibility() == View.GONE);
        // Its native ad is shown while online.
        assertEquals(screen.getString(R.string.display_native_ad),
                ((TextView) screen.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void emptyAddressOnlyAsksForOne() {
        ImageTabHostActivity screen = TestSupport.started(ImageTabHostActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.address_field)).setText("   ");
        // Three spaces trim to an empty address.
        screen.findViewById(R.id.open_button).performClick();
        assertEquals("Please enter an image address", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.overlay).getVisibility());
        assertTrue(TestSupport.nothingStarted());
    }

    @Test
    public void buttonsOpenMyCreationsAndGoBack() {
        // Going offline before start makes onCreate take the branch that hides the ad container.
        TestSupport.goOffline();
        ImageTabHostActivity screen = TestSupport.started(ImageTabHostActivity.class, new Intent());
        assertEquals(View.GONE, screen.findViewById(R.id.nativeParent).getVisibility());
        screen.findViewById(R.id.creations_button).performClick();
        assertEquals(SavedImagesActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        screen.findViewById(R.id.back_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
