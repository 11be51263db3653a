/*
 * Hosts the global settings fragment as the screen's whole content and sets the title through
 * BaseActivity, which prefixes the app name.
 */
package com.norbelia.singerpro.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import app.lyrics.core.ui.navigation.NavigationHelper;

import com.norbelia.singerpro.R;

public class GlobalSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No layout is set; replacing android.R.id.content places the fragment directly in the
        // root view.
        super.onCreate(savedInstanceState);
        // Display the fragment as the main content.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new com.norbelia.singerpro.presentation.fragment.GlobalSettingsFragment())
                .commit();
        this.setTitle(getString(R.string.menu_item_global_options_title));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the shared helper rather than the default finish.
        NavigationHelper.navigateBack(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
