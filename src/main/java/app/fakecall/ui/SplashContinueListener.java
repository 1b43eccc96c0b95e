/*
 * Continue button on SplashScreen: opens MainActivity and finishes the splash so Back does not
 * return to it.
 */
package app.fakecall.ui;

import android.content.Intent;
import android.view.View;

import com.dalneria.fakecall.MainActivity;
import com.dalneria.fakecall.SplashScreen;

public final class SplashContinueListener implements View.OnClickListener {
    public final SplashScreen splashScreen;

    public SplashContinueListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onClick(View view) {
        // The splash activity itself serves as the Intent's context.
        splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
        splashScreen.finish();
    }
}
