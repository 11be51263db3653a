/*
 * Turns a string resource and a file name into an IllegalStateException whose message the screens
 * show as a toast.
 */
package app.settings;

import android.content.Context;

public final class FileUtils {

    /**
     * Always throws: the message is the localized string with the file name in it.
     */
    public static void throwLocalizedError(String name, int messageRes, Context context) {
        throw new IllegalStateException(context.getString(messageRes, name));
    }
}
