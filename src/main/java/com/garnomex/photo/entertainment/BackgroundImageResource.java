/*
 * Exposes one drawable resource id, used as the saved-images background.
 */
package com.garnomex.photo.entertainment;

public final class BackgroundImageResource {
    public static final Integer backgroundImage = R.drawable.background_image;

}
