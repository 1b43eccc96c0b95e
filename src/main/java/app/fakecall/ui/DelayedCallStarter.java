/*
 * Opens Call_Screen with the EditText's text under the "message" extra, then finishes the
 * MainActivity held by the AdDismissedCallStarter.
 */
package app.fakecall.ui;

import android.content.Intent;
import android.widget.EditText;

import com.dalneria.fakecall.Call_Screen;

public final class DelayedCallStarter implements Runnable {
    public final AdDismissedCallStarter launcher;
    public final EditText input;

    public DelayedCallStarter(AdDismissedCallStarter launcher, EditText input) {
        this.launcher = launcher;
        this.input = input;
    }

    @Override
    public void run() {
        // The text is read when the runnable fires, not when it is posted, so edits made during
        // the delay are used.
        String name = input.getText().toString();
        Intent intent = new Intent(launcher.activity.getApplicationContext(), Call_Screen.class);
        intent.putExtra("message", name);
        launcher.activity.startActivity(intent);
        launcher.activity.finish();
    }
}
