package com.garnomex.photo.entertainment;

import com.garnomex.photo.entertainment.ads.InterstitialAds;

/**
 * Bridges interstitial completion to StartActivity.openMainActivity. When used with
 * InterstitialAds, this can run on a worker thread.
 */
final class StartAdCallback implements InterstitialAds.AdCallback
{

    private final StartActivity activity;

    private StartAdCallback(StartActivity activity)
    {
        this.activity = activity;
    }

    public static InterstitialAds.AdCallback create(StartActivity activity)
    {
        return new StartAdCallback(activity);
    }

    @Override
    public void onAdFinished()
    {
        activity.openMainActivity();
    }
}
