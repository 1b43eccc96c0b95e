package app.worker.completion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ResultFuture;

import org.junit.Test;

public class WorkerResultSetterTest {
    @Test
    public void unmetConstraintsGiveARetry() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.n = true;
        new WorkerResultSetter(worker, new ResultFuture()).run();
        assertTrue(worker.o.get() instanceof ListenableWorker.Result.Retry);
    }

    @Test
    public void metConstraintsHandOnTheDelegatesResult() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        ResultFuture delegate = new ResultFuture();
        new WorkerResultSetter(worker, delegate).run();
        assertFalse(worker.o.isDone());
        Object result = new Object();
        delegate.j(result);
        assertSame(result, worker.o.get());
    }
}
