package com.cydaza.rider.domain.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The {@link Executor} that ExecutorModule binds: it calls each interactor's run method on a background thread
 * of its pool, never on the caller's thread, so interactors may block on the data layer.
 */
@Singleton
public class ThreadExecutor implements Executor {

    private final ExecutorService mThreadPool;

    @Inject
    public ThreadExecutor() {
        mThreadPool = Executors.newCachedThreadPool();
    }

    @Override
    public void run(final Interactor interactor) {
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                interactor.run();
            }
        });
    }
}
