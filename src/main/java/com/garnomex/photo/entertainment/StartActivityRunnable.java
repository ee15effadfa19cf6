package com.garnomex.photo.entertainment;

/**
 * Wraps StartActivity.proceedWhenReady, the splash's once-a-tick check, so the call can be handed
 * to anything that takes a Runnable.
 */
final class StartActivityRunnable implements Runnable
{

    private final StartActivity activity;

    private StartActivityRunnable(StartActivity activity)
    {
        this.activity = activity;
    }

    public static Runnable create(StartActivity activity)
    {
        return new StartActivityRunnable(activity);
    }

    @Override
    public void run()
    {
        activity.proceedWhenReady();
    }
}
