/*
 * Calls an AdCallback's onAdFinished when run. InterstitialAds starts it on a new thread when the
 * social ad for schedule 2 is not loaded.
 */
package com.garnomex.photo.entertainment.ads;

final class SocialCallbackRunner implements Runnable
{
    private final InterstitialAds.AdCallback callback;

    private SocialCallbackRunner(InterstitialAds.AdCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable create(InterstitialAds.AdCallback callback)
    {
        return new SocialCallbackRunner(callback);
    }

    @Override
    public void run()
    {
        callback.onAdFinished();
    }
}
