/*
 * Runs the app's main screen: an animated background, a banner ad, an interstitial load, and a
 * schedule button wired to the radio group and name field. Before any ad loads, it starts the
 * mobile ads SDK through a lock-guarded, three-state check so that only one caller ever begins
 * initialization. Exiting takes two back presses within two seconds, tracked by a flag that a
 * delayed main-thread task clears.
 */
package com.dalneria.fakecall;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import client.AdsClient;
import client.BackgroundInitRunnable;
import client.DeferredInitRunnable;
import client.InitCallback;
import client.MobileAdsManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import internal.AdExecutors;
import internal.AdLog;
import internal.AdapterCreator;
import internal.Flags;
import internal.InitSwitches;

import java.util.Objects;

import app.fakecall.ui.AdLoadCallback;
import app.fakecall.ui.EmptyAdCallback;
import app.fakecall.ui.ScheduleClickListener;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public AdView adView;
    public InterstitialAd fullScreenAd = null;
    /**
     * True only during the 2-second window after a first back press; a second press inside that
     * window exits.
     */
    public boolean backPressed = false;

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LinearLayout linearLayout = findViewById(R.id.main_screen_layout);
        // The cast requires the layout's background to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) linearLayout.getBackground();
        animationDrawable.setEnterFadeDuration(500);
        animationDrawable.setExitFadeDuration(500);
        animationDrawable.start();
        // Ads SDK initialization and the interstitial request are started before the banner below
        // is asked to load.
        interstitialCallback();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Objects.requireNonNull(getSupportActionBar()).hide();
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);
        Button scheduleButton = findViewById(R.id.schedule_btn);
        RadioGroup team = findViewById(R.id.radiogroup);
        EditText name_title = findViewById(R.id.name_to_display);
        // The listener gets the activity, the radio group and the name field, so it reads their
        // values at click time rather than now.
        scheduleButton.setOnClickListener(new ScheduleClickListener(MainActivity.this, team, name_title));

    }

    /**
     * Uses the manager's initializing and initialized flags under initLock. If another caller is
     * already initializing, the listener is queued. If nobody has started, this call marks
     * initializing, queues the listener and becomes the starter. If initialization is finished, it
     * only calls getStatus, and the listener is never registered. Only the starter runs the setup
     * below, under settingLock.
     */
    private void interstitialCallback() {
        EmptyAdCallback initListener = new EmptyAdCallback();
        MobileAdsManager mobileAds = MobileAdsManager.getInstance();
        // Only the first caller starts the initialization; later callers just register their listener.
        boolean startInitialization = false;
        synchronized (mobileAds.initLock) {
            if (mobileAds.initializing) {
                mobileAds.listeners.add(initListener);
            } else if (!mobileAds.initialized) {
                mobileAds.initializing = true;
                mobileAds.listeners.add(initListener);
                startInitialization = true;
            } else {
                // Already initialized: the status is queried and discarded, and the new listener
                // is dropped.
                mobileAds.getStatus();
            }
        }
        // This runs after initLock has been released, so concurrent callers hold that lock only
        // for the quick state check above.
        if (startInitialization) {
            synchronized (mobileAds.settingLock) {
                try {
                    mobileAds.prepareSettingManager(this);
                    mobileAds.settingManager.registerInitCallback(new InitCallback(mobileAds));
                    mobileAds.settingManager.registerAdapterCreator(new AdapterCreator());
                } catch (RemoteException exception) {
                    // A RemoteException is logged and setup continues, so Flags.initialize and the
                    // thread choice still run.
                    AdLog.error("MobileAdsSettingManager initialization failed", exception);
                }
                Flags.initialize(this);
                // Both branches need the BACKGROUND_INIT flag plus their own switch. BG_THREAD
                // takes priority over ALT_THREAD, and if neither applies, initialization runs
                // synchronously on this thread. Unboxing throws if either value is null.
                if ((Boolean) InitSwitches.BG_THREAD.value()
                        && (Boolean) AdsClient.INSTANCE.flags.get(Flags.BACKGROUND_INIT)) {
                    AdLog.debug("Initializing on bg thread");
                    AdExecutors.PRIMARY.execute(new BackgroundInitRunnable(mobileAds, this));
                } else if ((Boolean) InitSwitches.ALT_THREAD.value()
                        && (Boolean) AdsClient.INSTANCE.flags.get(Flags.BACKGROUND_INIT)) {
                    AdExecutors.SECONDARY.execute(new DeferredInitRunnable(mobileAds, this));
                } else {
                    AdLog.debug("Initializing on calling thread");
                    mobileAds.startInitialization(this);
                }
            }
        }

        // The interstitial load is requested on every call, whichever initialization branch was
        // taken above.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                new AdRequest(new AdRequest.Builder()), new AdLoadCallback(this));
    }

    @Override
    public final void onBackPressed() {
        // Example: a first press sets backPressed, shows the toast and schedules a reset 2000 ms
        // later. A second press before then reaches super.onBackPressed and leaves the activity. A
        // press after the reset starts the cycle again.
        if (backPressed) {
            super.onBackPressed();
        } else {
            backPressed = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The handler is bound to the main looper, so the reset runs on the UI thread, where
            // backPressed is also read.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {

                public final void run() {
                    backPressed = false;
                }

            }, 2000);
        }
    }


}
