/*
 * Drives the incoming-call and in-call screens. The incoming screen shows the name from the
 * message extra and plays the default ringtone. It ignores back and the end button, releases its
 * player when recreated, and on pick-up opens the in-call screen with the name under msg1. The
 * in-call screen runs a once-a-second H:MM:SS timer that Start, Stop and Reset control and that
 * survives recreation.
 */
package com.dalneria.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
    @Test
    public void incomingCallRingsUntilAnswered() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's player only prepares sources it has info for, so registering the default
        // ringtone with a 1000 ms duration lets the screen start playing it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<Call_Screen> controller = Robolectric.buildActivity(Call_Screen.class,
                new Intent(context, Call_Screen.class).putExtra("message", "Mom")).setup();
        Call_Screen screen = controller.get();
        assertEquals("Mom", ((TextView) screen.findViewById(R.id.ic_name)).getText().toString());
        assertFalse(screen.getSupportActionBar().isShowing());
        // The screen's player field is kept so its state can still be checked after the screen is
        // gone.
        MediaPlayer ringtone = screen.mp;
        assertTrue(ringtone.isPlaying());

        screen.findViewById(R.id.call_end_btn).performClick();
        // The end button only shows a toast, so the call can't be declined.
        assertEquals("Pick Up the Call!", ShadowToast.getTextOfLatestToast());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertTrue(ringtone.isPlaying());

        // A screen that goes away while ringing releases its ringtone.
        controller.recreate();
        // Recreation destroys the old screen, whose player must end released, and the new screen
        // creates its own player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringtone).getState());
        screen = controller.get();
        ringtone = screen.mp;
        screen.findViewById(R.id.call_pick_btn).performClick();
        // Picking up stops the new player rather than releasing it.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(ringtone).getState());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(On_Call_Screen.class.getName(), next.getComponent().getClassName());
        assertEquals("Mom", next.getStringExtra("msg1"));
        assertTrue(screen.isFinishing());
    }

    private static String time(On_Call_Screen screen) {
        return ((TextView) screen.findViewById(R.id.time_view)).getText().toString();
    }

    private static void idleSeconds(int seconds) {
        // Advances the main looper's clock and runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void inCallTimerCountsWhileRunningAndSurvivesRecreation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), On_Call_Screen.class)
                .putExtra("msg1", "Mom");
        ActivityController<On_Call_Screen> controller =
                Robolectric.buildActivity(On_Call_Screen.class, intent).setup();
        On_Call_Screen screen = controller.get();
        assertEquals("Mom", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertTrue(((AnimationDrawable) screen.findViewById(R.id.mainLayout).getBackground()).isRunning());
        assertEquals("0:00:00", time(screen));
        // Half a second off the timer's ticks, so that each idle below ends between two ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // If ticks fall on whole seconds, the clock moves from 0.5 s to 2.5 s between whole
        // seconds, so every idle below also ends between ticks.
        idleSeconds(2);
        assertEquals("0:00:02", time(screen));

        controller.pause();
        idleSeconds(3);
        // Three paused seconds add only one to the count, from 2 to 3, after which it holds.
        assertEquals("0:00:03", time(screen));
        controller.resume();
        idleSeconds(1);
        // The first second after resume still shows 3, and the count moves again in the following
        // second.
        assertEquals("0:00:03", time(screen));
        idleSeconds(1);
        assertEquals("0:00:04", time(screen));

        // A tick shows the count and then adds one, so 3725 displays as 1:02:05 (3600 + 2·60 + 5)
        // and leaves 3726 behind.
        screen.seconds = 3725;
        idleSeconds(1);
        assertEquals("1:02:05", time(screen));

        controller.recreate();
        screen = controller.get();
        // The saved 3726 comes back as 1:02:06 with running restored.
        assertEquals("1:02:06", time(screen));
        assertTrue(screen.running);
    }

    private static void click(On_Call_Screen screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the button by its visible label rather than by id.
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void startStopResetButtonsAndEndCall() {
        On_Call_Screen screen = Robolectric.buildActivity(On_Call_Screen.class).setup().get();
        // Offsets the clock by half a second, as above, so the idles below end between ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(screen, "Stop");
        idleSeconds(2);
        // After Stop, one more tick still shows 1, and then the count freezes.
        assertEquals("0:00:01", time(screen));
        click(screen, "Start");
        idleSeconds(2);
        assertEquals("0:00:02", time(screen));
        click(screen, "Reset");
        idleSeconds(2);
        // Reset zeroes the count and stops the timer, so the display stays at 0:00:00.
        assertEquals("0:00:00", time(screen));
        assertFalse(screen.running);

        screen.onBackPressed();
        // Back is ignored here as well, and only the end-call button finishes the screen.
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.endcall_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
