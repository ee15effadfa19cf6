/*
 * Turns a click into a call to ShareActivity.onShareImageClick, passing both the image view fixed
 * at creation and the view that was clicked. Each instance is bound to one image view and must be
 * built with create.
 */
package com.garnomex.photo.entertainment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

final class ShareImageClickListener implements View.OnClickListener
{

    private final ShareActivity activity;
    private final AppCompatImageView imageView;

    private ShareImageClickListener(ShareActivity activity, AppCompatImageView imageView)
    {
        this.activity = activity;
        this.imageView = imageView;
    }

    public static View.OnClickListener create(ShareActivity activity, AppCompatImageView imageView)
    {
        return new ShareImageClickListener(activity, imageView);
    }

    @Override
    public void onClick(View v)
    {
        activity.onShareImageClick(imageView, v);
    }

}
