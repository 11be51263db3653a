package com.norbelia.singerpro.ioc;

import android.app.Activity;
import android.app.Fragment;

/**
 * Sets the activity and fragment injectors on {@link com.norbelia.singerpro.ioc.App}.
 */
public final class AppInjector {

  /**
   * Writes App's package-private fields, so this class must stay in App's package.
   */
  public static void setActivityInjector(App instance, d.a.c_2<Activity> injector) {
    instance.activityInjector = injector;
  }

  public static void setFragmentInjector(App instance, d.a.c_2<Fragment> injector) {
    instance.fragmentInjector = injector;
  }
}
