/*
 * Splash screen that ticks once a second on a Timer thread and, on each tick, posts
 * StartActivityRunnable to the UI thread. proceedWhenReady decides when to leave. Online, it
 * leaves once the splash interstitial has loaded or the count reaches 8, and shows the ad with
 * StartAdCallback. Offline, it opens MainActivity at the second tick. onPause cancels the timer
 * and onResume schedules a new one, and tickCount carries over, so waiting resumes where it
 * stopped.
 */
package com.garnomex.photo.entertainment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garnomex.photo.entertainment.ads.InterstitialAds;
import com.garnomex.photo.entertainment.ads.NativeAdManager;
import com.garnomex.photo.entertainment.utils.NetworkUtils;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends AppCompatActivity {
    /**
     * Counts ticks since onCreate, starting at 1 on the first one; it is never reset on resume.
     */
    int tickCount = 0;
    /**
     * Set to null once the splash proceeds, which makes queued checks return early and stops
     * onResume from restarting ticks.
     */
    Timer timer = new Timer();
    /**
     * Set in onPause so that onResume restarts ticking only after a pause, because onCreate
     * already schedules the first timer.
     */
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Ads are initialized before the timer starts, because the ticks poll isSplashLoaded.
        InterstitialAds.init(this);
        setContentView(R.layout.splash_screen);
        try {
            // Phones are locked to portrait; devices where the isTablet resource is true keep the
            // default orientation.
            if (!getResources().getBoolean(R.bool.isTablet)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            }
            NativeAdManager.getInstance().init(getApplicationContext());
            // The first tick fires at once (delay 0), then one every 1000 ms on the Timer's own
            // thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    onTick();
                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTick() {
        try {
            tickCount++;
            // The tick arrives on the Timer thread, so the work that touches views and starts
            // activities is posted to the UI thread.
            runOnUiThread(StartActivityRunnable.create(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Online: wait for the interstitial (or 8 ticks); offline: open the main screen after 2 ticks
    void proceedWhenReady() {
        // The timer is null once the splash has proceeded, so a check queued behind that one
        // does nothing.
        if (timer == null) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Example: online with no ad loaded, counts 1 to 7 do nothing, and count 8 arrives
            // about seven seconds in, because the first tick fires at once; the interstitial is
            // then attempted anyway.
            if (InterstitialAds.isSplashLoaded() || tickCount >= 8) {
                try {
                    // Cancelled and cleared before the show call, so even if showing throws, no
                    // later tick reaches this branch again.
                    timer.cancel();
                    timer = null;
                    InterstitialAds.showInterstitial(this, StartAdCallback.create(this), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Offline example: counts 1 and 2 arrive one second apart, so MainActivity opens
                // about one second after launch.
                if (tickCount >= 2) {
                    timer.cancel();
                    timer = null;
                    startActivity(new Intent(this, MainActivity.class));
                    // Posts StartScreenCloser on the main looper to run 2000 ms after MainActivity
                    // is started.
                    new Handler(Looper.getMainLooper()).postDelayed(StartScreenCloser.create(this), 2000L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts MainActivity, then posts SplashScreenCloser on the main looper to run 2000 ms later.
     */
    void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        new Handler(Looper.getMainLooper()).postDelayed(SplashScreenCloser.create(this), 2000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            paused = true;
            // Cancelled but not cleared, so onResume can tell the splash has not proceeded yet.
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            try {
                // A cancelled Timer cannot be scheduled again, so a fresh one replaces it; a null
                // timer means the splash already proceeded and stays stopped.
                if (timer != null) {
                    timer = new Timer();
                }
                if (timer != null) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            onTick();
                        }
                    }, 0, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
