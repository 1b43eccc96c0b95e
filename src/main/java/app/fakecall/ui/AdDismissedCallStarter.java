/*
 * Starts the fake call once the interstitial ad is closed, by posting a DelayedCallStarter that
 * later reads the stored EditText.
 */
package app.fakecall.ui;

import android.os.Handler;
import android.widget.EditText;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.dalneria.fakecall.MainActivity;

public final class AdDismissedCallStarter extends FullScreenContentCallback {
    public final MainActivity activity;
    public final EditText input;

    public AdDismissedCallStarter(MainActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The no-argument Handler uses the calling thread's looper, so the launcher runs one
        // second (1000 ms) after dismissal.
        new Handler().postDelayed(new DelayedCallStarter(this, input), 1000);
    }
}
