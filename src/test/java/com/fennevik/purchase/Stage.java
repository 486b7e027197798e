package com.fennevik.purchase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.fennevik.purchase.activity.ActivityListCardBrands;
import com.fennevik.purchase.activity.ActivityLogin;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import cardserver.CardServer;

/**
 * What the tests and the start share: the card server stand-in on loopback with the app pointed
 * at it, Picasso's provider (Robolectric creates no manifest providers), and waiting for the app's
 * AsyncTasks on the paused main looper.
 */
public final class Stage {
    private static CardServer server;

    private Stage() {
    }

    /** Starts the stand-in once per class loader and points Urls at it (before Urls is loaded). */
    public static CardServer server() throws IOException {
        if (server == null) {
            server = CardServer.start(0);
            System.setProperty("cards.server", server.root());
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        // a device has an ANDROID_ID, which the login sends; Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        return server;
    }

    /** Logs in through the login screen as a user would, and returns the home screen it opens. */
    public static ActivityListCardBrands login(String user, String password) throws IOException {
        server();
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.alEdtUserName1)).setText(user);
        ((EditText) login.findViewById(R.id.alEdtPassword)).setText(password);
        ((CompoundButton) login.findViewById(R.id.cbTerms)).setChecked(true);
        login.findViewById(R.id.alBtnLogin).performClick();
        ActivityListCardBrands home = next(ActivityListCardBrands.class);
        // and the catalogue's loads are done, so none of them ends in a later test
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitUntil(() -> !((TextView) home.findViewById(R.id.balancetxt)).getText().toString().isEmpty()
                && tasks.getCompletedTaskCount() == tasks.getTaskCount());
        return home;
    }

    /** Lets the stand-in's endpoint name answer with reply until the returned handle is closed. */
    public static AutoCloseable answer(String name, Object reply) {
        CardServer.Endpoint old = server.on(name, true, c -> reply);
        return () -> server.on(name, true, old);
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits for the next activity that the app starts, and creates it as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }
}
