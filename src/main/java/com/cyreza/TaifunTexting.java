/*
 * An App Inventor non-visible component that reads every SMS row from the device's inbox, sent and
 * draft folders and hands them to blocks as three JSON arrays. Read starts a background thread,
 * except in the companion, where it only shows a toast. That thread queries each folder in turn
 * through readSms(String), then posts AfterReading to the UI thread, which dispatches the event. A
 * failed folder query is toasted and logged, and that folder yields whatever rows were converted
 * before the failure.
 */
package com.cyreza;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.AsynchUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TaifunTexting Invisible Extension for App Inventor
 *
 */

@SimpleObject(external = true)
@DesignerComponent(
    version = 6,
    description = "Texting extension. Version 1 as of 2016-05-31 for App Inventor version ai2extensions7 and Companion version 2.36cdk1.",
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "https://extensions.example/images/icon16.png")

@UsesPermissions(permissionNames =
  "android.permission.READ_SMS")

public class TaifunTexting extends AndroidNonvisibleComponent
  implements Component {

  private static final String LOG_TAG = "TaifunTexting";
  public static final int VERSION = 1;
  private boolean isRepl = false;
  private ComponentContainer container;
  private Context context;
  private final Activity activity;

  public TaifunTexting(final ComponentContainer container) {
    super(container.$form());
    // isRepl is true when running inside the companion's ReplForm; Read checks it so no query runs
    // there.
    if (this.form instanceof ReplForm) {
      this.isRepl = true;
    }
    this.container = container;
    this.context = container.$context();
    // activity and context hold the same object; activity supplies the content resolver and
    // runOnUiThread.
    this.activity = container.$context();

    Log.d(LOG_TAG, "TaifunTexting Created");
  }

  @SimpleFunction(description = "Read all SMS from inbox, sent and draft folder.")
  public void Read() {
    if (this.isRepl) {
      Toast.makeText(
        this.context,
        "Please test this method after building your app!",
        Toast.LENGTH_SHORT).show();
    } else {
      // The three provider queries run off the UI thread so the app stays responsive while they
      // run.
      AsynchUtil.runAsynchronously(new Runnable() {
        @Override
        public void run() {
          readSms();
        }
      });
    }
  }

  private void readSms() {
    // Folders are read one after another; an exception in one folder does not stop the others, and
    // each call returns its own array, possibly empty.
    final JSONArray inbox = readSms("inbox");
    final JSONArray sent  = readSms("sent");
    final JSONArray draft = readSms("draft");

    // Execute code in activity's main thread to work with application's GUI
    // elements.
    this.activity.runOnUiThread(new Runnable() {
      public void run() {
        AfterReading(inbox, sent, draft);
      }
    });
  }

  private JSONArray readSms(String type) {
    JSONArray jSmsArray = new JSONArray();

    Cursor c = null;
    try {
      c = this.activity.getContentResolver().query(
        Uri.parse("content://sms/" + type), null, null, null, null);

      // read sms
      if (c != null && c.moveToFirst()) {
        do {
          JSONObject jSms = new JSONObject();
          // Each row becomes one object keyed by column name with every value read as a string,
          // e.g. columns _id and body give {"_id":"5","body":"hi"}; a null column value removes
          // that key.
          for (int idx=0; idx<c.getColumnCount(); idx++) {
            jSms.put(c.getColumnName(idx), c.getString(idx));
          }
          jSmsArray.put(jSms);
        } while (c.moveToNext());
      }
    } catch (JSONException | SecurityException e) {
      // Copied into a final local so the UI-thread runnable can capture it.
      final String errorMessage = e.getMessage();
      // readSms runs on the background thread, so the toast is posted to the UI thread.
      this.activity.runOnUiThread(new Runnable() {
        public void run() {
          Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }
      });
      Log.e(LOG_TAG, errorMessage, e);
      e.printStackTrace();
    } finally {
      // Closing in finally releases the cursor on success and on exception alike.
      if (c != null) {
        c.close();
      }
    }

    // Empty when the cursor is null, has no rows, or fails before the first row.
    return jSmsArray;
  }

  @SimpleEvent(description = "Event indicating that reading SMS from inbox, sent "
    + "and draft folder has been finished.")
  public void AfterReading(
      Object inbox,
      Object sent,
      Object draft
  ) {
    Log.d(LOG_TAG, "AfterReading");
    // Blocks receive the arrays in the order inbox, sent, draft.
    EventDispatcher.dispatchEvent(
      this,
      "AfterReading",
      inbox,
      sent,
      draft);
  }


}
