/*
 * Loads two native ads in init, one for the display ad unit and one for the share page unit, and
 * stores each when FirstAdListener or SecondAdListener receives it. getInstance returns one
 * shared, lazily created object. init must be called on it with a Context before anything loads,
 * because both loaders read that context. The getters return null until the matching ad arrives. A
 * failed load is ignored and nothing here retries it.
 */
package com.garnomex.photo.entertainment.ads;

import android.annotation.SuppressLint;
import android.content.Context;

import com.garnomex.photo.entertainment.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdManager
{

    @SuppressLint("StaticFieldLeak")
    private static NativeAdManager instance = null;
    /**
     * Set by init and read by both load methods to build loaders, read ad unit ids and the test
     * device id.
     */
    private Context context;
    /**
     * The ad that was loaded for the display screen.
     */
    private UnifiedNativeAd firstAd;
    /**
     * The ad that was loaded for the share screen.
     */
    private UnifiedNativeAd secondAd;

    public void init(Context context)
    {
        this.context = context;
        // Both loads start back to back and finish independently, so either field may be filled
        // first, or not at all.
        loadDisplayNativeAd();
        loadShareNativeAd();
    }

    @SuppressWarnings("unused")
    public static NativeAdManager getInstance()
    {
        // Created on the first call; later calls return the same object.
        if (instance == null)
            instance = new NativeAdManager();
        return instance;
    }

    /**
     * @return The ad that was loaded for the display screen.
     */
    @SuppressWarnings("unused")
    public UnifiedNativeAd getFirstAd()
    {
        return firstAd;
    }

    /**
     * Package-private, reached from FirstAdListener when an ad arrives. A new ad replaces the
     * previous one.
     */
    final void setFirstAd(UnifiedNativeAd ad)
    {
        this.firstAd = ad;
    }

    /**
     * @return The ad that was loaded for the share screen.
     */
    @SuppressWarnings("unused")
    public UnifiedNativeAd getSecondAd()
    {
        return secondAd;
    }

    @SuppressWarnings("WeakerAccess")
    public void setSecondAd(UnifiedNativeAd ad)
    {
        this.secondAd = ad;
    }

    private void loadDisplayNativeAd()
    {
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.display_native_ad));

        builder.forUnifiedNativeAd(FirstAdListener.create(this));

        // Video content in this native ad starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // The empty onAdFailedToLoad means a failed load leaves firstAd as it was, null if no ad
        // ever loaded.
        AdLoader adLoader = builder.withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }
        }).build();

        // Only the resource test device is listed, not the extra fixed id used by InterstitialAds.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice(context.getString(R.string.test_device)).build());
    }

    private void loadShareNativeAd()
    {
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.share_page_native_ad));

        builder.forUnifiedNativeAd(SecondAdListener.create(this));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // As with the display ad, a failure is ignored and secondAd keeps its previous value.
        AdLoader adLoader = builder.withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().addTestDevice(context.getString(R.string.test_device)).build());
    }

}
