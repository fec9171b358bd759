/*
 * Serves the video list from local files and covers two screens. For the call-screen list it
 * checks fetching, caching, fallback on bad input, row binding and opening the gallery. For the
 * gallery it checks the window of up to seven items around the chosen position, the middle item,
 * the background preview and where the buttons lead.
 */
package com.galnera.callpho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.callscreen.CallPrefs;
import app.callscreen.CallVideoManager;
import app.callscreen.model.VideoItem;

import com.galnera.callpho.adapter.CallListAdapter;
import com.galnera.callpho.ui.BannerActivity;
import com.galnera.callpho.ui.CallListActivity;
import com.galnera.callpho.ui.ShowActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** J3 and J4: the call-screen list and the gallery, on the list server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogueTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    /**
     * Every test starts from a reset Host with a fresh list server, which is stopped after the
     * test.
     */
    @Before
    public void setUp() throws Exception {
        Host.reset();
        server = Host.serveList(new File("stubs/videos"));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private CallListActivity openList() throws Exception {
        return Host.<CallListActivity>start(new Intent(context, CallListActivity.class)).get();
    }

    @Test
    public void listFetchesWhenNothingIsCachedAndATapOpensTheGallery() throws Exception {
        CallListActivity list = openList();
        // The fetched list fills the adapter later, so the test waits for eight rows. The last row
        // holds video6.mp4, and the raw response is expected to be cached in CallPrefs.
        Host.runUntil(() -> list.adapter.getItemCount() == 8);
        assertEquals("http://callshow.example/video6.mp4", CallListActivity.callList.get(7).getVideoUrl());
        assertTrue(CallPrefs.getInstance(context).getData().contains("video6.mp4"));

        shadowOf(Looper.getMainLooper()).idle();
        CallListAdapter.CallListViewHolder row =
                (CallListAdapter.CallListViewHolder) list.recyCallList.findViewHolderForAdapterPosition(0);
        // Binding the first holder to position 7 checks that the last entry hides the row's video
        // and leaves the answer icon unanimated. The holder is then bound back to position 0.
        list.adapter.bindViewHolder(row, 7);
        assertEquals(View.GONE, row.itemCallVideo.getVisibility());
        assertNull(row.itemCallAnswer.getAnimation());
        list.adapter.bindViewHolder(row, 0);

        list.recyCallList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void cachedListIsShownAndBadListsFallBackToTheBundledPair() throws Exception {
        // A cached response with one item gives three rows, two more than it holds.
        CallPrefs.getInstance(context).prefs.edit().putString("data",
                "{\"status_code\":200,\"data\":{\"list\":[{\"preview\":\"p\",\"video\":\"v.mp4\"}]}}").apply();
        assertEquals(3, openList().adapter.getItemCount());

        // HTML and a non-200 status each give the two-item fallback list and a Network Error
        // toast. The toast is reset before each case so each one is checked on its own.
        for (String bad : new String[] {"<html>", "{\"status_code\":500}"}) {
            ShadowToast.reset();
            List<VideoItem> items = CallVideoManager.getInstance().parseVideoList(context, bad);
            assertEquals(2, items.size());
            assertEquals("android.resource://com.galnera.callpho/2131492877", items.get(0).getVideoUrl());
            assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        }
    }

    private BannerActivity openGallery(int position) throws Exception {
        CallListActivity list = openList();
        Host.runUntil(() -> list.adapter.getItemCount() == 8);
        return Host.<BannerActivity>start(new Intent(context, BannerActivity.class).putExtra("position", position)).get();
    }

    /**
     * NATIVE graphics mode gives decoded bitmaps real pixels, so the top-left pixel tells which
     * preview is in the background.
     */
    private int backgroundColour(BannerActivity gallery) throws Exception {
        ImageView background = gallery.imgBgBanner;
        Host.runUntil(() -> background.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void galleryShowsTheWindowAroundThePositionAndDownloadsTheMiddleItem() throws Exception {
        // From position 5 of 8, a window of three items on each side would reach index 8, past the
        // end. It shifts to indices 1–7, which puts the middle at window index 5 − 1 = 4.
        BannerActivity gallery = openGallery(5);
        assertEquals(CallListActivity.callList.subList(1, 8), gallery.visibleItems);
        assertEquals(4, gallery.centerIndex);
        assertEquals(4, gallery.galleryLayoutManager.getCenterPosition());
        int colour = backgroundColour(gallery);

        // Once the scroll settles, the listener sets centerIndex to 6 and loads a different
        // preview.
        gallery.rv_gallary.smoothScrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(6, gallery.galleryLayoutManager.getCenterPosition());
        assertEquals(6, gallery.centerIndex);
        // backgroundColour throws a checked exception, so the condition rethrows it as an
        // AssertionError.
        Host.runUntil(() -> {
            try {
                return backgroundColour(gallery) != colour;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Download passes the middle item: window index 6 plus window start 1 gives list index 7.
        gallery.btnDownloadBanner.performClick();
        Intent show = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(CallListActivity.callList.get(7).getVideoUrl(),
                ((VideoItem) show.getSerializableExtra("callBean")).getVideoUrl());

        shadowOf(Looper.getMainLooper()).idle();
        gallery.privacyBanner.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(gallery).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idle();
        gallery.backBanner.performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void galleryWindowStopsAtBothEndsAndTakesAShortListWhole() throws Exception {
        // At position 0 the window starts at the first item with the middle at 0. At position 7
        // the window can only start at index 1, which makes the middle 6.
        BannerActivity first = openGallery(0);
        assertSame(CallListActivity.callList.get(0), first.visibleItems.get(0));
        assertEquals(0, first.centerIndex);
        BannerActivity last = openGallery(7);
        assertSame(CallListActivity.callList.get(1), last.visibleItems.get(0));
        assertEquals(6, last.centerIndex);

        // Three cached items give five rows, fewer than seven, so the gallery takes the whole list
        // and keeps 4 as the middle.
        CallPrefs.getInstance(context).prefs.edit().putString("data", "{\"status_code\":200,\"data\":{\"list\":["
                + "{\"preview\":\"p\",\"video\":\"a.mp4\"},{\"preview\":\"p\",\"video\":\"b.mp4\"},"
                + "{\"preview\":\"p\",\"video\":\"c.mp4\"}]}}").apply();
        assertEquals(5, openList().adapter.getItemCount());
        BannerActivity shortList = Host.<BannerActivity>start(
                new Intent(context, BannerActivity.class).putExtra("position", 4)).get();
        assertEquals(CallListActivity.callList, shortList.visibleItems);
        assertEquals(4, shortList.centerIndex);
    }
}
