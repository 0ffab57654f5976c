/*
 * Requests a native ad and, once one arrives, places it in a container found under a root view.
 * The two public methods differ only in that root: the activity's window or a dialog's window.
 * Inflation always uses the activity's inflater. The container's children are removed only inside
 * the load callback, so if no ad arrives, the container keeps whatever it held.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Native banner ads. A loaded ad is inflated from the given layout into the container with the
 * given id; the flag, which comes with the medium layout, binds the ad's body too.
 */
public class NativeBannerIntegrations {
    public static String ad_Banner_unit_1 = "native-banner-unit-1";
    public static String ad_Banner_unit_2 = "native-banner-unit-2";

    public void nativeAdMobCalled(Activity activity, String unit, int containerId, int layoutId, boolean flag) {
        loadNativeAd(activity.getWindow().getDecorView(), activity, unit, containerId, layoutId, flag);
    }

    public void nativeAdMobCalledForDialog(Dialog dialog, Activity activity, String unit, int containerId, int layoutId, boolean flag) {
        loadNativeAd(dialog.getWindow().getDecorView(), activity, unit, containerId, layoutId, flag);
    }

    /**
     * The parameters are final because the anonymous listener captures them and uses them later.
     */
    private void loadNativeAd(final View root, final Activity activity, String unit, final int containerId, final int layoutId, final boolean flag) {
        new AdLoader.Builder(activity, unit).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                // The container is looked up when the ad arrives, not when it is requested, so
                // containerId must exist under root at that time.
                ViewGroup container = root.findViewById(containerId);
                // Passing the container with attachToRoot false gives the view the container's
                // layout params without adding it yet.
                View adView = activity.getLayoutInflater().inflate(layoutId, container, false);
                ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
                // Only layouts that contain ad_body may be used with flag true.
                if (flag) {
                    ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
                }
                // Clearing first keeps at most one ad view in the container and replaces any
                // earlier one.
                container.removeAllViews();
                container.addView(adView);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
