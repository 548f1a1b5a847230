package camera.parameters;

/**
 * What the camera is set up to capture: pictures only, or pictures and video.
 */
public enum CaptureMode {
    PICTURE, PICTURE_AND_VIDEO
}
