/*
 * Preference screen for one song, built from the preferences_song XML resource. Each call to
 * newInstance returns a fresh fragment with no arguments set.
 */
package com.norbelia.singerpro.presentation.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.norbelia.singerpro.R;

/**
 * The settings of one song. Its preferences suffix their keys with the name in the activity's
 * intent.
 */
public class SettingsFragment extends PreferenceFragment {

    public static SettingsFragment newInstance(String fileName) {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences_song);
    }
}
