package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.activity.MaintainLyricActivity;

import dagger.android.AndroidInjector;

/**
 * Its builder must receive the MaintainLyricActivity through seedInstance before build.
 */
public interface MaintainLyricActivitySubcomponent extends AndroidInjector<MaintainLyricActivity> {
  abstract class MaintainLyricActivitySubcomponentBuilder extends AndroidInjector.Builder<MaintainLyricActivity> {
  }
}
