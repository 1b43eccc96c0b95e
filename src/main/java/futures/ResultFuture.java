package futures;

import java.util.concurrent.CompletableFuture;

/**
 * A result future that its owner completes: j sets the value, l hands on another future's
 * result once that one completes.
 */
public final class ResultFuture extends CompletableFuture<Object> {
    public boolean j(Object value) {
        return complete(value);
    }

    public void l(ResultFuture other) {
        other.whenComplete((value, error) -> {
            if (error == null) {
                complete(value);
            } else {
                completeExceptionally(error);
            }
        });
    }
}
