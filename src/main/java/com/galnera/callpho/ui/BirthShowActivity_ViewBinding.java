/*
 * Binds BirthShowActivity's background image, apply button and back image by id, raising an error
 * that names the field when one is missing. Both clicks are routed to onViewClicked(View), which
 * switches on the view id.
 */
package com.galnera.callpho.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnera.callpho.R;

public class BirthShowActivity_ViewBinding implements Unbinder {
  /**
   * @param target Target class for view binding.
   */
  public BirthShowActivity_ViewBinding(BirthShowActivity target, View source) {
    target.imgBgBirthday = Utils.findRequiredViewAsType(source, R.id.img_bg_birthday, "field 'imgBgBirthday'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_birthday_show, "field 'btnBirthdayShow' and method 'onViewClicked'");
    target.btnBirthdayShow = Utils.castView(view, R.id.btn_birthday_show, "field 'btnBirthdayShow'", Button.class);
    // A click landing while a previous click is still being dispatched is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_birhdayShow, "field 'backBirhdayShow' and method 'onViewClicked'");
    target.backBirhdayShow = Utils.castView(view, R.id.back_birhdayShow, "field 'backBirhdayShow'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Left empty, so the fields and listeners remain attached.
   */
  @Override
  public void unbind() {
  }
}
