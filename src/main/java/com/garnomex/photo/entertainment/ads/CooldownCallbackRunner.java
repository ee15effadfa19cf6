/*
 * Calls an AdCallback's onAdFinished when run. InterstitialAds starts it on a new thread when the
 * cooldown causes an ad to be skipped.
 */
package com.garnomex.photo.entertainment.ads;

final class CooldownCallbackRunner implements Runnable
{
    private final InterstitialAds.AdCallback callback;

    private CooldownCallbackRunner(InterstitialAds.AdCallback callback)
    {
        this.callback = callback;
    }

    public static Runnable create(InterstitialAds.AdCallback callback)
    {
        return new CooldownCallbackRunner(callback);
    }

    @Override
    public void run()
    {
        callback.onAdFinished();
    }
}
