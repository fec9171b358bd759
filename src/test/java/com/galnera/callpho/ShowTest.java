/*
 * Exercises ShowActivity and DownloadActivity under Robolectric. Each test resets the app's
 * singletons through Host, registers the default ringtone with ShadowMediaPlayer, writes or serves
 * videos, then starts an activity and taps its button. Downloads go over HTTP to a local server
 * that Host sets as the JVM proxy, and their callbacks are posted to the main looper, so tests
 * wait with Host.runUntil. Stored videos live under filesDir/callscreen, and applied choices are
 * read back from CallPrefs' SharedPreferences.
 */
package com.galnera.callpho;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.View;

import app.callscreen.CallPrefs;
import app.callscreen.model.VideoItem;

import com.galnera.callpho.ui.DownloadActivity;
import com.galnera.callpho.ui.ShowActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J5, J6, J7: preview, download, apply, and the stored videos. */
@RunWith(RobolectricTestRunner.class)
public class ShowTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Folder under filesDir where the app is expected to keep downloaded videos; tests write files
     * into it as if already downloaded and read downloads back from it.
     */
    private File stored;

    @Before
    public void setUp() {
        Host.reset();
        // ShadowMediaPlayer refuses data sources it has no info for; registering the default
        // ringtone with a 1000 ms duration and no preparation delay lets the preview's ringtone
        // player prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        stored = new File(context.getFilesDir(), "callscreen");
    }

    /**
     * Opens the preview for one video passed as a VideoItem under "callBean"; Host.start runs the
     * activity through setup, so it is resumed when this returns.
     */
    private ShowActivity show(String videoUrl) throws Exception {
        VideoItem item = new VideoItem();
        item.previewUrl = "http://callshow.example/clip.png";
        item.videoUrl = videoUrl;
        return Host.<ShowActivity>start(new Intent(context, ShowActivity.class).putExtra("callBean", item)).get();
    }

    /**
     * Idling first runs work posted earlier, such as ButterKnife's re-enabling of clicks, so a
     * second tap is not dropped; idling after runs what the click posted.
     */
    private void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes the app the default dialer in Robolectric's TelecomManager, which the apply step is
     * expected to require.
     */
    private void makeDefaultPhoneApp() {
        shadowOf(context.getSystemService(TelecomManager.class)).setDefaultDialerPackage(context.getPackageName());
    }

    @Test
    public void downloadStoresTheVideoWithProgressThenItIsReadyToApply() throws Exception {
        // 300,000 seeded random bytes take at least 37 reads of 8192 bytes in FileCallback, so
        // progress is posted many times, and the fixed seed keeps the content repeatable.
        File folder = Files.createTempDirectory("videos").toFile();
        byte[] video = new byte[300_000];
        new Random(1).nextBytes(video);
        Files.write(new File(folder, "clip.mp4").toPath(), video);
        // serveList also sets the JVM proxy, so the app's callshow.example URL reaches this
        // folder.
        HttpServer server = Host.serveList(folder);
        try {
            ShowActivity show = show("http://callshow.example/clip.mp4");
            assertEquals(0, show.applyState);
            assertEquals(View.GONE, show.videoViewShow.getVisibility());
            // No idle follows the click, so the assertions see the state set at the click itself,
            // before any posted progress arrives.
            shadowOf(Looper.getMainLooper()).idle();
            show.btnDownloadShow.performClick();
            assertEquals("Loading...0%", show.tvDownload.getText().toString());
            assertEquals(View.VISIBLE, show.cardProgress.getVisibility());
            // Progress and the result come from OkHttp's thread, so the main looper is idled until
            // applyState reaches 2 or ten seconds pass.
            Host.runUntil(() -> show.applyState == 2);

            // The file is named after the URL's last path segment and must match byte for byte.
            assertArrayEquals(video, Files.readAllBytes(new File(stored, "clip.mp4").toPath()));
            assertEquals(100, show.downloadProgressShow.getProgress());
            assertEquals("Loading...100%", show.tvDownload.getText().toString());
            assertEquals(View.GONE, show.cardProgress.getVisibility());
            assertEquals("Apply", show.btnDownloadShow.getText().toString());
            assertEquals(View.VISIBLE, show.videoViewShow.getVisibility());
            assertTrue(show.ringtonePlayer.isPlaying());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop(0);
        }
    }

    @Test
    public void failedDownloadRemovesThePartialFileAndOffersDownloadAgain() throws Exception {
        // The server promises 100,000 bytes, sends 20,000 and stops itself, so the client hits an
        // early end of body after more than two 8192-byte buffers are already on disk.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 100_000);
            OutputStream out = exchange.getResponseBody();
            out.write(new byte[20_000]);
            out.flush();
            exchange.getHttpContext().getServer().stop(0);
        });
        server.start();
        // Only the proxy is set, so the app's callshow.example URL reaches this server whatever
        // its path.
        Host.proxy(server.getAddress().getPort());
        ShowActivity show = show("http://callshow.example/cut.mp4");
        tap(show.btnDownloadShow);
        // The failure shows only as a toast, posted once OkHttp's thread reports the error.
        Host.runUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("download fail", ShadowToast.getTextOfLatestToast());
        // The partial file must be deleted and the activity back in its download state.
        assertFalse(new File(stored, "cut.mp4").exists());
        assertEquals(0, show.applyState);
        assertEquals("Download", show.btnDownloadShow.getText().toString());
        assertEquals(View.VISIBLE, show.btnDownloadShow.getVisibility());
        assertEquals(View.GONE, show.cardProgress.getVisibility());
    }

    @Test
    public void storedOrBundledVideosOpenReadyWithTheRingtone() throws Exception {
        stored.mkdirs();
        // A 10-byte file of zeros stands for an earlier download; the test expects applyState 2
        // from its presence under the URL's name.
        Files.write(new File(stored, "kept.mp4").toPath(), new byte[10]);
        for (String url : new String[] {"http://callshow.example/kept.mp4",
                "android.resource://com.galnera.callpho/2131492877"}) {
            ShowActivity show = show(url);
            assertEquals(2, show.applyState);
            assertEquals("Apply", show.btnDownloadShow.getText().toString());
            assertTrue(show.ringtonePlayer.isPlaying());
        }
        // "ept.mp4" is a suffix of "kept.mp4" but names no stored file, so matching must use the
        // whole name and this video still needs downloading.
        assertEquals(0, show("http://callshow.example/ept.mp4").applyState);
        // The same video given as a plain "video" extra instead of a VideoItem is found stored
        // too.
        assertEquals(2, Host.<ShowActivity>start(new Intent(context, ShowActivity.class)
                .putExtra("video", "http://callshow.example/kept.mp4")).get().applyState);
    }

    @Test
    public void anUnreadableRingtoneLeavesThePreviewSilent() throws Exception {
        // setDataSource on the ringtone URI now throws IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new IOException());
        // EMULATE makes each new player react to calls made in a wrong state as a real player
        // would, instead of ignoring them.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ShowActivity show = show("android.resource://com.galnera.callpho/2131492877");
        assertEquals(2, show.applyState);
        // The video stays ready, but the activity is expected to drop the ringtone player, leaving
        // it null.
        assertNull(show.ringtonePlayer);
    }

    @Test
    public void applyNeedsTheDefaultPhoneAppThenStoresTheChoice() throws Exception {
        stored.mkdirs();
        Files.write(new File(stored, "kept.mp4").toPath(), new byte[10]);
        ShowActivity show = show("http://callshow.example/kept.mp4");
        // While not the default dialer, the tap only warns and starts an activity for a result;
        // nothing is applied.
        tap(show.btnDownloadShow);
        assertEquals("Please set the default phone application first", ShadowToast.getTextOfLatestToast());
        assertEquals(2, show.applyState);
        assertTrue(shadowOf(show).getNextStartedActivityForResult() != null);

        makeDefaultPhoneApp();
        tap(show.btnDownloadShow);
        SharedPreferences prefs = CallPrefs.getInstance(context).prefs;
        assertEquals("Apply Success", show.btnDownloadShow.getText().toString());
        // The defaults passed are true, so false proves the apply wrote these keys rather than
        // leaving them unset.
        assertFalse(prefs.getBoolean("callIsGif", true));
        assertFalse(prefs.getBoolean("isBendi", true));
        // For a downloaded URL only the file name is stored as call_name.
        assertEquals("kept.mp4", prefs.getString("call_name", ""));

        // Clearing call_name and tapping again checks that a second apply writes the choice again
        // and toasts, instead of doing nothing.
        prefs.edit().putString("call_name", "").apply();
        tap(show.btnDownloadShow);
        assertEquals("Apply Success", ShadowToast.getTextOfLatestToast());
        assertEquals("kept.mp4", prefs.getString("call_name", ""));
    }

    @Test
    public void localVideosListBundledAndStoredAndApplyByPath() throws Exception {
        stored.mkdirs();
        Files.write(new File(stored, "kept.mp4").toPath(), new byte[10]);
        Files.write(new File(stored, "notes.txt").toPath(), new byte[10]);
        DownloadActivity local = Host.<DownloadActivity>start(new Intent(context, DownloadActivity.class)).get();
        assertEquals(3, local.recyDownlaod.getAdapter().getItemCount());

        // Idling lets the RecyclerView lay out; before that findViewHolderForAdapterPosition finds
        // no holder.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is expected to be the stored kept.mp4; its click starts ShowActivity with the
        // full path in "video" and isBendi true.
        local.recyDownlaod.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(local).getNextStartedActivity();
        assertEquals(new File(stored, "kept.mp4").getPath(), intent.getStringExtra("video"));
        assertTrue(intent.getBooleanExtra("isBendi", false));

        makeDefaultPhoneApp();
        ShowActivity show = Host.<ShowActivity>start(intent).get();
        assertEquals("Apply", show.btnDownloadShow.getText().toString());
        tap(show.btnDownloadShow);
        SharedPreferences prefs = CallPrefs.getInstance(context).prefs;
        assertEquals("Apply Success", show.btnDownloadShow.getText().toString());
        // A local video is applied by full path with isBendi true, unlike the URL case, which
        // stores only the name with isBendi false.
        assertTrue(prefs.getBoolean("isBendi", false));
        assertEquals(new File(stored, "kept.mp4").getPath(), prefs.getString("call_name", ""));

        // Both keys are reset so the second tap has to write them again.
        prefs.edit().putString("call_name", "").putBoolean("isBendi", false).apply();
        tap(show.btnDownloadShow);
        assertTrue(prefs.getBoolean("isBendi", false));
        assertEquals(new File(stored, "kept.mp4").getPath(), prefs.getString("call_name", ""));
    }
}
