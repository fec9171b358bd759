package com.galnera.callpho.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnera.callpho.R;
import app.callscreen.model.VideoItem;
import app.callscreen.CallPrefs;
import app.callscreen.CallVideoManager;
import com.galnera.callpho.utils.DefaultDialer;
import com.galnera.callpho.views.ColorfulVideoView;
import com.galnera.callpho.views.DownloadProgressBar;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.List;

/**
 * Previews a call-screen video together with the ringtone, and applies it. The source is the
 * "video" extra with isBendi, or a serialized VideoItem that replaces that path.
 */
public class ShowActivity extends AppCompatActivity {
    // 0: video must be downloaded first, 1: already applied, 2: ready to apply
    public int applyState = -1;

    public ColorfulVideoView videoViewShow;
    public ImageView callBgShow;
    public ImageView backShow;
    public ImageView titleShow;
    public TextView name;
    public ImageView ivRejectShow;
    public ImageView ivAnswerShow;
    public Button btnDownloadShow;
    public DownloadProgressBar downloadProgressShow;
    public TextView tvDownload;
    public CardView cardProgress;

    public boolean isLocal;
    public String videoPath;
    public VideoItem callBean;
    public String videoFileName;
    public String videoDir;
    public CallPrefs settings;
    public MediaPlayer ringtonePlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        videoPath = getIntent().getStringExtra("video");
        isLocal = getIntent().getBooleanExtra("isBendi", false);
        callBean = (VideoItem) getIntent().getSerializableExtra("callBean");
        videoDir = CallVideoManager.getInstance().getCallScreenDir(this);
        settings = CallPrefs.getInstance(this);
        // For a VideoItem the preview image is shown and the video stays hidden until a local copy
        // is found below.
        if (callBean != null) {
            videoPath = callBean.getVideoUrl();
            Glide.with(this).load(callBean.previewUrl).into(callBgShow);
            videoViewShow.setVisibility(View.GONE);
            videoFileName = CallVideoManager.getInstance().getFileName(videoPath);
            // Starts at 0 so the button downloads, unless a bundled or already-stored copy moves
            // it to 2.
            applyState = 0;
            // These two resource URIs are treated as bundled videos: the ringtone plays and the
            // state goes straight to ready.
            if (("android.resource://com.galnera.callpho/" + R.raw.call1).equals(videoPath) ||
                    ("android.resource://com.galnera.callpho/" + R.raw.call2).equals(videoPath)) {
                playRingtone();
                isLocal = true;
                applyState = 2;
            }
        }
        videoViewShow.setOnPreparedListener(mp -> mp.setLooping(true));
        backShow.setOnClickListener(v -> onBackPressed());
        if (!TextUtils.isEmpty(videoPath)) {
            // Only a stored file with exactly this file name counts. With no match the method
            // returns here, leaving the video hidden and the state as it was: 0 for a VideoItem,
            // -1 for a path passed without one.
            if (!isLocal) {
                // A path passed without a VideoItem is matched by its own file name.
                videoFileName = CallVideoManager.getInstance().getFileName(videoPath);
                boolean isExist = false;
                List<String> localList = CallVideoManager.getInstance().listLocalVideos(this);
                for (int i = 0; i < localList.size(); i++) {
                    if (localList.get(i).endsWith("/" + videoFileName)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) return;
                applyState = 2;
                btnDownloadShow.setText("Apply");
                callBgShow.setVisibility(View.GONE);
                // The path is videoDir plus the file name, so videoDir must end with a separator.
                // For example, ".../videos/" and "a.mp4" give ".../videos/a.mp4".
                videoViewShow.setVideoPath(videoDir + videoFileName);
                playRingtone();
            } else {
                applyState = 2;
                callBgShow.setVisibility(View.GONE);
                videoViewShow.setVideoPath(videoPath);
                btnDownloadShow.setText("Apply");
            }
            // A failure to start is swallowed, so the screen still opens without playback.
            try {
                videoViewShow.setVisibility(View.VISIBLE);
                videoViewShow.start();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The button action depends on applyState: 0 downloads, 2 applies once this app is the default
     * phone app, and 1 stores the same choice again.
     */
    public void onViewClicked() {
        switch (applyState) {
            case 0:
                CallVideoManager.getInstance().mListener = new ShowActivityCallback() {
                    @Override
                    public void onDownloaded() {
                    }

                    @Override
                    public ShowActivity getActivity() {
                        return ShowActivity.this;
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                CallVideoManager.getInstance().downloadVideo(this, videoPath, videoFileName);
                DefaultDialer.request(this);
                break;
            case 2:
                // Applying is refused while this app is not the default phone app. The request is
                // made again and a toast asks the user to act first.
                if (!DefaultDialer.isDefault(this)) {
                    DefaultDialer.request(this);
                    Toast.makeText(this, "Please set the default phone application first", Toast.LENGTH_SHORT).show();
                    return;
                }
                btnDownloadShow.setText("Apply Success");
                applyState = 1;
                settings.setCallIsGif(false);
                settings.prefs.edit().putBoolean("isBendi", isLocal).apply();
                // A local video with a path stores the path. Otherwise the downloaded file name is
                // stored.
                settings.setCallName(TextUtils.isEmpty(videoPath) || !isLocal ? videoFileName : videoPath);
                break;
            case 1:
                Toast.makeText(this, "Apply Success", Toast.LENGTH_SHORT).show();
                settings.setCallIsGif(false);
                // Stores what the first Apply stored.
                settings.prefs.edit().putBoolean("isBendi", isLocal).apply();
                settings.setCallName(TextUtils.isEmpty(videoPath) || !isLocal ? videoFileName : videoPath);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelAll cancels every pending OkGo request, not only the downloads started here.
        OkGo.getInstance().cancelAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ringtone plays only until the screen is paused. Nothing restarts it on return.
        if (ringtonePlayer != null && ringtonePlayer.isPlaying()) {
            ringtonePlayer.stop();
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    /**
     * The download callback's view of this screen, as CallVideoManager.downloadVideo uses it.
     */
    public interface ShowActivityCallback extends CallVideoManager.ShowListener {
        ShowActivity getActivity();

        void onFinish();
    }

    /**
     * The downloaded video plays; the ringtone plays with it, as for a stored video.
     */
    public void onVideoReady() {
        playRingtone();
    }

    /**
     * Loops the default ringtone. If setDataSource or prepare throws an IOException, it is logged,
     * the player is released and the preview stays silent.
     */
    public final void playRingtone() {
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtonePlayer = new MediaPlayer();
        try {
            ringtonePlayer.setDataSource(this, ringtoneUri);
        } catch (IOException e) {
            e.printStackTrace();
            ringtonePlayer.release();
            ringtonePlayer = null;
            return;
        }
        // The ring stream makes the preview follow the ringer volume.
        ringtonePlayer.setAudioStreamType(AudioManager.STREAM_RING);
        ringtonePlayer.setLooping(true);
        try {
            ringtonePlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            ringtonePlayer.release();
            ringtonePlayer = null;
            return;
        }
        ringtonePlayer.start();
    }
}
