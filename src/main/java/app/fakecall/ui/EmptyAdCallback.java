package app.fakecall.ui;

import listener.CompletionListener;

/**
 * Listener for callers that need one but have nothing to do.
 */
public final class EmptyAdCallback implements CompletionListener {
    @Override
    public void onComplete() {
        // Nothing to do.
    }
}
