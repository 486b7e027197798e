/*
 * Plays the app's start under Robolectric with native graphics on a 400×720 dp screen. Stage
 * starts the local card server, ActivitySplash is launched with a launcher intent, and the paused
 * main looper is moved on 3 s. The screen the splash then starts must be ActivityLogin. After one
 * more second of looper time, that screen's decor view is drawn into a bitmap and written to
 * target/start.png.
 */
package com.fennevik.purchase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fennevik.purchase.activity.ActivityLogin;
import com.fennevik.purchase.activity.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): the card server stand-in on loopback, ActivitySplash launched as the
 * launcher does, the splash's 3 s, and a PNG of the screen it lands on: target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        Stage.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(ActivitySplash.class, launcher).setup();
        // Moving the paused looper's clock on by 3 s makes the splash's delayed work due, so its
        // start of the next screen is queued before Stage.next looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity screen = Stage.next(ActivityLogin.class);
        Stage.waitUntil(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = screen.getWindow().getDecorView();
        // The decor view must already be laid out, because Bitmap.createBitmap throws on a width
        // or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Landed on " + screen.getClass().getSimpleName() + ": target/start.png");
    }
}
