/*
 * Fills imgBirthdayItem from img_birthday_item when constructed, failing if that view is missing
 * or not an ImageView; ButterKnife.bind locates this class by the holder's class name plus
 * _ViewBinding, and unbind does nothing.
 */
package com.galnera.callpho.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.galnera.callpho.R;

public class BirthdayListAdapter$BirthdayViewHolder_ViewBinding implements Unbinder {
    public BirthdayListAdapter$BirthdayViewHolder_ViewBinding(final BirthdayListAdapter.BirthdayViewHolder target, View source) {
        target.imgBirthdayItem = Utils.findRequiredViewAsType(source, R.id.img_birthday_item, "field 'imgBirthdayItem'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
