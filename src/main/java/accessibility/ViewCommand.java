package accessibility;

import android.view.View;

/**
 * An action performed on a view; returns whether it was done.
 */
public interface ViewCommand {
    boolean perform(View view);
}
