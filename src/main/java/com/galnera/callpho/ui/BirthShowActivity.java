/*
 * Previews one bundled birthday animation, whose raw resource id arrives in the res extra, and
 * lets the user apply it as the call background. Applying sets the GIF flag in CallPrefs and
 * stores the resource id under call_imgres. The applied field makes later taps show a toast
 * instead of writing again.
 */
package com.galnera.callpho.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callscreen.CallPrefs;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.galnera.callpho.R;

public class BirthShowActivity extends AppCompatActivity {

    public ImageView backBirhdayShow;
    public Button btnBirthdayShow;
    public ImageView imgBgBirthday;

    public int resId;
    public CallPrefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_show);
        ButterKnife.bind(this);

        prefs = CallPrefs.getInstance(this);
        resId = getIntent().getIntExtra("res", 0);
        Glide.with(this)
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgBgBirthday);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_birthday_show:
                if (applied) {
                    Toast.makeText(this, "Apply Successed", Toast.LENGTH_SHORT).show();
                } else {
                    btnBirthdayShow.setText("Apply Success");
                    prefs.setCallIsGif(true);
                    // Written straight to the underlying SharedPreferences; apply() updates memory
                    // at once and saves to disk asynchronously.
                    prefs.prefs.edit().putInt("call_imgres", resId).apply();
                    applied = true;
                }
                break;
            case R.id.back_birhdayShow:
                onBackPressed();
                break;
        }
    }

    /**
     * Per-instance flag: it resets whenever the activity is recreated, so reopening the screen
     * lets the user apply again.
     */
    public boolean applied = false;
}
