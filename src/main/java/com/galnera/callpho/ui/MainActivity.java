/*
 * Home screen that plays three bundled raw videos and sends taps on its images, labels and cards
 * to other screens. ButterKnife.bind fills the view fields, so it must run after setContentView
 * and before any video call. Playback starts in onResume and pauses in onPause, so the videos play
 * only while the screen is in front.
 */
package com.galnera.callpho.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.galnera.callpho.BaseAcvtivity;
import com.galnera.callpho.R;
import com.galnera.callpho.listener.HomeVideoCallback;
import com.galnera.callpho.utils.DefaultDialer;
import com.waynell.videolist.widget.TextureVideoView;

public class MainActivity extends BaseAcvtivity {

    public TextureVideoView video1Home;
    public TextureVideoView video2Home;
    public VideoView videoMain;
    public CardView videoCard;
    public ImageView imgDownloadHome;
    public TextView tvDownloadHome;
    public ImageView imgBirthdayHome;
    public TextView tvBirthdayHome;
    public ImageView imgScreenHome;
    public TextView tvScreenHome;
    public CardView card1view;
    public CardView card2view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        String video1Url = "android.resource://" + getPackageName() + "/" + R.raw.defalt2;
        video1Home.setVideoPath(video1Url);
        String video2Url = "android.resource://" + getPackageName() + "/" + R.raw.doremon;
        video2Home.setVideoPath(video2Url);
        // Of the two texture videos, only the second gets a HomeVideoCallback here.
        video2Home.setMediaPlayerCallback(new HomeVideoCallback(this));

        String videoMainUrl = "android.resource://" + getPackageName() + "/" + R.raw.bird;
        videoMain.setVideoPath(videoMainUrl);
        // Runs once the player is prepared: the background video loops, and volume 0 on both
        // channels keeps it silent.
        videoMain.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mp.setVolume(0, 0);
        });

        // Runs on every creation, so a recreated activity asks again.
        DefaultDialer.request(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on first show and on every return, and start resumes each video that
        // onPause paused.
        if (video1Home != null)
            video1Home.start();
        if (video2Home != null)
            video2Home.start();
        if (videoMain != null)
            videoMain.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (video1Home != null)
            video1Home.pause();
        if (video2Home != null)
            video2Home.pause();
        if (videoMain != null)
            videoMain.pause();
    }

    /**
     * Each image and its text label open the same screen. The two cards open ShowActivity with a
     * raw-resource URI. Any other id, such as videoCard's, falls to default and returns without
     * starting anything.
     */
    public void onViewClicked(View view) {
        // Each case either assigns intent or returns, so startActivity never receives null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.imgDownloadHome:
            case R.id.tvDownloadHome:
                intent = new Intent(this, DownloadActivity.class);
                break;
            case R.id.imgBirthdayHome:
            case R.id.tvBirthdayHome:
                intent = new Intent(this, BirthdayListActivity.class);
                break;
            case R.id.imgScreenHome:
            case R.id.tvScreenHome:
                intent = new Intent(this, CallListActivity.class);
                break;
            case R.id.card1view:
                intent = new Intent(this, ShowActivity.class);
                // With "isBendi" true, ShowActivity skips its stored-file lookup, plays this URI
                // directly and sets its state to ready to apply.
                intent.putExtra("video", "android.resource://" + getPackageName() + "/" + R.raw.defalt2);
                intent.putExtra("isBendi", true);
                break;
            case R.id.card2view:
                intent = new Intent(this, ShowActivity.class);
                intent.putExtra("video", "android.resource://" + getPackageName() + "/" + R.raw.doremon);
                intent.putExtra("isBendi", true);
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
