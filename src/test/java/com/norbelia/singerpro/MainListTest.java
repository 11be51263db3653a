package com.norbelia.singerpro;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelia.singerpro.presentation.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {

    static void writeLyric(String name, String text) throws Exception {
        try (FileOutputStream out = RuntimeEnvironment.getApplication()
                .openFileOutput(name + ".txt", Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.lvFiles);
    }

    static String row(ListView list, int position) {
        android.view.View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tvFileName)).getText() + " | "
                + ((TextView) row.findViewById(R.id.tvFileConfiguration)).getText();
    }

    @Test
    public void startShowsOneRowPerLyricInSongNumberOrder() throws Exception {
        writeLyric("Amazing", "grace\n");
        writeLyric("Blue", "moon\n");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("songNumberAmazing", 7).putInt("songNumberBlue", 3)
                .putInt("totalTimersBlue", 2).commit();

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ListView list = list(activity);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("03 - Blue | Speed 2, text size 30, timers 2", row(list, 0));
        assertEquals("07 - Amazing | Speed 2, text size 30, timers 1", row(list, 1));
    }
}
