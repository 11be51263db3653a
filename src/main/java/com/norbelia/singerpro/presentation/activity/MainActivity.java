/*
 * Launcher screen that hosts the lyric list fragment and handles its own menu. A new lyric opens
 * the lyric screen with no name, which finishes this screen. Global options and about are started
 * on top of this screen, so back returns here. Injection runs before the framework restores
 * fragments.
 */
package com.norbelia.singerpro.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.bluetooth.BluetoothSupport;
import app.lyrics.core.service.LyricLoader;
import app.lyrics.core.ui.navigation.NavigationHelper;

import com.norbelia.singerpro.R;
import com.norbelia.singerpro.presentation.fragment.MainListFragment;

import dagger.android.AndroidInjection;

/**
 * The launcher: the list of lyrics, and a menu to a new lyric, the global options and about.
 */
public class MainActivity extends BaseActivity {

    LyricLoader lyricLoader;

    BluetoothSupport bluetoothSupport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to run before super.onCreate, which restores the list fragment.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Added only on first creation. After a rotation the framework restores the fragment
        // itself, and adding another would stack a second list.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MainListFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_new_lyric) {
            // A null name makes the lyric screen start empty and titled as a new lyric.
            NavigationHelper.navigateToLyric(this, null);
        } else if (id == R.id.action_global_options) {
            startActivity(new Intent(this, GlobalSettingsActivity.class));
        } else if (id == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else {
            // Ids this screen does not know go to the base class; when it does not claim them, the
            // list fragment can still handle its own menu items.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
