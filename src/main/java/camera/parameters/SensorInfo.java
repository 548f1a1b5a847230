package camera.parameters;

/**
 * Focus mode of the camera sensor.
 */
public enum SensorInfo {
    AUTO, CONTINUOUS_PICTURE, CONTINUOUS_VIDEO, EDOF, FIXED, INFINITY
}
