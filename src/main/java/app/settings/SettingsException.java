/*
 * Checked exception carrying a message; its constructor is package-private, so only app.settings
 * code can create it.
 */
package app.settings;

public class SettingsException extends Exception {

    SettingsException(String message) {
        super(message);
    }
}
