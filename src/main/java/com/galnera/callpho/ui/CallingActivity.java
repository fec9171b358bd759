/*
 * A full-screen call screen shown over the lock screen for an incoming or outgoing call, with
 * either a GIF or a video as background depending on CallPrefs. start() launches it with the
 * number and a CallDirection; onCreate then sets up the background and the number, plus the timer
 * and speaker for outgoing calls. Accepting answers through CallController and starts the timer;
 * rejecting stops the timer and background, ends the call and finishes. While the screen is
 * resumed, proximity events toggle a screen-off wake lock, but only for outgoing calls.
 */
package com.galnera.callpho.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callscreen.ActivityStack;
import app.callscreen.CallController;
import app.callscreen.CallPrefs;
import app.callscreen.CallVideoManager;

import butterknife.ButterKnife;

import com.galnera.callpho.BaseAcvtivity;
import com.galnera.callpho.R;
import com.galnera.callpho.utils.CallingService;
import com.waynell.videolist.widget.TextureVideoView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CallingActivity extends BaseAcvtivity implements SensorEventListener {

    public GifImageView imgBgCall;
    public ImageView imgTitleCall, imgRejectCall, imgAcceptCall, imgMenbanCall;
    public TextView tvNumberCall, tvTimeCall;


    public TextureVideoView videoCall;
    public boolean isGif;
    public Animation acceptAnimation;

    public SensorManager sensorManager;
    /**
     * A proximity screen-off lock: while held, the screen turns off when something is near the
     * sensor. It is acquired and released in onSensorChanged.
     */
    public PowerManager.WakeLock wakeLock = null;
    public PowerManager powerManager;

    public CallPrefs prefs;
    public GifDrawable gifDrawable;
    /**
     * Direction read from the intent; when it is null, neither call branch in onCreate nor the
     * sensor handling runs.
     */
    public CallingService.CallDirection callType;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calling);
        ButterKnife.bind(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ag");
        // Immersive sticky hides the navigation bar; a swipe shows it briefly before it hides
        // again.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        // Turns the screen on when this activity is shown, e.g. over a sleeping device, and shows
        // it over the lock screen.
        getWindow()
                .addFlags(
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        prefs = CallPrefs.getInstance(this);
        String callPath = CallVideoManager.getInstance().getCallScreenDir(this);
        // true selects the GIF background and hides the video view; false does the opposite.
        isGif = prefs.prefs.getBoolean("callIsGif", false);
        if (isGif) {
            videoCall.setVisibility(View.GONE);
            try {
                // Decodes the animation from the stored resource id; an IOException, e.g. when the
                // resource cannot be decoded as a GIF, falls back to setting it as a still
                // background.
                gifDrawable = new GifDrawable(getResources(), prefs.getImageRes());
                imgBgCall.setBackground(gifDrawable);
            } catch (IOException ignore) {
                imgBgCall.setBackgroundResource(prefs.getImageRes());
            }
        } else {
            imgBgCall.setVisibility(View.GONE);
            boolean isLocal = prefs.prefs.getBoolean("isBendi", false);
            String videoPath = prefs.prefs.getString("call_name", "");
            // When isBendi is true the stored call_name is used as the whole path; otherwise it is
            // appended to the directory from getCallScreenDir.
            videoCall.setVideoPath(isLocal ? videoPath : callPath + videoPath);
            videoCall.start();
        }
        acceptAnimation = AnimationUtils.loadAnimation(this, R.anim.answer);
        // Attaches the answer animation to the accept button; startCallTimer clears it once the
        // call is under way.
        imgAcceptCall.setAnimation(acceptAnimation);

        callController = new CallController(this);

        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            // The direction travels under the EXTRA_MIME_TYPES key as a Serializable, matching
            // what start() writes; enums are serializable, so the value round-trips.
            callType = (CallingService.CallDirection) getIntent().getSerializableExtra(Intent.EXTRA_MIME_TYPES);
        }
        tvNumberCall.setText("" + phoneNumber);

        ActivityStack.getInstance().activities.add(this);

        // Incoming calls wait for the accept tap; outgoing calls start timing at once.
        if (callType == CallingService.CallDirection.CALL_IN) {

        } else if (callType == CallingService.CallDirection.CALL_OUT) {
            startCallTimer();
            // Runs on the main thread after 250 ms and switches audio to in-call mode with the
            // speakerphone on; it is skipped when the controller has no AudioManager.
            new Handler().postDelayed(() -> {
                if (callController.audioManager != null) {
                    callController.audioManager.setMode(AudioManager.MODE_IN_CALL);
                    callController.audioManager.setSpeakerphoneOn(true);
                }
            }, 250);
        }
    }

    public static void start(Context context, String phoneNumber, CallingService.CallDirection type) {
        Intent intent = new Intent(context, CallingActivity.class);
        // Needed because the caller may be a non-activity context, such as a service, which can
        // only start activities in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, type);
        intent.putExtra(Intent.EXTRA_PHONE_NUMBER, phoneNumber);
        context.startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgAcceptCall: {
                // Answers first; startCallTimer then swaps the accept button out and starts
                // counting from 00:00.
                callController.answerCall();
                startCallTimer();
                break;
            }
            case R.id.imgRejectCall: {
                // timer is null when the call is rejected before any timer started.
                if (timer != null) {
                    timer.cancel();
                }
                callSeconds = 0;
                if (videoCall != null) {
                    videoCall.pause();
                }
                callController.endCall();
                // finish() leads to onDestroy, which also cancels the timer and releases the wake
                // lock.
                finish();
                break;
            }
        }
    }

    /**
     * Seconds since the timer started. It is only changed on the UI thread inside the timer task,
     * and it is reset to 0 on start and on reject.
     */
    public int callSeconds;
    public Timer timer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so that it no longer posts updates to the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
    }

    @Override
    public void onPause() {
        // Sensor updates are delivered only while the activity is in the foreground.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor
                        (Sensor.TYPE_PROXIMITY),
                SensorManager.SENSOR_DELAY_UI);
        super.onResume();
    }

    /**
     * Empty, so the back key does not leave the call screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (callType != CallingService.CallDirection.CALL_OUT) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // A distance of 0 means something is close to the sensor, e.g. the phone held at the
            // ear, so the lock is taken and the screen goes off; any other reading releases it.
            if (event.values[0] == 0.0) {
                if (wakeLock.isHeld()) {
                    // The isHeld checks keep the lock from being acquired twice or released when
                    // it is not held.
                    return;
                } else {
                    wakeLock.acquire();
                }
            } else {
                if (!wakeLock.isHeld()) {
                    return;
                } else {
                    // Not reference-counted, so this single release fully drops the lock.
                    wakeLock.setReferenceCounted(false);
                    wakeLock.release();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public final void startCallTimer() {
        if (isGif) {
            // gifDrawable is null when the GIF failed to decode and a plain background was set.
            if (gifDrawable != null) {
                gifDrawable.stop();
            }
        } else {
            videoCall.pause();
        }
        tvTimeCall.setVisibility(View.VISIBLE);
        imgMenbanCall.setVisibility(View.VISIBLE);
        imgAcceptCall.clearAnimation();
        imgAcceptCall.setVisibility(View.GONE);
        // Adding CENTER_HORIZONTAL moves the reject button to the middle now that the accept
        // button is gone; setLayoutParams applies the change.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgRejectCall.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imgRejectCall.setLayoutParams(lp);
        callSeconds = 0;
        timer = new Timer();
        // The first tick comes after 1 s, then one every second. The task runs on the Timer's own
        // thread, so the count and the text update are posted to the UI thread. Example: 125 ticks
        // give minutes 2 and seconds 5, shown as 02:05; at 6000 seconds the text reads 100:00.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    callSeconds++;
                    int minutes = callSeconds / 60;
                    int seconds = callSeconds % 60;
                    tvTimeCall.setText((minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":"
                            + (seconds < 10 ? "0" + seconds : String.valueOf(seconds)));
                });
            }
        }, 1000, 1000);
    }

    public CallController callController;
    public String phoneNumber;

}
