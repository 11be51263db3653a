/*
 * Static helpers that assign the playlist and preferences straight into MaintainLyricActivity's
 * fields, which must therefore be visible within this package.
 */
package com.norbelia.singerpro.presentation.activity;

import android.content.SharedPreferences;

import app.storage.contract.ItemCollection;

public final class MaintainLyricActivityInjector {
    /**
     * Field injector
     */
    public static void setPlaylist(MaintainLyricActivity instance, ItemCollection playlist) {
        instance.playlist = playlist;
    }

    /**
     * Field injector
     */
    public static void setPreferences(MaintainLyricActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
