/*
 * Loads the list of call-screen videos into a two-column grid and opens BannerActivity at the
 * tapped position. The list lives in the static callList so that BannerActivity can read it by
 * index. It is refilled in place, either from data cached in CallPrefs or, when nothing is cached,
 * from CallVideoManager's fetch, which reports back through dataListener.
 */
package com.galnera.callpho.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callscreen.CallPrefs;
import app.callscreen.CallVideoManager;
import app.callscreen.model.VideoItem;

import butterknife.ButterKnife;

import com.galnera.callpho.BaseAcvtivity;
import com.galnera.callpho.R;
import com.galnera.callpho.adapter.CallListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CallListActivity extends BaseAcvtivity {

    public ImageView backList;
    public RecyclerView recyCallList;

    public CallListAdapter adapter;

    /**
     * Shared with BannerActivity; null until this activity's onCreate runs, and replaced by a new
     * list on every onCreate.
     */
    public static List<VideoItem> callList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_list);
        ButterKnife.bind(this);

        // Created before the adapter so that the adapter and the later clear/addAll calls all use
        // this same list; assigning a new list afterwards would leave the adapter showing the old
        // one.
        callList = new ArrayList<>();
        recyCallList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CallListAdapter(this, callList);
        adapter.listener = pos -> {
            Intent intent = new Intent(this, BannerActivity.class);

            intent.putExtra("position", pos);
            startActivity(intent);
        };
        recyCallList.setAdapter(adapter);

        String unParsedVideoData = CallPrefs.getInstance(getApplicationContext()).getData();
        // isEmpty is true for both null and the empty string, so either case triggers a fetch.
        if (TextUtils.isEmpty(unParsedVideoData)) {
            CallVideoManager.getInstance().fetchVideoList(this);
            CallVideoManager.getInstance().dataListener = unparsed -> {
                // Replaces the contents rather than the list, so the adapter keeps its reference.
                callList.clear();
                callList.addAll(CallVideoManager.getInstance()
                        .parseVideoList(this, unparsed));
                adapter.notifyDataSetChanged();
            };
        } else {
            callList.clear();
            callList.addAll(CallVideoManager.getInstance().parseVideoList(this, unParsedVideoData));
            adapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked() {
        onBackPressed();
    }
}
