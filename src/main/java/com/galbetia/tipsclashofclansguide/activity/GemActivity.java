/*
 * Displays the R.raw.freegems tip under a banner ad and routes the next button to RateActivity.
 * When the shared AdsManager interstitial is loaded, the tap shows it and defers the move to
 * onAdClosed. Otherwise RateActivity opens immediately.
 */
package com.galbetia.tipsclashofclansguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.comicsguide.streamingtips.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import tips.guide.app.util.AdsManager;
import tips.guide.app.util.AppUtils;

public class GemActivity extends AppCompatActivity {

    Button nextButton;
    TextView tipText;

    AdView adView;

    public void loadBannerAd() {
        adView = findViewById(R.id.AdView);
        AdsManager.loadBanner(adView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);

        loadBannerAd();

        tipText = findViewById(R.id.tips_txt);
        // readRawText gets this Activity and a raw resource id; the text it returns fills
        // tips_txt.
        tipText.setText(AppUtils.readRawText(this, R.raw.freegems));

        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(AdsManager.interstitialAd.isLoaded()){

                    AdsManager.interstitialAd.show();

                    // The listener is set on the one shared ad object, replacing any listener an
                    // earlier screen attached, so closing this ad runs this screen's navigation.
                    AdsManager.interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            AdsManager.requestInterstitial();
                            // Runs after AdsManager.requestInterstitial; the else branch below
                            // skips that call, so the request happens only after an ad was
                            // actually shown and closed.
                            startActivity(new Intent(GemActivity.this, RateActivity.class));
                        }
                    });

                } else {

                    startActivity(new Intent(GemActivity.this, RateActivity.class));

                }
            }
        });
    }
}
