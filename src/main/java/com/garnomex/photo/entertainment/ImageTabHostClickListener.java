/*
 * Passes every click on the view it is attached to on to the activity's handleFirstClick;
 * instances come only from create.
 */
package com.garnomex.photo.entertainment;

import android.view.View;

final class ImageTabHostClickListener implements View.OnClickListener {

  private final ImageTabHostActivity activity;

  private ImageTabHostClickListener(ImageTabHostActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ImageTabHostActivity activity) {
    return new ImageTabHostClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.handleFirstClick(view);
  }
}
