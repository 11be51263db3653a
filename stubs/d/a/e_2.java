// Stand-in for the DI library's "has activity injector" type: hands its injector on to the real
// dagger.android.AndroidInjection through HasActivityInjector.
package d.a;

import android.app.Activity;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

public interface e_2 extends HasActivityInjector {

    b_2<Activity> a();

    @Override
    default AndroidInjector<Activity> activityInjector() {
        return instance -> a().a(instance);
    }
}
