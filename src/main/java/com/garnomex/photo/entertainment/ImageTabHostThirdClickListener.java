/*
 * Click listener that sends every click to the tab host activity's handleThirdClick with the
 * clicked view; instances come only from create.
 */
package com.garnomex.photo.entertainment;

import android.view.View;

final class ImageTabHostThirdClickListener implements View.OnClickListener {

    private final ImageTabHostActivity activity;

    private ImageTabHostThirdClickListener(ImageTabHostActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ImageTabHostActivity activity) {
        return new ImageTabHostThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.handleThirdClick(view);
    }
}
