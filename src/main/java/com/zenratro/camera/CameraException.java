package com.zenratro.camera;

/**
 * Exception raised when the camera can't be opened, configured or used.
 */
public class CameraException extends Exception {
    /**
     * Constructor
     *
     * @param message what went wrong
     */
    public CameraException(String message) {
        super(message);
    }

    /**
     * Constructor
     *
     * @param cause the error the camera raised
     */
    public CameraException(Throwable cause) {
        super(cause);
    }
}
