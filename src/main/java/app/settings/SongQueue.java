/*
 * Holds song names in order with a cursor; insertItems appends names and moves the cursor, and the
 * next, previous and current methods read the name at the cursor, giving null when it is out of
 * range.
 */
package app.settings;

import app.storage.contract.ItemCollection;

import java.util.Collection;
import java.util.LinkedList;

public class SongQueue implements ItemCollection {

    private final LinkedList<String> items = new LinkedList<>();

    private int position;

    @Override
    public void insertItems(Collection<String> element, int pos) {
        // pos is not checked against the list size; an out-of-range cursor just makes
        // getCurrentItem return null.
        position = pos;
        items.addAll(element);
    }

    @Override
    public void clearItems() {
        items.clear();
        position = 0;
    }

    @Override
    public String getPreviousItem() {
        // Steps back one. Before the first item the position is -1 and getCurrentItem returns null.
        position--;
        return getCurrentItem();
    }

    @Override
    public boolean addItem(String name) {
        // Null or empty names are refused and leave the list unchanged.
        return name != null && !name.isEmpty() && items.add(name);
    }

    @Override
    public String getCurrentItem() {
        if (position >= 0 && position < items.size()) return items.get(position);
        return null;
    }

    @Override
    public String getNextItem() {
        // Past the last item the cursor goes to -1 instead of wrapping: with 3 items, position 2
        // becomes -1, and the next call returns item 0.
        position = (position >= items.size() - 1) ? -1 : position + 1;
        return getCurrentItem();
    }
}
