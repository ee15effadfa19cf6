// Stand-in for the ad network SDK's native AdLoader. Online, the listener receives one native ad
// on the main thread whose headline names the ad unit; offline the ad listener hears of a network
// error.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored here, and a made-up ad arrives after one main-looper turn. The SDK's
     * AdLoader fetches a real ad over the network.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdRequest.online(builder.context)) {
                if (builder.listener != null) {
                    builder.listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(builder.adUnitId,
                            "Sponsored content for " + builder.adUnitId, "Open"));
                }
            } else if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context.getApplicationContext();
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
