/*
 * Lists call videos: every row shows a Glide-loaded preview image, while the first two rows also
 * play their clip inline with an animated answer button and later rows pause and hide the player.
 * Taps report the bound position to listener when one is set, and both calls and listener are
 * public fields read on each bind.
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

import app.callscreen.model.VideoItem;

import com.bumptech.glide.Glide;

import com.waynell.videolist.widget.TextureVideoView;

import java.util.List;

public class CallListAdapter extends RecyclerView.Adapter {

    public List<VideoItem> calls;
    public Context context;
    public OnCallClickListener listener;
    /**
     * Loaded once in the constructor and shared by every row that receives it.
     */
    public final Animation answerAnimation;

    public CallListAdapter(Context context, List<VideoItem> calls) {
        this.context = context;
        this.calls = calls;
        answerAnimation = AnimationUtils.loadAnimation(this.context, R.anim.answer);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_call_list, parent, false);
        return new CallListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CallListViewHolder viewHolder = (CallListViewHolder) holder;
        // Only the first two positions get a video path and the answer animation; a recycled row
        // from position 2 on loses both.
        if (position < 2) {
            viewHolder.itemCallVideo.setVisibility(View.VISIBLE);
            // Set again on every bind because a recycled holder may still hold another row's clip.
            viewHolder.itemCallVideo.setVideoPath(calls.get(position).getVideoUrl());
            viewHolder.itemCallVideo.start();
            viewHolder.itemCallAnswer.setAnimation(answerAnimation);
        } else {
            // Pausing first stops a recycled player that was playing a clip for position 0 or 1.
            viewHolder.itemCallVideo.pause();
            viewHolder.itemCallVideo.setVisibility(View.GONE);
            viewHolder.itemCallAnswer.clearAnimation();
        }
        // Runs for every position, so each row gets its preview whether or not video plays.
        Glide.with(context).load(calls.get(position).previewUrl).into(viewHolder.itemCallPreview);
        // Reports the position captured here, not the row's current one.
        viewHolder.itemView.setOnClickListener(view->{
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (calls == null) ? 0 : calls.size();
    }

    public class CallListViewHolder extends RecyclerView.ViewHolder {

        public ImageView itemCallPreview;
        public TextureVideoView itemCallVideo;
        public ImageView itemCallAnswer;

        public CallListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCallClickListener {
        void onItemClick(int position);
    }
}
