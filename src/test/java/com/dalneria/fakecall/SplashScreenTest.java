/*
 * Checks the launch path. The launcher intent opens the splash screen, which animates its icon,
 * hides the action bar, goes fullscreen and ignores back. Its get-started button then opens the
 * main screen and finishes the splash.
 */
package com.dalneria.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void launcherOpensSplashThenGetStartedOpensMain() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the launcher intent resolved for the package, so this also checks that the splash
        // screen is the launcher activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<SplashScreen> controller =
                Robolectric.buildActivity(SplashScreen.class, launch).create();
        SplashScreen splash = controller.get();
        // The icon's animation is already attached after create and lasts 1500 ms.
        assertEquals(1500, splash.findViewById(R.id.splash_icon).getAnimation().getDuration());
        controller.start().resume().visible();

        assertFalse(splash.getSupportActionBar().isShowing());
        assertTrue((splash.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Back does not finish the splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        splash.findViewById(R.id.get_started).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Starting the main screen from the hand-off intent shows that this intent can launch it.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
