package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.activity.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Its builder must receive the MainActivity through seedInstance before it builds.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {
  }
}
