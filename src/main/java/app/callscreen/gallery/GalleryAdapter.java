/*
 * Builds one full-height, centre-cropped ImageView page per VideoItem and loads its preview with
 * Glide. The page width is fixed once, in the constructor, so that the centred page leaves room
 * for its neighbours once an item decoration using the same ratio adds a gap on each side.
 */
package app.callscreen.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callscreen.model.VideoItem;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The gallery's pages: each item's preview, sized so that with SpacingDecoration's gaps the
 * page in the middle leaves 2/15 of the screen on each side (where its neighbours show).
 */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<VideoItem> items;
    public int itemWidth;

    public GalleryAdapter(Context context, Activity activity, List<VideoItem> items, float spacingRatio) {
        this.context = context;
        this.items = items;
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // Width = screen × (1 − 4/15 − 2 × ratio). For a 1080 px screen and ratio 0.05 this is
        // 1080 × 0.6333 ≈ 684 px. Adding two 54 px gaps gives 792 px, which leaves 144 px (2/15 of
        // the screen) on each side.
        itemWidth = (int) (size.x * (1 - 4f / 15f - 2 * spacingRatio));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(items.get(position).previewUrl).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
