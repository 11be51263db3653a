/*
 * Shows the settings fragment for one lyric file, whose path must come in the launching intent;
 * where back leads depends on device type and orientation.
 */
package com.norbelia.singerpro.presentation.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import app.lyrics.core.ui.navigation.NavigationHelper;

import com.norbelia.singerpro.R;
import com.norbelia.singerpro.presentation.fragment.SettingsFragment;

import dagger.android.AndroidInjection;

public class SettingsActivity extends BaseActivity {

    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        filePath = NavigationHelper.getFileName(getIntent());

        // Without a file path the activity throws a RuntimeException, so it cannot open without
        // one.
        if (filePath == null) {
            throw new RuntimeException("File not found.");
        }

        // The fragment is built with the path and replaces the whole content view, as no layout is
        // set.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, SettingsFragment.newInstance(filePath))
                .commit();

        this.setTitle(getString(R.string.title_activity_settings));
    }

    @Override
    public void onBackPressed() {
        // On a tablet in landscape back returns to the previous screen; in every other case it
        // opens the lyric screen for the same file.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        int orientation = getResources().getConfiguration().orientation;
        if (isTablet && orientation == Configuration.ORIENTATION_LANDSCAPE)
            NavigationHelper.navigateBack(this);
        else
            NavigationHelper.navigateToLyric(this, filePath);
    }
}
