/*
 * Calls an AdCallback's onAdFinished when run. InterstitialAds starts it on a new thread when the
 * splash ad for schedule 0 is not loaded.
 */
package com.garnomex.photo.entertainment.ads;

final class SplashCallbackRunner implements Runnable
{
    private final InterstitialAds.AdCallback callback;

    private SplashCallbackRunner(InterstitialAds.AdCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable create(InterstitialAds.AdCallback callback)
    {
        return new SplashCallbackRunner(callback);
    }

    @Override
    public void run()
    {
        callback.onAdFinished();
    }
}
