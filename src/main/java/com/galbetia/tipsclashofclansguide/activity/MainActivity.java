/*
 * Home screen reached from the splash screen. It shows a banner ad and a next button that opens
 * Tip1Activity, with the shared interstitial first when one is loaded. Back presses use a two-tap
 * exit: the first sets exitPending and shows a toast, and a second within 2000 ms passes to the
 * default back handling.
 */
package com.galbetia.tipsclashofclansguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.comicsguide.streamingtips.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import tips.guide.app.util.AdsManager;

public class MainActivity extends AppCompatActivity {

    Button nextButton;

    AdView adView;

    /**
     * True only during the 2000 ms window after a first back press; it is read and written on the
     * main thread.
     */
    boolean exitPending = false;

    public void loadBannerAd() {
        adView = findViewById(R.id.AdView);
        AdsManager.loadBanner(adView);
    }

    @Override
    public void onBackPressed() {

        // Trace: press at 0 ms sets the flag and shows the toast; a press at 1500 ms exits; a
        // press at 2500 ms instead finds false and starts a new window.
        if (exitPending) {

            super.onBackPressed();

        } else {

            exitPending = true;

            Toast.makeText(this, "Tap again to exit", Toast.LENGTH_SHORT).show();

            // A Handler made without arguments uses the calling thread's looper, the main thread
            // here, so the reset runs on the same thread as onBackPressed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        loadBannerAd();

        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same gating as the tip screens: a loaded ad delays opening Tip1Activity until
                // onAdClosed.
                if(AdsManager.interstitialAd.isLoaded()){

                    AdsManager.interstitialAd.show();

                    AdsManager.interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            AdsManager.requestInterstitial();
                            startActivity(new Intent(MainActivity.this, Tip1Activity.class));

                        }
                    });

                } else {

                    startActivity(new Intent(MainActivity.this, Tip1Activity.class));

                }



            }
        });
    }
}
