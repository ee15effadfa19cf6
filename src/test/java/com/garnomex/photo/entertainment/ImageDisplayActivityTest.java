/*
 * Drives ImageDisplayActivity along both entry paths. "no" = 1 is a picked image the activity
 * decodes itself; no "no" is an address it loads and saves a copy of under
 * PhotoEntertainment/.MyImages. The tests check that the editor starts with the right data and
 * that its result leads to ShareActivity with the output path. They also check that missing or
 * broken images give their toasts, a missing "imageUri" leaves the editor unwired, and unmounted
 * storage shows a dialog instead of starting anything.
 */
package com.garnomex.photo.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.adobe.creativesdk.aviary.AdobeImageEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDisplayActivityTest {
    @Before
    public void setUp() {
        TestSupport.resetAds();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void galleryImageIsEditedThenShared() throws Exception {
        // The source is a file URI under the external storage root.
        File source = TestSupport.writeJpeg(new File(Environment.getExternalStorageDirectory(), "source.jpg"), Color.RED);
        ImageDisplayActivity activity = TestSupport.started(ImageDisplayActivity.class, new Intent()
                .putExtra("imageUri", Uri.fromFile(source).toString()).putExtra("no", 1));
        ImageView image = activity.findViewById(R.id.selectedImageView);
        // Decoding finishes after start, so the test waits for the drawable.
        TestSupport.waitFor(() -> image.getDrawable() != null);

        TestSupport.tapAndBounce(activity.findViewById(R.id.editorRelative));
        Intent editor = TestSupport.nextStarted();
        assertEquals(AdobeImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(source), editor.getData());

        // Under Robolectric the editor screen finishes setup with RESULT_OK and an
        // "extra-output-uri".
        Activity editorScreen = Robolectric.buildActivity(AdobeImageEditorActivity.class, editor).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(editorScreen).getResultCode());
        Intent result = shadowOf(editorScreen).getResultIntent();
        File output = new File(((Uri) result.getParcelableExtra("extra-output-uri")).getPath());
        // Output lands in the same "Mega photo editor" folder that My creations reads.
        assertEquals("Mega photo editor", output.getParentFile().getName());
        assertTrue(output.length() > 0);

        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, result);
        Intent share = TestSupport.nextStarted();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // ShareActivity receives the absolute path as a plain string, not a URI.
        assertEquals(output.getAbsolutePath(), share.getStringExtra("imageUri"));
    }

    @Test
    public void webAddressIsLoadedAndItsSavedCopyEdited() throws Exception {
        File source = TestSupport.writeJpeg(new File(Environment.getExternalStorageDirectory(), "web.jpg"), Color.BLUE);
        ImageDisplayActivity activity = TestSupport.started(ImageDisplayActivity.class,
                new Intent().putExtra("imageUri", Uri.fromFile(source).toString()));
        // The copy path the activity writes for the address loaded in this test.
        File copy = new File(Environment.getExternalStorageDirectory(), "PhotoEntertainment/.MyImages/FILENAME-1.jpg");
        TestSupport.waitFor(() -> copy.length() > 0 && activity.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertNotNull(((ImageView) activity.findViewById(R.id.selectedImageView)).getDrawable());

        TestSupport.tapAndBounce(activity.findViewById(R.id.editorRelative));
        // On the address path the editor is given the saved copy, not the source URI.
        assertEquals(Uri.fromFile(copy), TestSupport.nextStarted().getData());
    }

    @Test
    public void unreadableImagesGiveTheirToasts() throws Exception {
        File missing = new File(Environment.getExternalStorageDirectory(), "missing.jpg");
        TestSupport.started(ImageDisplayActivity.class, new Intent().putExtra("imageUri", Uri.fromFile(missing).toString()));
        // Without "no", a missing file gives the toast "Input/Output error".
        TestSupport.waitFor(() -> "Input/Output error".equals(ShadowToast.getTextOfLatestToast()));

        File broken = new File(Environment.getExternalStorageDirectory(), "broken.jpg");
        Files.write(broken.toPath(), "not an image".getBytes());
        TestSupport.started(ImageDisplayActivity.class, new Intent()
                .putExtra("imageUri", Uri.fromFile(broken).toString()).putExtra("no", 1));
        // With "no" = 1, bytes that are not an image give "Failed to load image " followed by the
        // URI.
        TestSupport.waitFor(() -> ("Failed to load image " + Uri.fromFile(broken)).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void missingImageUriLeavesTheEditorClosed() {
        ImageDisplayActivity activity = TestSupport.started(ImageDisplayActivity.class, new Intent());
        // With no "imageUri" at all, the editor button gets no click listener.
        assertFalse(activity.findViewById(R.id.editorRelative).hasOnClickListeners());
    }

    @Test
    public void unmountedStorageShowsTheAlertAndStartsNothing() throws Exception {
        File source = TestSupport.writeJpeg(new File(Environment.getExternalStorageDirectory(), "source.jpg"), Color.GREEN);
        ImageDisplayActivity activity = TestSupport.started(ImageDisplayActivity.class, new Intent()
                .putExtra("imageUri", Uri.fromFile(source).toString()).putExtra("no", 1));
        TestSupport.waitFor(() -> ((ImageView) activity.findViewById(R.id.selectedImageView)).getDrawable() != null);
        // Storage is removed only after the image is shown, so the editor tap is the only step
        // that sees it unmounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);

        TestSupport.tapAndBounce(activity.findViewById(R.id.editorRelative));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestSupport.nothingStarted());
    }
}
