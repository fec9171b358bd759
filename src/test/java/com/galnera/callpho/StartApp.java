/*
 * Drives a whole launch as a printed run rather than a set of assertions. It serves a folder
 * through ListServer, starts the launcher activity, and waits until CallPrefs holds the fetched
 * list. It then lets the main looper clock run a second, starts whatever the splash started, and
 * opens CallListActivity, printing each stage; only a timeout or an exception fails it.
 */
package com.galnera.callpho;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.callscreen.CallPrefs;

import com.galnera.callpho.ui.CallListActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: Robolectric launches the app from its launcher intent against the list
 * server's stand-in (stubs/callshow) serving -Dvideos (default stubs/videos), as a phone would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // -Dvideos picks the folder to serve; the relative default resolves against the working
        // directory.
        HttpServer server = Host.serveList(new File(System.getProperty("videos", "stubs/videos")));
        try {
            Activity splash = Host.start(Host.launcherIntent()).get();
            System.out.println("Started " + splash.getClass().getSimpleName());
            CallPrefs prefs = CallPrefs.getInstance(RuntimeEnvironment.getApplication());
            // The list arrives over HTTP off the main thread; non-empty CallPrefs data means the
            // answer was stored.
            Host.runUntil(() -> !prefs.getData().isEmpty());
            System.out.println("List fetched: " + prefs.getData());
            // Advances the main looper's clock by one second, running work posted with a delay up
            // to then, before reading what the splash started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Activity main = Host.next(splash);
            System.out.println("Then " + main.getClass().getSimpleName() + ", splash finished: " + splash.isFinishing());
            CallListActivity list = Host.<CallListActivity>start(new Intent(main, CallListActivity.class)).get();
            System.out.println("Call screens: " + list.adapter.getItemCount());
        } finally {
            server.stop(0);
        }
    }
}
