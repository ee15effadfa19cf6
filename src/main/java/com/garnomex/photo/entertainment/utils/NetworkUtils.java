/*
 * Static connectivity checks based on ConnectivityManager's active network; both methods always
 * give the same answer.
 */
package com.garnomex.photo.entertainment.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks for the splash screen and the interstitials.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, for example in airplane mode, gives null and so false. A network that
        // is still connecting also gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The same check as isNetworkAvailable, under the name the interstitials use.
     */
    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
