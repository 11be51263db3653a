// Stand-in for the DI library's "has fragment injector" type: hands its injector on to the real
// dagger.android.AndroidInjection through HasFragmentInjector.
package d.a;

import android.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.HasFragmentInjector;

public interface f extends HasFragmentInjector {

    b_2<Fragment> b();

    @Override
    default AndroidInjector<Fragment> fragmentInjector() {
        return instance -> b().a(instance);
    }
}
