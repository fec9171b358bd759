/*
 * Lists downloadable videos in a three-column grid: two bundled raw videos first, then the local
 * files reported by CallVideoManager. Tapping an item opens ShowActivity with that entry's path or
 * URI and isBendi set to true.
 */
package com.galnera.callpho.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callscreen.CallVideoManager;

import butterknife.ButterKnife;

import com.galnera.callpho.BaseAcvtivity;
import com.galnera.callpho.R;
import com.galnera.callpho.adapter.DownloadAdapter;

import java.util.List;

public class DownloadActivity extends BaseAcvtivity {

    public ImageView backDown;
    public RecyclerView recyDownlaod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);

        recyDownlaod.setLayoutManager(new GridLayoutManager(this, 3));
        // This list must support add(0, ...), since the two bundled entries are inserted into it.
        List<String> stringList = CallVideoManager.getInstance().listLocalVideos(this);
        stringList.add(0, ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + getPackageName() + "/" + R.raw.doremon);
        stringList.add(0, ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + getPackageName() + "/" + R.raw.defalt2);
        DownloadAdapter adapter = new DownloadAdapter(this, stringList);
        recyDownlaod.setAdapter(adapter);
        adapter.listener = pos -> {
            Intent intent = new Intent(this, ShowActivity.class);
            // pos indexes the same list the adapter displays.
            intent.putExtra("video", stringList.get(pos));
            intent.putExtra("isBendi", true);
            startActivity(intent);
        };
    }

    public void onViewClicked() {
        onBackPressed();
    }
}
