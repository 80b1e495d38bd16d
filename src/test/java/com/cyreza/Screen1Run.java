/*
 * Helpers that seed the Robolectric SMS provider and launch Screen1, plus a test that seeds one
 * message per folder and prints what the screen reads. Robolectric.setupContentProvider must run
 * before add, because add inserts through the content resolver.
 */
package com.cyreza;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;

import com.android.providers.telephony.SmsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Screen1Run {
  static void add(String folder, String address, String body, Long date) {
    ContentValues sms = new ContentValues();
    sms.put("address", address);
    sms.put("body", body);
    sms.put("date", date);
    // READ_SMS is granted here so the provider's query check passes; a read done before any add,
    // as in TaifunTextingTest, returns empty folders.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_SMS");
    // The folder name becomes the URI's last path segment, which the provider stores as the row's
    // folder.
    RuntimeEnvironment.getApplication().getContentResolver()
        .insert(Uri.parse("content://sms/" + folder), sms);
  }

  static Screen1 start() throws InterruptedException {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    // The loop runs at most 500 times at 10 ms each, about 5 seconds, and idles the main looper so
    // posted work runs. It returns the screen even if no reading arrived.
    for (int i = 0; i < 500 && screen.readings.isEmpty(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
    return screen;
  }

  @Test
  public void run() throws InterruptedException {
    Robolectric.setupContentProvider(SmsProvider.class, "sms");
    add("inbox", "+15550101", "Lunch?", 1464652800000L);
    add("sent", "+15550101", "Yes", 1464653000000L);
    // A null date is stored as null; TaifunTextingTest shows that such a row's JSON has no "date"
    // key.
    add("draft", "+15550103", "Hi", null);
    // Nothing is asserted here; the reading is only printed by Screen1.
    start();
  }
}
