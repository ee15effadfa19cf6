/*
 * Calls an AdCallback's onAdFinished when run. InterstitialAds starts it on a new thread when the
 * editor ad for schedule 1 is not loaded.
 */
package com.garnomex.photo.entertainment.ads;

final class EditorCallbackRunner implements Runnable
{
    private final InterstitialAds.AdCallback callback;

    private EditorCallbackRunner(InterstitialAds.AdCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable create(InterstitialAds.AdCallback callback)
    {
        return new EditorCallbackRunner(callback);
    }

    @Override
    public void run()
    {
        callback.onAdFinished();
    }
}
