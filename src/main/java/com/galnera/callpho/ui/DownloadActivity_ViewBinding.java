/*
 * Binds DownloadActivity's views from an inflated layout. It looks up the back image and the list
 * by id, stores them in the activity's fields and sends back-image clicks to onViewClicked. A view
 * that is missing or of the wrong type throws an error that names the field.
 */
package com.galnera.callpho.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnera.callpho.R;

public class DownloadActivity_ViewBinding implements Unbinder {
    public DownloadActivity_ViewBinding(final DownloadActivity downloadActivity, View view) {
        View clickView;
        clickView = Utils.findRequiredView(view, R.id.back_down, "field 'backDown' and method 'onViewClicked'");
        downloadActivity.backDown = Utils.castView(clickView, R.id.back_down, "field 'backDown'", ImageView.class);
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // clicks, so a fast double tap calls onViewClicked once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                downloadActivity.onViewClicked();
            }
        });
        downloadActivity.recyDownlaod = Utils.findRequiredViewAsType(view, R.id.recy_downlaod, "field 'recyDownlaod'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
