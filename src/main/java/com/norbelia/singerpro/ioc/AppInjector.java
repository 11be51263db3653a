/*
 * Static setters that write App's package-private injector fields. DaggerAppComponent.injectApp
 * calls both during App.onCreate, and a later call overwrites the earlier value.
 */
package com.norbelia.singerpro.ioc;

import android.app.Activity;
import android.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the activity and fragment injectors on {@link com.norbelia.singerpro.ioc.App}.
 */
public final class AppInjector {

  public static void setActivityInjector(App instance, DispatchingAndroidInjector<Activity> injector) {
    instance.activityInjector = injector;
  }

  public static void setFragmentInjector(App instance, DispatchingAndroidInjector<Fragment> injector) {
    instance.fragmentInjector = injector;
  }
}
