/*
 * Lets the user type an image address and open it on ImageDisplayActivity, or go to
 * SavedImagesActivity, each through InterstitialAds.showInterstitial with a step number (1 for the
 * image, 3 for My creations). Small listener factory classes forward clicks, editor actions and
 * the native ad load back to the package-private methods here. Before each interstitial the
 * overlay is made visible. The callback then posts an ImageTabHostRunnable to the UI thread before
 * starting the next screen. A native ad is requested in onCreate only while a network is
 * available.
 */
package com.garnomex.photo.entertainment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garnomex.photo.entertainment.ads.InterstitialAds;
import com.garnomex.photo.entertainment.utils.NetworkUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Web image screen: opens the image at a typed address on the image screen, or My creations. The
 * overlay covers the screen while an interstitial step runs.
 */
public class ImageTabHostActivity extends AppCompatActivity {
    /**
     * Read only when Open or an editor action fires, so the address sent is whatever the field
     * holds at that moment.
     */
    private EditText addressField;
    private View overlay;
    private FrameLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.setUpWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_tab_host);
        addressField = findViewById(R.id.address_field);
        addressField.setOnEditorActionListener(ImageTabHostEditorActionListener.create(this));
        findViewById(R.id.creations_button).setOnClickListener(ImageTabHostClickListener.create(this));
        findViewById(R.id.open_button).setOnClickListener(ImageTabHostSecondClickListener.create(this));
        findViewById(R.id.back_button).setOnClickListener(ImageTabHostThirdClickListener.create(this));
        overlay = findViewById(R.id.overlay);
        nativeAdContainer = findViewById(R.id.nativeParent);
        // Offline, no ad request is made and the ad container is set to GONE, so no empty ad space
        // is left on screen.
        if (NetworkUtils.isNetworkAvailable(this)) {
            new AdLoader.Builder(this, getString(R.string.display_native_ad))
                    .forUnifiedNativeAd(ImageTabHostNativeAdListener.create(this)).build()
                    .loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private, so helper classes in this package can reach it.
     */
    void hideOverlay() {
        overlay.setVisibility(View.GONE);
    }

    void handleFirstClick(View view) {
        overlay.setVisibility(View.VISIBLE);
        // The callback may run on a worker thread, so the overlay is hidden on the UI thread.
        InterstitialAds.showInterstitial(this, () -> {
            runOnUiThread(ImageTabHostRunnable.create(this));
            startActivity(new Intent(this, SavedImagesActivity.class));
        }, 3);
    }

    void handleSecondClick(View view) {
        final String address = addressField.getText().toString().trim();
        if (address.isEmpty()) {
            Toast.makeText(this, "Please enter an image address", Toast.LENGTH_SHORT).show();
            return;
        }
        // The overlay is shown only after the empty check, so a rejected address leaves it GONE
        // and starts nothing.
        overlay.setVisibility(View.VISIBLE);
        // Without a "no" extra the image screen loads the address through the image library.
        InterstitialAds.showInterstitial(this, () -> {
            runOnUiThread(ImageTabHostRunnable.create(this));
            // The address is captured before the interstitial, so later edits to the field do not
            // change what is opened.
            startActivity(new Intent(this, ImageDisplayActivity.class).putExtra("imageUri", address));
        }, 1);
    }

    void handleThirdClick(View view) {
        finish();
    }

    /**
     * Go, Done or the Enter key opens the address; other actions are left to the field.
     */
    boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        // IME actions can arrive with a null event, hence the null check. The Enter key counts
        // only on ACTION_DOWN, so its key-up does not open the address a second time.
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // The TextView is passed as the view argument, which handleSecondClick does not read.
            handleSecondClick(view);
            return true;
        }
        // Returning false leaves actions such as Next to the field's default handling.
        return false;
    }

    /**
     * Rendering is shared with ShareActivity through ImageDisplayActivity.showNativeAd.
     */
    void onNativeAdLoaded(UnifiedNativeAd ad) {
        ImageDisplayActivity.showNativeAd(nativeAdContainer, ad);
    }
}
