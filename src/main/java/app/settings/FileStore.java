package app.settings;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.norbelia.singerpro.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes files in the app's private files directory
 */
public class FileStore {

    private Context context;

    /**
     * A separate private copy of the set in SettingsStore. Editing one does not change the other.
     */
    private static final Set<String> SETTINGS_CLASSES = new HashSet<>(Arrays.asList(
            "java.util.HashMap", "java.util.LinkedHashMap", "java.util.HashSet",
            "java.util.LinkedHashSet", "java.lang.String", "java.lang.Number",
            "java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double",
            "java.lang.Boolean"));

    public FileStore(Context context) {
        this.context = context;
    }

    /**
     * Each class descriptor in the stream is checked before it is resolved. One name outside the
     * set aborts the whole read.
     */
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

    /**
     * Reads a serialized object, such as the settings stored in a .cfg file
     * @param uri Uri of the file to read
     * @return the deserialized object
     */
    Object readObject(Uri uri) {

        // On any failure the error goes to throwLocalizedError. If that returns, this returns
        // null.
        InputStream in = null;
        ObjectInputStream input = null;
        Object readObject;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            input = openSettingsInput(in);
            readObject = input.readObject();
        } catch (Exception err) {
            FileUtils.throwLocalizedError(uri.getLastPathSegment(),
                    R.string.input_output_file_error, getContext());
            return null;
        } finally {
            try {
                // Without a readable stream header there is no object stream, and the content
                // stream is closed alone.
                if (input != null) input.close();
                else if (in != null) in.close();
            } catch (IOException err) {
                err.printStackTrace();
            }
        }

        return readObject;
    }

    boolean hasFiles(File file, FilenameFilter fileFilter) {
        // listFiles gives null when the path is not a readable directory. Both that and an empty
        // list count as no files.
        File[] files = file.listFiles(fileFilter);
        return files != null && files.length > 0;
    }

    /**
     * @return content uris of the files in the files directory whose name ends with the
     * given extension, or null if there are none
     * @param fileExtension the file extension to match
     */
    Uri[] listFileUris(final String fileExtension) {
        File[] files = context.getFilesDir().listFiles(new FilenameFilter() {

            @Override
            public boolean accept(File dir, String filename) {
                // Only the file name is lowercased, so the extension must be passed in lower case.
                // ".CFG" never matches.
                return filename.toLowerCase().endsWith(fileExtension);
            }
        });
        // Returns null, not an empty array, when nothing matches.
        if (files == null || files.length <= 0) return null;
        Uri[] fileUris = new Uri[files.length];
        for (int i = 0; i < files.length; i++) {
            // Each file must lie under a path exposed by the provider with this authority, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context,
                    "com.example.app.provider",
                    files[i]);
            fileUris[i] = uri;
        }
        return fileUris;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Reads a text file line by line
     * @return the text of the file, each line ending in a newline
     */
    String readFileText(File file, Context context) {

        StringBuilder textBuilder = new StringBuilder();
        BufferedReader br = null;
        try {
            // FileReader decodes with the platform default charset.
            br = new BufferedReader(new FileReader(file));
            String line;

            // readLine drops each line terminator and a '\n' is added back, so "a\r\nb" becomes
            // "a\nb\n".
            while ((line = br.readLine()) != null) {
                textBuilder.append(line);
                textBuilder.append('\n');
            }
        } catch (Exception err) {
            FileUtils.throwLocalizedError(file.getName(), R.string.input_output_file_error, context);
        } finally {
            try {
                if (br != null) br.close();
            } catch (IOException err) {
                err.printStackTrace();
            }
        }
        // After a read error this returns whatever text was read before it.
        return textBuilder.toString();
    }

    /**
     * Writes text to a private file named from the name and the extension
     *
     * @param name the file name to create
     */
    void writeFile(String name, String extension, String text, Context context) {

        OutputStreamWriter os = null;
        try {
            FileOutputStream fos = context
                    .openFileOutput(name + extension, Context.MODE_PRIVATE);
            // Text is buffered until close in finally, so write errors may appear only there, and
            // they are reported there the same way.
            os = new OutputStreamWriter(fos);
            os.write(text);

        } catch (Exception err) {
            FileUtils.throwLocalizedError(name, R.string.file_saving_error, context);
        } finally {
            try {
                if (os != null) os.close();
            } catch (IOException err) {
                FileUtils.throwLocalizedError(name, R.string.file_saving_error, context);
            }
        }
    }
}
