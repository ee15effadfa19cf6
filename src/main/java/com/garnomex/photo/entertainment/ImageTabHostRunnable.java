/*
 * Calls the activity's hideOverlay when run, on whatever thread executes it; instances come only
 * from create.
 */
package com.garnomex.photo.entertainment;

final class ImageTabHostRunnable implements Runnable {

  private final ImageTabHostActivity activity;

  private ImageTabHostRunnable(ImageTabHostActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ImageTabHostActivity activity) {
    return new ImageTabHostRunnable(activity);
  }

  @Override
  public void run() {
    activity.hideOverlay();
  }
}
