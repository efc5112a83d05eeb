/*
 * A test class that is also a runnable entry point: main runs its one test through JUnitCore and
 * exits with 0 on success or 1 on failure. The test builds the launcher menu through its full
 * start-up and writes a PNG of the drawn window. NATIVE graphics mode makes Robolectric draw real
 * pixels.
 */
package com.elratec.dicemultiplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the launcher activity in Robolectric, the app's host here (launch, resume), and
 * saves what the screen shows as target/screenshot-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    /** The host's part: the media the app's sounds and music play from. */
    public static void registerMedia() {
        // Every data source gets a MediaInfo with a 1000 ms duration and no preparation delay, so
        // any sound or music the app creates can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so the decor view must already be
        // laid out. The file path is relative to the working directory, and the target folder must
        // exist.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void run() throws Exception {
        registerMedia();
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Screenshot: " + screenshot(menu, "menu").getAbsolutePath());
    }
}
