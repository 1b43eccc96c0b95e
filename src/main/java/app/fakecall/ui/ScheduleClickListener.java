/*
 * Handles the schedule button on MainActivity: the checked radio button picks a launcher runnable
 * and a delay of 60 s, 30 s or 1 s, which is then posted on a Handler. For "now", a loaded
 * interstitial ad is shown instead, and AdDismissedCallStarter starts the call after the ad
 * closes. With no option checked, only a toast appears and the button stays enabled.
 */
package app.fakecall.ui;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.dalneria.fakecall.MainActivity;
import com.dalneria.fakecall.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ScheduleClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final RadioGroup radioGroup;
    public final EditText input;

    public ScheduleClickListener(MainActivity activity, RadioGroup radioGroup, EditText input) {
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        Handler handler;
        Runnable runnable;
        long delay;
        // getCheckedRadioButtonId returns -1 when nothing is checked, and that case falls through
        // to default.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_1min:
                Toast.makeText(activity, "The call is scheduled to begin in 1 minute.", Toast.LENGTH_SHORT).show();
                // The no-argument Handler binds to the current thread's looper, so the launcher
                // runs on the thread that handled the click.
                handler = new Handler();
                runnable = new OneMinuteCallLauncher(activity, input);
                delay = 60000L;
                break;
            case R.id.rb_30sec:
                Toast.makeText(activity, "The call is scheduled to begin in 30 seconds.", Toast.LENGTH_SHORT).show();
                handler = new Handler();
                runnable = new ThirtySecondCallLauncher(activity, input);
                delay = 30000L;
                break;
            case R.id.rb_now:
                {
                    // Show the ad first if one is loaded; the call starts once it is dismissed.
                    InterstitialAd ad = activity.fullScreenAd;
                    if (ad != null) {
                        ad.show(activity);
                        view.setEnabled(false);
                        activity.fullScreenAd.setFullScreenContentCallback(new AdDismissedCallStarter(activity, input));
                        // Returning here skips the shared post below, so no timed launcher is
                        // scheduled alongside the ad.
                        return;
                    }
                    handler = new Handler();
                    runnable = new ImmediateCallLauncher(activity, input);
                    // Even the "now" path without an ad waits one second before launching.
                    delay = 1000L;
                    break;
                }
            default:
                Toast.makeText(activity, "Please Select Time!", Toast.LENGTH_SHORT).show();
                return;
        }
        // The button is disabled once a call is scheduled, so a second tap posts no second launcher.
        view.setEnabled(false);
        handler.postDelayed(runnable, delay);
    }
}
