// App Inventor stand-in.
package com.google.appinventor.components.runtime.util;

public class AsynchUtil {
  public static void runAsynchronously(Runnable call) {
    new Thread(call).start();
  }
}
