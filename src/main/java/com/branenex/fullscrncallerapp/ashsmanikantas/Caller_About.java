/*
 * About screen with a banner ad and two buttons. The privacy button opens Caller_Privacy and the
 * start button opens Caller_Buttons, and each finishes this screen. The back key also opens
 * Caller_Buttons, so the about screen is not kept on the back stack.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Caller_About extends Activity implements View.OnClickListener{
    Button btn_privacy_id,btn_start_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        // The ad is inflated from native_medium_banner into R.id.adView, so the about layout must
        // contain a view with that id.
        new NativeBannerIntegrations().nativeAdMobCalled(Caller_About.this, NativeBannerIntegrations.ad_Banner_unit_1,R.id.adView, R.layout.native_medium_banner, true); //Banner Ad

        btn_privacy_id = findViewById(R.id.btn_privacy_id);
        btn_start_id = findViewById(R.id.btn_start_id);

        btn_privacy_id.setOnClickListener(this);
        btn_start_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_privacy_id:
                startActivity(new Intent(getApplicationContext(),Caller_Privacy.class));
                Caller_About.this.finish();
                break;

            case R.id.btn_start_id:
                startActivity(new Intent(getApplicationContext(),Caller_Buttons.class));
                Caller_About.this.finish();
                break;
        }
    }
    /**
     * Back goes on to Caller_Buttons instead of leaving the app: the default finish is followed by
     * starting that screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Caller_Buttons.class));
        Caller_About.this.finish();
    }
}
