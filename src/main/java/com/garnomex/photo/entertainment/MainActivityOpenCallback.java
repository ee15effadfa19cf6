/*
 * Interstitial callback that opens the Uri captured at creation through the activity's openUri
 * once the ad has finished, so the open waits until the ad is done.
 */
package com.garnomex.photo.entertainment;

import android.net.Uri;

import com.garnomex.photo.entertainment.ads.InterstitialAds;

final class MainActivityOpenCallback implements InterstitialAds.AdCallback {

  private final MainActivity activity;
  private final Uri uri;

  private MainActivityOpenCallback(MainActivity activity, Uri uri) {
    this.activity = activity;
    this.uri = uri;
  }

  public static InterstitialAds.AdCallback create(MainActivity activity, Uri uri) {
    return new MainActivityOpenCallback(activity, uri);
  }

  @Override
  public void onAdFinished() {
    activity.openUri(uri);
  }
}
