package com.galnera.callpho.listener;

import android.content.Context;
import android.media.MediaPlayer;

import com.waynell.videolist.widget.TextureVideoView;

/**
 * Keeps a home preview clip silent and looping, like the home banner.
 */
public class HomeVideoCallback implements TextureVideoView.MediaPlayerCallback {

    public Context context;

    public HomeVideoCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        mp.setVolume(0, 0);
    }
}
