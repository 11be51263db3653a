/*
 * Common base for the app's screens: it colors the status bar with the dark primary color on
 * creation and turns every title into bold text prefixed with the app name.
 */
package com.norbelia.singerpro.presentation.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.norbelia.singerpro.R;

import java.text.MessageFormat;

public class BaseActivity extends AppCompatActivity {

    private int statusBarColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in a field because setTitle also builds its font tag from this value.
        statusBarColor = getResources().getColor(R.color.colorPrimaryDark);
        applyStatusBarColor(statusBarColor);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title is treated as empty; for a title T the shown text is the app name, a dash
        // and T, bold inside a font tag built from statusBarColor.
        if (title == null)
            title = "";

        String format = "<font color=\"{0}\"><b>{1}</b></font>";
        String s = MessageFormat.format(format, String.valueOf(statusBarColor), getString(R.string.app_name) + " - " + title);


        title = Html.fromHtml(s);

        super.setTitle(title);
    }

    private void applyStatusBarColor(int statusBarColor) {
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null)
                getWindow().setStatusBarColor(statusBarColor);
        }
    }
}
