package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.activity.PrompterActivity;

import dagger.android.AndroidInjector;

/**
 * Its builder must receive the PrompterActivity through seedInstance before build.
 */
public interface PrompterActivitySubcomponent extends AndroidInjector<PrompterActivity> {
  abstract class PrompterActivitySubcomponentBuilder extends AndroidInjector.Builder<PrompterActivity> {
  }
}
