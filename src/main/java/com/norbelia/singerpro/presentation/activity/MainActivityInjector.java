/*
 * Static helpers that assign the loader and Bluetooth support straight into MainActivity's fields,
 * which must therefore be visible within this package.
 */
package com.norbelia.singerpro.presentation.activity;

import app.bluetooth.BluetoothSupport;
import app.lyrics.core.service.LyricLoader;

public final class MainActivityInjector {
    /**
     * Field injector
     */
    public static void setLyricLoader(MainActivity instance, LyricLoader lyricLoader) {
        instance.lyricLoader = lyricLoader;
    }

    /**
     * Field injector
     */
    public static void setBluetoothSupport(MainActivity instance, BluetoothSupport bluetoothSupport) {
        instance.bluetoothSupport = bluetoothSupport;
    }
}
