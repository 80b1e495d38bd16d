/*
 * Robolectric tests of TaifunTexting.Read. Under the companion ReplForm it only shows a toast. In
 * Screen1 it passes inbox, sent and draft rows as JSON lists to AfterReading.
 */
package com.cyreza;

import static org.junit.Assert.assertEquals;

import com.android.providers.telephony.SmsProvider;
import com.google.appinventor.components.runtime.ReplForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaifunTextingTest {
  @Test
  public void companionAsksToBuildTheApp() {
    new TaifunTexting(Robolectric.buildActivity(ReplForm.class).setup().get()).Read();
    assertEquals("Please test this method after building your app!",
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void readHandsEveryFolderToAfterReading() throws InterruptedException {
    Robolectric.setupContentProvider(SmsProvider.class, "sms");
    // READ_SMS has not been granted yet, because no add has run, so every folder comes back empty.
    assertEquals("[inbox: []\nsent: []\ndraft: []]", Screen1Run.start().readings.toString());
    // Three toasts are expected alongside the empty read.
    assertEquals(3, ShadowToast.shownToastCount());
    // A null address leaves the "address" key out of the row's JSON, and the date 1L appears as
    // the string "1".
    Screen1Run.add("inbox", null, "Hi", 1L);
    Screen1Run.add("inbox", null, "No date", null);
    Screen1Run.add("sent", null, "Hello", 2L);
    // A fresh Screen1 starts with an empty list, so only this read's line is present. Rows keep
    // their insertion order.
    assertEquals("[inbox: [{\"folder\":\"inbox\",\"body\":\"Hi\",\"date\":\"1\"},"
        + "{\"folder\":\"inbox\",\"body\":\"No date\"}]\n"
        + "sent: [{\"folder\":\"sent\",\"body\":\"Hello\",\"date\":\"2\"}]\n"
        + "draft: []]", Screen1Run.start().readings.toString());
  }
}
