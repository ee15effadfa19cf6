/*
 * Stores each native ad loaded for the display ad unit through NativeAdManager.setFirstAd, so a
 * later ad replaces an earlier one. loadDisplayNativeAd registers it.
 */
package com.garnomex.photo.entertainment.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class FirstAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    private final NativeAdManager manager;

    private FirstAdListener(NativeAdManager manager)
    {
        this.manager = manager;
    }

    public static UnifiedNativeAd.OnUnifiedNativeAdLoadedListener create(NativeAdManager manager)
    {
        return new FirstAdListener(manager);
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad)
    {
        manager.setFirstAd(ad);
    }
}
