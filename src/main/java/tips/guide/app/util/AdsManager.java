/*
 * Holds one shared ad request and one shared interstitial in static fields for every screen.
 * setup() must run before any load call, because each load passes the stored request, which stays
 * null until then.
 */
package tips.guide.app.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {

    static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    static AdRequest adRequest;

    public static InterstitialAd interstitialAd;

    public static void setup() {
        adRequest = new AdRequest.Builder().build();
    }

    public static void loadInterstitial(Context context) {

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);

        requestInterstitial();
    }

    /**
     * Needs loadInterstitial to have run first, or interstitialAd is null.
     */
    public static void requestInterstitial() {
        interstitialAd.loadAd(adRequest);
    }

    public static void loadBanner(AdView adView) {
        adView.loadAd(adRequest);
    }
}
