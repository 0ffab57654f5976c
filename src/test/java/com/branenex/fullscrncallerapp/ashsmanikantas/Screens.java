/*
 * Helpers the tests use to follow the app screen by screen. next and assertOpened each take one
 * intent from the application's queue of started activities, so they must be called in the order
 * the screens were started. next and start build a screen through Robolectric's setup and print
 * its name, which gives a trace of the screens that came up.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: follow the app from one screen to the next, as it starts them. */
class Screens {
    /** Asserts that the screen started last is of the given class, and brings it up. */
    static <T extends Activity> T next(Class<T> expected) {
        // Taking the intent removes it from the queue; if nothing was started, it is null and the
        // next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the started intent so that its extras and data reach the screen; setup runs
        // create, start, post-create and resume.
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        System.out.println(expected.getSimpleName());
        return screen;
    }

    static <T extends Activity> T start(Class<T> screen) {
        System.out.println(screen.getSimpleName());
        // Built with no intent, as if launched on its own.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void assertOpened(Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // Clears the active network info, so any connectivity check finds no network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static int imageOf(Activity screen, int id) {
        // Gives the resource id the image's drawable was made from, so it can be compared with
        // R.drawable values.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
