/*
 * Builds a preference screen in code with two number pickers per timer, one for the running time
 * and one for the waiting time. Their keys join a base key, the song's file name and the timer
 * index. The timer count is read from the same shared preferences, under the totalTimers key plus
 * the file name, so the number of rows matches the count stored when the fragment is created.
 */
package com.norbelia.singerpro.presentation.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.norbelia.singerpro.R;
import com.norbelia.singerpro.presentation.component.NumberPickerPreference;

/**
 * A running and a waiting time for each of a song's timers.
 */
public class TimersFragment extends PreferenceFragment {

    private static final String ARG_FILE_NAME = "fileName";

    public static TimersFragment newInstance(String fileName) {
        TimersFragment fragment = new TimersFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_FILE_NAME, fileName);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileName = getArguments().getString(ARG_FILE_NAME);
        // When the song has no stored count, the count falls back to the minimum timer count
        // resource.
        int totalTimers = getPreferenceManager().getSharedPreferences().getInt(
                getString(R.string.pref_key_totalTimers) + fileName,
                getResources().getInteger(R.integer.number_min_value_count_timers));
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        // Example: with 2 timers, the screen holds running 0, waiting 0, running 1 and waiting 1,
        // in that order.
        for (int i = 0; i < totalTimers; i++) {
            screen.addPreference(timerPicker(R.string.pref_key_timeRunning,
                    R.string.pref_title_timeRunning, fileName, i));
            screen.addPreference(timerPicker(R.string.pref_key_timeWaiting,
                    R.string.pref_title_timeWaiting, fileName, i));
        }
        setPreferenceScreen(screen);
    }

    private NumberPickerPreference timerPicker(int keyRes, int titleRes, String fileName, int index) {
        int minValue = getResources().getInteger(R.integer.number_min_value_timer);
        NumberPickerPreference picker = new NumberPickerPreference(getActivity(), minValue,
                getResources().getInteger(R.integer.number_max_value_timer));
        // Example: for the name Song and index 0, the key is the base key followed by "Song0",
        // joined with no separator.
        picker.setKey(getString(keyRes) + fileName + index);
        // The title counts from 1, so index 0 is shown as timer 1.
        picker.setTitle(getString(titleRes, index + 1));
        // A picker with no stored value starts at the minimum allowed time.
        picker.setDefaultValue(minValue);
        return picker;
    }
}
