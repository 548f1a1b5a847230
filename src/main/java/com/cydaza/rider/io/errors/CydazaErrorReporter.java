package com.cydaza.rider.io.errors;

/**
 * Lets callers sort a failure into network, server or timeout without knowing its type.
 */
public interface CydazaErrorReporter {

    /** @return true if the error is a Network Error, false otherwise */
    boolean isNetworkError();

    /** @return true if the error is a Server Error, false otherwise */
    boolean isServerError();

    /** @return true if the error is a Timeout Error, false otherwise */
    boolean isTimeoutError();

}
