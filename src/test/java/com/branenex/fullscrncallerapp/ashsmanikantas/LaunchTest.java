package com.branenex.fullscrncallerapp.ashsmanikantas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1, and the README's start: prints each screen that comes up from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashWaitsThenExitOpensAboutAndClearsOneTime() throws Exception {
        long started = System.currentTimeMillis();
        CalScr_Splash splash = Screens.start(CalScr_Splash.class);
        while (!splash.isFinishing() && System.currentTimeMillis() - started < 20000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(System.currentTimeMillis() - started >= 4250);
        Caller_Exit exit = Screens.next(Caller_Exit.class);
        Screens.next(Caller_About.class);
        assertFalse(new Caller_MyClass().sharedPrefepenceReturningBoolean(exit, "oneTime"));
    }
}
