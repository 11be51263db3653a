/*
 * Application that builds the root component in onCreate and then exposes the two dispatching
 * injectors that dagger.android looks up through HasActivityInjector and HasFragmentInjector.
 */
package com.norbelia.singerpro.ioc;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasFragmentInjector;

public class App extends Application implements HasActivityInjector, HasFragmentInjector {

    /**
     * Package-private so AppInjector, in the same package, can assign both injectors.
     */
    DispatchingAndroidInjector<Activity> activityInjector;

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until inject completes, both injector fields stay null, so both injector getters
        // return null before this point.
        AppComponent.AppComponentBuilder builder = DaggerAppComponent.builder();
        // This must come before build(). A null App fails here with NullPointerException, and
        // skipping the call makes build throw IllegalStateException.
        builder.application(this);
        builder.build()
                .inject(this);
    }
}
