/*
 * Fills the holder's preview image, TextureVideoView and answer button from item_call_preview,
 * item_call_video and item_call_answer when constructed, each lookup failing if the view is
 * missing or of the wrong type; ButterKnife.bind finds this class through the holder's class name,
 * and unbind does nothing.
 */
package com.galnera.callpho.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.galnera.callpho.R;
import com.waynell.videolist.widget.TextureVideoView;

public class CallListAdapter$CallListViewHolder_ViewBinding implements Unbinder {
    public CallListAdapter$CallListViewHolder_ViewBinding(final CallListAdapter.CallListViewHolder target, View source) {
        target.itemCallPreview = Utils.findRequiredViewAsType(source, R.id.item_call_preview, "field 'itemCallPreview'", ImageView.class);
        target.itemCallVideo = Utils.findRequiredViewAsType(source, R.id.item_call_video, "field 'itemCallVideo'", TextureVideoView.class);
        target.itemCallAnswer = Utils.findRequiredViewAsType(source, R.id.item_call_answer, "field 'itemCallAnswer'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
