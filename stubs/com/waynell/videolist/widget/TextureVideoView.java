/*
 * Stand-in for the TextureVideoView of the "videolist" library, which no registry serves: a
 * TextureView that plays one video with MediaPlayer, with just the members this app calls.
 * The player opens once both the path and the view's surface are there; start() starts playback
 * (at once, or as soon as the player is prepared) and pause() pauses it.
 */
package com.waynell.videolist.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface MediaPlayerCallback {
        void onPrepared(MediaPlayer mp);
    }

    public Uri uri;
    public MediaPlayer mediaPlayer;
    public MediaPlayerCallback callback;
    public Surface surface;
    public boolean prepared;
    /** Whether the caller wants the video playing (start()) or paused (pause()). */
    public boolean playWanted;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        uri = Uri.parse(path);
        openVideo();
    }

    public void setMediaPlayerCallback(MediaPlayerCallback callback) {
        this.callback = callback;
    }

    /** Starts playback. */
    public void start() {
        playWanted = true;
        if (prepared) {
            mediaPlayer.start();
        }
    }

    /** Pauses playback. */
    public void pause() {
        playWanted = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void openVideo() {
        release();
        if (uri == null || surface == null) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (callback != null) {
                    callback.onPrepared(mp);
                }
                if (playWanted) {
                    mp.start();
                }
            });
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        openVideo();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
