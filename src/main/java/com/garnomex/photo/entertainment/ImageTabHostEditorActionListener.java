/*
 * Gives the TextView, action id and key event to the activity's handleEditorAction and returns its
 * result, which tells the TextView whether the editor action was consumed.
 */
package com.garnomex.photo.entertainment;

import android.view.KeyEvent;
import android.widget.TextView;

final class ImageTabHostEditorActionListener implements TextView.OnEditorActionListener {

  private final ImageTabHostActivity activity;

  private ImageTabHostEditorActionListener(ImageTabHostActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(ImageTabHostActivity activity) {
    return new ImageTabHostEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
    return activity.handleEditorAction(view, i, keyEvent);
  }
}
