/*
 * Settings screen with two on/off switches stored as the booleans "bf" and "cs" in the
 * "ColorPhone" preferences, both true by default. onCreate loads a native banner ad, reads both
 * flags, wires each card to flip its flag, and sets the toggle icons; going back returns to
 * Caller_Buttons.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

public class Caller_Setting extends Activity {
    ImageView back_id,cs,img_bf;
    CardView card_view_blinkflash,card_view_callservice;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    boolean bf_b,cs_b;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
       //  banner ad unit
        new NativeBannerIntegrations().nativeAdMobCalled(Caller_Setting.this,NativeBannerIntegrations.ad_Banner_unit_2,
                R.id.adView, R.layout.native_medium_banner,true);
        sharedpreferences = getSharedPreferences("ColorPhone", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // A default of true means both switches show on until the user turns them off.
        bf_b=sharedpreferences.getBoolean("bf",true);
        cs_b=sharedpreferences.getBoolean("cs",true);

       img_bf=findViewById(R.id.img_bf);
        back_id=findViewById(R.id.back_id);
        cs=findViewById(R.id.cs);

        card_view_callservice=findViewById(R.id.card_view_callservice);
        card_view_callservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-reads the stored value on each tap instead of using cs_b, so the flip always
                // starts from what is saved; commit writes it before the icon changes to match.
                cs_b=sharedpreferences.getBoolean("cs",true);
               if (cs_b){
                   editor.putBoolean("cs",false);
                   editor.commit();
                   cs.setImageResource(R.drawable.toggle1_off);
               }else {
                   editor.putBoolean("cs",true);
                   editor.commit();
                   cs.setImageResource(R.drawable.toggle1_on);
               }
            }
        });
        card_view_blinkflash=findViewById(R.id.card_view_blinkflash);
        card_view_blinkflash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same flip for "bf", with img_bf as its icon.
                bf_b=sharedpreferences.getBoolean("bf",true);
               if (bf_b){
                   editor.putBoolean("bf",false);
                   editor.commit();
                   img_bf.setImageResource(R.drawable.toggle1_off);
               }else {
                   editor.putBoolean("bf",true);
                   editor.commit();
                   img_bf.setImageResource(R.drawable.toggle1_on);
               }
            }
        });

            // The starting icons come from the values read before any tap.
            if (bf_b){
                img_bf.setImageResource(R.drawable.toggle1_on);
            }else {
                img_bf.setImageResource(R.drawable.toggle1_off);
            }
            if (cs_b){
                cs.setImageResource(R.drawable.toggle1_on);
            }else {
                cs.setImageResource(R.drawable.toggle1_off);
            }
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The on-screen back arrow takes the same path as the system back key.
               onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then Caller_Buttons is started and this activity
        // finished, so leaving by back opens that screen.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Caller_Buttons.class));
        finish();
    }
}
