/*
 * Shows the splash layout for a fixed wait, then moves to Caller_Exit, either directly or through
 * an interstitial ad. onCreate prepares both interstitials, starts the app wall when online,
 * launches LongOperation and binds the close listener of mInterstitialAd1. LongOperation first
 * sets the "oneTime" preference, which Caller_Exit reads to open Caller_About on top of itself,
 * and then shows the ad or navigates.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class CalScr_Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Utils.AdMobInterstitialAd1(this);
        Utils.AdMobInterstitialAd2(this);

        // runOnUiThread executes the Runnable at once, because onCreate already runs on the UI
        // thread; the Thread's run delegates to the inner Runnable, so no new thread starts.
        runOnUiThread(new Thread(new Runnable() {
            public void run() // Start Application Wall
            {
                if (AppStatus.getInstance(CalScr_Splash.this).isOnline()) {
                    Utils.StartAppWall(CalScr_Splash.this);
                    Utils.ExitAppWall(CalScr_Splash.this);
                }
            }
        }));
        new LongOperation().execute();
        // The listener is bound after execute() but still before onPostExecute can show the ad,
        // since that callback is delivered on the UI thread only after onCreate has returned.
        Utils.mInterstitialAd1.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Utils.mInterstitialAd1.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(getApplicationContext(), Caller_Exit.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
    }

    private class LongOperation extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // Five sleeps of 850 ms give a splash of about 4250 ms; an interrupt only cuts one
            // sleep short, its flag is cleared and the loop carries on.
            for (int i = 0; i < 5; i++) {
                try {
                    Thread.sleep(850);
                } catch (InterruptedException e) {
                    Thread.interrupted();
                }
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // A true value tells Caller_Exit that it was reached from the splash, and Caller_Exit
            // resets the flag after using it.
            new Caller_MyClass().sharedPreferenceAcceptingBoolean(CalScr_Splash.this,"oneTime",true);
            // When the ad is shown, this screen is not finished here. onAdClosed opens Caller_Exit
            // and finishes it instead.
            if (Utils.mInterstitialAd1 != null && Utils.mInterstitialAd1.isLoaded()) {
                Utils.mInterstitialAd1.show();
            }
            else
            {
                startActivity(new Intent(getApplicationContext(), Caller_Exit.class));
                CalScr_Splash.this.finish();
            }
        }
    }
}
