/*
 * When a gallery scroll comes to rest, stores the middle item's index on the activity and loads
 * that item's preview into the activity's background image.
 */
package app.callscreen.gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnera.callpho.ui.BannerActivity;

/**
 * When the gallery settles, the background shows the preview of the item in the middle.
 */
public class GalleryScrollListener extends RecyclerView.OnScrollListener {

    public BannerActivity activity;

    public GalleryScrollListener(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int position = activity.galleryLayoutManager.getCenterPosition();
        // NO_POSITION means no child is laid out, so centerIndex and the background keep their
        // last values.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        activity.centerIndex = position;
        Glide.with(activity).load(activity.visibleItems.get(position).previewUrl).into(activity.imgBgBanner);
    }
}
