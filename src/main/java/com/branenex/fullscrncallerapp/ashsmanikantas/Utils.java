/*
 * Keeps the two interstitial ads in static fields so that any screen can reach them, and opens the
 * start and exit app walls for this package. Each AdMobInterstitialAd method replaces its field
 * with a new ad whose load has only been requested, so the object can be returned before any ad is
 * ready. Listeners are left to the screens.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

/**
 * The two shared interstitials and the app walls. Each screen sets its own listener on an
 * interstitial after creating it.
 */
public class Utils {
    /**
     * Each field is null until its AdMobInterstitialAd method first runs, and each call replaces
     * the earlier ad object.
     */
    public static InterstitialAd mInterstitialAd1, mInterstitialAd2;
    static String ad_Interstitial_unit_1 = "interstitial-unit-1";
    static String ad_Interstitial_unit_2 = "interstitial-unit-2";

    public static void AdMobInterstitialAd1(Context context) {
        mInterstitialAd1 = loadInterstitial(context, ad_Interstitial_unit_1);
    }

    public static void AdMobInterstitialAd2(Context context) {
        mInterstitialAd2 = loadInterstitial(context, ad_Interstitial_unit_2);
    }

    private static InterstitialAd loadInterstitial(Context context, String unit) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(unit);
        // The load is started before the object is returned, so the request may still be pending
        // when callers get it.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    public static void StartAppWall(Activity activity) {
        // Both walls receive this app's package name, read through Caller_MyClass.
        new MobMatrixAppWall().MobMatrixStartAppWall(activity, new Caller_MyClass().MyPackageName(activity));
    }

    public static void ExitAppWall(Activity activity) {
        new MobMatrixAppWall().MobMatrixExitAppWall(activity, new Caller_MyClass().MyPackageName(activity));
    }
}
