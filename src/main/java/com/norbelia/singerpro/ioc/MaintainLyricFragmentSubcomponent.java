package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.fragment.MaintainLyricFragment;

/**
 * Its builder must receive the MaintainLyricFragment through c before b.
 */
public interface MaintainLyricFragmentSubcomponent extends d.a.b_2<MaintainLyricFragment> {
  abstract class MaintainLyricFragmentSubcomponentBuilder extends d.a.b_2.a_2<MaintainLyricFragment> {
  }
}
