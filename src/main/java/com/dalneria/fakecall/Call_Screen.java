/*
 * Shows a full-screen incoming-call view with the name from the "message" intent extra and rings
 * the device's default ringtone until the activity is destroyed. The answer button's listener gets
 * this activity, the playing MediaPlayer and the name. The end button's listener gets only the
 * activity. Back presses are ignored, so the screen can only be left through the buttons or by the
 * system.
 */
package com.dalneria.fakecall;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.fakecall.ui.AnswerClickListener;
import app.fakecall.ui.PickUpClickListener;

public class Call_Screen extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public MediaPlayer mp;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_screen);
        ImageView pickButton = findViewById(R.id.call_pick_btn);
        ImageView endButton = findViewById(R.id.call_end_btn);
        TextView textView= findViewById(R.id.ic_name);
        String s = getIntent().getStringExtra("message");
        textView.setText(s);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requireNonNull makes the screen fail with a NullPointerException if the theme provides
        // no support action bar, rather than skipping the hide.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // Plays the device's default ringtone; the same player goes to the answer listener along
        // with the caller name. It is released when the screen is destroyed.
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        mp = MediaPlayer.create(this, ringtoneUri);
        mp.start();

        pickButton.setOnClickListener(new AnswerClickListener(this, mp, s));

        endButton.setOnClickListener(new PickUpClickListener(this));
    }

    @Override
    public final void onDestroy() {
        // mp is only assigned in onCreate, so this relies on onCreate having completed for this
        // instance.
        mp.release();
        super.onDestroy();
    }
    /**
     * The empty body swallows the back key, so the ringing screen can't be dismissed with it.
     */
    @Override
    public final void onBackPressed() {

    }
}
