/*
 * Shows a horizontal, snapping gallery of at most seven call-screen videos, taken from
 * CallListActivity.callList around the position tapped in the list, with the centered item's
 * preview image as the full-screen background. onCreate picks the window, hands it to
 * GalleryAdapter and scrolls the chosen item into place. onViewClicked then handles the back
 * button, the privacy link and the download button; the download button opens ShowActivity with
 * the gallery's centered item. The window and its center index are kept in fields because
 * onViewClicked reads from the same window.
 */
package com.galnera.callpho.ui;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.callscreen.gallery.GalleryAdapter;
import app.callscreen.gallery.GalleryScrollListener;
import app.callscreen.gallery.SpacingDecoration;
import app.callscreen.model.VideoItem;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.galnera.callpho.R;
import com.galnera.callpho.views.GallaryLayoutManager;

import java.util.List;

public class BannerActivity extends AppCompatActivity {

    public ImageView backBanner, privacyBanner;

    public Button btnDownloadBanner;

    public ImageView imgBgBanner;

    /**
     * A subList view backed by the static CallListActivity.callList, not a copy; positions
     * reported by the gallery index into this window, not into the full list.
     */
    public List<VideoItem> visibleItems;
    /**
     * Position of the tapped item inside visibleItems, e.g. 3 whenever the tapped item sits away
     * from both ends of a list of seven or more.
     */
    public int centerIndex;
    public GallaryLayoutManager galleryLayoutManager;
    public RecyclerView rv_gallary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        // Must come after setContentView, because the binding looks its views up in the content
        // view; the view fields stay null until it runs.
        ButterKnife.bind(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Index into the full callList; 0 when the extra is missing.
        int index = getIntent().getIntExtra("position", 0);
        List<VideoItem> callList = CallListActivity.callList;
        // Setup stops here when CallListActivity has not yet created the list, so the gallery
        // stays empty.
        if (callList == null) {
            return;
        }
        // Picks a 7-item window around the tapped position, or the whole list when it is shorter.
        // With size 20: index 2 gives start 0, center 2; index 10 gives start 7, center 3;
        // index 18 gives start 13, center 5.
        int start;
        if (index < 4 || callList.size() < 7) {
            centerIndex = index;
            start = 0;
        } else if (index > callList.size() - 4) {
            start = callList.size() - 7;
            centerIndex = index - start;
        } else {
            start = index - 3;
            centerIndex = 3;
        }
        visibleItems = callList.subList(start, Math.min(start + 7, callList.size()));

        // The background shows the preview of the tapped item, which sits at centerIndex inside
        // the window.
        Glide.with(this).load(visibleItems.get(centerIndex).previewUrl).into(imgBgBanner);

        galleryLayoutManager = new GallaryLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);

        rv_gallary.setLayoutManager(galleryLayoutManager);
        // The same 5/75 ratio goes to both the decoration and the adapter, so both work from one
        // spacing value.
        rv_gallary.addItemDecoration(new SpacingDecoration(this, 5f / 75f));
        final GalleryAdapter galleryAdapter = new GalleryAdapter(this, this, visibleItems, 5f / 75f);
        rv_gallary.setAdapter(galleryAdapter);


        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        // Places the tapped item 2/15 of the screen width in from the start edge, e.g. 144 px on a
        // 1080 px wide display; multiplying before dividing keeps the integer result from
        // truncating early.
        galleryLayoutManager.scrollToPositionWithOffset(centerIndex, screenWidth * 2 / 15);

        // Attach a snap helper so the gallery settles on a single item.
        SnapHelper snapHelper = new LinearSnapHelper();
        // Throws if rv_gallary already has a fling listener, so no other fling listener may be
        // installed before this.
        snapHelper.attachToRecyclerView(rv_gallary);
        rv_gallary.addOnScrollListener(new GalleryScrollListener(this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_banner:
                onBackPressed();
                break;
            case R.id.privacy_banner:
                // Any exception while starting the viewer, such as no app handling the link, is
                // swallowed, so the tap simply does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing"));
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
            case R.id.btn_download_banner:
                // While a drag is in progress the first window item is used; otherwise the item
                // at getCenterPosition(), the one in the middle of the gallery.
                int position = galleryLayoutManager.getCenterPosition();
                if (galleryLayoutManager.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    position = 0;
                }

                // position indexes the seven-item window, which is the same data the adapter
                // shows.
                VideoItem videoItem = visibleItems.get(position);
                Intent intent = new Intent(this, ShowActivity.class);
                intent.putExtra("callBean", videoItem);
                startActivity(intent);

                break;
        }
    }
}
