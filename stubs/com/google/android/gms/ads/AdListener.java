// Stand-in for the ad SDK's AdListener (no registry here serves that SDK): the one callback the app overrides.
package com.google.android.gms.ads;

/**
 * The real AdListener also has onAdLoaded, onAdFailedToLoad and onAdOpened; this stub has none of
 * them.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
