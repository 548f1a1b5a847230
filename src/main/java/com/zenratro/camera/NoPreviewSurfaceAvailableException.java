package com.zenratro.camera;

/**
 * Exception raised when the camera preview surface is not available
 */
public class NoPreviewSurfaceAvailableException extends CameraException {
    /**
     * Constructor
     *
     * @param cameraId The ID of the camera without a surface
     */
    public NoPreviewSurfaceAvailableException(String cameraId) {
        // A null cameraId is formatted as the text "null" rather than throwing.
        super(String.format("No preview surface available for camera %s", cameraId));
    }
}
