// Stand-in for the ad network SDK's InterstitialAd. A load finishes on the main thread: loaded
// while the device is online, else the listener hears of a network error. show() uses the ad up
// and reports it closed on the main thread; no ad screen is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            // A missing ad unit id only fails the load here, while the ad SDK's InterstitialAd
            // throws when loadAd is called before the id is set.
            loaded = adUnitId != null && AdRequest.online(context);
            if (!loaded && listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final AdListener shownTo = listener;
        handler.post(() -> {
            if (shownTo != null) {
                shownTo.onAdClosed();
            }
        });
    }
}
