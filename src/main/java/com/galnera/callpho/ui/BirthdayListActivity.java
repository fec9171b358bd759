package com.galnera.callpho.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galnera.callpho.adapter.BirthdayListAdapter;

public class BirthdayListActivity extends AppCompatActivity {

    public ImageView backBirthdayList;
    public RecyclerView recyBirthday;

    /**
     * Positions in this array are the adapter rows, since the adapter and the click listener share
     * it; 12 entries fill 4 rows of 3.
     */
    public int[] resIds = {
            2131492864, 2131492868, 2131492869, 2131492870, 2131492871, 2131492872, 2131492873, 2131492874,
            2131492875, 2131492865, 2131492866, 2131492867
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131361822);
        ButterKnife.bind(this);

        recyBirthday.setLayoutManager(new GridLayoutManager(this, 3));
        BirthdayListAdapter listAdapter = new BirthdayListAdapter(this, resIds);
        recyBirthday.setAdapter(listAdapter);
        // pos indexes resIds directly, so it must stay below resIds.length.
        listAdapter.listener = pos -> {
            Intent intent = new Intent(this, BirthShowActivity.class);
            intent.putExtra("res", resIds[pos]);
            startActivity(intent);
        };
    }

    public void onViewClicked() {
        onBackPressed();
    }
}
