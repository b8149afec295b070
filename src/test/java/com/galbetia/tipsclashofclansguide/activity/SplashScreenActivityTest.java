/*
 * Drives the launcher screen. Online, it opens the main screen after a three-second delay and
 * finishes. Offline, the same delay ends in a dialog that cannot be dismissed; its positive button
 * recreates the splash to retry and its negative button finishes it. Back is ignored while the
 * splash waits.
 */
package com.galbetia.tipsclashofclansguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherOpensMainActivityAfterThreeSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Finds the launcher from the manifest instead of naming a class, so the test also checks
        // which activity is the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // Two seconds is short of the delay, so nothing has started yet; the next second reaches
        // it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineStartShowsDialogWhoseButtonsRetryAndExit() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkUtils.isConnected return false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();

        // Back during the wait neither finishes the splash nor, as the later dialog check shows,
        // cancels the delayed step.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("No internet connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please use an active internet connection and try again", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Retry recreates the activity, so the controller now holds a new instance that runs its
        // own offline check.
        assertNotSame(splash, controller.get());
        assertFalse(controller.get().isFinishing());

        // The new instance waits its own three seconds and, still offline, shows a second dialog.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AlertDialog retried = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, retried);
        retried.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Exit finishes the current instance.
        assertTrue(controller.get().isFinishing());
    }
}
