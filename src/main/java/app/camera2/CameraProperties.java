/*
 * Exposes a camera's preview and picture sizes, its frame-rate ranges as int arrays, and its
 * sensor information.
 */
package app.camera2;

import camera.parameters.SensorInfo;
import camera.size.CameraSize;

import java.util.List;

public interface CameraProperties {
    CameraSize getPreviewSize();
    List<int[]> getFpsRanges();
    CameraSize getPictureSize();
    SensorInfo getSensorInfo();
}
