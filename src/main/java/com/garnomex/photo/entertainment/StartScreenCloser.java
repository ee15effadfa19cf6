/*
 * When run, finishes the given StartActivity, exactly as SplashScreenCloser does, with the finish
 * call wrapped as a Runnable.
 */
package com.garnomex.photo.entertainment;

final class StartScreenCloser implements Runnable
{

    private final StartActivity activity;

    private StartScreenCloser(StartActivity activity)
    {
        this.activity = activity;
    }

    public static Runnable create(StartActivity activity)
    {
        return new StartScreenCloser(activity);
    }

    @Override
    public void run()
    {
        activity.finish();
    }

}
