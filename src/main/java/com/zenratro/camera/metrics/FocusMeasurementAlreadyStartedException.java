package com.zenratro.camera.metrics;

/**
 * Thrown when a focus measurement is started while an earlier start is still pending.
 */
public class FocusMeasurementAlreadyStartedException extends IllegalStateException {
    public FocusMeasurementAlreadyStartedException() {
        super("Focus measurement already started.");
    }
}
