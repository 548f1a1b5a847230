package camera.parameters;

/**
 * Video stabilization mode of the camera.
 */
public enum VideoStabilization {
    AUTO, NONE
}
