package camera.parameters;

/**
 * Colour effect the camera applies to its frames.
 */
public enum ColorEffect {
    NONE, MONO
}
