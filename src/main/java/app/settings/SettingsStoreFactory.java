package app.settings;

import android.content.Context;

import d.b.c_2;

public final class SettingsStoreFactory implements c_2<SettingsStore> {

    private final e.a.a_2<Context> contextProvider;

    public SettingsStoreFactory(e.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingsStore a() {
        return create(contextProvider.a());
    }

    /**
     * Each call builds a new store whose prefs stay null until SettingsInjector sets them.
     */
    public static SettingsStore create(Context context) {
        return new SettingsStore(context);
    }
}
