/*
 * Launch screen. It calls AdsManager.setup and loadInterstitial, then after 3000 ms checks
 * connectivity through NetworkUtils. When connected, it starts MainActivity and finishes so back
 * cannot return here. When offline, it shows a dialog whose Retry recreates the activity,
 * rerunning onCreate and the delay, and whose Exit finishes it. onDestroy clears the handler so a
 * pending check does not run after the screen is gone.
 */
package com.galbetia.tipsclashofclansguide.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.comicsguide.streamingtips.R;

import tips.guide.app.util.AdsManager;
import tips.guide.app.util.NetworkUtils;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * A field rather than a local, so onDestroy can remove the pending delayed runnable.
     */
    Handler handler = new Handler();

    /**
     * Empty body swallows the back button while the splash waits.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // setup runs before loadInterstitial on every create, including each recreate after Retry.
        AdsManager.setup();

        AdsManager.loadInterstitial(this);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (NetworkUtils.isConnected(SplashScreenActivity.this)) {

                    startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                    // Finishing here keeps the splash out of the back stack, which lets
                    // LastActivity's CLEAR_TOP find MainActivity at the bottom.
                    finish();

                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreenActivity.this);
                    builder.setTitle("No internet connection");
                    builder.setMessage("Please use an active internet connection and try again");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // recreate destroys and rebuilds this activity: onDestroy clears the
                            // old callbacks, and the new onCreate posts a fresh 3000 ms check and
                            // calls the AdsManager setup again.
                            recreate();
                        }
                    });
                    builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    // Back presses and outside taps do not dismiss the dialog, so the user must
                    // choose Retry or Exit.
                    builder.setCancelable(false);
                    builder.show();

                }
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, here the
        // delayed connectivity check.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
