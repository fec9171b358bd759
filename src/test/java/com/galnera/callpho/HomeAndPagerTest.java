/*
 * Tests four areas. The home screen: the dialer request, silent looping clips that stop on pause,
 * and where each entry leads. How PageTransformerBase splits page positions across its three
 * hooks, and sample values from each transformer. A ViewPager applying a transformer while
 * dragged, and FixedDurationScroller keeping a fixed duration.
 */
package com.galnera.callpho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.banner.FixedDurationScroller;
import app.pager.transform.AccordionTransformer;
import app.pager.transform.AlphaTransformer;
import app.pager.transform.CenterZoomTransformer;
import app.pager.transform.FlipTransformer;
import app.pager.transform.LeftSlideTransformer;
import app.pager.transform.PageTransformerBase;
import app.pager.transform.ShrinkFadeTransformer;
import app.pager.transform.VerticalScaleTransformer;
import app.pager.transform.ZoomOutTransformer;

import com.galnera.callpho.ui.BirthdayListActivity;
import com.galnera.callpho.ui.CallListActivity;
import com.galnera.callpho.ui.DownloadActivity;
import com.galnera.callpho.ui.MainActivity;
import com.galnera.callpho.ui.ShowActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

/** J2: the home screen; J11 and J12: the ViewPager library part. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndPagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void homePlaysItsClipsAsksToBeTheDialerAndOpensEachEntry() throws Exception {
        Host.reset();
        ActivityController<MainActivity> controller = Host.start(new Intent(context, MainActivity.class));
        MainActivity main = controller.get();
        // The first started activity is the dialer-role request that DefaultDialer.request builds
        // on Android Q and later.
        assertEquals("android.app.role.action.REQUEST_ROLE", shadowOf(main).getNextStartedActivity().getAction());
        // Both home clips want to play, and the banner VideoView is started once setup finishes.
        assertTrue(main.video1Home.playWanted && main.video2Home.playWanted);
        ShadowVideoView banner = shadowOf(main.videoMain);
        assertEquals(ShadowVideoView.START, banner.getCurrentVideoState());
        // The banner's prepared listener and the second clip's callback each get a fresh
        // MediaPlayer. Each must make it loop with the left volume at 0.
        for (MediaPlayer.OnPreparedListener prepared : new MediaPlayer.OnPreparedListener[] {
                banner.getOnPreparedListener(), main.video2Home.callback::onPrepared}) {
            MediaPlayer player = new MediaPlayer();
            prepared.onPrepared(player);
            assertTrue(player.isLooping());
            assertEquals(0f, ((ShadowMediaPlayer) shadowOf(player)).getLeftVolume(), 0f);
        }
        // Pausing clears both clips' playWanted and pauses the banner.
        controller.pause();
        assertFalse(main.video1Home.playWanted || main.video2Home.playWanted);
        assertEquals(ShadowVideoView.PAUSE, banner.getCurrentVideoState());

        // Each image and its text lead to the same screen. videoCard starts nothing, so its
        // expected class is null.
        View[] entries = {main.imgDownloadHome, main.tvDownloadHome, main.imgBirthdayHome, main.tvBirthdayHome,
                main.imgScreenHome, main.tvScreenHome, main.card1view, main.card2view, main.videoCard};
        Class<?>[] opens = {DownloadActivity.class, DownloadActivity.class, BirthdayListActivity.class,
                BirthdayListActivity.class, CallListActivity.class, CallListActivity.class,
                ShowActivity.class, ShowActivity.class, null};
        for (int i = 0; i < entries.length; i++) {
            // Idling before each click lets queued work run. Taking the next started intent also
            // removes it, so each entry is checked on its own.
            shadowOf(Looper.getMainLooper()).idle();
            entries[i].performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (opens[i] == null) {
                assertNull(intent);
            } else {
                assertEquals(opens[i].getName(), intent.getComponent().getClassName());
            }
            // Entry 7, card2view, passes a bundled raw clip and sets isBendi.
            if (i == 7) {
                assertEquals("android.resource://com.galnera.callpho/" + R.raw.doremon, intent.getStringExtra("video"));
                assertTrue(intent.getBooleanExtra("isBendi", false));
            }
        }
    }

    private static View page(float position, PageTransformerBase transformer) {
        View view = new View(RuntimeEnvironment.getApplication());
        // Lays out a 1000 × 2000 page so that width-based transforms have a size. For example,
        // half a page on LeftSlideTransformer gives −500.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
        transformer.transformPage(view, position);
        return view;
    }

    @Test
    public void transformersSplitPositionsAndApplyTheirFormulas() {
        List<String> calls = new ArrayList<>();
        // Records which hook receives each position and the value passed on.
        PageTransformerBase recorder = new PageTransformerBase() {
            public void transformCenter(View view, float ratio) { calls.add("center " + ratio); }
            public void transformRight(View view, float ratio) { calls.add("right " + ratio); }
            public void transformLeft(View view, float ratio) { calls.add("left " + ratio); }
        };
        for (float position : new float[] {-1.5f, -1f, -0.5f, 0f, 0.5f, 1f, 1.5f}) {
            page(position, recorder);
        }
        // Positions from −1 through 0 go to transformRight, positions above 0 through 1 go to
        // transformLeft, and anything beyond one page either way goes to transformCenter. Each
        // hook receives the position unchanged.
        assertEquals(List.of("center -1.5", "right -1.0", "right -0.5", "right 0.0", "left 0.5", "left 1.0",
                "center 1.5"), calls);

        // AlphaTransformer's 0.7 at −0.5 and 0.4 at 1 both lie on 1 − 0.6 × |position|, and the
        // value is 0 two pages away. FlipTransformer turns 90° at half a page and hides a page
        // beyond that.
        assertEquals(7.5f, page(0.5f, new AccordionTransformer()).getRotation(), 1e-4);
        assertEquals(0.7f, page(-0.5f, new AlphaTransformer()).getAlpha(), 1e-4);
        assertEquals(0.4f, page(1f, new AlphaTransformer()).getAlpha(), 1e-4);
        assertEquals(0f, page(2f, new AlphaTransformer()).getAlpha(), 1e-4);
        // CenterZoomTransformer scales to 0.9 at 0.1 away with no sideways shift, and to 0.85 half
        // a page away.
        View zoomed = page(-0.1f, new CenterZoomTransformer());
        assertEquals(0.9f, zoomed.getScaleX(), 1e-4);
        assertEquals(0f, zoomed.getTranslationX(), 1e-2);
        assertEquals(0.85f, page(0.5f, new CenterZoomTransformer()).getScaleY(), 1e-4);
        assertEquals(0.825f, page(-0.075f, new CenterZoomTransformer()).getAlpha(), 1e-4);
        assertEquals(90f, page(0.5f, new FlipTransformer()).getRotationY(), 1e-4);
        assertEquals(View.INVISIBLE, page(-0.6f, new FlipTransformer()).getVisibility());
        assertEquals(-500f, page(0.5f, new LeftSlideTransformer()).getTranslationX(), 1e-4);
        // ShrinkFadeTransformer gives alpha 0.5 and scale 0.9 at half a page, and alpha 0 at 1.5.
        // VerticalScaleTransformer gives 0.95 at 0.05 and 0.9 at −0.5. ZoomOutTransformer scales
        // to 0.75 at 0.25, with its pivot at the left edge.
        View faded = page(0.5f, new ShrinkFadeTransformer());
        assertEquals(0.5f, faded.getAlpha(), 1e-4);
        assertEquals(0.9f, faded.getScaleX(), 1e-4);
        assertEquals(0f, page(1.5f, new ShrinkFadeTransformer()).getAlpha(), 1e-4);
        assertEquals(0.95f, page(0.05f, new VerticalScaleTransformer()).getScaleY(), 1e-4);
        assertEquals(0.9f, page(-0.5f, new VerticalScaleTransformer()).getScaleY(), 1e-4);
        View zoomedOut = page(0.25f, new ZoomOutTransformer());
        assertEquals(0.75f, zoomedOut.getScaleX(), 1e-4);
        assertEquals(0f, zoomedOut.getPivotX(), 1e-4);
    }

    @Test
    public void viewPagerTransformsItsPagesAndTheScrollerKeepsItsDuration() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(ViewGroup container, int position) {
                View view = new View(container.getContext());
                view.setTag(position);
                container.addView(view);
                return view;
            }
        });
        pager.setPageTransformer(false, new AlphaTransformer());
        activity.setContentView(pager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 1000);
        // Dragging a 1000 px pager by −500 puts page 0 at −0.5 and page 1 at 0.5, so both get 0.7
        // under AlphaTransformer.
        pager.beginFakeDrag();
        pager.fakeDragBy(-500);
        assertEquals(0.7f, pager.findViewWithTag(0).getAlpha(), 1e-3);
        assertEquals(0.7f, pager.findViewWithTag(1).getAlpha(), 1e-3);

        // The scroller keeps 300 ms whether startScroll uses its default duration or asks for 5000
        // ms.
        FixedDurationScroller scroller = new FixedDurationScroller(context, 300);
        scroller.startScroll(0, 0, 100, 0);
        assertEquals(300, scroller.getDuration());
        scroller.startScroll(0, 0, 100, 0, 5000);
        assertEquals(300, scroller.getDuration());
    }
}
