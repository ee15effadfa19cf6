/*
 * Calls an AdCallback's onAdFinished when run. InterstitialAds starts it on a new thread when the
 * share page ad for schedule 5 is not loaded.
 */
package com.garnomex.photo.entertainment.ads;

final class SharePageCallbackRunner implements Runnable
{
    private final InterstitialAds.AdCallback callback;

    private SharePageCallbackRunner(InterstitialAds.AdCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable create(InterstitialAds.AdCallback callback)
    {
        return new SharePageCallbackRunner(callback);
    }

    @Override
    public void run()
    {
        callback.onAdFinished();
    }
}
