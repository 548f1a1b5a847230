package camera.parameters;

/**
 * Recording hint of the camera.
 */
public enum RecordingHint {
    AUTO, NONE
}
