/*
 * Tests the built-in theme list, the backgrounds, the picked picture, the two preview screens and
 * their per-contact rows. A contacts provider registered before each test answers both the contact
 * lookup and the phone number query. pickContact sets that provider's mobile number and feeds a
 * picker result back to a screen. rows reads the table back through Caller_DataBaseHelper, so
 * stored numbers, themes and pictures can be compared as strings.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The theme lists, the two previews and the per-contact themes. */
@RunWith(RobolectricTestRunner.class)
public class ThemeScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Resource Uris let the screens open pictures without a gallery app.
     */
    private final Uri pictureA = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.drawable.vk);
    private final Uri pictureB = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.drawable.bg_1);

    /** The contacts provider: every contact has the one mobile number set here, or none. */
    public static class Contacts extends ContentProvider {
        /**
         * Set by pickContact before each pick; while it is null, the number query returns no rows.
         */
        static String mobile;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Each added row holds one value, so the screen's projection must name exactly one
            // column, or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A path under contacts echoes its last segment, so ".../contacts/7" gives "7"; any
            // other query, such as the phone one, gets the mobile number.
            if (uri.getPathSegments().get(0).equals("contacts")) {
                cursor.addRow(new Object[]{uri.getLastPathSegment()});
            } else if (mobile != null) {
                cursor.addRow(new Object[]{mobile});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void registerContacts() {
        // Registered under the contacts authority, so the screens' contact queries reach this
        // class.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    private Caller_Screen1 previewTheme(int index) {
        Caller_Previews previews = Screens.start(Caller_Previews.class);
        ((ViewGroup) previews.findViewById(R.id.list_id)).getChildAt(index).performClick();
        return Screens.next(Caller_Screen1.class);
    }

    private Caller_Screen2 pickPicture(Uri picture) {
        Caller_Themes themes = Screens.start(Caller_Themes.class);
        themes.findViewById(R.id.pick_id).performClick();
        // The pick was started for a result; its intent is handed back together with the picture.
        Intent pick = shadowOf(themes).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers RESULT_OK with the picture Uri, which makes Caller_Themes store it and start
        // Caller_Screen2.
        shadowOf(themes).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        return Screens.next(Caller_Screen2.class);
    }

    private void pickContact(Activity screen, String mobile) {
        Contacts.mobile = mobile;
        screen.findViewById(R.id.to_contact_id).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Returns contact 7, which the provider echoes back as the contact's id.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
    }

    /** Each stored row as "number theme video". */
    private List<String> rows() {
        Caller_DataBaseHelper db = new Caller_DataBaseHelper(app);
        db.openDataBase();
        List<String> rows = new ArrayList<>();
        Cursor cursor = db.getSetScreen();
        while (cursor.moveToNext()) {
            // Columns 1 to 3 are number, theme and video, after id. A null video would print
            // "null", so an expected "9876543210 2 " means an empty string was stored.
            rows.add(cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3));
        }
        cursor.close();
        db.close();
        return rows;
    }

    private SharedPreferences colorPhone() {
        return app.getSharedPreferences("ColorPhone", Context.MODE_PRIVATE);
    }

    @Test
    public void previewsListTheSixThemesAndATapOpensItsPreview() {
        Caller_Previews previews = Screens.start(Caller_Previews.class);
        ViewGroup list = previews.findViewById(R.id.list_id);
        // Six children, one for each video_list entry, in order.
        assertEquals(6, list.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(Caller_Screen1.video_list[i], shadowOf(((ImageView) list.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        Caller_Screen1 screen1 = previewTheme(3);
        // Tapping the fourth image sets pos to 3.
        assertEquals(3, Caller_Utils.pos);
        assertEquals(Caller_Screen1.video_list[3], Screens.imageOf(screen1, R.id.bg_video_id));
        // The first previews activity still handles back after another screen was started from it.
        previews.onBackPressed();
        Screens.assertOpened(Caller_Buttons.class);
    }

    @Test
    public void tappedBackgroundIsShownAndSetAsLockWallpaper() {
        Caller_Themes themes = Screens.start(Caller_Themes.class);
        ((ViewGroup) themes.findViewById(R.id.list_id)).getChildAt(2).performClick();
        // Tapping the third background stores framepos 2.
        assertEquals(2, app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("framepos", 0));
        Caller_Screen1 screen1 = previewTheme(0);
        // Screen1 shows the background at framepos, here bgs[2], whichever theme is being
        // previewed.
        assertEquals(Caller_Themes.bgs[2], Screens.imageOf(screen1, R.id.img));
        // Screen1 also sets a lock-screen wallpaper, which the shadow keeps per flag.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK));
        themes.onBackPressed();
        Screens.assertOpened(Caller_Buttons.class);
    }

    @Test
    public void pickedPictureReachesScreen2() {
        Caller_Screen2 screen2 = pickPicture(pictureA);
        // The picked Uri is kept in Caller_Themes' static field for Screen2 to read.
        assertEquals(pictureA, Caller_Themes.selectedVideoUri);
        assertEquals(R.drawable.vk, Screens.imageOf(screen2, R.id.bg_video_id));
    }

    @Test
    public void screen1ShowsCallerTogglesBarAndSetsAll() {
        Caller_Screen1 screen1 = previewTheme(1);
        // Screen1 shows the caller name "Alex".
        assertEquals("Alex", ((TextView) screen1.findViewById(R.id.c_name_id)).getText().toString());
        View bar = screen1.findViewById(R.id.bmt_lay_id);
        screen1.findViewById(R.id.front_lay_id).performClick();
        // The bar hides only after posted work runs, so 300 ms of the main looper is idled first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, bar.getVisibility());
        screen1.findViewById(R.id.front_lay_id).performClick();
        // The second tap shows the bar again at once, without idling.
        assertEquals(View.VISIBLE, bar.getVisibility());

        // An old value is set first, so that its clearing to an empty string can be seen.
        colorPhone().edit().putString("video_url", "old").commit();
        screen1.findViewById(R.id.set_all_id).performClick();
        // Set all stores the theme index, 1, as pos and empties video_url.
        assertEquals(1, colorPhone().getInt("pos", 0));
        assertEquals("", colorPhone().getString("video_url", null));
        assertEquals(R.drawable.applied, Screens.imageOf(screen1, R.id.set_all_id));
        // A new preview of theme 1 shows applied while theme 2 shows set_all, so the mark follows
        // the stored pos.
        assertEquals(R.drawable.applied, Screens.imageOf(previewTheme(1), R.id.set_all_id));
        assertEquals(R.drawable.set_all, Screens.imageOf(previewTheme(2), R.id.set_all_id));
    }

    @Test
    public void screen1StoresThemeForContactsLastTenDigits() {
        // "+91 98765-43210" has the digits 919876543210, and its last ten, 9876543210, are stored
        // with theme 2 and an empty picture.
        pickContact(previewTheme(2), "+91 98765-43210");
        assertEquals(Arrays.asList("9876543210 2 "), rows());
    }

    @Test
    public void tenCharactersAreStoredAsTheyAreAndAgainUpdateTheirRow() {
        pickContact(previewTheme(4), "9876543210");
        pickContact(previewTheme(5), "9876543210");
        // The same ten digits picked twice leave one row, updated from theme 4 to theme 5.
        assertEquals(Arrays.asList("9876543210 5 "), rows());
    }

    @Test
    public void shortOrMissingMobileNumberIsInvalidAndStoresNothing() {
        Caller_Screen1 screen1 = previewTheme(0);
        int toasts = ShadowToast.shownToastCount();
        // "98765-432" has only nine digits, fewer than ten, so it gives a toast and stores no row.
        pickContact(screen1, "98765-432");
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());
        // A contact with no mobile number gives the same toast.
        pickContact(screen1, null);
        // Exactly two more toasts than before the picks.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().size());
    }

    @Test
    public void screen2SetAllStoresItsMarker() {
        Caller_Screen2 screen2 = pickPicture(pictureA);
        screen2.findViewById(R.id.set_all_id).performClick();
        // Screen2 stores 100 as pos instead of a theme index.
        assertEquals(100, colorPhone().getInt("pos", 0));
        assertEquals(R.drawable.applied, Screens.imageOf(screen2, R.id.set_all_id));
    }

    @Test
    public void screen2StoresPictureForContactAndUpdatesItsRow() {
        // "+1 (555) 123-4567" has the digits 15551234567, so 5551234567 is stored together with
        // theme 100 and picture A.
        pickContact(pickPicture(pictureA), "+1 (555) 123-4567");
        assertEquals(Arrays.asList("5551234567 100 " + pictureA), rows());
        // "555 123 4567" gives the same ten digits, so the existing row is updated to picture B
        // instead of a second row being added.
        pickContact(pickPicture(pictureB), "555 123 4567");
        assertEquals(Arrays.asList("5551234567 100 " + pictureB), rows());
    }
}
