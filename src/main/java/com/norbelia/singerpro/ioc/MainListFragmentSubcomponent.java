package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.fragment.MainListFragment;

/**
 * Its builder must receive the MainListFragment through c before b.
 */
public interface MainListFragmentSubcomponent extends d.a.b_2<MainListFragment> {
  abstract class MainListFragmentSubcomponentBuilder extends d.a.b_2.a_2<MainListFragment> {
  }
}
