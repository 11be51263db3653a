package com.norbelia.singerpro.ioc;

import android.content.SharedPreferences;

/**
 * Supplies the App's default SharedPreferences, looking them up again through appProvider on every
 * a() call. The module and provider are fixed at construction.
 */
public final class SharedPreferencesProvider implements d.b.c_2<SharedPreferences> {
  private final AppModule module;

  private final e.a.a_2<App> appProvider;

  public SharedPreferencesProvider(AppModule module, e.a.a_2<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences a() {
    SharedPreferences preferences = module.provideSharedPreferences(appProvider.a());
    d.b.f.b(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }

  public static SharedPreferencesProvider create(AppModule module, e.a.a_2<App> appProvider) {
    return new SharedPreferencesProvider(module, appProvider);
  }
}
