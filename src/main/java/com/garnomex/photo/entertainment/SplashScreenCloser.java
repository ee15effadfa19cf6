/*
 * When run, finishes the given StartActivity, so closing that screen can be passed anywhere a
 * Runnable is accepted.
 */
package com.garnomex.photo.entertainment;

final class SplashScreenCloser implements Runnable
{

    private final StartActivity activity;

    private SplashScreenCloser(StartActivity activity)
    {
        this.activity = activity;
    }

    public static Runnable create(StartActivity activity)
    {
        return new SplashScreenCloser(activity);
    }

    @Override
    public void run()
    {
        activity.finish();
    }

}
