/*
 * Shows the files in a "Mega photo editor" folder under the public Pictures directory as a
 * two-column grid, in reverse string order. onCreate sets up the toolbar, banner ad and grid, then
 * checkPermissionAndLoad either lists the folder at once or asks for the storage permission.
 * Tapping a cell shows an interstitial, then opens IndividualShareActivity with both arrays and
 * the position. A RESULT_OK reply for request 1 removes the returned position from both arrays and
 * rebuilds the adapter. filePaths and fileNames are the shared state that all of these steps read
 * and replace.
 */
package com.garnomex.photo.entertainment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnomex.customgallery.permissions.AfterPermissionGranted;
import com.garnomex.customgallery.permissions.PermissionHelper;
import com.garnomex.photo.entertainment.ads.InterstitialAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SavedImagesActivity extends AppCompatActivity implements PermissionHelper.PermissionCallbacks, ImageGridAdapter.ItemSelectedListener {
    private ImageGridAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Parallel to fileNames: index i of both describes one file. Both stay null until loadImages
     * finds a directory, and both are replaced as whole arrays on each load or removal.
     */
    private String[] filePaths;
    private String[] fileNames;
    private ImageView backgroundBlurLayer;
    /**
     * Kept between calls, so if a later lookup throws, the earlier directory is listed again.
     */
    private File imageDirectory;
    /**
     * This class only ever makes it visible: for an empty folder, after the last item is removed,
     * or when the permission is denied.
     */
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
       this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_images);
        try {
            Toolbar toolbar = findViewById(R.id.tool_bar);
            toolbar.setTitleTextColor(Color.WHITE);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("My Creations");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            AdView bannerAdView = findViewById(R.id.banner_ad_view);
            bannerAdView.loadAd(new AdRequest.Builder().build());
            // Runs before checkPermissionAndLoad because loadImages sets the adapter on
            // recyclerView, which must already exist.
            setupRecyclerView();
            backgroundBlurLayer = findViewById(R.id.BackgroundBlurLayer);
            backgroundBlurLayer.setImageResource(BackgroundImageResource.backgroundImage);
            // Looked up before loading, because loadImages may make it visible.
            emptyView = findViewById(R.id.empty);
            checkPermissionAndLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadImages() {
        try {
            String status = Environment.getExternalStorageState();
            // When storage is not mounted only a toast appears, and the listing below still uses
            // any directory kept from an earlier call.
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                try {
                    imageDirectory = getImageDirectory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
            }

            if (imageDirectory != null) {
                if (imageDirectory.isDirectory()) {
                    // listFiles returns null on an I/O error; reading length then throws, the
                    // outer handler prints it, and no adapter is attached.
                    File[] listFile = imageDirectory.listFiles();
                    filePaths = new String[listFile.length];
                    fileNames = new String[listFile.length];

                    for (int i = 0; i < listFile.length; i++) {
                        filePaths[i] = listFile[i].getAbsolutePath();
                        fileNames[i] = listFile[i].getName();

                    }
                    // An empty folder still yields zero-length arrays, so an empty adapter is
                    // attached below and the empty view tells the user.
                    if (listFile.length == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            if ((filePaths != null) && (fileNames != null)) {
                // Compares whole path strings, not dates. For example, IMG_2.jpg sorts before
                // IMG_10.jpg, because '2' is greater than '1' and the order is reversed.
                Arrays.sort(filePaths, Collections.reverseOrder());
                // All files share one directory, so this keeps names aligned with their paths
                Arrays.sort(fileNames, Collections.reverseOrder());
                adapter = new ImageGridAdapter(SavedImagesActivity.this, filePaths, fileNames);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemSelectedListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the "Mega photo editor" folder under the public Pictures directory, creating it if
     * needed. It falls back to the external storage root when the public directory is null, when
     * mkdirs fails, or when anything throws.
     */
    private File getImageDirectory() {
        try {
            File file;
            // getExternalStoragePublicDirectory exists only from API 8 (Froyo), so the storage
            // root is used on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                file = Environment.getExternalStorageDirectory();
            } else {
                file = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES);
            }
            if (file == null) return Environment.getExternalStorageDirectory();

            file = new File(file, "Mega photo editor");
            if (!file.exists()) {
                // If mkdirs fails, control falls through to the final return, and the storage root
                // is listed instead.
                if (file.mkdirs()) return file;
            } else {
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Environment.getExternalStorageDirectory();
    }

    private void setupRecyclerView() {
        try {
            recyclerView = findViewById(R.id.creationsRecyclerView);
            // Two columns, matching the half-screen-width cells that ImageGridAdapter sizes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            backgroundBlurLayer = findViewById(R.id.BackgroundBlurLayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar carries only the up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The up arrow finishes this screen; super still handles every item afterwards.
                case android.R.id.home:
                    finish();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request code 1, the code used in onItemSelected, changes the arrays;
        // any other reply leaves the grid as it is.
        switch (resultCode) {
            case RESULT_OK: {
                if (requestCode == 1) {
                    try {
                        List<String> filePathList = new ArrayList<String>(Arrays.asList(filePaths));
                        List<String> fileNameList = new ArrayList<String>(Arrays.asList(fileNames));
                        // A missing "pos" extra defaults to 0 and removes the first item; null
                        // data throws here, and the arrays stay unchanged. For example, paths [c,
                        // b, a] with pos 1 become [c, a].
                        int position = data.getIntExtra("pos", 0);
                        // position is an int, so this is the remove-by-index overload. An
                        // out-of-range index throws before the fields are reassigned.
                        filePathList.remove(position);
                        fileNameList.remove(position);
                        filePaths = filePathList.toArray(new String[0]);
                        fileNames = fileNameList.toArray(new String[0]);

                        if ((filePaths != null) && (fileNames != null)) {
                            if (filePaths.length == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            }

                            // The grid is refreshed by attaching a new adapter over the shortened
                            // arrays, with this activity registered again as its listener.
                            adapter = new ImageGridAdapter(SavedImagesActivity.this, filePaths, fileNames);
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemSelectedListener(this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onItemSelected(final int position) {
        // filePaths and fileNames are read when the ad finishes, not when the cell was tapped, so
        // they reflect any reload in between.
        InterstitialAds.showInterstitial(this, new InterstitialAds.AdCallback() {
            @Override
            public void onAdFinished() {
                try {
                    Intent intent = new Intent(getApplicationContext(), IndividualShareActivity.class);
                    intent.putExtra("FilePathStrings", filePaths);
                    intent.putExtra("FileNameStrings", fileNames);
                    intent.putExtra("current", position);
                    intent.putExtra("size", filePaths.length);
                    // Request code 1 routes the reply to the removal branch in onActivityResult.
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to PermissionHelper, passing this activity as the receiver of
        // its callbacks.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(2001)
    private void checkPermissionAndLoad() {
        try {
            // WRITE_EXTERNAL_STORAGE is the only permission checked before listing; request code
            // 2001 matches the @AfterPermissionGranted value on this method.
            if (PermissionHelper.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                loadImages();
            } else {
                PermissionHelper.requestPermissions(this, getString(R.string.permissions_tips_gallery),
                        2001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {
        try {
            // The empty view doubles as the place for the permission-denied message.
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(R.string.permissions_denied_tips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
