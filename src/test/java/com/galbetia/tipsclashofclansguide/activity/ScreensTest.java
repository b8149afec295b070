/*
 * Walks the guide screens and the closing screens through their buttons. Each test builds an
 * activity, clicks a button, drains the main looper so any posted ad close callback runs, and
 * reads the next started intent. Setup mirrors the splash screen's ad calls, so the shared
 * interstitial is loaded before each click.
 */
package com.galbetia.tipsclashofclansguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.comicsguide.streamingtips.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import tips.guide.app.util.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUpAdsAsTheSplashDoes() {
        AdsManager.setup();
        AdsManager.loadInterstitial(RuntimeEnvironment.getApplication());
    }

    /**
     * Idling after the click matters: with a loaded ad, the next screen starts only from the
     * posted close callback, so without the idle getNextStartedActivity would return null.
     */
    Intent clickAndGetStarted(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void guideShowsEachTextAndGoesOnInOrder() throws Exception {
        // screens holds one more entry than texts, so screens[i + 1] stays in range and the rating
        // screen is checked only as the target of the free gems screen.
        Class<?>[] screens = {Tip1Activity.class, Tip2Activity.class, Tip3Activity.class, Tip4Activity.class,
                Tip5Activity.class, Tip6Activity.class, Tip7Activity.class, Tip8Activity.class,
                ElixirActivity.class, ProtectActivity.class, GemActivity.class, RateActivity.class};
        int[] texts = {R.raw.tip1, R.raw.tip2, R.raw.tip3, R.raw.tip4, R.raw.tip5, R.raw.tip6, R.raw.tip7, R.raw.tip8,
                R.raw.freeelixir, R.raw.protect, R.raw.freegems};

        for (int i = 0; i < texts.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();

            try (InputStream raw = screen.getResources().openRawResource(texts[i])) {
                // The raw bytes are compared unchanged, so the screen must show the resource text
                // exactly, with no trimming.
                assertEquals(new String(raw.readAllBytes(), StandardCharsets.UTF_8), ((TextView) screen.findViewById(R.id.tips_txt)).getText().toString());
            }
            assertEquals(screens[i + 1].getName(), clickAndGetStarted(screen, R.id.next_btn).getComponent().getClassName());
        }
    }

    @Test
    public void rateCheckboxSwitchesLabelAndTarget() {
        Activity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        CheckBox check = rate.findViewById(R.id.rate_check);
        Button button = rate.findViewById(R.id.next_btn);

        // Checking the box relabels the button and makes it open the store instead of the last
        // screen.
        check.setChecked(true);
        assertEquals("Rate", button.getText().toString());
        Intent store = clickAndGetStarted(rate, R.id.next_btn);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.comicsguide.streamingtips", store.getDataString());

        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the market intent fails and the web fallback runs; the
        // fake browser entry lets that second intent resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.comicsguide.streamingtips"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(rate.getPackageManager()).addResolveInfoForIntent(page, browser);
        assertEquals(page.getDataString(), clickAndGetStarted(rate, R.id.next_btn).getDataString());

        check.setChecked(false);
        assertEquals("Next", button.getText().toString());
        assertEquals(LastActivity.class.getName(), clickAndGetStarted(rate, R.id.next_btn).getComponent().getClassName());
    }

    @Test
    public void lastScreenTryAgainReturnsToMainClearingTop() {
        Activity last = Robolectric.buildActivity(LastActivity.class).setup().get();

        Intent intent = clickAndGetStarted(last, R.id.try_again_btn);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Masks out the other flags, so the check passes whatever else is set, as long as clear
        // top is.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void mainBackLeavesOnlyWhenTappedTwiceWithinTwoSeconds() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onBackPressed();
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // After two seconds the first press no longer counts, so this press only re-arms the
        // window, and the next immediate press exits.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
