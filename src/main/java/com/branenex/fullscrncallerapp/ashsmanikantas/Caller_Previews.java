/*
 * Lists the built-in theme images and opens the preview for the one tapped. showImages builds the
 * list both here and in Caller_Themes: each image's tag is its index in the given array. onClick
 * reads that tag back into the static Caller_Utils.pos and then starts Caller_Screen1, so pos must
 * be set before that screen is created.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The six built-in themes. A tapped theme becomes Caller_Utils.pos and opens its preview.
 */
public class Caller_Previews extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previews);
        showImages(this, Caller_Screen1.video_list, this);
    }

    /**
     * Adds one image a drawable to the screen's list_id, each tagged with its index.
     */
    static void showImages(Activity activity, int[] drawables, View.OnClickListener listener) {
        // The layout set before this call must hold a LinearLayout with id list_id.
        LinearLayout list = activity.findViewById(R.id.list_id);
        for (int i = 0; i < drawables.length; i++) {
            ImageView image = new ImageView(activity);
            image.setImageResource(drawables[i]);
            // The tag is the boxed index, so the fourth image carries 3 and its listener can map a
            // tap back to the array.
            image.setTag(i);
            image.setOnClickListener(listener);
            list.addView(image);
        }
    }

    @Override
    public void onClick(View v) {
        // This cast depends on showImages having tagged every image with an Integer.
        Caller_Utils.pos = (Integer) v.getTag();
        startActivity(new Intent(getApplicationContext(), Caller_Screen1.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, this opens the Caller_Buttons menu instead of just
        // returning to the previous screen.
        startActivity(new Intent(getApplicationContext(), Caller_Buttons.class));
        finish();
    }
}
