/*
 * Stores each native ad loaded for the share page ad unit through NativeAdManager.setSecondAd,
 * replacing any earlier ad. loadShareNativeAd registers it.
 */
package com.garnomex.photo.entertainment.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class SecondAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{

    private final NativeAdManager manager;

    private SecondAdListener(NativeAdManager manager)
    {
        this.manager = manager;
    }

    public static UnifiedNativeAd.OnUnifiedNativeAdLoadedListener create(NativeAdManager manager)
    {
        return new SecondAdListener(manager);
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad)
    {
        manager.setSecondAd(ad);
    }

}
