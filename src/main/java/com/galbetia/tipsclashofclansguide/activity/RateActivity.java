/*
 * Shows a banner ad, a checkbox and a next button whose action follows the checkbox. Checked, the
 * button reads R.string.app_rate_btn and a tap leads to AppUtils.rateApp; unchecked, it reads
 * R.string.app_next_btn and leads to LastActivity. Both branches show the shared interstitial
 * first when it is loaded, then act from onAdClosed after calling AdsManager.requestInterstitial.
 * The checkbox listener is the only writer of rateChecked, and the click handler reads it.
 */
package com.galbetia.tipsclashofclansguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.comicsguide.streamingtips.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import tips.guide.app.util.AdsManager;
import tips.guide.app.util.AppUtils;

public class RateActivity extends AppCompatActivity {

    /**
     * Mirrors the checkbox; it starts false, so a tap before any checkbox change goes to
     * LastActivity.
     */
    boolean rateChecked = false;

    Button nextButton;
    CheckBox rateCheckBox;

    AdView adView;

    public void loadBannerAd() {
        adView = findViewById(R.id.AdView);
        AdsManager.loadBanner(adView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);

        loadBannerAd();

        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ticked: rateChecked is true, so rateApp runs, after the ad when one is loaded,
                // and no LastActivity is started on this path. Not ticked: LastActivity opens.
                if (rateChecked) {

                    if(AdsManager.interstitialAd.isLoaded()){

                        AdsManager.interstitialAd.show();

                        AdsManager.interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                AdsManager.requestInterstitial();
                                AppUtils.rateApp(RateActivity.this);
                            }
                        });

                    } else {

                        // rateApp receives this Activity; unlike the ad branch above, no
                        // interstitial request is made here.
                        AppUtils.rateApp(RateActivity.this);

                    }

                } else {

                    if(AdsManager.interstitialAd.isLoaded()){

                        AdsManager.interstitialAd.show();

                        AdsManager.interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                AdsManager.requestInterstitial();
                                startActivity(new Intent(RateActivity.this, LastActivity.class));
                            }
                        });

                    } else {

                        // Direct move when no ad is loaded; the interstitial is not re-requested
                        // on this path.
                        startActivity(new Intent(RateActivity.this, LastActivity.class));

                    }

                }
            }
        });

        rateCheckBox = findViewById(R.id.rate_check);
        // The listener reads nextButton, which is assigned above. It fires only on later changes,
        // not for the state the layout inflated with, so rateChecked follows the box from the
        // first user change on.
        rateCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The button label and the flag change together, so the label always names the
                // action the next tap will take.
                if (isChecked) {
                    nextButton.setText(R.string.app_rate_btn);
                    rateChecked = true;
                } else {
                    nextButton.setText(R.string.app_next_btn);
                    rateChecked = false;
                }
            }
        });
    }
}
