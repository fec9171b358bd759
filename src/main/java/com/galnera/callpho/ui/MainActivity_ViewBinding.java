/*
 * Connects MainActivity's layout to its public fields. Three video views are looked up by id and
 * type-checked. Nine clickable views (videoCard, three image and label pairs, and two cards) are
 * stored and each given a listener that passes the clicked view to onViewClicked, which branches
 * on its id. A missing or wrongly typed view throws an error that names the field, so after
 * construction every field set here is non-null.
 */
package com.galnera.callpho.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnera.callpho.R;
import com.waynell.videolist.widget.TextureVideoView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The view is the root that is searched, normally the activity's content after setContentView.
     * Fields are assigned in this order, and one failed lookup stops the rest.
     */
    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        // findRequiredViewAsType finds the view and casts it in one call. It is used for the views
        // that get no click listener.
        mainActivity.video1Home = Utils.findRequiredViewAsType(view, R.id.video1Home, "field 'video1Home'", TextureVideoView.class);
        mainActivity.video2Home = Utils.findRequiredViewAsType(view, R.id.video2Home, "field 'video2Home'", TextureVideoView.class);
        mainActivity.videoMain = Utils.findRequiredViewAsType(view, R.id.videoMain, "field 'videoMain'", VideoView.class);
        // findRequiredView returns a plain View so the same reference can be cast into the field
        // and also given a listener. Its description names both the field and the method for the
        // error message.
        View clickView = Utils.findRequiredView(view, R.id.videoCard, "field 'videoCard' and method 'onViewClicked'");
        mainActivity.videoCard = Utils.castView(clickView, R.id.videoCard, "field 'videoCard'", CardView.class);
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // clicks, so a double tap starts one activity, not two.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // MainActivity.onViewClicked has no case for videoCard's id, so this tap reaches
                // default and returns.
                mainActivity.onViewClicked(view);
            }
        });
        // clickView is reused for each clickable view. Every listener captures mainActivity, not
        // clickView, so reassigning it leaves the earlier listeners unchanged.
        clickView = Utils.findRequiredView(view, R.id.imgDownloadHome, "field 'imgDownloadHome' and method 'onViewClicked'");
        mainActivity.imgDownloadHome = Utils.castView(clickView, R.id.imgDownloadHome, "field 'imgDownloadHome'", ImageView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tvDownloadHome, "field 'tvDownloadHome' and method 'onViewClicked'");
        mainActivity.tvDownloadHome = Utils.castView(clickView, R.id.tvDownloadHome, "field 'tvDownloadHome'", TextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.imgBirthdayHome, "field 'imgBirthdayHome' and method 'onViewClicked'");
        mainActivity.imgBirthdayHome = Utils.castView(clickView, R.id.imgBirthdayHome, "field 'imgBirthdayHome'", ImageView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tvBirthdayHome, "field 'tvBirthdayHome' and method 'onViewClicked'");
        mainActivity.tvBirthdayHome = Utils.castView(clickView, R.id.tvBirthdayHome, "field 'tvBirthdayHome'", TextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.imgScreenHome, "field 'imgScreenHome' and method 'onViewClicked'");
        mainActivity.imgScreenHome = Utils.castView(clickView, R.id.imgScreenHome, "field 'imgScreenHome'", ImageView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tvScreenHome, "field 'tvScreenHome' and method 'onViewClicked'");
        mainActivity.tvScreenHome = Utils.castView(clickView, R.id.tvScreenHome, "field 'tvScreenHome'", TextView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
        // The two cards share one handler. onViewClicked tells them apart by id and gives each its
        // own raw video URI.
        clickView = Utils.findRequiredView(view, R.id.card1view, "field 'card1view' and method 'onViewClicked'");
        mainActivity.card1view = Utils.castView(clickView, R.id.card1view, "field 'card1view'", CardView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.card2view, "field 'card2view' and method 'onViewClicked'");
        mainActivity.card2view = Utils.castView(clickView, R.id.card2view, "field 'card2view'", CardView.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
