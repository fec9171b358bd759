/*
 * Binds CallListActivity's back image, whose clicks call the parameterless onViewClicked, and its
 * grid RecyclerView, raising an error naming the field when either id is missing from the layout.
 */
package com.galnera.callpho.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnera.callpho.R;

public class CallListActivity_ViewBinding implements Unbinder {
  public CallListActivity_ViewBinding(final CallListActivity target, View source) {

    View view;
    view = Utils.findRequiredView(source, R.id.back_list, "field 'backList' and method 'onViewClicked'");
    target.backList = Utils.castView(view, R.id.back_list, "field 'backList'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.recyCallList = Utils.findRequiredViewAsType(source, R.id.recy_call_list, "field 'recyCallList'", RecyclerView.class);
  }

  /**
   * Nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
