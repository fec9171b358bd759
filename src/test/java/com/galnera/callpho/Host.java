package com.galnera.callpho;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.callscreen.ActivityStack;
import app.callscreen.CallPrefs;
import app.callscreen.CallVideoManager;

import butterknife.internal.DebouncingOnClickListener;

import callshow.ListServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** What the phone does for the app in these tests: starts it, runs its main thread, serves its list. */
public final class Host {

    /**
     * The app's singletons outlive a test's application; each test starts them afresh. So does
     * ButterKnife's click debouncing, which a previous test may have left switched off.
     */
    public static void reset() {
        CallPrefs.instance = null;
        CallVideoManager.instance = null;
        ActivityStack.getInstance().activities.clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Starts the list server's stand-in on the folder and points the app's HTTP at it. */
    public static HttpServer serveList(File folder) throws IOException {
        HttpServer server = ListServer.start(folder, 0);
        proxy(server.getAddress().getPort());
        return server;
    }

    public static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Runs the main thread until the condition holds (HTTP answers arrive from other threads). */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the activity that the intent names, as the phone would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The activity the given one started last, started in turn. */
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        return Host.<T>start(shadowOf(from).getNextStartedActivity()).get();
    }

    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }
}
