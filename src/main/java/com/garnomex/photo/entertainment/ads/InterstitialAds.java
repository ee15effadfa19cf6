/*
 * Keeps six interstitial ad slots in static fields, starts loading all of them from init, and
 * shows one through showInterstitial, chosen by a schedule number from 0 to 5. When a shown ad
 * closes, a shared 60-second CountDownTimer starts. Until its onFinish clears inCooldown, each
 * call skips the ad and runs the caller's AdCallback on a new thread. The same fallback runs when
 * the chosen ad is not loaded. init must run first, because every ad field starts null and null
 * ads count as absent. After closing, slots 1 to 5 reload themselves when NetworkUtils.isConnected
 * returns true; slot 0 does not.
 */
package com.garnomex.photo.entertainment.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.garnomex.photo.entertainment.R;
import com.garnomex.photo.entertainment.utils.NetworkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAds
{

    /**
     * Each slot pairs an InterstitialAd with the AdRequest reused for every load of that slot.
     * Both stay null until init sets them, and the load methods skip a null ad.
     */
    public static InterstitialAd splashInterstitial;

    public static AdRequest splashRequest;

    public static InterstitialAd editorInterstitial;

    public static AdRequest editorRequest;

    public static InterstitialAd socialInterstitial;

    public static AdRequest socialRequest;

    public static InterstitialAd creationsInterstitial;

    public static AdRequest creationsRequest;

    public static InterstitialAd displayInterstitial;

    public static AdRequest displayRequest;

    public static InterstitialAd sharePageInterstitial;

    public static AdRequest sharePageRequest;

    /**
     * Null until the first ad closes, and null again after cancelCooldown. Only while it is
     * non-null can inCooldown cause an ad to be skipped.
     */
    public static CountDownTimer cooldownTimer;

    /**
     * Starting value true has no effect while cooldownTimer is null. Each ad close sets it to
     * true, and the timer's onFinish sets it to false.
     */
    public static boolean inCooldown = true;

    /**
     * Builds and starts loading the six slots in a fixed order: splash, editor, social, creations,
     * display, share page. The context is kept by each InterstitialAd and captured by nothing else
     * here.
     */
    public static void init(Context context)
    {
        // One try covers all six slots, so an exception partway through skips setup of the rest.
        // Those ads keep their previous values, null on a first call, and showInterstitial falls
        // back to the callback for them.
        try
        {
            // Each request lists the device id from resources plus one fixed id as test devices.
            // The built request is reused for every later load of this slot.
            splashRequest = new AdRequest.Builder().addTestDevice(context.getResources().getString(R.string.test_device)).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

            splashInterstitial = new InterstitialAd(context);
            // The ad unit comes from a string resource. If the resource is missing, the lookup
            // throws, which stops init here.
            splashInterstitial.setAdUnitId(context.getResources().getString(R.string.splash_interstitial));

            // Loading starts as soon as the slot exists. loadAd returns before the ad arrives, and
            // isLoaded reports when it is ready.
            loadSplashAd();

            editorRequest = new AdRequest.Builder().addTestDevice(context.getResources().getString(R.string.test_device)).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

            editorInterstitial = new InterstitialAd(context);
            editorInterstitial.setAdUnitId(context.getResources().getString(R.string.editor_interstitial));

            loadEditorAd();

            socialRequest = new AdRequest.Builder().addTestDevice(context.getResources().getString(R.string.test_device)).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

            socialInterstitial = new InterstitialAd(context);
            socialInterstitial.setAdUnitId(context.getResources().getString(R.string.social_interstitial));

            loadSocialAd();

            creationsRequest = new AdRequest.Builder().addTestDevice(context.getResources().getString(R.string.test_device)).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

            creationsInterstitial = new InterstitialAd(context);
            creationsInterstitial.setAdUnitId(context.getResources().getString(R.string.creations_interstitial));

            loadCreationsAd();

            displayRequest = new AdRequest.Builder().addTestDevice(context.getResources().getString(R.string.test_device)).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

            displayInterstitial = new InterstitialAd(context);
            displayInterstitial.setAdUnitId(context.getResources().getString(R.string.display_interstitial));

            loadDisplayAd();

            sharePageRequest = new AdRequest.Builder().addTestDevice(context.getResources().getString(R.string.test_device)).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

            sharePageInterstitial = new InterstitialAd(context);
            sharePageInterstitial.setAdUnitId(context.getResources().getString(R.string.share_page_interstitial));

            loadSharePageAd();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new load of the splash slot, or does nothing before init because the ad is null.
     * showInterstitial never calls it, so a fresh splash ad after one is shown needs another call
     * here.
     */
    public static void loadSplashAd()
    {
        try
        {
            if (splashInterstitial != null)
            {
                splashInterstitial.loadAd(splashRequest);
            }
        }
        catch (Exception e)
        {
            // Exceptions from the SDK are printed and swallowed, so callers never see a load
            // failure here. Failures arrive later through whatever AdListener is attached.
            e.printStackTrace();
        }
    }

    /**
     * Besides init, this runs from the editor listener after an ad closes and after each failed
     * reload, in both cases only when NetworkUtils.isConnected returns true.
     */
    public static void loadEditorAd()
    {
        try
        {
            if (editorInterstitial != null)
            {
                editorInterstitial.loadAd(editorRequest);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the social slot with socialRequest. The social listener calls it after a close and
     * after each failed reload while NetworkUtils.isConnected returns true.
     */
    public static void loadSocialAd()
    {
        try
        {
            if (socialInterstitial != null)
            {
                socialInterstitial.loadAd(socialRequest);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the creations slot with creationsRequest. It is a no-op before init and is called
     * from the creations listener under the same connection check.
     */
    public static void loadCreationsAd()
    {
        try
        {
            if (creationsInterstitial != null)
            {
                creationsInterstitial.loadAd(creationsRequest);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the display slot with displayRequest. It is reached from init and from the display
     * listener after a close or a failed reload.
     */
    public static void loadDisplayAd()
    {
        try
        {
            if (displayInterstitial != null)
            {
                displayInterstitial.loadAd(displayRequest);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the share page slot with sharePageRequest. It is reached from init and from the
     * share page listener after a close or a failed reload.
     */
    public static void loadSharePageAd()
    {
        try
        {
            if (sharePageInterstitial != null)
            {
                sharePageInterstitial.loadAd(sharePageRequest);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the slot named by schedule (0 splash, 1 editor, 2 social, 3 creations, 4 display, 5
     * share page) and then calls callback.onAdFinished. The callback runs after the ad closes, or
     * at once on a new thread when the ad is skipped. There is no default case, so any other
     * schedule value shows nothing and never calls the callback. If show or setAdListener throws,
     * the catch prints the error and the callback is not called either.
     */
    @SuppressLint("SwitchIntDef")
    public static void showInterstitial(@NonNull final Context context, @NonNull final AdCallback callback, int schedule)
    {
        // Example: an ad closes at t=0 s. A call at t=30 s lands here, so no ad is shown. A call
        // at t=61 s, after onFinish cleared inCooldown, goes to the switch.
        if (cooldownTimer != null && inCooldown)
        {
            try
            {
                // Running on a new thread means onAdFinished may run after showInterstitial
                // returns and off the caller's thread. Callbacks that touch views must switch back
                // to the main thread themselves.
                new Thread(CooldownCallbackRunner.create(callback)).start();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // Reached when there is no timer yet, the timer was cancelled, or it has finished and
            // cleared inCooldown.
            switch (schedule)
            {
                // Splash slot. Unlike cases 1 to 5, its listener has no onAdFailedToLoad and
                // starts no reload after closing.
                case 0:
                    // The ad must have been created by init and finished loading. Otherwise the
                    // else branch runs the callback without showing anything.
                    if (splashInterstitial != null && splashInterstitial.isLoaded())
                    {
                        try
                        {
                            // The listener is set just before show and replaces any earlier one,
                            // so onAdClosed calls the callback passed to this call, not one from a
                            // previous call.
                            splashInterstitial.setAdListener(new AdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    try
                                    {
                                        super.onAdClosed();

                                        // Order matters here. inCooldown must be true and the new
                                        // timer running before the callback fires. Then a
                                        // showInterstitial made from inside the callback is
                                        // treated as within the cooldown and skipped, instead of
                                        // opening a second ad at once.
                                        inCooldown = true;

                                        restartCooldown();

                                        // restartCooldown returns the timer unstarted. Without
                                        // start, onFinish would never fire and inCooldown would
                                        // stay true, so every later ad would be skipped until
                                        // cancelCooldown.
                                        cooldownTimer.start();

                                        callback.onAdFinished();
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            // show only puts the ad on screen; the callback waits for onAdClosed
                            // above.
                            splashInterstitial.show();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try
                        {
                            // Ad not ready: nothing is shown and the cooldown is left untouched,
                            // so a skipped ad does not start a new 60-second wait.
                            new Thread(SplashCallbackRunner.create(callback)).start();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Editor slot. The flow matches case 0 plus a reload of the editor ad after each
                // close and after each failed reload.
                case 1:
                    if (editorInterstitial != null && editorInterstitial.isLoaded())
                    {
                        try
                        {
                            editorInterstitial.setAdListener(new AdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    try
                                    {
                                        super.onAdClosed();

                                        inCooldown = true;

                                        restartCooldown();

                                        cooldownTimer.start();

                                        // The reload is started before the callback, so the next
                                        // editor ad can load during the cooldown. With no
                                        // connection it is not reloaded here and stays unloaded
                                        // until loadEditorAd is called again.
                                        if (NetworkUtils.isConnected(context))
                                        {
                                            loadEditorAd();
                                        }

                                        callback.onAdFinished();
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }

                                // This listener stays attached after show, so it receives the
                                // result of the reload begun in onAdClosed. Each failure
                                // immediately starts another load while NetworkUtils.isConnected
                                // returns true.
                                @Override
                                public void onAdFailedToLoad(int errorCode)
                                {
                                    try
                                    {
                                        super.onAdFailedToLoad(errorCode);

                                        if (NetworkUtils.isConnected(context))
                                        {
                                            loadEditorAd();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            editorInterstitial.show();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try
                        {
                            // This branch starts no load, so an editor ad that is not loaded gets
                            // no retry from this call.
                            new Thread(EditorCallbackRunner.create(callback)).start();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Social slot. Cooldown, reload-on-close and reload-on-failure work as in the
                // editor case, using socialInterstitial and loadSocialAd.
                case 2:
                    if (socialInterstitial != null && socialInterstitial.isLoaded())
                    {
                        try
                        {
                            socialInterstitial.setAdListener(new AdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    try
                                    {
                                        super.onAdClosed();

                                        inCooldown = true;

                                        restartCooldown();

                                        cooldownTimer.start();

                                        // Reloading before onAdFinished lets the next social ad
                                        // load while the 60-second cooldown runs.
                                        if (NetworkUtils.isConnected(context))
                                        {
                                            loadSocialAd();
                                        }

                                        callback.onAdFinished();
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }

                                // Receives failures of the reload started after a close, because
                                // the listener set before show is still attached. Each failure
                                // retries when connected.
                                @Override
                                public void onAdFailedToLoad(int errorCode)
                                {
                                    try
                                    {
                                        super.onAdFailedToLoad(errorCode);

                                        if (NetworkUtils.isConnected(context))
                                        {
                                            loadSocialAd();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            socialInterstitial.show();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try
                        {
                            // Not loaded: SocialCallbackRunner calls the callback on a new thread,
                            // and no load is started.
                            new Thread(SocialCallbackRunner.create(callback)).start();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Creations slot, following the same flow with creationsInterstitial and
                // loadCreationsAd.
                case 3:
                    if (creationsInterstitial != null && creationsInterstitial.isLoaded())
                    {
                        try
                        {
                            creationsInterstitial.setAdListener(new AdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    try
                                    {
                                        super.onAdClosed();

                                        inCooldown = true;

                                        restartCooldown();

                                        cooldownTimer.start();

                                        // Skipped with no connection, which leaves
                                        // creationsInterstitial unloaded; the next schedule 3 call
                                        // then takes the fallback branch.
                                        if (NetworkUtils.isConnected(context))
                                        {
                                            loadCreationsAd();
                                        }

                                        callback.onAdFinished();
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }

                                // The retry runs again on each further failure for as long as the
                                // connection check passes.
                                @Override
                                public void onAdFailedToLoad(int errorCode)
                                {
                                    try
                                    {
                                        super.onAdFailedToLoad(errorCode);

                                        if (NetworkUtils.isConnected(context))
                                        {
                                            loadCreationsAd();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            creationsInterstitial.show();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try
                        {
                            // Fallback for schedule 3 through CreationsCallbackRunner. The
                            // cooldown state is unchanged.
                            new Thread(CreationsCallbackRunner.create(callback)).start();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Display slot, following the same flow with displayInterstitial and
                // loadDisplayAd.
                case 4:
                    if (displayInterstitial != null && displayInterstitial.isLoaded())
                    {
                        try
                        {
                            displayInterstitial.setAdListener(new AdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    try
                                    {
                                        super.onAdClosed();

                                        inCooldown = true;

                                        restartCooldown();

                                        cooldownTimer.start();

                                        // Runs after the cooldown is armed and before the
                                        // callback, keeping the order set out in the splash case.
                                        if (NetworkUtils.isConnected(context))
                                        {
                                            loadDisplayAd();
                                        }

                                        callback.onAdFinished();
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }

                                // Failure of a display reload triggers another reload when
                                // NetworkUtils.isConnected returns true.
                                @Override
                                public void onAdFailedToLoad(int errorCode)
                                {
                                    try
                                    {
                                        super.onAdFailedToLoad(errorCode);

                                        if (NetworkUtils.isConnected(context))
                                        {
                                            loadDisplayAd();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            displayInterstitial.show();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try
                        {
                            // Fallback for schedule 4 through DisplayCallbackRunner on a new
                            // thread.
                            new Thread(DisplayCallbackRunner.create(callback)).start();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Share page slot, following the same flow with sharePageInterstitial and
                // loadSharePageAd.
                case 5:
                    if (sharePageInterstitial != null && sharePageInterstitial.isLoaded())
                    {
                        try
                        {
                            sharePageInterstitial.setAdListener(new AdListener()
                            {
                                @Override
                                public void onAdClosed()
                                {
                                    try
                                    {
                                        super.onAdClosed();

                                        inCooldown = true;

                                        restartCooldown();

                                        cooldownTimer.start();

                                        // Reload of the share page ad once it has closed, only
                                        // when connected.
                                        if (NetworkUtils.isConnected(context))
                                        {
                                            loadSharePageAd();
                                        }

                                        callback.onAdFinished();
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }

                                // Retries a failed share page reload when connected; the listener
                                // stays attached until the next show replaces it.
                                @Override
                                public void onAdFailedToLoad(int errorCode)
                                {
                                    try
                                    {
                                        super.onAdFailedToLoad(errorCode);

                                        if (NetworkUtils.isConnected(context))
                                        {
                                            loadSharePageAd();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            sharePageInterstitial.show();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try
                        {
                            // Fallback for schedule 5 through SharePageCallbackRunner on a new
                            // thread.
                            new Thread(SharePageCallbackRunner.create(callback)).start();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Replaces the cooldown with a fresh timer that has not started: 60000 ms, ticking every 1000
     * ms with no work per tick. Callers must call start on it. When it finishes, inCooldown becomes
     * false, so the next showInterstitial may show an ad.
     */
    private static void restartCooldown()
    {
        // If building the timer throws, the catch below swallows the error and cooldownTimer keeps
        // the old, already cancelled timer.
        try
        {
            if (cooldownTimer != null)
            {
                // Cancel the old timer so its onFinish can't clear inCooldown partway through the
                // new cooldown.
                cooldownTimer.cancel();
            }

            // 60000 ms total with 1000 ms ticks, so the cooldown ends about 60 s after start. The
            // ticks do nothing and only onFinish matters.
            cooldownTimer = new CountDownTimer(60000, 1000)
            {

                @Override
                public void onTick(long millisUntilFinished)
                {
                }

                @Override
                public void onFinish()
                {
                    // Clearing the flag ends the cooldown while cooldownTimer stays set, so the
                    // skip check in showInterstitial now fails on inCooldown.
                    inCooldown = false;
                }
            };
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Drops the cooldown. With cooldownTimer null, the next showInterstitial tries to show an ad
     * whatever inCooldown holds.
     */
    public static void cancelCooldown()
    {
        // Cancelling first stops a pending onFinish. inCooldown is left as it is, and it is
        // ignored until an ad close creates a new timer.
        if (cooldownTimer != null)
        {
            cooldownTimer.cancel();
            cooldownTimer = null;
        }
    }

    /**
     * True only when init created the splash ad and a load has completed, the same test case 0
     * uses before showing.
     */
    @SuppressWarnings("unused")
    public static boolean isSplashLoaded()
    {
        return splashInterstitial != null && splashInterstitial.isLoaded();
    }

    /**
     * onAdFinished runs after the ad closes, or on a new thread when the ad is skipped or not
     * loaded. Implementations must therefore handle being called off the main thread.
     */
    public interface AdCallback
    {
        void onAdFinished();
    }

}
