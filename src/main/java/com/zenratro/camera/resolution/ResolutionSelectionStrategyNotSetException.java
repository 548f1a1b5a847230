package com.zenratro.camera.resolution;

import com.zenratro.camera.parameter.ParametersBuilderException;

/**
 * Exception raised when no resolution selection strategy has been set
 */
public class ResolutionSelectionStrategyNotSetException extends ParametersBuilderException {
    /**
     * Constructor with no message
     */
    public ResolutionSelectionStrategyNotSetException() {
        // Delegates with a fixed message, so both constructors reach ParametersBuilderException
        // through the same path.
        this("No resolution selection strategy not set");
    }

    /**
     * Constructor with message
     *
     * @param message The error message
     */
    public ResolutionSelectionStrategyNotSetException(String message) {
        super(message);
    }
}
