/*
 * Main menu with four buttons, a back arrow that goes to Caller_About and a back key that goes to
 * Caller_Exit. The create-video and my-creations buttons are gated by mInterstitialAd1 and
 * mInterstitialAd2. When the ad is loaded, onClick only shows it, and the close listener bound in
 * onCreate reloads it, then opens Caller_Themes or Caller_Setting. When the ad is not loaded,
 * onClick opens that screen directly. Either way this screen is finished.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class Caller_Buttons extends Activity implements View.OnClickListener {
    Button btn_createvideo_id,btn_mycreations_id,btn_previews_id,btn_share_id;
    ImageView back_id;
    Caller_MyClass myClass = new Caller_MyClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buttons);

        new NativeBannerIntegrations().nativeAdMobCalled(Caller_Buttons.this, NativeBannerIntegrations.ad_Banner_unit_2,R.id.adView, R.layout.native_small_banner, false); //Small Banner Ad

        // The listener is bound in onCreate so that it is in place before any click can show the
        // ad. Its close handler does the navigation that onClick skips when the ad is shown.
        Utils.AdMobInterstitialAd1(this); //Create Videos Ad
        Utils.mInterstitialAd1.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Utils.mInterstitialAd1.loadAd(new AdRequest.Builder().build());
                // CLEAR_TOP with SINGLE_TOP reuses a Caller_Themes instance already in the task
                // instead of stacking another; the direct path in onClick passes no flags.
                startActivity(new Intent(getApplicationContext(), Caller_Themes.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                Caller_Buttons.this.finish();
            }
        });

        // Same pattern for the second ad, whose close handler leads to Caller_Setting.
        Utils.AdMobInterstitialAd2(this); //My Creations Ad
        Utils.mInterstitialAd2.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Utils.mInterstitialAd2.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(getApplicationContext(), Caller_Setting.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                Caller_Buttons.this.finish();
            }
        });

        btn_createvideo_id = findViewById(R.id.btn_createvideo_id);
        btn_mycreations_id = findViewById(R.id.btn_mycreations_id);
        btn_previews_id = findViewById(R.id.btn_previews_id);
        btn_share_id = findViewById(R.id.btn_share_id);
        back_id = findViewById(R.id.back_id);

        btn_createvideo_id.setOnClickListener(this);
        btn_mycreations_id.setOnClickListener(this);
        btn_previews_id.setOnClickListener(this);
        btn_share_id.setOnClickListener(this);

        // The on-screen back arrow goes to Caller_About, whereas the back key goes to Caller_Exit.
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Caller_About.class));
                Caller_Buttons.this.finish();
            }
        });
    }

    @Override
    public void onClick(View clickSource) {
        switch (clickSource.getId()) {
            case R.id.btn_createvideo_id:
                // The null check and isLoaded fall back to opening Caller_Themes at once when the
                // ad is missing or still loading, so the click is never lost.
                if (Utils.mInterstitialAd1 != null && Utils.mInterstitialAd1.isLoaded()) {
                    Utils.mInterstitialAd1.show();
                } else {
                    startActivity(new Intent(getApplicationContext(), Caller_Themes.class));
                    Caller_Buttons.this.finish();
                }
                break;

            case R.id.btn_mycreations_id:
                if (Utils.mInterstitialAd2 != null && Utils.mInterstitialAd2.isLoaded()) {
                    Utils.mInterstitialAd2.show();
                } else {
                    startActivity(new Intent(getApplicationContext(), Caller_Setting.class));
                    Caller_Buttons.this.finish();
                }
                break;

            // Previews has no ad gate and always navigates directly.
            case R.id.btn_previews_id:
                startActivity(new Intent(getApplicationContext(), Caller_Previews.class));
                Caller_Buttons.this.finish();
                break;

            case R.id.btn_share_id:
                // Share leaves this screen open, because it neither starts another activity nor
                // finishes this one.
                myClass.share(this);
                break;

            default:
                break;
        }
    }
    /**
     * After the default handling has finished this screen, Caller_Exit is opened.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Caller_Exit.class));
        Caller_Buttons.this.finish();
    }
}
