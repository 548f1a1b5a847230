/*
 * Holds every option as a public nullable field and implements the chaining setters of
 * ParametersBuilder by storing the value and returning this. build, the size getters and
 * setResultListener are left to subclasses, which read these fields when they apply the options.
 */
package camera.parameters;

import app.camera2.MeteringRegion;
import camera.size.CameraSize;
import camera.size.SizeSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The options a ParametersBuilder applies. A null option is left as the camera has it.
 */
public abstract class ParametersBuilderBase implements ParametersBuilder {
    /**
     * Antibanding, exposure compensation, scene mode, white balance and zoom have no setter here,
     * so they are written directly through their public fields.
     */
    public AntibandingMode antibanding;
    public CaptureMode captureMode;
    public ColorEffect colorEffect;
    /**
     * This field is boxed so that null can mean unset, like jpegQuality and zoom.
     */
    public Integer exposureCompensation;
    public FlashMode flashMode;
    /**
     * Tried in order; when empty, focusMode is used.
     */
    public List<SensorInfo> focusModePreferences = new ArrayList<>();
    public SensorInfo focusMode;
    public Integer jpegQuality;
    /**
     * This field is filled only by setMeteringRegion, as an immutable one-element list; a null
     * region gives a list that holds null.
     */
    public List<MeteringRegion> meteringAreas;
    public SizeSelector pictureSizeSelector;
    /**
     * A size and a size selector are stored side by side for both picture and preview, and this
     * class does not choose between them.
     */
    public CameraSize pictureSize;
    public SizeSelector previewSizeSelector;
    public CameraSize previewSize;
    public RecordingHint sceneMode;
    public VideoStabilization whiteBalance;
    public Integer zoom;

    public ParametersBuilder setCaptureMode(CaptureMode captureMode) { this.captureMode = captureMode; return this; }

    public ParametersBuilder setColorEffect(ColorEffect colorEffect) { this.colorEffect = colorEffect; return this; }

    public ParametersBuilder setFlashMode(FlashMode flashMode) { this.flashMode = flashMode; return this; }

    /**
     * The caller's list is stored itself rather than copied, so later changes to it show here;
     * passing null replaces the empty default.
     */
    public ParametersBuilder setFocusModes(List<SensorInfo> focusModePreferences) { this.focusModePreferences = focusModePreferences; return this; }

    public ParametersBuilder setFocusMode(SensorInfo focusMode) { this.focusMode = focusMode; return this; }

    /**
     * The int is boxed into jpegQuality, so after this call the option is no longer null; no range
     * is checked here.
     */
    public ParametersBuilder setJpegQuality(int jpegQuality) { this.jpegQuality = jpegQuality; return this; }

    /**
     * Replaces the metering areas with this single region.
     */
    public ParametersBuilder setMeteringRegion(MeteringRegion meteringRegion) { this.meteringAreas = Collections.singletonList(meteringRegion); return this; }

    public ParametersBuilder setPictureSizeSelector(SizeSelector pictureSizeSelector) { this.pictureSizeSelector = pictureSizeSelector; return this; }

    public ParametersBuilder setPictureSize(CameraSize pictureSize) { this.pictureSize = pictureSize; return this; }

    public ParametersBuilder setPreviewSizeSelector(SizeSelector previewSizeSelector) { this.previewSizeSelector = previewSizeSelector; return this; }

    public ParametersBuilder setPreviewSize(CameraSize previewSize) { this.previewSize = previewSize; return this; }
}
