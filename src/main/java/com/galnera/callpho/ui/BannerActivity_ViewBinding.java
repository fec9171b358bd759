/*
 * Wires BannerActivity's layout to its fields: each required view is looked up by id in source and
 * cast to the field's type. The back, privacy and download views all forward clicks to the single
 * onViewClicked, which tells them apart by id. The description strings only name the field or
 * method in the error raised when an id is missing or the view has the wrong type.
 */
package com.galnera.callpho.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnera.callpho.R;

public class BannerActivity_ViewBinding implements Unbinder {
  public BannerActivity_ViewBinding(final BannerActivity target, View source) {

    target.imgBgBanner = Utils.findRequiredViewAsType(source, R.id.img_bg_banner, "field 'imgBgBanner'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_banner, "field 'backBanner' and method 'onViewClicked'");
    target.backBanner = Utils.castView(view, R.id.back_banner, "field 'backBanner'", ImageView.class);
    // Debouncing drops a second click that arrives while one is still being dispatched, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_banner, "field 'privacyBanner' and method 'onViewClicked'");
    target.privacyBanner = Utils.castView(view, R.id.privacy_banner, "field 'privacyBanner'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_banner, "field 'btnDownloadBanner' and method 'onViewClicked'");
    target.btnDownloadBanner = Utils.castView(view, R.id.btn_download_banner, "field 'btnDownloadBanner'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rv_gallary = Utils.findRequiredViewAsType(source, R.id.rv_gallary, "field 'rv_gallary'", RecyclerView.class);
  }

  /**
   * Does nothing: the bound fields and click listeners stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
