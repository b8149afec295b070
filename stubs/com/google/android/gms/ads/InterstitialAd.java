// Stand-in for the Google Mobile Ads interstitial: no ad server is reachable, so every request
// is filled at once, and show() displays nothing and reports the ad closed on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    boolean loaded = false;

    AdListener adListener;

    public InterstitialAd(Context context) {

    }

    public void setAdUnitId(String adUnitId) {

    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Marks the ad loaded at once. The real class loads asynchronously and can fail.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {

        loaded = false;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
