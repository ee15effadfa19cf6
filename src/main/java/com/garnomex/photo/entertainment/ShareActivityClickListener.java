package com.garnomex.photo.entertainment;

import android.view.View;

/**
 * Routes clicks to ShareActivity.handleFirstClick; instances come only from create.
 */
final class ShareActivityClickListener implements View.OnClickListener {

  private final ShareActivity activity;

  private ShareActivityClickListener(ShareActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ShareActivity activity) {
    return new ShareActivityClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.handleFirstClick(v);
  }
}
