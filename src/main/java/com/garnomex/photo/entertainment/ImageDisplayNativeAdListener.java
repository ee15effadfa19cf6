/*
 * Hands a loaded unified native ad to the activity's onNativeAdLoaded. The constructor is private,
 * so instances come only from create, and each keeps a strong reference to its activity for as
 * long as the ad loader holds it.
 */
package com.garnomex.photo.entertainment;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class ImageDisplayNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

  private final ImageDisplayActivity activity;

  private ImageDisplayNativeAdListener(ImageDisplayActivity activity) {
    this.activity = activity;
  }

  public static UnifiedNativeAd.OnUnifiedNativeAdLoadedListener create(ImageDisplayActivity activity) {
    return new ImageDisplayNativeAdListener(activity);
  }

  @Override
  public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
    activity.onNativeAdLoaded(unifiedNativeAd);
  }
}
