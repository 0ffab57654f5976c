/*
 * Stateless helpers for the screens: boolean flags kept in the app's default SharedPreferences,
 * the package name, and a share chooser carrying the store link built from that name. Each call
 * fetches the preferences afresh, so nothing is held between calls.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * Small helpers the screens share: boolean flags in the default preferences, the package name and
 * sharing the app's store link.
 */
public class Caller_MyClass {

    public void sharedPreferenceAcceptingBoolean(Context context, String key, boolean value) {
        // commit writes synchronously, so a read right after this call sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public boolean sharedPreferenceReturningBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public String MyPackageName(Context context) {
        return context.getPackageName();
    }

    public void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link ends with "?id=" and the package name, for example
        // "?id=com.branenex.fullscrncallerapp.ashsmanikantas".
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + MyPackageName(activity));
        // Wrapping the send intent in a chooser titled from R.string.share lets the user pick the
        // target app each time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
