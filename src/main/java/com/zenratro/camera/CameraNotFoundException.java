package com.zenratro.camera;

/**
 * Exception raised when no suitable camera has been found
 */
public class CameraNotFoundException extends CameraException {
    /**
     * Constructor
     */
    public CameraNotFoundException() {
        // The message is fixed, so callers cannot pass which parameters were requested.
        super("No available camera has been found for the requested parameters.");
    }
}
