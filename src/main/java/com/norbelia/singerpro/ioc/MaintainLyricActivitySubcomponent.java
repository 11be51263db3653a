package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.activity.MaintainLyricActivity;

/**
 * Its builder must receive the MaintainLyricActivity through c before b.
 */
public interface MaintainLyricActivitySubcomponent extends d.a.b_2<MaintainLyricActivity> {
  abstract class MaintainLyricActivitySubcomponentBuilder extends d.a.b_2.a_2<MaintainLyricActivity> {
  }
}
