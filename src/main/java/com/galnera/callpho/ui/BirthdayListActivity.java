/*
 * Shows the twelve bundled birthday animations in a three-column grid and opens BirthShowActivity
 * for the tapped one, passing its raw resource id in the res extra.
 */
package com.galnera.callpho.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galnera.callpho.R;
import com.galnera.callpho.adapter.BirthdayListAdapter;

public class BirthdayListActivity extends AppCompatActivity {

    public ImageView backBirthdayList;
    public RecyclerView recyBirthday;

    /**
     * Order matters: grid position pos maps to resIds[pos], so position 0 is birthday1 and
     * position 11 is birthday12.
     */
    public int[] resIds = {
            R.raw.birthday1, R.raw.birthday2, R.raw.birthday3, R.raw.birthday4, R.raw.birthday5,
            R.raw.birthday6, R.raw.birthday7, R.raw.birthday8, R.raw.birthday9, R.raw.birthday10,
            R.raw.birthday11, R.raw.birthday12
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_list);
        ButterKnife.bind(this);

        recyBirthday.setLayoutManager(new GridLayoutManager(this, 3));
        BirthdayListAdapter listAdapter = new BirthdayListAdapter(this, resIds);
        recyBirthday.setAdapter(listAdapter);
        // pos must lie within 0..11, the bounds of resIds.
        listAdapter.listener = pos -> {
            Intent intent = new Intent(this, BirthShowActivity.class);
            intent.putExtra("res", resIds[pos]);
            startActivity(intent);
        };
    }

    /**
     * Bound to the back image; returns to the previous screen.
     */
    public void onViewClicked() {
        onBackPressed();
    }
}
