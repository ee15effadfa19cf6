// Stand-in for the photo editor SDK's start-up entry point. The stand-in editor signs in nowhere,
// so there is nothing to start.
package com.adobe.creativesdk.foundation;

import android.content.Context;

public class AdobeCSDKFoundation {
    public static void initializeCSDKFoundation(Context context) {
    }
}
