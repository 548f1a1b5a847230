/*
 * Stores the chosen camera id and builds a controller from it plus the inherited output and
 * options; the id stays 0 until it is set.
 */
package app.camera3;

import app.camera2.ConfigurableBase;

public class CameraSelection extends ConfigurableBase<CameraController, CameraParametersFactory> {
    public int cameraId;

    public CameraController buildResult() {
        return new CameraController(cameraId, output, options);
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }
}
