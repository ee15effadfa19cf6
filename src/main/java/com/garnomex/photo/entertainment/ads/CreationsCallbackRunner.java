/*
 * Calls an AdCallback's onAdFinished when run. InterstitialAds starts it on a new thread when the
 * creations ad for schedule 3 is not loaded.
 */
package com.garnomex.photo.entertainment.ads;

final class CreationsCallbackRunner implements Runnable
{
    private final InterstitialAds.AdCallback callback;

    private CreationsCallbackRunner(InterstitialAds.AdCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable create(InterstitialAds.AdCallback callback)
    {
        return new CreationsCallbackRunner(callback);
    }

    @Override
    public void run()
    {
        callback.onAdFinished();
    }
}
