package com.cydaza.rider.domain.executors;

/**
 * Implementations keep their inputs in fields and read them in run.
 */
public interface Interactor {

    /**
     * This method runs the interaction with the data layer. It has to be executed in a separated thread (other than
     * the UI thread).
     */
    void run();
}
