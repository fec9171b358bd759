package com.galnera.callpho.adapter;

import android.view.View;
import android.widget.ImageView;

import b.b.c_2;

import butterknife.Unbinder;

import com.galnera.callpho.R;

/**
 * ButterKnife finds this class by the holder's name plus _ViewBinding, so renaming either breaks
 * binding.
 */
public class BirthdayListAdapter$BirthdayViewHolder_ViewBinding implements Unbinder {
    public BirthdayListAdapter$BirthdayViewHolder_ViewBinding(final BirthdayListAdapter.BirthdayViewHolder target, View source) {
        target.imgBirthdayItem = c_2.b(source, R.id.img_birthday_item, "field 'imgBirthdayItem'", ImageView.class);
    }
}
