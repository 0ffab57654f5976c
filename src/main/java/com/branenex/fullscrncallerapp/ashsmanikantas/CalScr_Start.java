/*
 * Start screen with one button that leads to Caller_Buttons. When online, it also starts the app
 * wall and adds that library's strip view into start_appwall_id. The back key leads to
 * Caller_About when online, and otherwise just closes the screen.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class CalScr_Start extends Activity implements View.OnClickListener{
    Button btn_start_id;
    LinearLayout start_appwall_id;
    Caller_MyClass adClass = new Caller_MyClass();
    MobMatrixAppWall mobMatrixAppWall = new MobMatrixAppWall();
    LinearLayout strip_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_page);

        btn_start_id = findViewById(R.id.btn_start_id);
        btn_start_id.setOnClickListener(this);

        if (AppStatus.getInstance(this).isOnline()) {
            // start_appwall_id is looked up only in this online branch, so the field stays null
            // when offline.
            mobMatrixAppWall.MobMatrixStartAppWall(CalScr_Start.this,adClass.MyPackageName(this)); //Start Ad
            start_appwall_id = findViewById(R.id.start_appwall_id);
            strip_ad = mobMatrixAppWall.layout_recycle(this);
            start_appwall_id.addView(strip_ad);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_start_id:
                startActivity(new Intent(getApplicationContext(),Caller_Buttons.class));
                // Finishing removes the start screen from the back stack, so nothing later returns
                // to it by back.
                CalScr_Start.this.finish();
                break;
        }
    }
    /**
     * The default back handling finishes this activity, and Caller_About is then started in its
     * place when online.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if(AppStatus.getInstance(CalScr_Start.this).isOnline()){
            startActivity(new Intent(getApplicationContext(),Caller_About.class));
        }else{
            finish();
        }

    }
}
