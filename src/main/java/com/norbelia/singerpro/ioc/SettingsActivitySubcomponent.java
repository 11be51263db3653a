package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.activity.SettingsActivity;

/**
 * Injection sets no fields, but its builder still requires the activity first.
 */
public interface SettingsActivitySubcomponent extends d.a.b_2<SettingsActivity> {
  abstract class SettingsActivitySubcomponentBuilder extends d.a.b_2.a_2<SettingsActivity> {
  }
}
