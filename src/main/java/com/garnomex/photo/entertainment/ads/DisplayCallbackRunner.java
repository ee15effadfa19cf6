/*
 * Calls an AdCallback's onAdFinished when run. InterstitialAds starts it on a new thread when the
 * display ad for schedule 4 is not loaded.
 */
package com.garnomex.photo.entertainment.ads;

final class DisplayCallbackRunner implements Runnable
{
    private final InterstitialAds.AdCallback callback;

    private DisplayCallbackRunner(InterstitialAds.AdCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable create(InterstitialAds.AdCallback callback)
    {
        return new DisplayCallbackRunner(callback);
    }

    @Override
    public void run()
    {
        callback.onAdFinished();
    }
}
