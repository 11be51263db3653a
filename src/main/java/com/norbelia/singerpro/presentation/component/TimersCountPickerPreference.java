/*
 * A number picker preference that replaces the screen content with a TimersFragment for the file
 * named in the activity's intent once the user confirms a value. The file name is read once, at
 * construction. Without one, a short toast is shown and filePath stays null, and that null is
 * later passed to TimersFragment.newInstance.
 */
package com.norbelia.singerpro.presentation.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import com.norbelia.singerpro.R;
import com.norbelia.singerpro.presentation.fragment.TimersFragment;
import com.norbelia.singerpro.util.navigation.ActivityUtils;

public class TimersCountPickerPreference extends NumberPickerPreference {

    private final Activity activity;

    private String filePath;

    public TimersCountPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        activity = (Activity) context;
        String selectedFileName = ActivityUtils.getFileNameExtra(activity.getIntent());
        if(selectedFileName != null)
            filePath = selectedFileName;
        else {
            Toast.makeText(activity, activity.getResources().getString(R.string.file_not_found),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // The superclass runs first, so a confirmed number is already persisted when the fragment
        // is created.
        super.onDialogClosed(positiveResult);
        if(positiveResult) {
            // android.R.id.content is the activity's root content view, so the new fragment takes
            // the place of the current screen content.
            activity.getFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, TimersFragment.newInstance(filePath))
                    .commit();
        }
    }
}
