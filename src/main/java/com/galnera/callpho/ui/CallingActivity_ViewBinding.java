/*
 * Binds CallingActivity's video view, GIF view, title image, number and time texts and overlay
 * image by id. It also attaches debounced click listeners to the reject and accept images, both
 * calling onViewClicked(View), which tells them apart by id. Each lookup raises an error naming
 * the field when the id is missing or the view has another type.
 */
package com.galnera.callpho.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnera.callpho.R;
import com.waynell.videolist.widget.TextureVideoView;

import pl.droidsonroids.gif.GifImageView;

public class CallingActivity_ViewBinding implements Unbinder {
  public CallingActivity_ViewBinding(final CallingActivity target, View source) {

    target.videoCall = Utils.findRequiredViewAsType(source, R.id.videoCall, "field 'videoCall'", TextureVideoView.class);
    target.imgBgCall = Utils.findRequiredViewAsType(source, R.id.img_bg_call, "field 'imgBgCall'", GifImageView.class);
    target.imgTitleCall = Utils.findRequiredViewAsType(source, R.id.img_title_call, "field 'imgTitleCall'", ImageView.class);
    target.tvNumberCall = Utils.findRequiredViewAsType(source, R.id.tv_number_call, "field 'tvNumberCall'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgRejectCall, "field 'imgRejectCall' and method 'onViewClicked'");
    target.imgRejectCall = Utils.castView(view, R.id.imgRejectCall, "field 'imgRejectCall'", ImageView.class);
    // Rejecting and accepting share one handler; debouncing ignores a second click while one is
    // still being dispatched, so a quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAcceptCall, "field 'imgAcceptCall' and method 'onViewClicked'");
    target.imgAcceptCall = Utils.castView(view, R.id.imgAcceptCall, "field 'imgAcceptCall'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgMenbanCall = Utils.findRequiredViewAsType(source, R.id.img_menban_call, "field 'imgMenbanCall'", ImageView.class);
    target.tvTimeCall = Utils.findRequiredViewAsType(source, R.id.tv_time_call, "field 'tvTimeCall'", TextView.class);
  }

  /**
   * Empty: the click listeners remain attached to the views.
   */
  @Override
  public void unbind() {
  }
}
