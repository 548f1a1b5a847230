/*
 * Declares a fluent builder of camera settings. Each setter records one option and returns the
 * builder so calls can chain, build applies what was set, and the outcome goes to the listener
 * given to setResultListener. getPictureSize and getPreviewSize read back the sizes in use.
 */
package camera.parameters;

import app.camera2.MeteringRegion;
import app.camera2.ToggleListener;
import camera.size.CameraSize;
import camera.size.SizeSelector;

import java.util.List;

/**
 * Applies a set of camera options; the result is reported to the listener given to
 * setResultListener.
 */
public interface ParametersBuilder {
    ParametersBuilder build();

    CameraSize getPictureSize();

    CameraSize getPreviewSize();

    void setResultListener(ToggleListener listener);

    ParametersBuilder setCaptureMode(CaptureMode captureMode);

    ParametersBuilder setColorEffect(ColorEffect colorEffect);

    ParametersBuilder setFlashMode(FlashMode flashMode);

    /**
     * setFocusModes takes an ordered list of preferred modes, while setFocusMode takes a single
     * mode.
     */
    ParametersBuilder setFocusModes(List<SensorInfo> focusModePreferences);

    ParametersBuilder setFocusMode(SensorInfo focusMode);

    ParametersBuilder setJpegQuality(int jpegQuality);

    ParametersBuilder setMeteringRegion(MeteringRegion meteringRegion);

    ParametersBuilder setPictureSizeSelector(SizeSelector pictureSizeSelector);

    ParametersBuilder setPictureSize(CameraSize pictureSize);

    ParametersBuilder setPreviewSizeSelector(SizeSelector previewSizeSelector);

    ParametersBuilder setPreviewSize(CameraSize previewSize);
}
