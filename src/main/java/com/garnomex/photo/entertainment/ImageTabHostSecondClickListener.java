/*
 * Click listener that sends every click to the tab host activity's handleSecondClick, passing the
 * clicked view; instances come only from create.
 */
package com.garnomex.photo.entertainment;

import android.view.View;

final class ImageTabHostSecondClickListener implements View.OnClickListener {

    private final ImageTabHostActivity activity;

    private ImageTabHostSecondClickListener(ImageTabHostActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ImageTabHostActivity activity) {
        return new ImageTabHostSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleSecondClick(view);
    }
}
