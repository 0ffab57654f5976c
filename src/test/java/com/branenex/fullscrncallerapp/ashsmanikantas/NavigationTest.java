/*
 * Checks where each navigation screen leads by clicking its views and asking Robolectric which
 * activity was started next. Screens.goOffline clears the active network so the same screens can
 * also be checked with no connection. Offline, Start shows no app wall strip and Exit finishes at
 * once. Robolectric gives each test a fresh application, so started intents and preferences do not
 * carry over between tests.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start, about, privacy, menu, share, settings and exit screens, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void startShowsStripAndLeadsToButtonsOrBackToAbout() {
        CalScr_Start start = Screens.start(CalScr_Start.class);
        // One child in the strip container shows that the app wall strip was added while online.
        assertEquals(1, ((ViewGroup) start.findViewById(R.id.start_appwall_id)).getChildCount());
        start.findViewById(R.id.btn_start_id).performClick();
        // assertOpened takes the started intent off the queue, so the next check sees only what
        // back starts.
        Screens.assertOpened(Caller_Buttons.class);
        start.onBackPressed();
        Screens.assertOpened(Caller_About.class);
    }

    @Test
    public void startOfflineHasNoStripAndBackOpensNothing() {
        Screens.goOffline();
        CalScr_Start start = Screens.start(CalScr_Start.class);
        // Offline, the strip container stays empty.
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.start_appwall_id)).getChildCount());
        start.onBackPressed();
        assertTrue(start.isFinishing());
        // Back finishes the screen without starting another one; null means the queue of started
        // activities is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aboutLeadsToButtonsAndBackToButtons() {
        Caller_About about = Screens.start(Caller_About.class);
        // This checks only that the banner container exists as a ViewGroup.
        assertTrue(about.findViewById(R.id.adView) instanceof ViewGroup);
        about.findViewById(R.id.btn_start_id).performClick();
        Screens.assertOpened(Caller_Buttons.class);
        about.onBackPressed();
        Screens.assertOpened(Caller_Buttons.class);
    }

    @Test
    public void privacyFromAboutLoadsPolicyAndBackReturns() {
        // Clicks About's privacy button; Screens.next then checks that Caller_Privacy was started
        // and builds it from that intent.
        Screens.start(Caller_About.class).findViewById(R.id.btn_privacy_id).performClick();
        Caller_Privacy privacy = Screens.next(Caller_Privacy.class);
        // getLastLoadedUrl gives the URL the screen last passed to loadUrl.
        assertEquals("https://policy.example/privacy", shadowOf((WebView) privacy.findViewById(R.id.webview_id)).getLastLoadedUrl());
        privacy.onBackPressed();
        Screens.assertOpened(Caller_About.class);
    }

    @Test
    public void buttonsLeadToEachScreenWithNoAdLoaded() {
        Caller_Buttons buttons = Screens.start(Caller_Buttons.class);
        // Each assertOpened takes the intent started by the click just before it, so the checks
        // must stay in click order.
        buttons.findViewById(R.id.btn_createvideo_id).performClick();
        Screens.assertOpened(Caller_Themes.class);
        buttons.findViewById(R.id.btn_mycreations_id).performClick();
        Screens.assertOpened(Caller_Setting.class);
        buttons.findViewById(R.id.btn_previews_id).performClick();
        Screens.assertOpened(Caller_Previews.class);
        buttons.findViewById(R.id.back_id).performClick();
        Screens.assertOpened(Caller_About.class);
        buttons.onBackPressed();
        // The system back key leads to Exit, while the on-screen back_id button leads to About.
        Screens.assertOpened(Caller_Exit.class);
    }

    @Test
    public void shareOffersTheStoreLink() {
        Caller_Buttons buttons = Screens.start(Caller_Buttons.class);
        buttons.findViewById(R.id.btn_share_id).performClick();
        // Read from the activity's own shadow, because the share is started through that activity.
        Intent chooser = shadowOf(buttons).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The link must end in the app's package name, as Caller_MyClass.share builds it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.branenex.fullscrncallerapp.ashsmanikantas"));
        // Sharing leaves the menu open.
        assertFalse(buttons.isFinishing());
    }

    @Test
    public void settingsTogglesFlipAndPersist() {
        Caller_Setting setting = Screens.start(Caller_Setting.class);
        // With no stored preference, the call service toggle starts on.
        assertEquals(R.drawable.toggle1_on, Screens.imageOf(setting, R.id.cs));
        // One click turns call service off; two clicks on blink flash bring it back on, so each
        // click flips the toggle instead of setting a fixed state.
        setting.findViewById(R.id.card_view_callservice).performClick();
        setting.findViewById(R.id.card_view_blinkflash).performClick();
        setting.findViewById(R.id.card_view_blinkflash).performClick();
        assertEquals(R.drawable.toggle1_off, Screens.imageOf(setting, R.id.cs));
        assertEquals(R.drawable.toggle1_on, Screens.imageOf(setting, R.id.img_bf));
        // The default values are the opposite of the expected ones, so a key that was never saved
        // fails these assertions.
        assertFalse(setting.getSharedPreferences("ColorPhone", Context.MODE_PRIVATE).getBoolean("cs", true));
        assertTrue(setting.getSharedPreferences("ColorPhone", Context.MODE_PRIVATE).getBoolean("bf", false));

        // A second instance reads the ColorPhone preferences when it is created, so the saved
        // states show without any click.
        Caller_Setting again = Screens.start(Caller_Setting.class);
        assertEquals(R.drawable.toggle1_off, Screens.imageOf(again, R.id.cs));
        assertEquals(R.drawable.toggle1_on, Screens.imageOf(again, R.id.img_bf));
        again.findViewById(R.id.back_id).performClick();
        Screens.assertOpened(Caller_Buttons.class);
    }

    @Test
    public void exitSlidesInPanelIgnoresBackAndHomeLeadsToAbout() {
        Caller_Exit exit = Screens.start(Caller_Exit.class);
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.exit_appwall_id)).getChildCount());
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.ll_id).getVisibility());
        // The panel is hidden at first and visible once 2000 ms of the main looper's posted work
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, exit.findViewById(R.id.ll_id).getVisibility());
        // Back is ignored on this screen, and Exit stays open.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.home_id).performClick();
        Screens.assertOpened(Caller_About.class);
        // Home both opens About and finishes Exit.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitDialogHomeOnlyDismissesAndYesCloses() {
        Caller_Exit exit = Screens.start(Caller_Exit.class);
        exit.findViewById(R.id.exit_id).performClick();
        // getLatestDialog returns the dialog that the click just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.home).performClick();
        assertFalse(dialog.isShowing());
        // Home in the dialog only dismisses it; Exit stays open.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.exit_id).performClick();
        // The second click shows a new dialog, so it has to be fetched again.
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        // Yes dismisses the dialog and also finishes Exit.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitOfflineFinishesAtOnce() {
        Screens.goOffline();
        // Offline, Exit finishes during setup, before anything is clicked.
        assertTrue(Screens.start(Caller_Exit.class).isFinishing());
    }
}
