/*
 * Supplies the App itself as Context and its default SharedPreferences; DaggerAppComponent wraps
 * both in caching providers.
 */
package com.norbelia.singerpro.ioc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class AppModule {

    Context provideContext(App application) {
        return application;
    }

    SharedPreferences provideSharedPreferences(App application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
