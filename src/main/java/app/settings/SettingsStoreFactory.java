/*
 * Dagger-style factory for SettingsStore: get takes a fresh Context from the provider on each call
 * and passes it to create, so every call returns a new store.
 */
package app.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<SettingsStore> {

    private final Provider<Context> contextProvider;

    public SettingsStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingsStore get() {
        return create(contextProvider.get());
    }

    /**
     * The returned store's prefs stay unset until SettingsInjector.setPreferences is called.
     */
    public static SettingsStore create(Context context) {
        return new SettingsStore(context);
    }
}
