/*
 * Writes collaborators straight into non-private fields of a PrompterActivity, one static setter
 * per field, with no null checks and no copying.
 */
package com.norbelia.singerpro.presentation.activity;

import android.content.SharedPreferences;

import app.lyrics.core.service.LyricLoader;
import app.storage.contract.ItemCollection;

/**
 * Injects the dependencies of {@link PrompterActivity}.
 */
public final class PrompterInjector {

    /**
     * The ItemCollection lands in the activity's playlist field, and the LyricLoader below lands
     * in lyricLoader.
     */
    public static void setEngine(PrompterActivity target, ItemCollection engine) {
        target.playlist = engine;
    }

    public static void setPlayer(PrompterActivity target, LyricLoader player) {
        target.lyricLoader = player;
    }

    public static void setPreferences(PrompterActivity target, SharedPreferences preferences) {
        target.preferences = preferences;
    }
}
