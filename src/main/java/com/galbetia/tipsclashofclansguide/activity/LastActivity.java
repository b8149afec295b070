/*
 * Final screen of the sequence: a banner ad plus a try-again button that returns to MainActivity
 * and drops everything stacked above it.
 */
package com.galbetia.tipsclashofclansguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.comicsguide.streamingtips.R;
import com.google.android.gms.ads.AdView;

import tips.guide.app.util.AdsManager;

public class LastActivity extends AppCompatActivity {

    Button tryAgainButton;

    AdView adView;

    public void loadBannerAd() {
        adView = findViewById(R.id.AdView);
        AdsManager.loadBanner(adView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);

        loadBannerAd();

        tryAgainButton = findViewById(R.id.try_again_btn);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SplashScreenActivity finishes itself and no later screen finishes, so
                // MainActivity sits at the bottom of the task. With FLAG_ACTIVITY_CLEAR_TOP, every
                // activity above it (Tip1 through Tip8, Elixir, Protect, Gem, Rate, this one) is
                // finished. In the default launch mode, MainActivity is also recreated.
                startActivity(new Intent(LastActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }
}
