/*
 * Passes every click to MainActivity's handleFirstClick with the clicked view; instances come only
 * from create.
 */
package com.garnomex.photo.entertainment;

import android.view.View;

final class MainActivityClickListener implements View.OnClickListener {

  private final MainActivity activity;

  private MainActivityClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.handleFirstClick(view);
  }
}
