/*
 * Shows the in-call screen: an animated background, the name from the "msg1" intent extra and an
 * elapsed-time view. A CallTimerTask is posted to a handler with this activity, the time view and
 * the handler. The public fields seconds, running and wasRunning hold the timer state. They
 * survive recreation through the saved-instance bundle, and onPause and onResume stop and restore
 * them. The end button gets a FinishAffinityListener, and back presses are ignored.
 */
package com.dalneria.fakecall;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.fakecall.ui.CallTimerTask;
import app.fakecall.ui.FinishAffinityListener;

public class On_Call_Screen extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public int seconds = 0;
    public boolean running;
    public boolean wasRunning;

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_call_screen);

        LinearLayout linearLayout = findViewById(R.id.mainLayout);
        AnimationDrawable animationDrawable = (AnimationDrawable) linearLayout.getBackground();
        animationDrawable.setEnterFadeDuration(1000);
        animationDrawable.setExitFadeDuration(1000);
        animationDrawable.start();

        String msg1= getIntent().getStringExtra("msg1");

        TextView textView=findViewById(R.id.name);
        textView.setText(msg1);

        ImageView endButton = findViewById(R.id.endcall_btn);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Objects.requireNonNull(getSupportActionBar()).hide();
        // Starts running by default; a saved bundle below overrides this, so a recreated screen
        // keeps its count and its stopped or running state.
        running = true;

        if (savedInstanceState != null) {
            seconds = savedInstanceState.getInt("seconds");
            running = savedInstanceState.getBoolean("running");
            wasRunning = savedInstanceState.getBoolean("wasRunning");
        }
        TextView textViewTime = findViewById(R.id.time_view);
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // in onCreate.
        Handler handler = new Handler();
        handler.post(new CallTimerTask(this, textViewTime, handler));

        endButton.setOnClickListener(new FinishAffinityListener(this));
    }
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("seconds", seconds);
        outState.putBoolean("running", running);
        outState.putBoolean("wasRunning", wasRunning);
    }
    /**
     * Reset, Start and Stop take a View so they match the onClick handler signature. Reset both
     * stops the timer and zeroes the count.
     */
    public void Reset(View view) {
        running = false;
        seconds = 0;
    }
    public void Start(View view) {
        running = true;
    }
    public void Stop(View view) {
        running = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (wasRunning) running = true;
    }
    /**
     * Stores whether the timer was running before stopping it, so onResume restarts it only in
     * that case. Example: after Stop, a pause leaves wasRunning false and the timer stays stopped
     * on resume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        wasRunning = running;
        running = false;
    }

}
