package cn.cynonia.dalmeto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;


/**
 * The README's start command, not a test: does the host's part and no more. It starts the backend
 * stand-in, lets Robolectric create DalmetoApp, launches the launcher activity from the manifest,
 * follows the screens the app starts, prints the one it reaches and saves a picture of it.
 * -Dstart.login=phone:password logs in on the stand-in first and stores the token, as an earlier
 * login in the app would have.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        Backend.start(Paths.get("stubs", "server", "seed.json"));
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            String[] parts = login.split(":", 2);
            Screens.storedLogin(Backend.token(parts[0], parts[1]));
        }
        Activity screen = Screens.launch(Screens.launcher());
        Intent next;
        while (true) {
            long end = System.currentTimeMillis() + 3000;
            next = null;
            while (next == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                next = Screens.nextStarted();
            }
            if (next == null) {
                break;
            }
            screen = Screens.launch(next);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShown = dialog != null && dialog.isShowing();
        System.out.println("Screen: " + screen.getClass().getName()
                + (dialogShown ? ", showing " + dialog.getClass().getName() : ""));
        View root = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        root.draw(canvas);
        if (dialogShown) {
            View top = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }

}
