/*
 * Checks how the main screen's next button treats the shared interstitial. A loaded ad is shown
 * first, and the first tip opens only after its close event, which also leaves an ad loaded again.
 * An unloaded ad lets the tip open at once.
 */
package com.galbetia.tipsclashofclansguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.comicsguide.streamingtips.R;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tips.guide.app.util.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    Activity main;

    @Before
    public void setUpAdsAsTheSplashDoes() {
        AdsManager.setup();
        AdsManager.loadInterstitial(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void nextShowsLoadedInterstitialThenLoadsAnotherAndOpensTip1() {
        InterstitialAd shown = AdsManager.interstitialAd;

        main.findViewById(R.id.next_btn).performClick();
        // show() clears the loaded flag at once, while the close callback is only posted to the
        // main looper, so no screen has started yet.
        assertFalse(shown.isLoaded());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Running the posted close callback starts the tip screen and requests a new ad.
        ShadowLooper.idleMainLooper();
        assertTrue(AdsManager.interstitialAd.isLoaded());
        assertEquals(Tip1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextWithoutLoadedInterstitialOpensTip1AtOnce() {
        // A fresh instance never had loadAd called, so isLoaded is false.
        AdsManager.interstitialAd = new InterstitialAd(main);

        main.findViewById(R.id.next_btn).performClick();
        assertEquals(Tip1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
