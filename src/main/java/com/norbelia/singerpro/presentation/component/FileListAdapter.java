/*
 * Shows FileEntry items, sorted once by FileEntryComparator, as an ordered title, a configuration
 * summary and a play button whose colour cycles by position. A tap on a play button is forwarded
 * to the ListView as an item click while selection mode is on. Otherwise it stores every file name
 * as the playlist and opens PrompterActivity. Selected rows are kept as a set of positions that
 * getView reads to pick the row background. View holders are cached per position so that a
 * selection change can animate that row's play button.
 */
package com.norbelia.singerpro.presentation.component;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelia.singerpro.R;
import com.norbelia.singerpro.model.lyric.file.FileEntry;
import com.norbelia.singerpro.model.lyric.file.FileEntryComparator;
import com.norbelia.singerpro.model.lyric.file.TimerInfo;
import com.norbelia.singerpro.presentation.activity.PrompterActivity;
import app.storage.contract.ItemCollection;
import com.norbelia.singerpro.util.navigation.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FileListAdapter extends ArrayAdapter<FileEntry> {

    /**
     * Row widgets found in getView. A new holder is built on every call rather than read back from
     * the view's tag.
     */
    private static class ViewHolder {

        TextView configurationView;
        TextView fileNameView;
        ImageView playButton;
    }

    /**
     * Filled by getView and read by animateItem. Positions not yet drawn have no entry and are not
     * animated.
     */
    private final Map<Integer, ViewHolder> viewHolders = new HashMap<Integer, ViewHolder>();

    private final ItemCollection listener;

    /**
     * While true, a play-button tap becomes a list item click instead of starting playback.
     * enableSelectionMode sets it and clearSelection resets it.
     */
    private boolean selectionMode = false;

    /**
     * Holds positions rather than entries, so they refer to the current sorted order.
     * removeSelectedItems maps them to file names before removing anything.
     */
    private Set<Integer> selectedPositions = new HashSet<Integer>();

    private void animateItem(int selectedItemPosition) {

        final ViewHolder holder = viewHolders.get(selectedItemPosition);
        if (holder != null) {
            holder.playButton.startAnimation(createScaleInAnimation());
        }
    }

    // Replaces the stored playlist with all file names of the list.
    private void savePlaylist(int positionToPlay) {

    	List<String> titles = new ArrayList<String>();

        // Names of all rows in adapter order. Empty names, from null entries, are skipped, while
        // positionToPlay is passed on unchanged as an adapter position.
        for (int i = 0; i < getCount(); i++) {

            String title = getFileName(i);
            if(!"".equals(title))
            	titles.add(title);
        }

        // Clearing first makes the stored playlist hold exactly this list.
        listener.clearItems();
        listener.insertItems(titles, positionToPlay);
    }

    private TimerInfo getConfiguration(int position) {

        TimerInfo configuration = null;
        // Returns null when the position is past the end or the entry is null, which makes
        // formatTitle and formatConfiguration fall back to their no-configuration output.
        if (!super.isEmpty() && (super.getCount() > position)) {
            FileEntry adapterItem = getItem(position);
            if (adapterItem != null)
                configuration = adapterItem.getConfiguration();
        }
        return configuration;
    }

    private String formatConfiguration(TimerInfo configuration) {

        String result = "";
        // With a null configuration the summary line is empty. Otherwise scroll speed, text size
        // and timer count fill the lyric_configuration string in that order.
        if(configuration != null) {
            result = getContext().getResources().getString(R.string.lyric_configuration,
                    configuration.getScrollSpeed(),
                    configuration.getTextSize(),
                    configuration.getTotalTimers());
        }
        return result;
    }

    private String formatTitle(String title, TimerInfo configuration) {

        // For example, order 7 and "Song" give "07 - Song". A null title gives "07 - ". With no
        // configuration there is no order number, and the title stands alone.
        if (configuration == null) return (title == null) ? "" : title;
        String orderNumber = String.format(Locale.getDefault(),"%02d",configuration.getOrderNumber());
        return orderNumber + " - " +((title == null) ? "" : title);
    }

    private Animation createScaleInAnimation() {

        return AnimationUtils.loadAnimation(getContext(), R.anim.scale_in);
    }

    private void setPlayIcon(ImageView button, int position) {

        // Cycles orange, green, purple. For example, position 4 gives 4 % 3 = 1, which is green.
        switch (position % 3) {
        	case 0:
                button.setImageResource(R.drawable.ic_play_selector_orange);
        		break;
        	case 1:
        		button.setImageResource(R.drawable.ic_play_selector_green);
        		break;
        	case 2:
        		button.setImageResource(R.drawable.ic_play_selector_purple);
        		break;
        }
    }

    private void handleItemClick(final int position, final ListView parent, View convertView) {

        // The tap is turned into an item click on the ListView, so the list's own item click
        // listener handles selection. getView is called again only to supply the row view.
        if(selectionMode) {
            parent.performItemClick(this.getView(position, convertView, null), position
                    , this.getItemId(position));
        }
        else {
            startPrompter(position);
        }
    }

    private void sortItems() {

        sort(new FileEntryComparator());
    }

    private void startPlayback(Class<?> cls, int position) {

        // The file opened comes from ActivityUtils, not from the tapped row. The tapped position
        // reaches only the playlist, through savePlaylist.
        String selectedFileName = ActivityUtils.getSelectedFileName(getContext());
        savePlaylist(position);
        ActivityUtils.openWithFile((Activity) getContext(), selectedFileName, cls);
        ActivityUtils.setFlag(false, getContext());
    }

    private void startPrompter(int position) {

        startPlayback(PrompterActivity.class, position);
    }

    public FileListAdapter(final Context context, final int resource,
                           final List<FileEntry> objects, int textViewResourceId,
                           final ItemCollection listener) {

        // resource is the row layout and textViewResourceId is the TextView that ArrayAdapter
        // fills. Sorting happens only here, once the objects are in place.
        super(context, resource, textViewResourceId, objects);
        this.listener = listener;
        sortItems();
    }

    public void clearSelection() {

        // A new set replaces the old one, so a set returned earlier by getSelectedPositions keeps
        // the old positions.
        selectedPositions = new HashSet<Integer>();
        notifyDataSetChanged();
        selectionMode = false;
    }

    public void enableSelectionMode() {

        selectionMode = true;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        
    	final View itemView = super.getView(position, convertView, parent);

        // The holder is rebuilt on each bind. The tag set below is not read anywhere here.
        final ViewHolder holder = new ViewHolder();
        
        holder.playButton = (ImageView) itemView.findViewById(R.id.btnPlay);
        holder.fileNameView = (TextView) itemView.findViewById(R.id.tvFileName);
        holder.configurationView = (TextView) itemView.findViewById(R.id.tvFileConfiguration);

        final String fileName = getFileName(position);
        final TimerInfo configuration = getConfiguration(position);

        holder.fileNameView.setText(formatTitle(fileName, configuration));
        holder.configurationView.setText(formatConfiguration(configuration));

        if (selectedPositions.contains(position)) {

            holder.playButton.setSelected(true);
            itemView.setBackgroundResource(R.drawable.row_list_item_selected);
        } else {

            holder.playButton.setSelected(false);
            itemView.setBackgroundResource(R.drawable.row_list_item_white);
        }

        // The button must not take focus, so the row itself can still receive list clicks.
        holder.playButton.setFocusable(false);
        holder.playButton.setFocusableInTouchMode(false);
        setPlayIcon(holder.playButton, position);
        // The listener captures this call's position, parent and convertView, and it is replaced
        // every time the row is bound.
        holder.playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                handleItemClick(position, (ListView) parent, convertView);
            }
        });

        // Overwrites any holder kept for this position, so animateItem always reaches the newest
        // one.
        viewHolders.put(position, holder);

        itemView.setTag(holder);
     
        return itemView;
    }

    public List<String> getSelectedTitles() {

        List<String> titles = new ArrayList<String>();
        // Iteration follows HashSet order, not list order.
        for (int selectedItemPosition : this.selectedPositions) {

            String title = getFileName(selectedItemPosition);
            // Positions past the end give an empty name and are dropped.
            if((title != null) && !title.isEmpty())
                titles.add(title);
        }
        return titles;
    }

    public Set<Integer> getSelectedPositions() {

        // This is the live set, so callers that change it change the selection without a redraw.
        return this.selectedPositions;
    }

    public String getFileName(int position) {

        String value = "";
        if (!super.isEmpty() && (super.getCount() > position)) {
            FileEntry adapterItem = getItem(position);
            if (adapterItem != null)
                value = adapterItem.getFileName();
        }
        return value;
    }

    public void removeSelectedItems() {

        for (String title : getSelectedTitles()) {

            // ArrayAdapter.remove matches by equals, so an entry goes only if FileEntry treats
            // this name-only object as equal. Names are gathered first because each removal shifts
            // the positions after it.
            super.remove(new FileEntry(title, null));
        }
        // Stored positions would be stale after removal, so they are cleared. Selection mode
        // itself is left on.
        this.selectedPositions.clear();
    }

    public void deselectItem(int selectedItemPosition) {

        selectedPositions.remove(selectedItemPosition);
        // The animation starts on the holder last built for that position, before the redraw
        // rebinds the rows.
        animateItem(selectedItemPosition);
        notifyDataSetChanged();
    }

    public void selectItem(int selectedItemPosition) {

        selectedPositions.add(selectedItemPosition);
        animateItem(selectedItemPosition);
        notifyDataSetChanged();
    }

    public void restoreSelection(ArrayList<Integer> selectedItemPositions) {

        // Null or empty input adds nothing but still redraws. Existing selections are kept, not
        // replaced.
        if (selectedItemPositions != null && !selectedItemPositions.isEmpty()) {

            selectedPositions.addAll(selectedItemPositions);
        }
        notifyDataSetChanged();
    }
}
