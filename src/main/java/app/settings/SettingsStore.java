package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.norbelia.singerpro.R;

import app.storage.contract.TimerRepository;
import app.storage.contract.TimerState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps per-song settings in the shared preferences and exports or imports
 * all preferences as a private .cfg file.
 */
public class SettingsStore extends FileStore implements TimerRepository {

    /**
     * Package-private and assigned only through SettingsInjector after construction. It is null
     * until then, so that assignment must come before any method here that reads preferences.
     */
    SharedPreferences prefs;

    /**
     * The only classes a .cfg stream may name. A stream naming any other class fails with
     * InvalidClassException before that class is loaded.
     */
    private static final Set<String> SETTINGS_CLASSES = new HashSet<>(Arrays.asList(
            "java.util.HashMap", "java.util.LinkedHashMap", "java.util.HashSet",
            "java.util.LinkedHashSet", "java.lang.String", "java.lang.Number",
            "java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double",
            "java.lang.Boolean"));

    /**
     * Field initializers run after super(context) returns, so getContext() is already set for
     * these resource lookups.
     */
    private final String keyScrollSpeed = getStringResource(R.string.pref_key_scrollSpeed);

    private final String keyTimeRunning = getStringResource(R.string.pref_key_timeRunning);

    private final String keyTimeWaiting = getStringResource(R.string.pref_key_timeWaiting);

    private final String keyTotalTimers = getStringResource(R.string.pref_key_totalTimers);

    private final String keyTextSize = getStringResource(R.string.pref_key_textSize);

    private final String keySongNumber = getStringResource(R.string.pref_key_songNumber);

    private final String keyHtmlFormatted = getStringResource(R.string.pref_key_htmlFormatted);

    private final int defaultScrollSpeed = getIntResource(R.integer.number_default_value_scroll_speed);

    private final int minTimeRunning = getIntResource(R.integer.number_min_value_timer);

    /**
     * Running and waiting timers share one minimum resource.
     */
    private final int minTimeWaiting = getIntResource(R.integer.number_min_value_timer);

    private final int minTotalTimers = getIntResource(R.integer.number_min_value_count_timers);

    private final int defaultSongNumber = getIntResource(R.integer.number_song);

    private final boolean defaultHtmlFormatted = getBoolResource(R.bool.isHtmlFormatted);

    private final int defaultTextSize = getIntResource(R.integer.number_default_value_text_size);

    public SettingsStore(Context context) {
        super(context);
    }

