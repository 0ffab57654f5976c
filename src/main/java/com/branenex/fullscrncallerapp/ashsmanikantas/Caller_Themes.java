/*
 * A screen for building a theme from a background or from a picture. It reuses
 * Caller_Previews.showImages, so each background's tag is its index in bgs. Tapping a background
 * only saves that index and stays on this screen. The pick button starts the gallery for a result;
 * an accepted result puts the picture's Uri in the static selectedVideoUri and then starts
 * Caller_Screen2, which reads it from there.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

/**
 * Create screen. A tapped background is stored as "framepos" in "MyPref" for Caller_Screen1; a
 * picture picked from the gallery opens Caller_Screen2.
 */
public class Caller_Themes extends Activity implements View.OnClickListener {
    /**
     * The order matters: framepos stores an index into this array, so tapping the third image
     * saves 2.
     */
    static int[] bgs = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3};
    /**
     * Holds the most recent picked picture until another pick replaces it; it stays null until the
     * first accepted pick.
     */
    static Uri selectedVideoUri;
    /**
     * This request code lets onActivityResult tell the gallery result from any other.
     */
    static private final int PICTURE_PICK_REQUEST = 333;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.themes);
        Caller_Previews.showImages(this, bgs, this);
        findViewById(R.id.pick_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICTURE_PICK_REQUEST);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Written with commit, so the saved index is in place before any later screen reads it.
        getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("framepos", (Integer) v.getTag()).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns RESULT_CANCELED and leaves the Uri and the screen as they are.
        if (requestCode == PICTURE_PICK_REQUEST && resultCode == RESULT_OK) {
            selectedVideoUri = data.getData();
            startActivity(new Intent(getApplicationContext(), Caller_Screen2.class));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Caller_Buttons.class));
        finish();
    }
}
