/*
 * Shows the about screen with web addresses in its text made tappable and the action bar hidden;
 * back goes through the shared navigation helper.
 */
package com.norbelia.singerpro.presentation.activity;

import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

import app.lyrics.core.ui.navigation.NavigationHelper;

import com.norbelia.singerpro.R;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView linkedTextView = (TextView) findViewById(R.id.tvAbout);
        // Linkify works on the text the view holds now, so it runs after setContentView has
        // inflated the layout.
        Linkify.addLinks(linkedTextView, Linkify.WEB_URLS);
        hideActionBar();
    }

    private void hideActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onBackPressed() {
        NavigationHelper.navigateBack(this);
    }
}
