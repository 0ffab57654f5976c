/*
 * Runs the splash screen under Robolectric and follows the screens it starts. With no ad loaded,
 * the splash must take at least 4250 ms and then lead to Exit and About. With LoadedInterstitial
 * in place of the ad, closing the ad must finish the splash. waitUntilFinishing drives the main
 * looper by hand while real time passes, because the splash's delayed work only runs when the
 * looper is idled.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The launch from the splash, and the README's start: prints each screen that comes up. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** The interstitial as if it had loaded: show() puts it up and the user closes it at once. */
    @Implements(InterstitialAd.class)
    public static class LoadedInterstitial {
        /**
         * Stored so that show() can call back the same listener the screen set.
         */
        private AdListener listener;

        @Implementation
        protected void setAdListener(AdListener adListener) {
            listener = adListener;
        }

        @Implementation
        protected boolean isLoaded() {
            // Always reporting loaded makes the screen take the path where it shows the ad.
            return true;
        }

        @Implementation
        protected void show() {
            // Closing the ad at once runs the screen's after-ad code inside this same call; show()
            // before setAdListener would throw NullPointerException.
            listener.onAdClosed();
        }
    }

    @Test
    public void splashWaitsThenExitOpensAboutAndClearsOneTime() throws Exception {
        long started = System.currentTimeMillis();
        CalScr_Splash splash = Screens.start(CalScr_Splash.class);
        waitUntilFinishing(splash);
        // Wall-clock time is measured because the wait loop really sleeps, so the splash must not
        // finish before 4250 ms have passed.
        assertTrue(System.currentTimeMillis() - started >= 4250);
        Caller_Exit exit = Screens.next(Caller_Exit.class);
        Screens.next(Caller_About.class);
        assertFalse(new Caller_MyClass().sharedPreferenceReturningBoolean(exit, "oneTime"));
    }

    @Test
    @Config(shadows = LoadedInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
    public void splashFinishesOnceItsAdIsClosed() throws Exception {
        CalScr_Splash splash = Screens.start(CalScr_Splash.class);
        waitUntilFinishing(splash);
        assertTrue(splash.isFinishing());
        Screens.next(Caller_Exit.class);
    }

    private static void waitUntilFinishing(CalScr_Splash splash) throws InterruptedException {
        long started = System.currentTimeMillis();
        // Sleeps in 100 ms steps and idles the main looper each time, so posted work runs as real
        // time goes by; after 20 s it stops without failing and leaves the check to the
        // assertions.
        while (!splash.isFinishing() && System.currentTimeMillis() - started < 20000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
