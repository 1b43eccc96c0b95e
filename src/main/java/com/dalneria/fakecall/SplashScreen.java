/*
 * Shows a full-screen splash with an animated icon and a get-started button whose listener
 * receives this activity. The action bar is hidden, and the back key is swallowed, so the button
 * is the way forward.
 */
package com.dalneria.fakecall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.fakecall.ui.SplashContinueListener;

@SuppressLint("CustomSplashScreen")
public class SplashScreen extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The window flags and action-bar hiding are applied before setContentView here, unlike
        // the other screens, which set content first.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Objects.requireNonNull(getSupportActionBar()).hide();

        setContentView(R.layout.activity_splash_screen);

        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.splash_screen_animation);
        ImageView icon =findViewById(R.id.splash_icon);
        // setAnimation attaches the loaded animation to the icon view instead of calling
        // startAnimation on it.
        icon.setAnimation(myanim);
        Button get_startButton=findViewById(R.id.get_started);
        get_startButton.setOnClickListener(new SplashContinueListener(this));
    }
    @Override
    public final void onBackPressed() {
        // Override back button to do nothing
    }
}
