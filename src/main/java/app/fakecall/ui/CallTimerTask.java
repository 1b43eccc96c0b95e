/*
 * Self-rescheduling one-second tick that shows On_Call_Screen.seconds as h:mm:ss and advances the
 * count while screen.running is true.
 */
package app.fakecall.ui;

import android.os.Handler;
import android.widget.TextView;

import com.dalneria.fakecall.On_Call_Screen;

import java.util.Locale;

public final class CallTimerTask implements Runnable {
    public final On_Call_Screen screen;
    public final TextView timerView;
    public final Handler handler;

    public CallTimerTask(On_Call_Screen screen, TextView timerView, Handler handler) {
        this.screen = screen;
        this.timerView = timerView;
        this.handler = handler;
    }

    @Override
    public void run() {
        int seconds = screen.seconds;
        int hours = seconds / 3600;
        // Example: 3725 seconds gives 1 hour, 3725 % 3600 = 125, and 125 / 60 = 2 minutes, with 5
        // seconds left, shown as 1:02:05.
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        String time = String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        timerView.setText(time);
        // When running is false, the display stays fixed but the task keeps rescheduling itself.
        if (screen.running) {
            screen.seconds++;
        }
        // Update the elapsed time again in one second.
        handler.postDelayed(this, 1000L);
    }
}
