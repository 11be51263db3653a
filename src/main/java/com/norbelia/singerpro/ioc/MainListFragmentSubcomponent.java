package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.fragment.MainListFragment;

import dagger.android.AndroidInjector;

/**
 * Its builder must receive the MainListFragment through seedInstance before build.
 */
public interface MainListFragmentSubcomponent extends AndroidInjector<MainListFragment> {
  abstract class MainListFragmentSubcomponentBuilder extends AndroidInjector.Builder<MainListFragment> {
  }
}
