/*
 * Lists video paths, each row playing its clip in a TextureVideoView as soon as it is bound. The
 * first two rows hide the accept and reject buttons; from position 2 on both show and the accept
 * button carries the shared answer animation. A tap reports the bound position to listener if one
 * has been assigned.
 */
package com.galnera.callpho.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galnera.callpho.R;

import com.waynell.videolist.widget.TextureVideoView;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter {

    /**
     * Each entry is passed as is to setVideoPath; null gives an empty list.
     */
    public List<String> paths;
    public Context context;
    public OnDownloadClickListener listener;
    public final Animation animation;

    public DownloadAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
        animation = AnimationUtils.loadAnimation(context, R.anim.answer);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_download, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        // Both branches set both buttons, so a recycled holder never keeps visibility from another
        // position.
        if(position < 2) {
            viewHolder.imgRejectDownload.setVisibility(View.GONE);
            viewHolder.imgAcceptDownload.setVisibility(View.GONE);
        } else {
            viewHolder.imgRejectDownload.setVisibility(View.VISIBLE);
            viewHolder.imgAcceptDownload.setVisibility(View.VISIBLE);
            viewHolder.imgAcceptDownload.setAnimation(animation);
        }
        // Playback restarts on each bind with this row's path, replacing whatever a recycled
        // holder played.
        viewHolder.videoDownload.setVideoPath(paths.get(position));
        viewHolder.videoDownload.start();
        // The reported position is the one captured at bind time.
        viewHolder.itemView.setOnClickListener(view->{
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (paths == null) ? 0 : paths.size();
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder {

        public TextureVideoView videoDownload;
        public ImageView imgAcceptDownload;
        public ImageView imgRejectDownload;

        public DownloadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDownloadClickListener {
        void onItemClick(int position);
    }
}
