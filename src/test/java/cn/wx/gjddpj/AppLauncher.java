package cn.wx.gjddpj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.wx.gjddpj.ui.start.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (not a test; the normal test run skips it):
 * mvn -B test -Dtest=AppLauncher
 * Starts the backend stand-in, points the app at it, launches StartActivity with the launcher
 * intent, lets it route, prints the screen it lands on and writes target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        System.out.println("Backend stand-in at " + server.baseUrl());
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent routed = shadowOf(start).getNextStartedActivity();
        Activity landed = Robolectric.buildActivity(
                Class.forName(routed.getComponent().getClassName()).asSubclass(Activity.class), routed)
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Landed on: " + landed.getClass().getName());
        View decor = landed.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
