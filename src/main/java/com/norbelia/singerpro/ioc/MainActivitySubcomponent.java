package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.activity.MainActivity;

/**
 * Its builder must receive the MainActivity through c before b builds it.
 */
public interface MainActivitySubcomponent extends d.a.b_2<MainActivity> {
  abstract class MainActivitySubcomponentBuilder extends d.a.b_2.a_2<MainActivity> {
  }
}
