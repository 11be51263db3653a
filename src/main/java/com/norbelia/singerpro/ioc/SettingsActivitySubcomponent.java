/*
 * Declares the injector contract and seed builder for SettingsActivity; DaggerAppComponent
 * implements both, and its inject sets nothing.
 */
package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.activity.SettingsActivity;

import dagger.android.AndroidInjector;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
  abstract class SettingsActivitySubcomponentBuilder extends AndroidInjector.Builder<SettingsActivity> {
  }
}
