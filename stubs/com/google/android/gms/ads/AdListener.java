// Stand-in for the ad network SDK's AdListener: empty callbacks for subclasses to override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
