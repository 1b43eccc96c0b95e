/*
 * Click listener for Call_Screen whose only effect is a short toast telling the user to pick up
 * the call.
 */
package app.fakecall.ui;

import android.view.View;
import android.widget.Toast;

import com.dalneria.fakecall.Call_Screen;

public final class PickUpClickListener implements View.OnClickListener {
    public final Call_Screen callScreen;

    public PickUpClickListener(Call_Screen callScreen) {
        this.callScreen = callScreen;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(callScreen, "Pick Up the Call!", Toast.LENGTH_SHORT).show();
    }
}
