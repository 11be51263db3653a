/*
 * A dialog preference that edits one integer with a NumberPicker and stores it under a key
 * suffixed with the current file name. Range and wrapping come from XML attributes, defaulting to
 * 0, 50 and true, or from the min/max constructor. onCreateDialogView builds a fresh picker,
 * onBindDialogView loads it with the range and the current value, and a confirmed dialog passes
 * the picked number to change listeners before persisting it.
 */
package com.norbelia.singerpro.presentation.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.norbelia.singerpro.R;
import com.norbelia.singerpro.util.navigation.ActivityUtils;

public class NumberPickerPreference extends DialogPreference {

    /**
     * Created anew with each dialog view and null until the first one.
     */
    private NumberPicker picker;

    /**
     * Copy of the persisted number, kept in step by setValue.
     */
    private int value;

    private int minValue;
    private int maxValue;
    private final boolean wrapSelectorWheel;

    public NumberPickerPreference(final Context context) {
        this(context, null, android.R.attr.dialogPreferenceStyle);
    }

    /**
     * The range read from attributes is overwritten after the shared constructor runs. The key
     * still gets the file suffix.
     */
    public NumberPickerPreference(final Context context, final int minValue,
                                  final int maxValue) {
        this(context, null, android.R.attr.dialogPreferenceStyle);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public NumberPickerPreference(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    /**
     * All public constructors end here. The context must be an Activity for the cast below.
     */
    private NumberPickerPreference(final Context context,
                                   final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // With null attrs, as from the first two constructors, every attribute falls back to its
        // default.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerPreference);
        minValue = typedArray.getInteger(R.styleable.NumberPickerPreference_minValue, 0);
        maxValue = typedArray.getInteger(R.styleable.NumberPickerPreference_maxValue, 50);
        wrapSelectorWheel = typedArray.getBoolean(R.styleable.NumberPickerPreference_wrapSelectorWheel, true);
        typedArray.recycle();
        // Suffixes the key with the file name from the intent, so each file keeps its own value.
        String selectedFileName = ActivityUtils.getFileNameExtra(((Activity) context).getIntent());
        setKey(getKey() + (selectedFileName != null ? selectedFileName : ""));
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        persistInt(value);
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setWrapSelectorWheel(wrapSelectorWheel);
        // Set after min and max, because NumberPicker clamps its value to the current range.
        picker.setValue(getValue());
    }

    @Override
    protected View onCreateDialogView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        picker = new NumberPicker(getContext());
        picker.setLayoutParams(params);

        FrameLayout layout = new FrameLayout(getContext());
        layout.addView(picker);
        return layout;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // Clearing focus commits any number typed into the picker's text field before it is
            // read.
            picker.clearFocus();
            int newValue = picker.getValue();
            // A listener returning false rejects the number and leaves both the field and storage
            // unchanged.
            if (callChangeListener(newValue))
                setValue(newValue);
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray typedArray, int index) {
        // A default value attribute that is missing or not an int falls back to minValue.
        return typedArray.getInt(index, minValue);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, the stored int is read, or minValue if there is none, and written back.
        // Otherwise the default from onGetDefaultValue is stored.
        setValue(restoreValue ? getPersistedInt(minValue) : (Integer) defaultValue);
    }
}
