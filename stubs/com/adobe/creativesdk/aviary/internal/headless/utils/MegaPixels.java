// Stand-in for the photo editor SDK's output sizes.
package com.adobe.creativesdk.aviary.internal.headless.utils;

public enum MegaPixels {
    Mp5
}
