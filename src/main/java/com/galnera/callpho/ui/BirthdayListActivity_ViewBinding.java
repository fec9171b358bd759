/*
 * Binds BirthdayListActivity's back image and birthday grid. The back click calls the
 * parameterless onViewClicked, since that handler has only one view to serve.
 */
package com.galnera.callpho.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnera.callpho.R;

public class BirthdayListActivity_ViewBinding implements Unbinder {
  public BirthdayListActivity_ViewBinding(final BirthdayListActivity target, View source) {

    View view;
    view = Utils.findRequiredView(source, R.id.back_birthdayList, "field 'backBirthdayList' and method 'onViewClicked'");
    target.backBirthdayList = Utils.castView(view, R.id.back_birthdayList, "field 'backBirthdayList'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.recyBirthday = Utils.findRequiredViewAsType(source, R.id.recy_birthday, "field 'recyBirthday'", RecyclerView.class);
  }

  /**
   * No-op; the back listener stays attached.
   */
  @Override
  public void unbind() {
  }
}
