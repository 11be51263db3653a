/*
 * Adapts AppModule.provideContext to dagger's Factory interface so DaggerAppComponent can wrap it
 * in DoubleCheck, which means this get is reached once per component.
 */
package com.norbelia.singerpro.ioc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the App itself as the Context, asking appProvider for it on every get() call.
 */
public final class ContextProvider implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public ContextProvider(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    Context context = module.provideContext(appProvider.get());
    // A null result stops here with NullPointerException instead of reaching any screen.
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  public static ContextProvider create(AppModule module, Provider<App> appProvider) {
    return new ContextProvider(module, appProvider);
  }
}
