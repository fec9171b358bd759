/*
 * Shows a launch layout, then opens MainActivity after one second. Meanwhile, if CallPrefs holds
 * no data yet, it asks CallVideoManager to fetch the video list. The pending start of MainActivity
 * is removed in onDestroy.
 */
package com.galnera.callpho.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.galnera.callpho.R;
import app.callscreen.CallPrefs;
import app.callscreen.CallVideoManager;

public class LauncherActivity extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // Opens MainActivity after one second, then finishes so Back does not return to this
        // screen. Leaving during that second cancels it.
        handler.postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 1000);

        CallPrefs settings = CallPrefs.getInstance(getApplicationContext());
        // TextUtils.isEmpty is true for both null and "", so the fetch runs only until some data
        // has been stored, and later launches skip it.
        if (TextUtils.isEmpty(settings.getData())) {
            CallVideoManager.getInstance().fetchVideoList(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token matches every callback and message queued on this handler, so the delayed
        // start of MainActivity is removed too.
        handler.removeCallbacksAndMessages(null);
    }
}
