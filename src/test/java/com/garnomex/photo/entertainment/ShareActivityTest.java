/*
 * Checks the share screen. Each test writes a solid yellow 64×48 JPEG into a subfolder of the
 * public Pictures directory and opens ShareActivity with that file's path. It then clicks one
 * control and reads the intent it fired through TestSupport.nextStarted, which waits for the next
 * started activity and consumes it.
 */
package com.garnomex.photo.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Native graphics mode lets Robolectric encode and decode real pixels, so the JPEG written in
 * setUp decodes into the image view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    private File edited;
    private ShareActivity page;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAds();
        edited = TestSupport.writeJpeg(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Mega photo editor/1.jpg"), Color.YELLOW);
        page = TestSupport.started(ShareActivity.class, new Intent().putExtra("imageUri", edited.getAbsolutePath()));
    }

    @Test
    public void showsTheImageAndSharesItsFile() {
        assertNotNull(((ImageView) page.findViewById(R.id.share_image)).getDrawable());
        // The stub AdLoader posts its ad to the main looper and uses the ad unit id as the
        // headline, so the check below shows that the screen loads the unit named by
        // share_page_native_ad.
        TestSupport.waitFor(() -> page.findViewById(R.id.ad_headline) != null);
        assertEquals(page.getString(R.string.share_page_native_ad),
                ((TextView) page.findViewById(R.id.ad_headline)).getText().toString());

        page.findViewById(R.id.share_icon).performClick();
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(edited), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeClearsBackToTheHomeScreen() {
        page.findViewById(R.id.home_button).performClick();
        Intent home = TestSupport.nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(page.isFinishing());
    }

    @Test
    public void myCreationsOpensTheGrid() {
        page.findViewById(R.id.creations_button).performClick();
        assertEquals(SavedImagesActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }
}
