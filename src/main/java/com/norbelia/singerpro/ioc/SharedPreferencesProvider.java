package com.norbelia.singerpro.ioc;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the App's default SharedPreferences, looking them up again through appProvider on every
 * get() call. The module and provider are fixed at construction.
 */
public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public SharedPreferencesProvider(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences preferences = module.provideSharedPreferences(appProvider.get());
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }

  public static SharedPreferencesProvider create(AppModule module, Provider<App> appProvider) {
    return new SharedPreferencesProvider(module, appProvider);
  }
}
