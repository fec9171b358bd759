/*
 * Shows a fixed array of images as a list: each row is inflated from item_birthday, its ImageView
 * bound through ButterKnife and filled by Glide, and a tap reports the row's position to listener
 * if one is assigned.
 */
package com.galnera.callpho.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galnera.callpho.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BirthdayListAdapter extends RecyclerView.Adapter{

    /**
     * Values go straight to Glide's load, which treats an int as a drawable resource id; null
     * means an empty list.
     */
    public int[] birthdays;
    public Context context;
    public OnBirthdayClickListener listener;

    public BirthdayListAdapter(Context context, int[] birthdays) {
        this.context = context;
        this.birthdays = birthdays;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_birthday, parent, false);
        return new BirthdayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BirthdayViewHolder viewHolder = (BirthdayViewHolder) holder;
        // ALL keeps both the original and the resized image in Glide's disk cache.
        Glide.with(context).load(birthdays[position]).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.imgBirthdayItem);
        // The position captured at bind time is what gets reported, so a row must be rebound if
        // items move.
        viewHolder.itemView.setOnClickListener(view->{
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (birthdays == null) ? 0 : birthdays.length;
    }

    public class BirthdayViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgBirthdayItem;
        public BirthdayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnBirthdayClickListener {
        void onItemClick(int position);
    }
}
