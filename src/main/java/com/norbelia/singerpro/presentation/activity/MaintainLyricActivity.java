/*
 * Hosts the lyric edit fragment for the name carried in the intent, or for a new lyric when the
 * name is null. A named lyric is stored in shared preferences as the selected file. It also gets a
 * menu to open its settings, or to play it alone: the shared play list is reset to that one name
 * and the prompter is opened. Back always returns to the list screen through NavigationHelper
 * rather than through the back stack.
 */
package com.norbelia.singerpro.presentation.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.lyrics.core.ui.navigation.NavigationHelper;
import app.storage.contract.ItemCollection;

import com.norbelia.singerpro.R;
import com.norbelia.singerpro.presentation.fragment.MaintainLyricFragment;
import com.norbelia.singerpro.util.navigation.ActivityUtils;

import dagger.android.AndroidInjection;

/**
 * Shows one lyric for editing, or an empty one when the intent names none. A named lyric can be
 * played alone or opened in its settings.
 */
public class MaintainLyricActivity extends BaseActivity {

    ItemCollection playlist;

    SharedPreferences preferences;

    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        fileName = NavigationHelper.getFileName(getIntent());
        if (fileName != null) {
            // apply writes in the background, so creating the screen does not wait on the disk.
            preferences.edit().putString(ActivityUtils.KEY_SELECTED_FILE_NAME, fileName).apply();
        }
        // Only on first creation; after a rotation the framework restores the fragment it already
        // has.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MaintainLyricFragment())
                    .commit();
        }
        // A new lyric has no name yet, so the localized new-lyric title is shown.
        setTitle(fileName != null ? fileName : getString(R.string.menu_item_new_lyric_title));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // An unsaved lyric has no settings and nothing to play yet.
        if (fileName != null) {
            getMenuInflater().inflate(R.menu.menu_maintain_lyric, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            ActivityUtils.openWithFile(this, fileName, SettingsActivity.class);
        } else if (id == R.id.action_play) {
            // Cleared first so that the prompter plays only this song and not a list left over
            // from before.
            playlist.clearItems();
            playlist.addItem(fileName);
            ActivityUtils.openWithFile(this, fileName, PrompterActivity.class);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // This screen is finished and the list screen is started again; the list rebuilds its rows
        // in onResume, so saved edits show.
        NavigationHelper.navigateBack(this);
    }
}
