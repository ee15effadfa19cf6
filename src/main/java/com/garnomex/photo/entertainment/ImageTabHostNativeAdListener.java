/*
 * Hands a loaded unified native ad to the tab host activity's onNativeAdLoaded. The constructor is
 * private, so instances come only from create, and each keeps the activity reference for as long
 * as the ad loader holds the listener.
 */
package com.garnomex.photo.entertainment;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class ImageTabHostNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

  private final ImageTabHostActivity activity;

  private ImageTabHostNativeAdListener(ImageTabHostActivity activity) {
    this.activity = activity;
  }

  public static UnifiedNativeAd.OnUnifiedNativeAdLoadedListener create(ImageTabHostActivity activity) {
    return new ImageTabHostNativeAdListener(activity);
  }

  @Override
  public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
    activity.onNativeAdLoaded(unifiedNativeAd);
  }
}
