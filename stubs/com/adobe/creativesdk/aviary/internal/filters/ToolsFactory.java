// Stand-in for the photo editor SDK's tool list.
package com.adobe.creativesdk.aviary.internal.filters;

public class ToolsFactory {
    public enum Tools {
        ENHANCE, EFFECTS, ADJUST, SHARPNESS, PERSPECTIVE, FOCUS, BLUR, VIGNETTE, CROP, ORIENTATION,
        SPLASH, DRAW, TEXT, MEME, BLEMISH, REDEYE, WHITEN
    }
}
