// Stand-in for the ad network SDK's MobileAds (not served by any registry here): start-up needs no work.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
