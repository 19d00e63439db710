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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Scanner;

import cc.dradebex.foundation.util.SpUtils;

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
            SpUtils.setDefaultSpValue("first_login", false);
            SpUtils.setDefaultSpValue("token", token(parts[0], parts[1]));
            // The token is stored as a previous run would have left it, so the app's own start
            // code runs again to read it.
            RuntimeEnvironment.getApplication().onCreate();
        }
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Screens.launch(launcher);
        Intent next;
        while (true) {
            long end = System.currentTimeMillis() + 1500;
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

    private static String token(String account, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.host") + "/api/auth/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(("{\"account\":\"" + account + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        String body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return com.alibaba.fastjson.JSON.parseObject(body).getJSONObject("data").getString("access_token");
    }
}
