// Stand-in for WorkManager's settable future: set gives it a value, setFuture hands on another
// future's result once that one completes.
package androidx.work.impl.utils.futures;

import java.util.concurrent.CompletableFuture;

public final class SettableFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    /**
     * Returns void, unlike WorkManager's setFuture, which returns a boolean.
     */
    public void setFuture(SettableFuture other) {
        other.whenComplete((value, error) -> {
            if (error == null) {
                complete(value);
            } else {
                completeExceptionally(error);
            }
        });
    }
}
