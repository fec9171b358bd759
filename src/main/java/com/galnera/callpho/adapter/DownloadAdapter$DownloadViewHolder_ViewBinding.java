/*
 * Fills the holder's TextureVideoView and accept and reject buttons from video_download,
 * img_accept_download and img_reject_download when constructed, each lookup failing if the view is
 * missing or of the wrong type; ButterKnife.bind locates this class via the holder's class name,
 * and unbind does nothing.
 */
package com.galnera.callpho.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.galnera.callpho.R;
import com.waynell.videolist.widget.TextureVideoView;

public class DownloadAdapter$DownloadViewHolder_ViewBinding implements Unbinder {
    public DownloadAdapter$DownloadViewHolder_ViewBinding(final DownloadAdapter.DownloadViewHolder target, View source) {
        target.videoDownload = Utils.findRequiredViewAsType(source, R.id.video_download, "field 'videoDownload'", TextureVideoView.class);
        target.imgAcceptDownload = Utils.findRequiredViewAsType(source, R.id.img_accept_download, "field 'imgAcceptDownload'", ImageView.class);
        target.imgRejectDownload = Utils.findRequiredViewAsType(source, R.id.img_reject_download, "field 'imgRejectDownload'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
