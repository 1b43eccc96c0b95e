package compat;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Base of the app's screens: an Activity whose title bar is the theme's action bar.
 */
public class CompatActivity extends Activity {
    public ActionBar getTitleBar() {
        return getActionBar();
    }
}
