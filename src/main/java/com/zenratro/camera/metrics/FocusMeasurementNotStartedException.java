package com.zenratro.camera.metrics;

/**
 * Thrown when a focus measurement is ended without a pending start.
 */
public class FocusMeasurementNotStartedException extends IllegalStateException {
    public FocusMeasurementNotStartedException() {
        super("Focus measurement not started.");
    }
}
