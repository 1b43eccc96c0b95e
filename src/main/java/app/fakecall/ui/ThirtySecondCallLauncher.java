package app.fakecall.ui;

import android.content.Intent;
import android.widget.EditText;

import com.dalneria.fakecall.Call_Screen;
import com.dalneria.fakecall.MainActivity;

public final class ThirtySecondCallLauncher implements Runnable {
    public final MainActivity activity;
    public final EditText input;

    public ThirtySecondCallLauncher(MainActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void run() {
        // The name is read when this runs, not when it was scheduled, so later edits count.
        String name = input.getText().toString();
        Intent intent = new Intent(activity.getApplicationContext(), Call_Screen.class);
        intent.putExtra("message", name);
        activity.startActivity(intent);
        // MainActivity is finished after the call screen starts, so back does not return to it.
        activity.finish();
    }
}
