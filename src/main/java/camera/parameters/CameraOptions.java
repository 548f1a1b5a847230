package camera.parameters;

import app.camera3.CameraController;

/**
 * Makes the ParametersBuilder for the camera it is given.
 */
public interface CameraOptions {
    ParametersBuilder create();

    void setCamera(CameraController camera);
}
