package camera.parameters;

import app.camera2.ToggleListener;
import camera.size.CameraSize;

/**
 * Applies a set of camera options; the result is reported to the listener given to
 * setResultListener.
 */
public interface ParametersBuilder {
    ParametersBuilder build();

    CameraSize getPictureSize();

    CameraSize getPreviewSize();

    void setResultListener(ToggleListener listener);
}
