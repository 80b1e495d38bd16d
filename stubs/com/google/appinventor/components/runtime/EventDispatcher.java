// App Inventor stand-in.
package com.google.appinventor.components.runtime;

public class EventDispatcher {
  /**
   * This stub forwards straight to the component's form and returns nothing, unlike App Inventor,
   * whose dispatcher returns whether a handler ran.
   */
  public static void dispatchEvent(Component component, String eventName, Object... args) {
    ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
  }
}
