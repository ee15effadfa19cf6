/*
 * Walks the real launch path. The launcher intent comes from the manifest, and each screen is
 * built through setup. Every screen is then polled for up to about ten seconds for the activity it
 * starts next, until MainActivity is reached. A screen that starts nothing ends the walk with an
 * AssertionError. Each screen's visible, non-empty texts are printed in tree order, for example
 * "screen MainActivity: [Title] [Start]".
 */
package com.garnomex.photo.entertainment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: resolves the launcher activity from the manifest,
 * launches it and follows the screens it opens to the home screen, printing each one.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The cast also fails at once if the manifest names another application class.
        MegaApplication app = (MegaApplication) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        while (screen != null) {
            print(screen);
            if (screen instanceof MainActivity) {
                return;
            }
            Intent next = null;
            // 100 rounds of 100 ms give each screen about ten seconds of real time.
            for (int i = 0; i < 100 && next == null; i++) {
                // The splash checks once a second on a timer thread; its posts land on the main looper.
                Thread.sleep(100);
                // idle() only runs tasks that are already due, so the sleep before it gives the
                // timer thread real time to post.
                shadowOf(Looper.getMainLooper()).idle();
                // Each call consumes the recorded intent, so a screen's start is seen only once.
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        throw new AssertionError("the home screen was not reached");
    }

    private static void print(Activity screen) {
        StringBuilder shown = new StringBuilder();
        collect(screen.getWindow().getDecorView(), shown);
        System.out.println("screen " + screen.getClass().getSimpleName() + ":" + shown);
    }

    private static void collect(View view, StringBuilder shown) {
        // An invisible view skips its whole subtree: texts inside a GONE layout print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
