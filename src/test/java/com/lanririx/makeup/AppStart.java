/*
 * Runs the app under Robolectric on a fixed 411x891 dp xxhdpi screen, starting whichever activity
 * the manifest marks as launcher rather than a named class. It prints the screen's class, toolbar
 * title, selected tab, the titles of the rows laid out and the playlist version from
 * VideoRepository. It then draws the window into a bitmap and saves it as a PNG.
 */
package com.lanririx.makeup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, run by the README's start command: Robolectric is the host that starts the app from
 * its manifest (the application, then the launcher activity); this prints what the first screen
 * shows and writes a picture of it to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app's activities; get(0) takes the first match and
        // throws if none is declared.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // setup() takes the activity through create, start, resume and visible, so views are
        // measured; idling the main looper then runs posted work such as fragment and adapter
        // updates before anything is read.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        System.out.println("screen:  " + type.getSimpleName());
        System.out.println("toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        System.out.println("tab:     " + tabs.getMenu().findItem(tabs.getSelectedItemId()).getTitle());
        RecyclerView rows = activity.findViewById(R.id.video_listing);
        // rows is null when the first screen has no video_listing, and then no row is printed;
        // only children already laid out are listed, not the whole adapter.
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.video_title);
            System.out.println("row " + (i + 1) + ":   " + title.getText());
        }
        System.out.println("playlist version after the update check: "
                + unnamed.VideoRepository.getPlaylistVersion());

        View root = activity.getWindow().getDecorView();
        // At xxhdpi (3 px per dp) the decor view measures 1233x2673 px, so the picture has the
        // configured screen's pixel size.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }
}
