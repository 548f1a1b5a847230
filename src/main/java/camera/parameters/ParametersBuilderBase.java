package camera.parameters;

import app.camera2.MeteringRegion;
import camera.size.CameraSize;
import camera.size.SizeSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * The options a ParametersBuilder applies. A null option is left as the camera has it.
 */
public abstract class ParametersBuilderBase implements ParametersBuilder {
    public AntibandingMode antibanding;
    public CaptureMode captureMode;
    public ColorEffect colorEffect;
    public Integer exposureCompensation;
    public FlashMode flashMode;
    /**
     * Tried in order; when empty, focusMode is used.
     */
    public List<SensorInfo> focusModePreferences = new ArrayList<>();
    public SensorInfo focusMode;
    public Integer jpegQuality;
    public List<MeteringRegion> meteringAreas;
    public SizeSelector pictureSizeSelector;
    public CameraSize pictureSize;
    public SizeSelector previewSizeSelector;
    public CameraSize previewSize;
    public RecordingHint sceneMode;
    public VideoStabilization whiteBalance;
    public Integer zoom;
}
