/*
 * Executor that runs each interactor synchronously on the calling thread.
 */
package com.cydaza.rider.domain.executors;

public class MainThreadExecutor implements Executor {

    @Override
    public void run(Interactor interactor) {
        interactor.run();
    }
}
