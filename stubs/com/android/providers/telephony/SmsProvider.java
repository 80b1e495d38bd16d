// Android's SMS provider stand-in: messages in an in-memory SQLite table.
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class SmsProvider extends ContentProvider {
  private SQLiteDatabase db;

  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE sms (folder, address, body, date)");
    return true;
  }

  public Uri insert(Uri uri, ContentValues values) {
    values.put("folder", uri.getLastPathSegment());
    return ContentUris.withAppendedId(uri, db.insert("sms", null, values));
  }

  /**
   * The caller's selection and args are ignored, unlike Android's SMS provider, which applies
   * them; only the URI's folder filters rows.
   */
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
    getContext().enforceCallingOrSelfPermission("android.permission.READ_SMS", null);
    return db.query("sms", projection, "folder = ?", new String[] {uri.getLastPathSegment()},
        null, null, order);
  }

  public String getType(Uri uri) {
    return null;
  }

  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    return 0;
  }

  public int delete(Uri uri, String selection, String[] args) {
    return 0;
  }
}
