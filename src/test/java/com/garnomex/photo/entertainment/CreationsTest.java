/*
 * Robolectric tests for My creations against a real Pictures subfolder. They write three JPEGs,
 * grant or withhold WRITE_EXTERNAL_STORAGE and check the grid's order, columns and banner. They
 * then open one picture in IndividualShareActivity, share it, delete it and hand the result back
 * to the grid. Before each test the ad state is reset and external storage is marked mounted. Grid
 * rows are read only after waiting, because the grid fills in after the activity starts.
 */
package com.garnomex.photo.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** My creations: the grid of saved pictures and the one-at-a-time pager it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {
    /**
     * The one permission the tests grant or report as denied.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private File folder;

    @Before
    public void setUp() {
        TestSupport.resetAds();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The same folder name ImageDisplayActivityTest expects for the editor's output.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Mega photo editor");
    }

    /**
     * The grid shows these as 3000, 2000, 1000, which is the order the assertions below rely on.
     */
    private void saveThree() throws Exception {
        TestSupport.writeJpeg(new File(folder, "1000.jpg"), Color.RED);
        TestSupport.writeJpeg(new File(folder, "2000.jpg"), Color.GREEN);
        TestSupport.writeJpeg(new File(folder, "3000.jpg"), Color.BLUE);
    }

    private static String nameAt(RecyclerView grid, int position) {
        // Waits until at least position + 1 rows are laid out before reading the name at that
        // position.
        TestSupport.waitFor(() -> grid.getChildCount() > position);
        return ((TextView) grid.getChildAt(position).findViewById(R.id.txt_name)).getText().toString();
    }

    @Test
    public void deletingTheSecondCreationDropsItFromTheGrid() throws Exception {
        saveThree();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SavedImagesActivity creations = TestSupport.started(SavedImagesActivity.class, new Intent());
        RecyclerView grid = creations.findViewById(R.id.creationsRecyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("3000.jpg", nameAt(grid, 0));
        assertEquals(new File(folder, "3000.jpg").getPath(),
                ((TextView) grid.getChildAt(0).findViewById(R.id.txt_path)).getText().toString());
        assertEquals("1000.jpg", nameAt(grid, 2));
        // The banner container holds exactly one child view.
        assertEquals(1, ((android.view.ViewGroup) creations.findViewById(R.id.banner_ad_view)).getChildCount());

        // Tapping the middle cell, 2000.jpg, should open the pager at index 1 with the title
        // "2000.jpg (2/3)".
        TestSupport.tapAndBounce(grid.getChildAt(1).findViewById(R.id.img_theme));
        Intent open = TestSupport.nextStarted();
        assertEquals(IndividualShareActivity.class.getName(), open.getComponent().getClassName());
        IndividualShareActivity single = TestSupport.started(IndividualShareActivity.class, open);
        assertEquals(1, ((ViewPager) single.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("2000.jpg (2/3)", single.getSupportActionBar().getTitle().toString());

        single.findViewById(R.id.share_button).performClick();
        // The share goes through a chooser, so the actual send intent is read from its
        // EXTRA_INTENT.
        Intent send = TestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(folder, "2000.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));

        single.findViewById(R.id.delete_button).performClick();
        assertFalse(new File(folder, "2000.jpg").exists());
        assertEquals(Activity.RESULT_OK, shadowOf(single).getResultCode());
        // The result is delivered by hand: "pos" = 1 removes 2000.jpg, leaving 3000.jpg and
        // 1000.jpg as the only two rows.
        shadowOf(creations).receiveResult(open, Activity.RESULT_OK, shadowOf(single).getResultIntent());
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        assertEquals("3000.jpg", nameAt(grid, 0));
        assertEquals("1000.jpg", nameAt(grid, 1));
    }

    @Test
    public void emptyFolderShowsTheEmptyText() {
        // The folder exists but holds no files, which should show the empty text.
        folder.mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SavedImagesActivity creations = TestSupport.started(SavedImagesActivity.class, new Intent());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void permissionResultsListOrExplain() throws Exception {
        saveThree();
        SavedImagesActivity creations = TestSupport.started(SavedImagesActivity.class, new Intent());
        // Without a granted permission, the activity asks for it with request code 2001.
        assertEquals(2001, shadowOf(creations).getLastRequestedPermission().requestCode);

        creations.onRequestPermissionsResult(2001, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        TextView empty = creations.findViewById(R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(creations.getString(R.string.permissions_denied_tips), empty.getText().toString());

        // The grant is made on the application before the result arrives, so the app's permission
        // state matches the GRANTED result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        creations.onRequestPermissionsResult(2001, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("3000.jpg", nameAt(creations.findViewById(R.id.creationsRecyclerView), 0));
    }
}
