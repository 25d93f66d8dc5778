/*
 * Resolves the launcher activity from the manifest's launch intent rather than naming a class. It
 * then checks the application class, the action bar title and the three section tiles. setup takes
 * the activity through creation to resumed and visible, so its views are laid out and the decor
 * view has a size to draw at. Native graphics mode makes that drawing produce real pixels.
 */
package com.solbero.locopiolet.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.solbero.locopiolet.exam.Utilities.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does: the manifest's launcher activity under its AppController.
 * The screen it shows is saved to target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launcherShowsTheSections() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // If the manifest's launcher activity changes, the test follows it without edits.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Starting with the launch intent hands the activity the same intent the launcher would.
        AppCompatActivity dashboard = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        // The application object comes from the manifest, so this checks that the manifest names
        // AppController.
        assertTrue(dashboard.getApplication() instanceof AppController);
        assertEquals("Loco Pilot Exam Sections", dashboard.getSupportActionBar().getTitle());
        String[] tiles = {"Hidden Cube", "Concentration", "Memory"};
        int[] ids = {R.id.tv_session_1, R.id.tv_session_2, R.id.tv_session_3};
        for (int i = 0; i < ids.length; i++) {
            TextView tile = dashboard.findViewById(ids[i]);
            assertEquals(tiles[i], tile.getText().toString());
            // isShown is true only when the tile and all of its parents are visible.
            assertTrue(tile.isShown());
        }

        View screen = dashboard.getWindow().getDecorView();
        // Size comes from the laid-out decor view; createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws when the target folder is missing; PNG is lossless, so the
        // quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
