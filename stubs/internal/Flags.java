// Stand-in for the ads SDK's flags: initialize gives each flag not yet set its default, off.
package internal;

import android.content.Context;

import client.AdsClient;

public final class Flags {
    public static final String BACKGROUND_INIT = "background_init";

    public static void initialize(Context context) {
        AdsClient.INSTANCE.flags.putIfAbsent(BACKGROUND_INIT, false);
    }
}
