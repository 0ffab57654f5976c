/*
 * Loads the privacy policy page into a WebView. The back key returns to Caller_About.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class Caller_Privacy extends Activity {
    WebView webview_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);

        webview_id = findViewById(R.id.webview_id);
        webview_id.loadUrl("https://policy.example/privacy");
    }

    @Override
    public void onBackPressed() {
        // Caller_About is reopened because it finished itself when it opened this screen.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Caller_About.class));
        Caller_Privacy.this.finish();
    }
}
