package com.norbelia.singerpro.ioc;

import com.norbelia.singerpro.presentation.activity.PrompterActivity;

/**
 * Its builder must receive the PrompterActivity through c before b.
 */
public interface PrompterActivitySubcomponent extends d.a.b_2<PrompterActivity> {
  abstract class PrompterActivitySubcomponentBuilder extends d.a.b_2.a_2<PrompterActivity> {
  }
}
