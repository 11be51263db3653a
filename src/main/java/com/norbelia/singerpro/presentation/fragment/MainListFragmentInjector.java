/*
 * Sets the library and play list fields of a MainListFragment from outside its class, through
 * package access.
 */
package com.norbelia.singerpro.presentation.fragment;

import app.storage.contract.ItemCollection;
import core.lyrics.common.service.LibraryStorage;

/**
 * Assigns dependencies straight into package-visible MainListFragment fields.
 */
public final class MainListFragmentInjector {

    public static void setLibrary(MainListFragment instance, LibraryStorage library) {
        instance.library = library;
    }

    public static void setItems(MainListFragment instance, ItemCollection items) {
        instance.items = items;
    }
}
