/*
 * Shows the lyric rows from the library, reloading them on every resume, and has two modes: in
 * normal mode a tap opens a lyric, while selection mode, entered by a long press, toggles rows for
 * deletion. The options menu shows either the selection group or the library group according to
 * selectionMode, and invalidateOptionsMenu follows every change of that flag. Selected positions
 * survive a rotation through the saved state and are applied again by the next loadList. Library
 * calls that throw RuntimeException are caught, and their message is shown as a toast.
 */
package com.norbelia.singerpro.presentation.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import app.lyrics.core.ui.navigation.NavigationHelper;
import app.storage.contract.ItemCollection;
import core.lyrics.common.service.LibraryStorage;

import com.norbelia.singerpro.R;
import com.norbelia.singerpro.presentation.component.CustomListView;
import com.norbelia.singerpro.presentation.component.FileListAdapter;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The list of lyrics. A tap opens a lyric; a long press starts selecting rows to delete.
 */
public class MainListFragment extends Fragment
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private static final String KEY_SELECTED_POSITIONS = "selectedPositions";

    /**
     * Matched in onActivityResult to recognise the file picked for import.
     */
    private static final int REQUEST_IMPORT_SETTINGS = 1;

    LibraryStorage library;

    ItemCollection items;

    private CustomListView listView;

    private FileListAdapter adapter;

    private boolean selectionMode;

    /**
     * Read from the saved state in onCreate and held until loadList applies it, then cleared so
     * that a later resume does not select the rows again.
     */
    private ArrayList<Integer> restoredSelection;

    @Override
    public void onAttach(Activity activity) {
        // Injected before super.onAttach, so the library and play list are set before any later
        // lifecycle call uses them.
        AndroidInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu of this fragment are
        // never called.
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            restoredSelection = savedInstanceState.getIntegerArrayList(KEY_SELECTED_POSITIONS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_list, container, false);
        listView = (CustomListView) view.findViewById(R.id.lvFiles);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadList();
    }

    private void loadList() {
        // A fresh adapter each time, so deleted or imported lyrics show. This also drops any
        // selection, which is why selectionMode is worked out again below.
        adapter = new FileListAdapter(getActivity(), R.layout.row, library.listEntries(),
                R.id.tvFileName, items);
        listView.setAdapter(adapter);
        // Selection mode returns only with a non-empty restored selection; otherwise the list
        // starts in normal mode.
        selectionMode = restoredSelection != null && !restoredSelection.isEmpty();
        if (selectionMode) {
            adapter.enableSelectionMode();
            adapter.restoreSelection(restoredSelection);
        }
        restoredSelection = null;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped before the first onResume creates an adapter. Positions are saved rather than
        // names, so restoring them relies on listEntries giving the same order again.
        if (adapter != null) {
            outState.putIntegerArrayList(KEY_SELECTED_POSITIONS,
                    new ArrayList<>(adapter.getSelectedPositions()));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!selectionMode) {
            // navigateToLyric also finishes the host activity.
            NavigationHelper.navigateToLyric(getActivity(), adapter.getFileName(position));
        } else if (adapter.getSelectedPositions().contains(position)) {
            adapter.deselectItem(position);
        } else {
            adapter.selectItem(position);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // While already selecting, the long press is not consumed.
        if (selectionMode) return false;
        selectionMode = true;
        adapter.enableSelectionMode();
        // The pressed row becomes the first selected row.
        adapter.selectItem(position);
        getActivity().invalidateOptionsMenu();
        return true;
    }

    private void endSelection() {
        selectionMode = false;
        adapter.clearSelection();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_list, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.setGroupVisible(R.id.group_selection, selectionMode);
        menu.setGroupVisible(R.id.group_library, !selectionMode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        try {
            if (id == R.id.action_delete) {
                // Files are deleted before the rows are removed; if deleteLyrics throws, the rows
                // and the selection stay as they were and the error is shown.
                library.deleteLyrics(adapter.getSelectedTitles());
                adapter.removeSelectedItems();
                endSelection();
            } else if (id == R.id.action_cancel_selection) {
                endSelection();
            } else if (id == R.id.action_export_settings) {
                share(new Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_STREAM, library.exportSettings()));
            } else if (id == R.id.action_import_settings) {
                // Any content type can be picked; the chosen uri arrives in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"),
                        REQUEST_IMPORT_SETTINGS);
            } else if (id == R.id.action_share_lyrics) {
                // Intent.EXTRA_STREAM for ACTION_SEND_MULTIPLE takes an ArrayList of Uri, so the
                // array from shareLyrics is wrapped in one.
                share(new Intent(Intent.ACTION_SEND_MULTIPLE)
                        .putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                                new ArrayList<Uri>(Arrays.asList(library.shareLyrics()))));
            } else {
                return super.onOptionsItemSelected(item);
            }
        } catch (RuntimeException err) {
            showError(err);
        }
        return true;
    }

    private void share(Intent intent) {
        // The read grant lets the receiving app open the content uris.
        intent.setType("application/octet-stream").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker gives a result other than RESULT_OK and is ignored.
        if (requestCode == REQUEST_IMPORT_SETTINGS && resultCode == Activity.RESULT_OK) {
            try {
                library.importSettings(data.getData());
                // Reloaded so that imported song numbers and timers show; this also ends any
                // selection mode.
                loadList();
            } catch (RuntimeException err) {
                showError(err);
            }
        }
    }

    private void showError(RuntimeException err) {
        Toast.makeText(getActivity(), err.getMessage(), Toast.LENGTH_LONG).show();
    }
}
