/*
 * Test screen that starts a TaifunTexting read as soon as it is created and keeps each
 * AfterReading event as one line of text with the three folder results.
 */
package com.cyreza;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.List;

/** Example screen. */
public class Screen1 extends Form {
  /**
   * Screen1Run.start polls this list and stops waiting once it is non-empty.
   */
  final List<String> readings = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new TaifunTexting(this).Read();
  }

  @Override
  public void dispatchEvent(Component component, String eventName, Object... args) {
    if (eventName.equals("AfterReading")) {
      // Arguments 0, 1 and 2 are taken as the inbox, sent and draft results; with all folders
      // empty the line is "inbox: []\nsent: []\ndraft: []".
      String reading = "inbox: " + args[0] + "\nsent: " + args[1] + "\ndraft: " + args[2];
      readings.add(reading);
      System.out.println(reading);
    }
  }
}
