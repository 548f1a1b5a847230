package com.cydaza.rider.domain.executors;

/**
 * Decides on which thread an interactor's run method is called.
 */
public interface Executor {

    /**
     * Method that runs an interactor.
     *
     * @param interactor Interactor to be executed.
     */
    void run(final Interactor interactor);
}
