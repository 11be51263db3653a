/*
 * Edits one lyric's name, song number and text. On first creation for a named lyric, it loads the
 * entry from the library to fill the fields. On save, it renames the lyric if the name changed,
 * saves under the new name and returns to the list. The name comes from the hosting activity's
 * intent, so this fragment relies on being started through NavigationHelper. Library failures show
 * as toasts and leave the screen open.
 */
package com.norbelia.singerpro.presentation.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import app.lyrics.core.ui.navigation.NavigationHelper;
import app.storage.contract.Entry;
import core.lyrics.common.service.LibraryStorage;

import com.norbelia.singerpro.R;

import dagger.android.AndroidInjection;

/**
 * The name, song number and text of one lyric. Saving under another name renames the lyric.
 */
public class MaintainLyricFragment extends Fragment {

    LibraryStorage library;

    private String fileName;

    private EditText nameView;

    private EditText songNumberView;

    private EditText lyricView;

    @Override
    public void onAttach(Activity activity) {
        AndroidInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The fragment is attached by now, so getActivity returns the host whose intent carries
        // the name.
        fileName = NavigationHelper.getFileName(getActivity().getIntent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintain_lyric, container, false);
        nameView = (EditText) view.findViewById(R.id.etName);
        songNumberView = (EditText) view.findViewById(R.id.etSongNumber);
        lyricView = (EditText) view.findViewById(R.id.etLyric);
        // After a rotation the fields restore what was typed.
        if (savedInstanceState == null && fileName != null) {
            nameView.setText(fileName);
            try {
                Entry lyric = library.loadLyric(fileName, true);
                // The stored order number is shown as text; for example, 7 becomes "7".
                songNumberView.setText(String.valueOf(lyric.getState().getOrderNumber()));
                lyricView.setText(lyric.getText());
            } catch (RuntimeException err) {
                // If loading fails, the name field keeps the name but the other fields stay empty.
                showError(err);
            }
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_lyric_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only save is handled here; other ids go to the base class.
        if (item.getItemId() != R.id.action_save) return super.onOptionsItemSelected(item);
        String newName = nameView.getText().toString();
        try {
            // A rename happens only for an existing lyric whose name changed, while a new lyric
            // with a null name is just saved. Renaming first means saveLyric writes to the renamed
            // file instead of leaving the old one behind.
            if (fileName != null && !fileName.equals(newName)) {
                library.renameLyric(fileName, newName);
            }
            // The song number is passed as raw text; it is not parsed here.
            library.saveLyric(newName, songNumberView.getText().toString(),
                    lyricView.getText().toString());
            // Reached only when both calls succeed; otherwise a toast appears and the screen stays
            // open.
            NavigationHelper.navigateBack(getActivity());
        } catch (RuntimeException err) {
            showError(err);
        }
        return true;
    }

    private void showError(RuntimeException err) {
        Toast.makeText(getActivity(), err.getMessage(), Toast.LENGTH_LONG).show();
    }
}
