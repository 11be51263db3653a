/*
 * Sets the library field of a MaintainLyricFragment from outside its class, through package
 * access.
 */
package com.norbelia.singerpro.presentation.fragment;

import core.lyrics.common.service.LibraryStorage;

/**
 * Assigns dependencies straight into package-visible MaintainLyricFragment fields.
 */
public final class MaintainLyricFragmentInjector {

    public static void setLibrary(MaintainLyricFragment instance, LibraryStorage library) {
        instance.library = library;
    }
}
