/*
 * Writes two lyric files and finds the launcher class by name from the package manager's launch
 * intent. It builds that activity through create, start and resume, and drains the main looper.
 * The window gets no real display here, so the decor view is measured and laid out by hand at 1080
 * by 1920 before texts are collected and the view is drawn. NATIVE graphics mode makes the drawing
 * produce real pixels in the bitmap. The test makes no assertions: it fails only if a step throws.
 */
package com.norbelia.singerpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host here: the manifest's launcher activity under its Application, with
 * two lyrics in place. Prints the texts on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"Amazing", "Blue"}) {
            try (OutputStreamWriter out = new OutputStreamWriter(
                    app.openFileOutput(name + ".txt", Context.MODE_PRIVATE))) {
                // OutputStreamWriter without a charset uses the platform default encoding.
                out.write(name + " lyric\nsecond line\n");
            }
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs whatever the activity posted during startup before the screen is measured.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 1080 by 1920, so it has a size to draw into and
        // its views report isShown.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        printTexts(window);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and the stream throws if the
        // target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png of " + launcher.getName());
    }

    private static void printTexts(View view) {
        // A TextView is printed without visiting its children; EditText and Button extend
        // TextView, so their texts are printed too, while hidden views are skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
