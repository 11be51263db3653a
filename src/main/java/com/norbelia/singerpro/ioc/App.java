package com.norbelia.singerpro.ioc;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

public class App extends Application implements d.a.e_2, d.a.f {

    d.a.c_2<Activity> activityInjector;

    d.a.c_2<Fragment> fragmentInjector;

    @Override
    public d.a.b_2<Activity> a() {
        return activityInjector;
    }

    @Override
    public d.a.b_2<Fragment> b() {
        return fragmentInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until inject completes, activityInjector and fragmentInjector stay null, so a() and b()
        // return null before this point.
        AppComponent.AppComponentBuilder builder = DaggerAppComponent.builder();
        builder.application(this);
        builder.build()
                .inject(this);
    }
}
