/*
 * Exercises the main screen: call scheduling, the full-screen ad, ads initialization and the
 * double-back exit. A delayed call reads the typed name when it fires, starts Call_Screen with
 * that name under message, and finishes the activity. Now shows a loaded ad first and calls one
 * second after the ad closes, or calls one second after scheduling when no ad loaded. Ads
 * initialization runs once per process, on another thread only when both the switch and the flag
 * are on.
 */
package com.dalneria.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import client.AdsClient;
import client.MobileAdsManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import internal.Flags;
import internal.InitSwitches;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.fakecall.ui.AdLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Builds and fully starts a fresh main activity on every call.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Types the name, picks the time option and then presses schedule.
     */
    private static void schedule(MainActivity activity, int choice, String name) {
        ((EditText) activity.findViewById(R.id.name_to_display)).setText(name);
        ((RadioGroup) activity.findViewById(R.id.radiogroup)).check(choice);
        activity.findViewById(R.id.schedule_btn).performClick();
    }

    private static void assertCallStarted(MainActivity activity, String name) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // activity.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Call_Screen.class.getName(), call.getComponent().getClassName());
        assertEquals(name, call.getStringExtra("message"));
        assertTrue(activity.isFinishing());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void timedCallsStartAfterTheirDelayWithTheNameTypedThen() {
        MainActivity activity = start();
        assertTrue(((AnimationDrawable) activity.findViewById(R.id.main_screen_layout)
                .getBackground()).isRunning());
        // The adView is a TextView here and must show the test banner text.
        assertEquals("Test banner ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        schedule(activity, R.id.rb_1min, "Mom");
        assertEquals("The call is scheduled to begin in 1 minute.", ShadowToast.getTextOfLatestToast());
        idle(59_000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.name_to_display)).setText("Boss");
        // The name changes one second before the call fires, and the call carries the new name, so
        // the name is read when the call fires. 59 s plus 1 s reaches the one-minute delay
        // exactly.
        idle(1_000);
        assertCallStarted(activity, "Boss");

        activity = start();
        schedule(activity, R.id.rb_30sec, "Ann");
        assertEquals("The call is scheduled to begin in 30 seconds.", ShadowToast.getTextOfLatestToast());
        idle(29_000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 29 s plus 1 s reaches the 30-second delay.
        idle(1_000);
        assertCallStarted(activity, "Ann");
    }

    @Test
    public void noTimePickedSchedulesNothing() {
        MainActivity activity = start();
        activity.findViewById(R.id.schedule_btn).performClick();
        assertEquals("Please Select Time!", ShadowToast.getTextOfLatestToast());
        // Two minutes outlasts the longest delay tested, so this shows nothing was scheduled.
        idle(120_000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nowShowsTheLoadedAdAndStartsTheCallOneSecondAfterItCloses() {
        MainActivity activity = start();
        // setup has already loaded the full-screen ad, so Now shows it instead of calling straight
        // away.
        assertNotNull(activity.fullScreenAd);
        schedule(activity, R.id.rb_now, "Dad");
        // The ad appears as an AlertDialog, and the call waits as long as the dialog stays open.
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        idle(5_000);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Closing the ad starts a one-second wait, so the call has not started at 500 ms but has
        // by 1100 ms.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertFalse(ad.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(600);
        assertCallStarted(activity, "Dad");
    }

    @Test
    public void failedAdLoadClearsTheAdSoNowStartsTheCallAfterOneSecond() {
        MainActivity activity = start();
        // Reporting a failed load clears the stored ad, so Now starts the call after one second
        // and shows no dialog.
        new AdLoadCallback(activity).onAdFailedToLoad(new LoadAdError("no fill"));
        assertNull(activity.fullScreenAd);
        schedule(activity, R.id.rb_now, "Sis");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(1_000);
        assertCallStarted(activity, "Sis");
    }

    @Test
    public void adsStartOncePerProcessOnTheBackgroundThreadOnlyWithSwitchAndFlagOn() throws Exception {
        // The manager is a single shared instance, so its initialized flag and listener list
        // persist across starts and this test sets them directly.
        MobileAdsManager ads = MobileAdsManager.getInstance();
        BlockingQueue<Thread> told = new LinkedBlockingQueue<>();
        OnInitializationCompleteListener recorder = () -> told.add(Thread.currentThread());
        // The first start marks ads as initialized and drains pending listeners. A later start
        // must not initialize again, so the recorder added afterwards is never told.
        start();
        assertTrue(ads.initialized);
        assertTrue(ads.listeners.isEmpty());
        ads.listeners.add(recorder);
        start();
        assertTrue(told.isEmpty());

        // As in a fresh process, with the switch on but the flag off: the calling thread starts it.
        ads.listeners.clear();
        // Clearing initialized makes the next start run initialization again.
        ads.initialized = false;
        InitSwitches.BG_THREAD.on = true;
        try {
            ads.listeners.add(recorder);
            start();
            // With the flag off, the listener runs synchronously on this thread and is removed
            // once told.
            assertEquals(Thread.currentThread(), told.poll());
            assertTrue(ads.listeners.isEmpty());

            ads.initialized = false;
            ads.listeners.add(recorder);
            // With both the switch and the flag on, initialization runs on another thread, so the
            // poll waits up to 5 s for it.
            AdsClient.INSTANCE.flags.put(Flags.BACKGROUND_INIT, true);
            start();
            Thread thread = told.poll(5, TimeUnit.SECONDS);
            assertNotNull(thread);
            assertNotSame(Thread.currentThread(), thread);
        } finally {
            // The switch and the flag are process-wide, so they are reset even when an assertion
            // above fails.
            InitSwitches.BG_THREAD.on = false;
            AdsClient.INSTANCE.flags.put(Flags.BACKGROUND_INIT, false);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second press straight after the first finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = start();
        activity.onBackPressed();
        // After 2 s the first press has expired, so the next press counts as a first press again.
        idle(2_000);
        // Resetting toasts ensures the assertion below sees a newly shown toast.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
