/*
 * Shows a full-screen preview of an incoming-call screen for the theme index in Caller_Utils.pos.
 * The user can apply that theme to all calls or to one picked contact, and each creation also sets
 * a framed image as the lock-screen wallpaper. onCreate builds the views, opens the database
 * through Caller_DataBaseHelper and wires the buttons. Picking a contact runs onActivityResult,
 * then retrieveContactNumber, then insert, which calls getdata to load the stored numbers before
 * writing a row. The "ColorPhone" preference "pos" holds the theme applied to all calls, and the
 * database stays open from onCreate until onDestroy closes it.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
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

import java.io.IOException;

public class Caller_Screen1 extends Activity {
    Animation animation;
    Typeface typeface;
    ImageView img;
    ImageView c_img_id,c_accept_id,bg_video_id;
    ImageView  set_all_id,to_contact_id,c_decline_id;
     TextView c_num_id,c_name_id;

    RelativeLayout front_lay_id;
    LinearLayout bmt_lay_id;


    /**
     * Scratch values and the list of stored numbers filled by getdata; being static, they are
     * shared by every instance of this activity, and getdata replaces contactnums on each call.
     */
    static String contactnum;
    static int contactIndex;
    static Cursor setScreenCursor;
    public  static String[] contactnums;
    Caller_DataBaseHelper mydb;
    /**
     * True unless the last scan in insert found the picked number already stored; insert sets it
     * back to true after an update.
     */
    boolean firsttime=true;
    /**
     * The picked contact's number: set by retrieveContactNumber (null when no mobile number
     * exists), then stripped and trimmed in onActivityResult.
     */
    String num;

    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    WallpaperManager wallpaperManager;
    Bitmap bitmap1;
    BitmapDrawable bitmapDrawable;

    /**
     * Backgrounds indexed by Caller_Utils.pos; that index must lie in 0..5 or the lookup in
     * onCreate throws.
     */
    static int[] video_list={R.drawable.screen_1,R.drawable.screen_8,R.drawable.screen_9,R.drawable.screen_10,R.drawable.screen_3,R.drawable.screen_12};

    SharedPreferences pref;
    int position;
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calling_screen1);
        bg_video_id=findViewById(R.id.bg_video_id);
        bg_video_id.setImageURI(Uri.parse("android.resource://" + getPackageName() + "/" + video_list[Caller_Utils.pos]));

        pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // framepos indexes Caller_Themes.bgs and falls back to the first frame when it was never
        // saved.
        position=pref.getInt("framepos",0);
        img=findViewById(R.id.img);
        img.setImageResource(Caller_Themes.bgs[position]);


        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        // The cast assumes the frame resource decodes to a bitmap image; that bitmap is what goes
        // onto the lock screen below.
        bitmapDrawable = (BitmapDrawable)img.getDrawable();
        bitmap1 = bitmapDrawable.getBitmap();

        try {
            // Only the lock-screen wallpaper changes. This setBitmap overload needs API 24, hence
            // @RequiresApi(N).
            wallpaperManager.setBitmap(bitmap1,null,true,WallpaperManager.FLAG_LOCK);
            Toast.makeText(Caller_Screen1.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }

        typeface = Typeface.createFromAsset(getAssets(), "font ebrima.ttf");

        firsttime=true;
        // createDataBase must run before openDataBase. Any exception from either, or from the view
        // setup that follows, is rethrown and ends as an Error, so the activity stops instead of
        // running without its database.
        mydb = new Caller_DataBaseHelper(this);
        try {
            mydb.createDataBase();
            try {
                mydb.openDataBase();

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


                c_img_id=findViewById(R.id.c_img_id);
                c_decline_id=findViewById(R.id.c_decline_id);
                c_accept_id=findViewById(R.id.c_accept_id);
                set_all_id=findViewById(R.id.set_all_id);
                to_contact_id=findViewById(R.id.to_contact_id);
                c_num_id=findViewById(R.id.c_num_id);
                c_name_id=findViewById(R.id.c_name_id);
                c_num_id.setText("+8765432109");
                c_name_id.setText("Alex");
                c_num_id.setTypeface(typeface);
                c_name_id.setTypeface(typeface);
                c_num_id.setShadowLayer(5,5,5, Color.BLACK);
                c_name_id.setShadowLayer(5,5,5, Color.BLACK);
                c_img_id.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.vk));

                // Scales a 250-pixel design size on a 1080-wide screen to this screen's width,
                // multiplying first so integer division loses less: 250 * 720 / 1080 = 166 pixels
                // on a 720-wide screen, used for both sides of the square picture.
                int wid = 250 * getResources().getDisplayMetrics().widthPixels/ 1080;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wid, wid);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                c_img_id.setLayoutParams(params);

                sharedpreferences = getSharedPreferences("ColorPhone", Context.MODE_PRIVATE);
                editor = sharedpreferences.edit();
                // position is reused here for the theme applied to all calls; the frame index read
                // from MyPref is not needed once the wallpaper is set.
                position = sharedpreferences.getInt("pos",0);

                // Shows the applied icon when this preview's theme is already the global one.
                if (position==Caller_Utils.pos) {
                    set_all_id.setImageResource(R.drawable.applied);
                }
                set_all_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores this theme as the global one and clears video_url; commit writes
                        // synchronously before the icon changes.
                        editor.putInt("pos",Caller_Utils.pos);
                        editor.putString("video_url","");
                        editor.commit();
                       set_all_id.setImageResource(R.drawable.applied);
                    }
                });
                to_contact_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker's result returns to onActivityResult under
                        // CONTACT_PICK_REQUEST.
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), CONTACT_PICK_REQUEST);

                    }
                });

                front_lay_id=findViewById(R.id.front_lay_id);
                bmt_lay_id=findViewById(R.id.bmt_lay_id);
                front_lay_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                       // Tapping the screen toggles the bottom bar. A hidden bar plays the up
                       // animation and becomes visible at once; a shown bar plays the down
                       // animation while still visible, and only 300 ms later is its animation
                       // cleared and the bar set GONE.
                       if (bmt_lay_id.getVisibility()==View.GONE){
                           animation = AnimationUtils.loadAnimation(Caller_Screen1.this, R.anim.up);
                           bmt_lay_id.startAnimation(animation);
                           bmt_lay_id.setVisibility(View.VISIBLE);
                       }else {
                           animation = AnimationUtils.loadAnimation(Caller_Screen1.this, R.anim.down);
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

                getWindow().setFormat(PixelFormat.UNKNOWN);
                c_accept_id.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
                // setLayout must run after the fields it resizes (the two option buttons, the
                // bottom bar and the accept and decline buttons) have been found above.
                setLayout();
            } catch (Exception sqle) {
                throw sqle;
            }
        } catch (Exception e) {
            throw new Error("Unable to connect");
        }
    }

    /**
     * Request code that ties the contact picker's result to the handler below.
     */
    static private final int CONTACT_PICK_REQUEST = 222;
    private Uri uriContact;
    private String contactID;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests and cancelled picks fall through without any action.
        if (requestCode == CONTACT_PICK_REQUEST) {
            if (resultCode == RESULT_OK) {
                uriContact = data.getData();
                retrieveContactNumber();
                if (num == null) {
                    Toast.makeText(this, "Invalid Number", Toast.LENGTH_LONG).show();
                    return;
                }
                // Spaces, dashes and brackets are removed, then anything shorter than 10
                // characters is rejected: "+1 (555) 123-4567" becomes "+15551234567" (12
                // characters) and is cut to "5551234567", while "555-1234" leaves 7 characters and
                // shows the toast.
                num = num.replace(" ","");
                num = num.replace("-","");
                num = num.replace("(","");
                num = num.replace(")","");
                if (num.length()==10){

                    insert();

                }else if (num.length()>10){
                    // keep only the last 10 digits
                    num = num.substring(num.length()-10);
                    insert();
                }else {
                    Toast.makeText(this, "Invalid Number", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    private void retrieveContactNumber() {
        // Resolves the pick in two queries. The contact URI gives the contact's _ID, then the
        // phone table is searched for that contact's rows of mobile type, with the ID bound as the
        // argument, and the first number found is kept.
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
        // With no mobile row, contactNumber stays null, which onActivityResult reports as an
        // invalid number.
        if (cursorPhone.moveToFirst()) {
            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        cursorPhone.close();
        num = contactNumber;
    }
    void insert(){
        // Reloads the stored numbers so the scan below also sees rows written since the last pick.
        getdata();
        for (int i = 0; i <contactnums.length ; i++) {
            try {

                // An exact string match means this number already has a row, so the branch below
                // updates it instead of adding a second one.
                if (num.equals(contactnums[i])){
                    firsttime = false;
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Invalid Number", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (contactnums.length == 0 ) {
            // Stores the number with this theme's index as text and an empty third value, here and
            // in the update below.
            mydb.InsertSetScreen(num,""+Caller_Utils.pos,"");
        } else if (firsttime) {
            mydb.InsertSetScreen(num,""+Caller_Utils.pos,"");


        } else {
            mydb.UpdateSetScreen(num,""+Caller_Utils.pos,"");
            // Readies the flag for the next pick, since the scan only ever sets it to false.
            firsttime = true;
        }


    }
    void getdata(){
        try {


            // Copies column 1 of each set-screen row, the stored number that insert compares
            // against, into contactnums in cursor order; with no rows the array is empty.
            setScreenCursor = mydb.getSetScreen();

            // Sized from getCount so each row has one slot; contactIndex walks through them from
            // 0.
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
        }catch(Exception e){
            e.toString();
        }
    }
void setLayout(){

    // Sizes are scaled from a 1080 x 1920 design: on a 720 x 1280 screen the option buttons become
    // 470 * 720 / 1080 = 313 by 100 * 1280 / 1920 = 66 pixels.
    int wid = 470 * getResources().getDisplayMetrics().widthPixels / 1080;
    int height = 100 * getResources().getDisplayMetrics().heightPixels / 1920;

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wid, height);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    // One params object serves both option buttons, so they share size and centring.
    set_all_id.setLayoutParams(params);
    to_contact_id.setLayoutParams(params);


    // The bottom bar spans the full width, is 130/1920 of the screen height and is pinned to the
    // bottom.
    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            130 * getResources().getDisplayMetrics().heightPixels / 1920);
    params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    bmt_lay_id.setLayoutParams(params1);

    int wid1 = 250 * getResources().getDisplayMetrics().widthPixels/ 1080;
    // Width and height scale separately, so the call buttons are square only on screens with the
    // design's 9:16 ratio.
    int height1= 250 * getResources().getDisplayMetrics().heightPixels/ 1920;

    RelativeLayout.LayoutParams params3= new RelativeLayout.LayoutParams(wid1, height1);
    params3.addRule(RelativeLayout.CENTER_IN_PARENT);
    c_accept_id.setLayoutParams(params3);
    c_decline_id.setLayoutParams(params3);
}
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate.
        mydb.close();
    }

}
