/*
 * Reports facts about a camera from one parameters snapshot read at construction: preview size,
 * picture size, supported FPS ranges and the current focus mode. getSensorInfo turns the focus
 * mode back into SensorInfo through CameraParameterMapper and returns null for any mode the mapper
 * does not list. The size and FPS getters return null when the snapshot is null.
 */
package app.camera3;

import android.hardware.Camera;

import camera.size.CameraSize;

import app.camera2.CameraProperties;

import camera.parameters.SensorInfo;

import java.util.Arrays;
import java.util.List;

public class CameraParametersInfo implements CameraProperties {
  public final Camera.Parameters parameters;
  public final CameraParameterMapper converter = new CameraParameterMapper();

  public final List<String> focusModeNames = Arrays.asList(
      Camera.Parameters.FOCUS_MODE_EDOF,
      Camera.Parameters.FOCUS_MODE_FIXED,
      Camera.Parameters.FOCUS_MODE_INFINITY
  );

  public CameraParametersInfo(Camera camera) {
    this.parameters = camera.getParameters();
  }

  @Override
  public CameraSize getPreviewSize() {
    return parameters != null ? CameraSize.fromCameraSize(parameters.getPreviewSize()) : null;
  }

  @Override
  public List<int[]> getFpsRanges() {
    return parameters != null ? parameters.getSupportedPreviewFpsRange() : null;
  }

  @Override
  public CameraSize getPictureSize() {
    return parameters != null ? CameraSize.fromCameraSize(parameters.getPictureSize()) : null;
  }

  @Override
  public SensorInfo getSensorInfo() {
    return (SensorInfo) converter.parseValue(SensorInfo.class, parameters.getFocusMode());
  }
}
