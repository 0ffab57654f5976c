/*
 * Previews the call screen with the custom background held in Caller_Themes.selectedVideoUri and
 * lets the user apply it to all calls or to one picked contact. onCreate builds the views, opens
 * the database through Caller_DataBaseHelper and wires the buttons. Picking a contact runs
 * onActivityResult, retrieveContactNumber, then insert, which calls getdata to load the stored
 * numbers and then updates or inserts a row. Instead of a theme index, this screen records itself
 * with the fixed value 100, both in the "ColorPhone" preference "pos" and in the rows it writes
 * together with the URI text. The database stays open until onDestroy.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Caller_Screen2 extends Activity {
    Animation animation;
    Animation shakeAnim;
    String video_url;
    Typeface typeface;

    ImageView c_img_id, c_accept_id,bg_video_id;
    ImageView set_all_id, to_contact_id, c_decline_id;
    TextView c_num_id, c_name_id;


    LinearLayout bmt_lay_id;

    /**
     * Shared by every instance of this activity because they are static; getdata rebuilds
     * contactnums from the database on each call.
     */
    static String contactnum;
    static int contactIndex;
    static Cursor setScreenCursor;
    public static String[] contactnums;
    Caller_DataBaseHelper mydb;
    /**
     * Cleared by insert when the picked number is already stored, and set back to true after the
     * update.
     */
    boolean firsttime = true;
    /**
     * Number of the picked contact; null if it has no mobile number, otherwise stripped and
     * trimmed before insert uses it.
     */
    String num;

    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    int position;

    RelativeLayout front_lay_id;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calling_screen2);

        typeface = Typeface.createFromAsset(getAssets(), "font ebrima.ttf");

        firsttime = true;
        mydb = new Caller_DataBaseHelper(this);
        try {
            // The database has to be created before it is opened. Any exception here or in the
            // view setup is rethrown and ends as an Error, so the screen fails instead of running
            // without its database.
            mydb.createDataBase();
            try {
                mydb.openDataBase();

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


                c_img_id = findViewById(R.id.c_img_id);
                c_decline_id = findViewById(R.id.c_decline_id);
                c_accept_id = findViewById(R.id.c_accept_id);
                set_all_id = findViewById(R.id.set_all_id);
                to_contact_id = findViewById(R.id.to_contact_id);
                c_num_id = findViewById(R.id.c_num_id);
                c_name_id = findViewById(R.id.c_name_id);
                c_num_id.setText("+8765432109");
                c_name_id.setText("Alex");
                c_num_id.setTypeface(typeface);
                c_name_id.setTypeface(typeface);
                c_num_id.setShadowLayer(5, 5, 5, Color.BLACK);
                c_name_id.setShadowLayer(5, 5, 5, Color.BLACK);
                c_img_id.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.vk));


                // A 250-pixel design size on a 1080-wide screen, scaled to this width: on a
                // 1440-wide screen 250 * 1440 / 1080 = 333 pixels per side.
                int wid = 250 * getResources().getDisplayMetrics().widthPixels / 1080;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wid, wid);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                c_img_id.setLayoutParams(params);



                sharedpreferences = getSharedPreferences("ColorPhone", Context.MODE_PRIVATE);
                editor = sharedpreferences.edit();
                position = sharedpreferences.getInt("pos", 0);
                 video_url = sharedpreferences.getString("video_url", "");

                video_url.equals("");
                // 100 is the value this screen writes as pos, so the applied icon appears when the
                // custom background is already the global theme.
                if (position == 100) {
                    set_all_id.setImageResource(R.drawable.applied);
                }
                set_all_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only pos changes; commit writes it synchronously before the icon
                        // switches.
                        editor.putInt("pos", 100);
                       editor.commit();
                        set_all_id.setImageResource(R.drawable.applied);
                    }
                });

                to_contact_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Handled in onActivityResult under CONTACT_PICK_REQUEST.
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), CONTACT_PICK_REQUEST);

                    }
                });

                front_lay_id=findViewById(R.id.front_lay_id);
                bmt_lay_id=findViewById(R.id.bmt_lay_id);
                front_lay_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping the screen shows or hides the bottom bar. Showing sets it
                        // visible at once with the up animation; hiding plays the down animation
                        // first and sets it GONE 300 ms later, after clearing the animation.
                        if (bmt_lay_id.getVisibility()==View.GONE){
                            animation = AnimationUtils.loadAnimation(Caller_Screen2.this, R.anim.up);
                            bmt_lay_id.startAnimation(animation);
                            bmt_lay_id.setVisibility(View.VISIBLE);
                        }else {
                            animation = AnimationUtils.loadAnimation(Caller_Screen2.this, R.anim.down);
                            bmt_lay_id.startAnimation(animation);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    bmt_lay_id.clearAnimation();
                                    bmt_lay_id.setVisibility(View.GONE);
                                }
                            }, 300);
                        }
                    }
                });
                shakeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                c_accept_id.startAnimation(shakeAnim);
                getWindow().setFormat(PixelFormat.UNKNOWN);


                bg_video_id=findViewById(R.id.bg_video_id);
                // The background is taken from the URI Caller_Themes holds when this screen is
                // created.
                bg_video_id.setImageURI(Caller_Themes.selectedVideoUri);
                // Runs last because it resizes views found above.
                setLayout();
            } catch (Exception sqle) {
                throw sqle;
            }
        } catch (Exception e) {
            throw new Error("Unable to connect");
        }
    }


    static private final int CONTACT_PICK_REQUEST = 222;
    private Uri uriContact;
    private String contactID;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that came back with RESULT_OK are handled.
        if (requestCode == CONTACT_PICK_REQUEST) {
            if (resultCode == RESULT_OK) {
                uriContact = data.getData();
                retrieveContactNumber();
                if (num == null) {
                    Toast.makeText(this, "Invalid Number", Toast.LENGTH_LONG).show();
                    return;
                }
                // Removes spaces, dashes and brackets, then keeps numbers of 10 characters or
                // more: "(555) 123-4567" becomes "5551234567" and is stored as is, while "+1 555
                // 123 4567" becomes "+15551234567" and is cut to its last 10.
                num = num.replace(" ", "");
                num = num.replace("-", "");
                num = num.replace("(", "");
                num = num.replace(")", "");
                if (num.length() == 10) {

                    insert();

                } else if (num.length() > 10) {
                    // keep only the last 10 digits
                    num = num.substring(num.length() - 10);
                    insert();
                } else {
                    Toast.makeText(this, "Invalid Number", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void retrieveContactNumber() {
        // Two queries: the picked contact URI yields the contact's _ID, then the phone table is
        // filtered to that ID and the mobile type, and the first number is taken.
        String contactNumber = null;
        // getting contacts ID
        Cursor cursorID = getContentResolver().query(uriContact,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);
        if (cursorID.moveToFirst()) {
            contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }
        cursorID.close();
        Cursor cursorPhone = getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                }, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE
                + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                new String[]{contactID}, null);
        // No mobile row leaves the result null, which the caller reports as invalid.
        if (cursorPhone.moveToFirst()) {
            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        cursorPhone.close();
        num = contactNumber;
    }

    /**
     * Updates the row of a stored number, or inserts one, with theme 100 and the picked picture;
     * firsttime is set back to true after an update.
     */
    void insert() {
        // Refreshes contactnums so numbers stored since the last pick count as existing.
        getdata();
        for (int i = 0; i < contactnums.length; i++) {
            try {

                // Exact text match only, so the same digits written differently would not match;
                // the stripping in onActivityResult evens that out.
                if (num.equals(contactnums[i])) {
                    firsttime = false;
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Invalid Number", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // An update happens only for a number already stored. The concatenation stores the URI's
        // text form, or the text null when no URI is set.
        if (contactnums.length != 0 && !firsttime) {
            mydb.UpdateSetScreen(num, "100", "" + Caller_Themes.selectedVideoUri);
            firsttime = true;
        } else {
            mydb.InsertSetScreen(num, "100", "" + Caller_Themes.selectedVideoUri);
        }


    }

    void getdata() {
        try {


            setScreenCursor = mydb.getSetScreen();

            // One slot per row; column 1 of each row, the stored number, fills the slots in cursor
            // order, and zero rows give an empty array.
            contactnums = new String[setScreenCursor.getCount()];
            if (setScreenCursor.getCount() > 0) {
                contactIndex = 0;
                if (setScreenCursor.moveToFirst()) {
                    do {
                        contactnum = setScreenCursor.getString(1);


                        contactnums[contactIndex] = contactnum;
                        contactIndex += 1;
                    } while (setScreenCursor.moveToNext());
                }


            }
            setScreenCursor.close();
        } catch (Exception e) {
            e.toString();
        }
    }
    void setLayout() {


        // Looks up the same two buttons found in onCreate again before resizing them.
        set_all_id = findViewById(R.id.set_all_id);
        to_contact_id = findViewById(R.id.to_contact_id);


        // Scaled from a 1080 x 1920 design: a 1440 x 2560 screen gives 470 * 1440 / 1080 = 626 by
        // 100 * 2560 / 1920 = 133 pixels.
        int wid = 470 * getResources().getDisplayMetrics().widthPixels / 1080;
        int height = 100 * getResources().getDisplayMetrics().heightPixels / 1920;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wid, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Both buttons share this one params object, so they get the same size and centring.
        set_all_id.setLayoutParams(params);
        to_contact_id.setLayoutParams(params);



        // Bottom bar: full width, 130/1920 of the screen height, aligned to the bottom.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                130 * getResources().getDisplayMetrics().heightPixels / 1920);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bmt_lay_id.setLayoutParams(params1);

        // Scaled separately in each direction, so the call buttons stay square only on 9:16
        // screens.
        int wid1 = 250 * getResources().getDisplayMetrics().widthPixels/ 1080;
        int height1= 250 * getResources().getDisplayMetrics().heightPixels/ 1920;

        RelativeLayout.LayoutParams params3= new RelativeLayout.LayoutParams(wid1, height1);
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);
        c_accept_id.setLayoutParams(params3);
        c_decline_id.setLayoutParams(params3);


    }
    @Override
    public void onBackPressed() {
        // Only the default back handling runs, which finishes this activity.
        super.onBackPressed();


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the database opened in onCreate.
        mydb.close();
    }

}
