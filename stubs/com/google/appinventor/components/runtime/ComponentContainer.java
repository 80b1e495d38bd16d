// App Inventor stand-in.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
  Form $form();
  Activity $context();
}
