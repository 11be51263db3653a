package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.fragment.MaintainLyricFragment;

import dagger.android.AndroidInjector;

/**
 * Its builder must receive the MaintainLyricFragment through seedInstance before build.
 */
public interface MaintainLyricFragmentSubcomponent extends AndroidInjector<MaintainLyricFragment> {
  abstract class MaintainLyricFragmentSubcomponentBuilder extends AndroidInjector.Builder<MaintainLyricFragment> {
  }
}
