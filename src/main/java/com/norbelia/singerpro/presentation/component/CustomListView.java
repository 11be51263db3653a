/*
 * A ListView that estimates how far, in pixels, its content has scrolled vertically.
 */
package com.norbelia.singerpro.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class CustomListView extends ListView {

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getVerticalScrollOffset() {
        if (getFirstVisiblePosition() < 0)
            return 0;
        else {
            // Child views are indexed from the first visible item.
            View view = getChildAt(0);
            // Before layout there are no children, so the offset is reported as zero.
            if (view == null)
                return 0;
            int offset = -view.getTop();
            int itemHeight = view.getHeight();
            // This assumes every row has the first visible row's height. For example, first
            // position 3, rows 100 px high and a top of -40 give 3*100+40 = 340.
            return getFirstVisiblePosition() * itemHeight + offset;
        }
    }
}
