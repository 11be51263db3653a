/*
 * A checkbox preference whose storage key has the current file name appended, so each file keeps
 * its own checked state.
 */
package com.norbelia.singerpro.presentation.component;

import android.app.Activity;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.norbelia.singerpro.util.navigation.ActivityUtils;

public class CustomCheckboxPreference extends CheckBoxPreference {

    public CustomCheckboxPreference(Context context) {
        super(context);
        // Each constructor runs this after the superclass has read the key from attributes, so the
        // suffix goes on the final key.
        initKeyFromIntent(context);
    }

    public CustomCheckboxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyFromIntent(context);
    }

    public CustomCheckboxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initKeyFromIntent(context);
    }

    // Suffixes the key with the file name from the intent, so each file keeps its own value.
    private void initKeyFromIntent(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        String selectedFileName = ActivityUtils.getFileNameExtra(((Activity) context).getIntent());
        // With no file name extra the key stays as it was. For a null key, string concatenation
        // yields the text "null" followed by the name.
        setKey(getKey() + (selectedFileName != null ? selectedFileName : ""));
    }
}
