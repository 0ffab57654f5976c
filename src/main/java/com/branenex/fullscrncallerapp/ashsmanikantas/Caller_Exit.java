/*
 * Exit screen, reached from the splash and from the main menu's back key. When the splash set the
 * "oneTime" preference, the screen opens Caller_About on top of itself at once and clears the
 * flag, so later visits stay here. After a delay, the ll_id panel slides up into view. The exit
 * button opens a confirmation dialog with a banner ad, and the home button returns to
 * Caller_About. When online, the app wall's exit strip is added; when offline, the screen finishes
 * during onCreate. The back key is ignored.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class Caller_Exit extends Activity {
    Button exit_id,home_id;
    SharedPreferences pref;
    AlphaAnimation buttonClickeffect;
    LinearLayout ll_id,layout_ad,strip_ad;
    MobMatrixAppWall mobMatrixAppWall = new MobMatrixAppWall();
    Caller_MyClass utils = new Caller_MyClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_page);

        // Setting the flag back to false means that a later arrival from Caller_Buttons shows this
        // screen instead of jumping straight to Caller_About.
        if(utils.sharedPreferenceReturningBoolean(Caller_Exit.this,"oneTime")){//If Coming From Splash
            startActivity(new Intent(getApplicationContext(),Caller_About.class));
            utils.sharedPreferenceAcceptingBoolean(Caller_Exit.this,"oneTime",false);//Make It As Reopens
        }

        exit_id = findViewById(R.id.exit_id);
        home_id = findViewById(R.id.home_id);

        ll_id = findViewById(R.id.ll_id);
        // The panel is hidden first so that it is not seen at rest before the slide starts.
        ll_id.setVisibility(View.INVISIBLE);

        // 10*200 gives a delay of 2000 ms before the slide begins.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // translationY goes from 150 to 1 pixels over 1000 ms, so the panel rises into
                // place from just below. Visibility is switched on as the animation starts.
                ObjectAnimator animation = ObjectAnimator.ofFloat(ll_id, "translationY", 150f, 1f);
                animation.setDuration(1000);
                animation.setInterpolator(new LinearInterpolator());
                animation.start();
                ll_id.setVisibility(View.VISIBLE);
            }
        },10*200);//Slide In Layout After Delay

        exit_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitCustomDialogBox();
            }
        });

        home_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Caller_Exit.this.startActivity(new Intent(getApplicationContext(),Caller_About.class));//Return To Home
                Caller_Exit.this.finish();
            }
        });

        // When offline, this screen finishes during onCreate, so only a Caller_About started
        // above, if any, remains.
        if(AppStatus.getInstance(Caller_Exit.this).isOnline()){
            pref = PreferenceManager.getDefaultSharedPreferences(Caller_Exit.this);
            layout_ad = findViewById(R.id.exit_appwall_id);
            buttonClickeffect = new AlphaAnimation(1f, 0.2f);
            mobMatrixAppWall.MobMatrixExitAppWall(Caller_Exit.this,utils.MyPackageName(this)); //Close Ad
            layout_ad = findViewById(R.id.exit_appwall_id);
            strip_ad = mobMatrixAppWall.layout_recycle(this);
            layout_ad.addView(strip_ad);
        }
        else {
            finish();
        }
    }

    /**
     * The dialog is shown before its banner ad is requested. The yes button dismisses the dialog
     * and finishes this activity, while the home button only dismisses the dialog.
     */
    private void exitCustomDialogBox() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog);
        dialog.show();

	new NativeBannerIntegrations().nativeAdMobCalledForDialog(dialog,Caller_Exit.this, NativeBannerIntegrations.ad_Banner_unit_2,R.id.adView, R.layout.native_medium_banner, true);

        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Caller_Exit.this.finish();
            }
        });

        dialog.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Left empty so that the back key cannot leave this screen; only the dialog's yes button or
     * the home button do.
     */
    @Override
    public void onBackPressed() {
    }
}
