/*
 * Handles the answer tap on Call_Screen: stops the ringtone player, opens On_Call_Screen with the
 * caller text under the "msg1" key, and closes the ringing screen.
 */
package app.fakecall.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.dalneria.fakecall.Call_Screen;
import com.dalneria.fakecall.On_Call_Screen;

public final class AnswerClickListener implements View.OnClickListener {
    public final Call_Screen callScreen;
    public final MediaPlayer player;
    public final String message;

    public AnswerClickListener(Call_Screen callScreen, MediaPlayer player, String message) {
        this.callScreen = callScreen;
        this.player = player;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // Stopped here, before the next screen opens, so the ring does not keep playing.
        player.stop();
        Intent intent = new Intent(callScreen.getApplicationContext(), On_Call_Screen.class);
        intent.putExtra("msg1", message);
        callScreen.startActivity(intent);
        // finish removes Call_Screen, so Back does not return to the ringing screen.
        callScreen.finish();
    }
}
