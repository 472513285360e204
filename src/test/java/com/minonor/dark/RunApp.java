package com.minonor.dark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app the way a user does, with Robolectric as Android (README: start command): the
 * first start, then a later one through its splash to the home screen. It prints the texts each
 * screen shows and writes a PNG of each to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        AppHarness.newProcess();
        main m = new AppHarness().startMain(null);
        show("first start", m, "target/screen-first-start.png");
        AppHarness.click(m, "lbskipintro");

        AppHarness.newProcess();
        m = new AppHarness().startMain(null);
        show("later start: splash", m, null);
        for (int t = 2; t <= 6; t += 2) {
            AppHarness.idle(2000);
            System.out.println("after " + t + " s: " + m._lblcarregando.getText());
        }
        AppHarness.idle(3000);
        show("home", m, "target/screen.png");
    }

    static void show(String title, main m, String png) throws Exception {
        View root = m.getWindow().getDecorView();
        System.out.println("== " + title + " ==\n" + AppHarness.shownTexts(root, new StringBuilder()));
        if (png != null) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream(png)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to " + png);
        }
    }
}
