/*
 * Passes every click to MainActivity's handleSecondClick with the clicked view; instances come
 * only from create.
 */
package com.garnomex.photo.entertainment;

import android.view.View;

final class MainActivitySecondClickListener implements View.OnClickListener {

  private final MainActivity activity;

  private MainActivitySecondClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.handleSecondClick(view);
  }
}
