package com.zenratro.camera.parameter;

import com.zenratro.camera.CameraException;

/**
 * Exception raised when the camera parameters can't be built from what was set.
 */
public class ParametersBuilderException extends CameraException {
    /**
     * Constructor with message
     *
     * @param message The error message
     */
    public ParametersBuilderException(String message) {
        super(message);
    }
}