    /**
     * Writes the entries of the map whose values are non-negative integers into the preferences
     * @param restore the settings read from a *.cfg file
     */
    private void applyMap(Map restore) {
        int value;

        SharedPreferences.Editor editor = prefs.edit();
        // The unchecked cast assumes every key is a String.
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) restore).entrySet()) {
            String stringValue = entry.getValue().toString();
            // Only all-digit values are kept and stored as ints. Booleans, text, decimals and
            // negatives such as "-5" are skipped. A digit string too long for an int, such as
            // "3000000000", makes parseInt throw.
            if (stringValue.matches("\\d+")) {
                value = Integer.parseInt(stringValue);
                editor.putInt(entry.getKey(), value);
            }
        }
        // Nothing is written until apply. If a value throws, the entries before it are not applied
        // either.
        editor.apply();
    }

    private static ObjectInputStream openSettingsInput(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException {
                if (!SETTINGS_CLASSES.contains(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unsupported class");
                }
                return super.resolveClass(desc);
            }
        };
    }

    private boolean getBoolResource(int resId) {
        return getContext().getResources().getBoolean(resId);
    }

    private int getIntResource(int resId) {
        return getContext().getResources().getInteger(resId);
    }

    private String getStringResource(int resId) {
        return getContext().getResources().getString(resId);
    }

    /**
     * Moves the settings stored under the old file group name to the new file group name.
     * @param prevName old file group name saved on settings
     * @param newName new file group name saved on settings
     */
    private void moveSettings(String prevName, String newName) {
        int scrollSpeed, totalTimers, textSize, songNum;
        boolean formatted;
        SharedPreferences.Editor editor = prefs.edit();
        scrollSpeed = prefs.getInt(keyScrollSpeed + prevName, defaultScrollSpeed);
        totalTimers = prefs.getInt(keyTotalTimers + prevName, minTotalTimers);
        textSize = prefs.getInt(keyTextSize + prevName, defaultTextSize);
        songNum = prefs.getInt(keySongNumber + prevName, defaultSongNumber);
        formatted = prefs.getBoolean(keyHtmlFormatted + prevName, defaultHtmlFormatted);
        editor.remove(keyScrollSpeed + prevName);
        editor.remove(keyTotalTimers + prevName);
        editor.remove(keyTextSize + prevName);
        editor.remove(keySongNumber + prevName);
        editor.remove(keyHtmlFormatted + prevName);

        // A zero is not copied, so the new name falls back to the default when loaded. Old keys
        // are removed either way.
        if (scrollSpeed != 0) editor.putInt(keyScrollSpeed + newName, scrollSpeed);
        if (totalTimers != 0) editor.putInt(keyTotalTimers + newName, totalTimers);
        if (textSize != 0) editor.putInt(keyTextSize + newName, textSize);
        if (songNum != 0) editor.putInt(keySongNumber + newName, songNum);
        // Written even when it equals the default, unlike the int settings.
        editor.putBoolean(keyHtmlFormatted + newName, formatted);

        // The count comes from the old name, or minTotalTimers if it has none. Timer keys are
        // prefix + name + index, e.g. name "s" and index 2 end in "s2".
        for (int i = 0; i < totalTimers; i++) {
            int runningTime = prefs.getInt(keyTimeRunning + prevName + i, minTimeRunning);
            int waitTime = prefs.getInt(keyTimeWaiting + prevName + i, minTimeWaiting);
            editor.remove(keyTimeRunning + prevName + i);
            editor.remove(keyTimeWaiting + prevName + i);
            if (runningTime != 0) editor.putInt(keyTimeRunning + newName + i, runningTime);
            if (waitTime != 0) editor.putInt(keyTimeWaiting + newName + i, waitTime);
        }
        editor.apply();
    }

    /**
     * @return the settings stored in the preferences for the given file group name
     * @param fileName The file name group
     */
    @Override
    public TimerState loadTimers(String fileName) {
        int scrollSpeed = prefs.getInt(keyScrollSpeed + fileName, defaultScrollSpeed);
        int totalTimers = prefs.getInt(keyTotalTimers + fileName, minTotalTimers);
        int textSize = prefs.getInt(keyTextSize + fileName, defaultTextSize);
        int songNum = prefs.getInt(keySongNumber + fileName, defaultSongNumber);
        boolean formatted = prefs.getBoolean(keyHtmlFormatted + fileName, defaultHtmlFormatted);
        // The array length follows the stored count. An index with no stored key gets the minimum
        // time.
        int timeRunnings[] = new int[totalTimers];
        int timeWaits[] = new int[totalTimers];

        for (int i = 0; i < totalTimers; i++) {
            timeRunnings[i] = prefs.getInt(keyTimeRunning + fileName + i, minTimeRunning);
            timeWaits[i] = prefs.getInt(keyTimeWaiting + fileName + i, minTimeWaiting);
        }
        return TimerState.create(scrollSpeed, timeRunnings, textSize, timeWaits,
                totalTimers, songNum, formatted);
    }

    /**
     * Restore settings from a backup file
     * @param fromUri The settings file to take data from
     */
    @Override
    public void importSettings(Uri fromUri) {
        InputStream in = null;
        ObjectInputStream input = null;
        Object backupObject;
        try {
            in = getContext().getContentResolver().openInputStream(fromUri);
            input = openSettingsInput(in);
            backupObject = input.readObject();
            // Any other top-level object is ignored without an error. Any read or parse failure
            // goes to the localized error.
            if (backupObject instanceof Map) {
                applyMap((Map) backupObject);
            }
        } catch (Exception err) {
            FileUtils.throwLocalizedError("settings",
                    R.string.input_output_file_error, getContext());
        } finally {
            try {
                // Without a readable stream header there is no object stream, and the content
                // stream is closed alone.
                if (input != null) {
                    input.close();
                } else if (in != null) {
                    in.close();
                }
            } catch (IOException err) {
                err.printStackTrace();
            }
        }

    }

    @Override
    public void saveSongNumber(String fromFileName, String songNumber) {
        SharedPreferences.Editor editor = prefs.edit();
        // The null check must come first because matches on null throws. Empty or non-digit values
        // store the default song number under fromFileName.
        if (songNumber == null || "".equals(songNumber) || !songNumber.matches("\\d+")) {
            editor.putInt(keySongNumber + fromFileName, defaultSongNumber);
        }
        else {
            editor.putInt(keySongNumber + fromFileName, Integer.parseInt(songNumber));
        }
        editor.apply();
    }

    /**
     * Writes all preferences to a private settings file.
     * @return a content uri for the settings file, or null if writing failed
     */
    @Override
    public Uri exportSettings() {
        FileOutputStream fos = null;
        ObjectOutputStream output = null;
        Uri settingsUri = null;
        try {
            // MODE_PRIVATE overwrites an earlier settings.cfg.
            fos = getContext().openFileOutput("settings.cfg", Context.MODE_PRIVATE);
            output = new ObjectOutputStream(fos);
            output.writeObject(prefs.getAll());
            // The authority has to match a FileProvider declared in the manifest, or getUriForFile
            // throws and null is returned.
            settingsUri = FileProvider.getUriForFile(getContext(),
                    "com.example.app.provider",
                    new File(getContext().getFilesDir(), "settings.cfg"));
        } catch (Exception err) {
            return null;
        }
        finally {
            try {
                if (output != null) {
                    output.close();
                } else if (fos != null) {
                    fos.close();
                }
            } catch (IOException err) {
                err.printStackTrace();
                settingsUri = null;
            }
        }
        // The finally block closes and flushes the stream before this return, so the file is
        // complete when the uri reaches the caller. If closing fails, null is returned.
        return settingsUri;
    }

    @Override
    public String getDisplayName() {
        // The display name is the file extension itself.
        return ".cfg";
    }

    @Override
    public void renameTimers(String oldFileName, String newFileName) {
        moveSettings(oldFileName, newFileName);
    }
}
