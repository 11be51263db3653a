package app.bluetooth;

/**
 * Held by the main screen; the app calls nothing on it yet.
 */
public class BluetoothSupport {
}
