package com.galnera.callpho.adapter;

import android.view.View;
import android.widget.ImageView;

import b.b.c_2;

import butterknife.Unbinder;

import com.galnera.callpho.R;
import com.waynell.videolist.widget.TextureVideoView;

/**
 * ButterKnife locates this class by the holder's class name plus _ViewBinding.
 */
public class CallListAdapter$CallListViewHolder_ViewBinding implements Unbinder {
    public CallListAdapter$CallListViewHolder_ViewBinding(final CallListAdapter.CallListViewHolder target, View source) {
        // The view types given must match what the item layout declares for these ids.
        target.itemCallPreview = c_2.b(source, R.id.item_call_preview, "field 'itemCallPreview'", ImageView.class);
        target.itemCallVideo = c_2.b(source, R.id.item_call_video, "field 'itemCallVideo'", TextureVideoView.class);
        target.itemCallAnswer = c_2.b(source, R.id.item_call_answer, "field 'itemCallAnswer'", ImageView.class);
    }
}
