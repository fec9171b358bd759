/*
 * Starts the launcher against a local list server and checks three things: the fetched list is
 * stored in CallPrefs, the splash then finishes, and MainActivity opens next. A second case checks
 * that a fetch that cannot connect shows a toast and leaves the cache empty.
 */
package com.galnera.callpho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.callscreen.CallPrefs;

import com.galnera.callpho.ui.LauncherActivity;
import com.galnera.callpho.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J1: the splash fetches the list, then opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    @Test
    public void launcherFetchesListThenOpensMain() throws Exception {
        HttpServer server = Host.serveList(new File("stubs/videos"));
        try {
            LauncherActivity splash = Host.<LauncherActivity>start(Host.launcherIntent()).get();
            CallPrefs prefs = CallPrefs.getInstance(RuntimeEnvironment.getApplication());
            // The fetch is not done when start returns, so the test waits until the stored data is
            // non-empty.
            Host.runUntil(() -> !prefs.getData().isEmpty());
            assertTrue(prefs.getData().contains("\"video\":\"http://callshow.example/video1.mp4\""));

            // Advances the main looper's clock by one second so the splash's delayed step to the
            // home screen can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(splash.isFinishing());
            assertTrue(Host.next(splash) instanceof MainActivity);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedFetchShowsNetworkError() throws Exception {
        // Binding port 0 gets a free port. The socket closes on leaving the block, so nothing
        // listens there, and the fetch is expected to fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            Host.proxy(closed.getLocalPort());
        }
        Host.start(Host.launcherIntent());
        Host.runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        assertEquals("", CallPrefs.getInstance(RuntimeEnvironment.getApplication()).getData());
    }
}
