package com.garnomex.photo.entertainment;

import android.view.View;

/**
 * Routes clicks to ShareActivity.handleSecondClick; instances come only from create.
 */
final class ShareActivitySecondClickListener implements View.OnClickListener {

  private final ShareActivity activity;

  private ShareActivitySecondClickListener(ShareActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ShareActivity activity) {
    return new ShareActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.handleSecondClick(v);
  }
}
