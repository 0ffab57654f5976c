/*
 * Keeps one SQLite table of contact numbers with a theme and a picture for each, through
 * SQLiteOpenHelper, which runs onCreate the first time the database is opened. openDataBase must
 * run before getSetScreen, InsertSetScreen or UpdateSetScreen, since they all use the myDataBase
 * field it sets; createDataBase only forces the file and table into being. The table has no unique
 * column besides id, so callers choose between insert and update themselves.
 */
package com.branenex.fullscrncallerapp.ashsmanikantas;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Per-contact themes: one row a contact number, with its theme and the picture of a custom theme.
 * The app creates the database itself.
 */
public class Caller_DataBaseHelper extends SQLiteOpenHelper {
    static final String TABLE = "setscreen";
    SQLiteDatabase myDataBase;

    public Caller_DataBaseHelper(Context context) {
        // The database file name and version 1, with the default cursor factory.
        super(context, "caller_themes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The number is column 1, which the screens read back.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, theme TEXT, video TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDataBase() {
        getWritableDatabase();
    }

    public void openDataBase() {
        myDataBase = getWritableDatabase();
    }

    public Cursor getSetScreen() {
        // Returns every row with all columns in table order (id, number, theme, video); the caller
        // must close the cursor.
        return myDataBase.rawQuery("SELECT * FROM " + TABLE, null);
    }

    public void InsertSetScreen(String number, String theme, String video) {
        // No check for an existing number here, so inserting a number already stored adds a second
        // row.
        myDataBase.insert(TABLE, null, values(number, theme, video));
    }

    public void UpdateSetScreen(String number, String theme, String video) {
        // Matches on the exact number text and rewrites all three columns of each matching row; if
        // none matches, nothing changes.
        myDataBase.update(TABLE, values(number, theme, video), "number = ?", new String[]{number});
    }

    private ContentValues values(String number, String theme, String video) {
        // The keys must match the column names in the CREATE TABLE of onCreate.
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("theme", theme);
        values.put("video", video);
        return values;
    }
}
