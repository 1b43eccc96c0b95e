package app.worker.completion;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ResultFuture;

/**
 * Runnable that sets the worker's result: a retry when its constraints are unmet,
 * otherwise the result of the delegate worker.
 */
public final class WorkerResultSetter implements Runnable{
    public final ConstraintTrackingWorker worker;
    public final ResultFuture completer;
    /**
     * @param worker    The associated {@link ConstraintTrackingWorker}
     * @param completer The result future of the delegate worker
     */
    public WorkerResultSetter(
            final ConstraintTrackingWorker worker,
            final ResultFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Reading worker.n and calling worker.o happen under one lock on worker.m, so no other
        // holder of that lock runs between the check and the result it picks.
        synchronized (worker.m) {
            if (worker.n) {
                // Constraints are unmet, so the work is retried.
                worker.o.j(new ListenableWorker.Result.Retry());
            }
            else {
                // Forward the delegate's result.
                worker.o.l(completer);
            }
        }
    }
}
