/*
 * Forwards each error to the event reporter with the flag set to false, and swallows anything the
 * reporting call itself throws.
 */
package com.alvotia.internal;

public final class ExceptionReporter2 implements ErrorCallback {
    public final EventReporter reporter;

    public ExceptionReporter2(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onError(Throwable error) {
        try {
            reporter.reportError(error, false);
        } catch (Throwable ignored) {
            // Errors while reporting are ignored.
        }
    }
}
