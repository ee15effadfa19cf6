/*
 * Home screen. The gallery button starts a system image pick; a successful result passes through
 * interstitial step 1 with a callback built from the picked URI. The second button opens
 * ImageTabHostActivity directly. setUpWindow is the shared window setup that every screen here
 * calls first in onCreate.
 */
package com.garnomex.photo.entertainment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garnomex.photo.entertainment.ads.InterstitialAds;

/**
 * Home screen. The first button picks a gallery photo for the image screen; the second opens the
 * web image screen, which also leads to My creations.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code for the gallery pick, checked again in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is set, which is why this runs
        // ahead of super.onCreate and setContentView.
        setUpWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.gallery_button).setOnClickListener(MainActivityClickListener.create(this));
        findViewById(R.id.more_button).setOnClickListener(MainActivitySecondClickListener.create(this));
    }

    /**
     * The window of every screen that has no action bar of the platform: no title, full screen,
     * portrait on phones and the app's status bar colour. Called before setContentView.
     */
    static void setUpWindow(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // R.bool.isTablet comes from resources. Devices where it is true keep their default
        // orientation.
        if (!activity.getResources().getBoolean(R.bool.isTablet)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Status bar colouring is available from Lollipop on. Older versions get full screen and
        // no title only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.status_bar_color));
        }
    }

    void handleFirstClick(View view) {
        // Any failure to start the pick, for example when no app can handle ACTION_PICK, is only
        // printed, and the screen stays as it was.
        try {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void handleSecondClick(View view) {
        startActivity(new Intent(this, ImageTabHostActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without an image, changes nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The callback factory gets the picked URI now, because data belongs to this call
            // only.
            InterstitialAds.showInterstitial(this, MainActivityOpenCallback.create(this, data.getData()), 1);
        }
    }

    /**
     * Opens the picked image on the image screen, which decodes it itself ("no" = 1).
     */
    void openUri(Uri uri) {
        // The URI goes as a string, so a content URI from the gallery and a file URI both reach
        // the image screen unchanged.
        startActivity(new Intent(this, ImageDisplayActivity.class).putExtra("imageUri", uri.toString()).putExtra("no", 1));
    }
}
