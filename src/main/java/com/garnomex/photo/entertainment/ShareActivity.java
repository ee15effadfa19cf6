/*
 * Shows the edited JPEG named by a plain file path and offers it to other apps through a chooser.
 * It also links back home and to My creations. For the native ad it uses the one NativeAdManager
 * already holds; if there is none, it loads one while online, and otherwise hides the container.
 * Sharing goes through interstitial step 2 and My creations through step 3. The static share
 * helper is also used by IndividualShareActivity.
 */
package com.garnomex.photo.entertainment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.garnomex.photo.entertainment.ads.InterstitialAds;
import com.garnomex.photo.entertainment.ads.NativeAdManager;
import com.garnomex.photo.entertainment.utils.NetworkUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;

/**
 * Share page for an edited image. "imageUri" holds the JPEG's plain file path.
 */
public class ShareActivity extends AppCompatActivity {
    private File imageFile;
    private FrameLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.setUpWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // "imageUri" must be present: it is treated as a file path, not parsed as a URI.
        imageFile = new File(getIntent().getStringExtra("imageUri"));
        ((ImageView) findViewById(R.id.share_image)).setImageURI(Uri.fromFile(imageFile));
        AppCompatImageView shareIcon = findViewById(R.id.share_icon);
        // The icon is handed to the listener so it can come back to onShareImageClick for the
        // bounce animation.
        shareIcon.setOnClickListener(ShareImageClickListener.create(this, shareIcon));
        findViewById(R.id.home_button).setOnClickListener(ShareActivityClickListener.create(this));
        findViewById(R.id.creations_button).setOnClickListener(ShareActivitySecondClickListener.create(this));
        nativeAdContainer = findViewById(R.id.nativeParent);
        // The ad preloaded at start-up is shown at once; without one it is loaded only online.
        UnifiedNativeAd preloadedAd = NativeAdManager.getInstance().getSecondAd();
        if (preloadedAd != null) {
            onNativeAdLoaded(preloadedAd);
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            new AdLoader.Builder(this, getString(R.string.share_page_native_ad))
                    .forUnifiedNativeAd(ShareAdLoadedListener.create(this)).build()
                    .loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reached both for the preloaded ad in onCreate and from the loader listener.
     */
    void onNativeAdLoaded(UnifiedNativeAd ad) {
        ImageDisplayActivity.showNativeAd(nativeAdContainer, ad);
    }

    void onShareImageClick(AppCompatImageView icon, View view) {
        // The bounce starts before the interstitial step, so the tap is answered at once.
        icon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bounce));
        InterstitialAds.showInterstitial(this, () -> share(this, imageFile), 2);
    }

    /**
     * Offers the JPEG file to the apps that take a shared image.
     */
    static void share(Activity activity, File file) {
        // The file is sent as a file URI in EXTRA_STREAM. The chooser wraps this intent, so the
        // original is found under the chooser's EXTRA_INTENT.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(send, "Share image"));
    }

    void handleFirstClick(View view) {
        // CLEAR_TOP brings an existing MainActivity forward and closes the screens above it;
        // finish also closes this one.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    void handleSecondClick(View view) {
        InterstitialAds.showInterstitial(this, () -> startActivity(new Intent(this, SavedImagesActivity.class)), 3);
    }
}
