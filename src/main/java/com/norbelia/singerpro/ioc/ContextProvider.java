package com.norbelia.singerpro.ioc;

import android.content.Context;

/**
 * Supplies the App itself as the Context, asking appProvider for it on every a() call.
 */
public final class ContextProvider implements d.b.c_2<Context> {
  private final AppModule module;

  private final e.a.a_2<App> appProvider;

  public ContextProvider(AppModule module, e.a.a_2<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context a() {
    Context context = module.provideContext(appProvider.a());
    d.b.f.b(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  public static ContextProvider create(AppModule module, e.a.a_2<App> appProvider) {
    return new ContextProvider(module, appProvider);
  }
}
