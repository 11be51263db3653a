/*
 * Preference screen built entirely from the preferences_global XML resource; the framework stores
 * the values in the default shared preferences.
 */
package com.norbelia.singerpro.presentation.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.norbelia.singerpro.R;

/**
 * The options of all songs: colours, font, playing on and the time before the start.
 */
public class GlobalSettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences_global);
    }
}
