/*
 * Click listener that closes On_Call_Screen together with every activity below it in the same
 * task, through finishAffinity.
 */
package app.fakecall.ui;

import android.view.View;

import com.dalneria.fakecall.On_Call_Screen;

public final class FinishAffinityListener implements View.OnClickListener {
    public final On_Call_Screen activity;

    public FinishAffinityListener(On_Call_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
