/*
 * Binds ShowActivity's preview screen. Eleven views are looked up in the given root, checked
 * against their types and stored in the activity's public fields. Only the download button gets a
 * listener here; it calls onViewClicked with no argument, and ShowActivity picks the action from
 * applyState.
 */
package com.galnera.callpho.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnera.callpho.R;
import com.galnera.callpho.views.ColorfulVideoView;
import com.galnera.callpho.views.DownloadProgressBar;

public class ShowActivity_ViewBinding implements Unbinder {
    /**
     * Lookups and listener setup touch views, so the annotation marks the constructor for the main
     * thread.
     */
    @UiThread
    public ShowActivity_ViewBinding(ShowActivity showActivity, View view) {
        // ShowActivity.onCreate uses videoViewShow and callBgShow right after binding, so a
        // missing id throws here rather than as a null dereference later.
        showActivity.videoViewShow = Utils.findRequiredViewAsType(view, R.id.videoViewShow, "field 'videoViewShow'", ColorfulVideoView.class);
        showActivity.callBgShow = Utils.findRequiredViewAsType(view, R.id.callBgShow, "field 'callBgShow'", ImageView.class);
        showActivity.backShow = Utils.findRequiredViewAsType(view, R.id.backShow, "field 'backShow'", ImageView.class);
        showActivity.titleShow = Utils.findRequiredViewAsType(view, R.id.titleShow, "field 'titleShow'", ImageView.class);
        showActivity.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        showActivity.ivRejectShow = Utils.findRequiredViewAsType(view, R.id.ivRejectShow, "field 'ivRejectShow'", ImageView.class);
        showActivity.ivAnswerShow = Utils.findRequiredViewAsType(view, R.id.ivAnswerShow, "field 'ivAnswerShow'", ImageView.class);
        View clickView = Utils.findRequiredView(view, R.id.btnDownloadShow, "field 'btnDownloadShow' and method 'onViewClicked'");
        showActivity.btnDownloadShow = Utils.castView(clickView, R.id.btnDownloadShow, "field 'btnDownloadShow'", Button.class);
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // clicks, so one tap in state 0 starts a single download.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                showActivity.onViewClicked();
            }
        });
        // The progress bar, its text and its card are stored without listeners. Like every field
        // here, a missing one throws and stops binding.
        showActivity.downloadProgressShow = Utils.findRequiredViewAsType(view, R.id.downloadProgressShow, "field 'downloadProgressShow'", DownloadProgressBar.class);
        showActivity.tvDownload = Utils.findRequiredViewAsType(view, R.id.tvDownload, "field 'tvDownload'", TextView.class);
        showActivity.cardProgress = Utils.findRequiredViewAsType(view, R.id.cardProgress, "field 'cardProgress'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
