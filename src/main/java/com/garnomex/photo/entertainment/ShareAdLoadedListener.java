/*
 * Forwards each native ad delivered to this listener to ShareActivity.onNativeAdLoaded. Build it
 * with create, because the constructor is private.
 */
package com.garnomex.photo.entertainment;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class ShareAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{

    private final ShareActivity activity;

    private ShareAdLoadedListener(ShareActivity activity)
    {
        this.activity = activity;
    }

    public static UnifiedNativeAd.OnUnifiedNativeAdLoadedListener create(ShareActivity activity)
    {
        return new ShareAdLoadedListener(activity);
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad)
    {
        activity.onNativeAdLoaded(ad);
    }

}
