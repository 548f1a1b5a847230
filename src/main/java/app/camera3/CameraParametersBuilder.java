/*
 * Turns the option fields inherited from ParametersBuilderBase into settings on one
 * Camera.Parameters snapshot. build runs each apply step in a fixed order. Each step reads the
 * device's supported values from the same snapshot, maps the option through CameraParameterMapper,
 * and sets it only when the device lists it; otherwise it logs a warning or error and leaves that
 * parameter unchanged. After the steps, build logs the preview frame-rate ranges and the current
 * rate. The size getters read the snapshot, so they reflect whatever build set.
 */
package app.camera3;

import static app.camera2.CameraDevice.TAG;

import android.graphics.Rect;
import android.hardware.Camera;

import app.detection.fps.StringJoinUtils;

import camera.size.CameraSize;

import app.camera2.MeteringRegion;
import app.camera2.ToggleListener;

import camera.parameters.CaptureMode;
import camera.parameters.ParametersBuilder;
import camera.parameters.ParametersBuilderBase;
import camera.parameters.SensorInfo;
import camera.parameters.ValueMapper;

import logging.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Applies the requested options to one Camera.Parameters object taken from the controller at
 * construction. Edits stay on that object until setResultListener passes it to setCameraParameters.
 */
public class CameraParametersBuilder extends ParametersBuilderBase {
    public final CameraController camera;
    /**
     * All apply steps and both size getters work on this one object, so a later step sees what an
     * earlier step set.
     */
    public final Camera.Parameters parameters;
    /**
     * Always a CameraParameterMapper; its forward methods' results are cast to String in the apply
     * steps.
     */
    public final ValueMapper valueMapper;

    /**
     * Reads the parameters from the controller right away, so a null camera throws
     * NullPointerException here.
     */
    public CameraParametersBuilder(CameraController camera) {
        this.valueMapper = new CameraParameterMapper();
        this.camera = camera;
        this.parameters = camera.getCameraParameters();
    }

    @Override
    public ParametersBuilder build() {
        // Every step except applyFocusMode does nothing when its option is null; applyFocusMode
        // always runs.
        applyAntibanding();
        applyColorEffect();
        applyExposure();
        applyFlashMode();
        applyFocusMode();
        applyJpegQuality();
        applyMeteringAreas();
        applyPictureSize();
        applyPreviewSize();
        applySceneMode();
        applyWhiteBalance();
        applyZoom();

        // Builds text for logging only, without changing parameters; for ranges {7,30} and {30,30}
        // it produces "[7, 30], [30, 30]", because the separator is skipped after the last index.
        List<int[]> supportedPreviewFpsRanges = parameters.getSupportedPreviewFpsRange();
        int fpslastIndex = supportedPreviewFpsRanges.size() - 1;
        String fpsRanges = "";
        for (int i = 0; i < supportedPreviewFpsRanges.size(); i++) {
            int[] supportedPreviewFpsRange = supportedPreviewFpsRanges.get(i);
            fpsRanges += String.format("[%d, %d]", supportedPreviewFpsRange[0], supportedPreviewFpsRange[1]);
            if (i != fpslastIndex) {
                fpsRanges += ", ";
            }
        }
        Logger2.infof(TAG, "Supported preview FPS ranges: [%s]", fpsRanges);

        int[] previewFpsRange = new int[2];
        // getPreviewFpsRange fills the two-element array in place, with the minimum first and the
        // maximum second.
        parameters.getPreviewFpsRange(previewFpsRange);
        Logger2.infof(TAG, "Preview FPS range: min: %d, max: %d", previewFpsRange[0], previewFpsRange[1]);
        Logger2.infof(TAG, "Supported preview frame rates: %s", parameters.getSupportedPreviewFrameRates());
        Logger2.infof(TAG, "Preview Frame rates %s", parameters.getPreviewFrameRate());

        return this;
    }

    /**
     * Converts the platform size list into the CameraSize list that the selectors and containsSize
     * work with.
     */
    public final List<CameraSize> toSizes(List<Camera.Size> cameras) {
        return CameraSize.fromCameraSizes(cameras);
    }

    public final void applyAntibanding() {
        if (antibanding != null) {
            List<String> antibandingModes = parameters.getSupportedAntibanding();
            String antibandingMode = (String) valueMapper.toAntibandingValue(antibanding);

            // hasEntries guards against a null or empty list, which isSupported would reject; a
            // null mapped value still makes isSupported throw.
            if (hasEntries(antibandingModes)) {
                Logger2.infof(TAG, "Available anti banding modes: [%s].", StringJoinUtils.joinList(antibandingModes));
                if (isSupported(antibandingMode, antibandingModes)) {
                    parameters.setAntibanding(antibandingMode);
                    Logger2.infof(TAG, "Anti banding mode set to: \"%s\".", antibandingMode);
                } else {
                    Logger2.errorf(TAG, "Parameter \"%s\" is not a supported value.", antibandingMode);
                }
            } else {
                Logger2.warn(TAG, "No anti banding modes available.");
            }
        }
    }

    public final void applyColorEffect() {
        if (colorEffect != null) {
            List<String> colorEffectModes = parameters.getSupportedColorEffects();
            String colorEffectMode = (String) valueMapper.toColorEffectValue(colorEffect);

            // Unlike antibanding, the device list is logged before its entries are checked.
            Logger2.infof(TAG, "Available color effect modes: %s.", StringJoinUtils.joinList(colorEffectModes));
            if (hasEntries(colorEffectModes)) {
                if (isSupported(colorEffectMode, colorEffectModes)) {
                    parameters.setColorEffect(colorEffectMode);
                    Logger2.infof(TAG, "Color effect mode set to: \"%s\".", colorEffectMode);
                } else {
                    Logger2.errorf(TAG, "Parameter \"%s\" is not a supported value.", colorEffectMode);
                }
            } else {
                Logger2.warn(TAG, "No color effect modes available.");
            }
        }
    }

    /**
     * Applies the value only if it lies within the device's inclusive minimum and maximum; for
     * example, with -2 and 2, a request of 3 is logged as too large and not applied.
     */
    public final void applyExposure() {
        if (exposureCompensation != null) {
            int minExposure = parameters.getMinExposureCompensation();
            int maxExposure = parameters.getMaxExposureCompensation();
            if (exposureCompensation >= minExposure) {
                if (exposureCompensation <= maxExposure) {
                    parameters.setExposureCompensation(exposureCompensation);
                    Logger2.infof(TAG, "Exposure compensation level set to: %d.", exposureCompensation);
                } else {
                    Logger2.warnf(TAG, "Exposure compensation level (%d) is larger than the maximum level (%d)", exposureCompensation, maxExposure);
                }
            } else {
                Logger2.warnf(TAG, "Exposure compensation level (%d) is smaller than the minimum level (%d)", exposureCompensation, minExposure);
            }
        }
    }

    public final void applyFlashMode() {
        if (flashMode != null) {
            List<String> flashModes = parameters.getSupportedFlashModes();
            String flashModeValue = (String) valueMapper.toFlashModeValue(flashMode);

            Logger2.infof(TAG, "Available flash modes: %s.", StringJoinUtils.joinList(flashModes));

            if (hasEntries(flashModes)) {
                if (isSupported(flashModeValue, flashModes)) {
                    parameters.setFlashMode(flashModeValue);
                    Logger2.infof(TAG, "Flash mode set to: \"%s\".", flashModeValue);
                } else {
                    Logger2.errorf(TAG, "Parameter \"%s\" is not a supported value.", flashModeValue);
                }
            } else {
                Logger2.warn(TAG, "No flash modes available.");
            }
        }
    }

    public final void applyFocusMode() {
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Returns early only when the device lists no focus modes, so neither focusMode nor the
        // preferences are tried in that case.
        if (hasEntries(focusModes)) Logger2.infof(TAG, "Available focus modes: %s.", StringJoinUtils.joinList(focusModes));
        else {
            Logger2.warn(TAG, "No focus modes available.");
            return;
        }

        // The single focusMode is used only when the preference list is empty; any non-empty
        // preference list takes priority over focusMode.
        if (focusModePreferences.isEmpty() && focusMode != null) {
            String focusModeValue = (String) valueMapper.toFocusModeValue(focusMode);

            if (isSupported(focusModeValue, focusModes)) {
                parameters.setFocusMode(focusModeValue);
                Logger2.infof(TAG, "Focus mode set to: \"%s\".", focusModeValue);
            } else {
                Logger2.errorf(TAG, "Parameter \"%s\" is not a supported value.", focusModeValue);
            }
        } else {
            // try to set any of the preferred focus modes looping them in order, stop when done
            boolean focusModeSet = false;
            // Stops at the first supported preference; for example, with [CONTINUOUS_PICTURE,
            // AUTO] on a device listing only FOCUS_MODE_AUTO, the first is logged as an error and
            // AUTO is set. If the preferences are empty and focusMode is null, the loop does not
            // run and nothing changes.
            for (Iterator<SensorInfo> i = focusModePreferences.iterator(); !focusModeSet && i.hasNext(); ) {
                String focusPreference = (String) valueMapper.toFocusModeValue(i.next());

                if (isSupported(focusPreference, focusModes)) {
                    parameters.setFocusMode(focusPreference);
                    Logger2.infof(TAG, "Focus mode set to: \"%s\".", focusPreference);
                    focusModeSet = true;
                } else {
                    Logger2.errorf(TAG, "Parameter \"%s\" is not a supported value.", focusPreference);
                    Logger2.errorf(TAG, "Available focus modes: %s.", StringJoinUtils.joinList(focusModes));
                }
            }
        }
    }

    public final void applyJpegQuality() {
        if (jpegQuality != null) {
            // Rejects values outside 0 to 100 inclusive; the bounds 0 and 100 themselves are
            // applied.
            if (jpegQuality < 0 || jpegQuality > 100) {
                Logger2.errorf(TAG, "JPEG Quality level is out of range (%d), it must be between 0 and 100.", jpegQuality);
                return;
            } else parameters.setJpegQuality(jpegQuality);
        }
    }


    public final void applyMeteringAreas() {
        // A null or empty region list is ignored; a device that allows 0 metering areas gets a
        // warning instead.
        if (meteringAreas != null && !meteringAreas.isEmpty()) {
            int maxAreasAllowed = this.parameters.getMaxNumMeteringAreas();
            int areasRequested = meteringAreas.size();
            if (maxAreasAllowed > 0) {
                int areasSet;
                // Extra regions are dropped in list order; for example, 5 requested regions with a
                // limit of 3 keep indexes 0 to 2.
                if (areasRequested > maxAreasAllowed) {
                    areasSet = maxAreasAllowed;
                } else {
                    areasSet = areasRequested;
                }

                if (areasRequested > maxAreasAllowed) {
                    Logger2.warnf(TAG, "There are more metering areas (%d) declared than supported (%d), %d will be set.", areasRequested, maxAreasAllowed, areasSet);
                }

                List<Camera.Area> areas = new ArrayList<>();
                for (int i = 0; i < areasSet; i++) {
                    MeteringRegion area = meteringAreas.get(i);
                    // Converts x, y, width and height into left, top, right and bottom: a region
                    // at (-100, -100) sized 200 by 200 becomes Rect(-100, -100, 100, 100).
                    Rect rect = new Rect(area.x, area.y, area.x + area.width, area.y + area.height);
                    // The region weight is passed through unchanged.
                    areas.add(new Camera.Area(rect, area.weight));
                }
                parameters.setMeteringAreas(areas);
            } else {
                Logger2.warn(TAG, "Metering areas are not supported.");
            }
        }
    }


    public final void applyPictureSize() {
        if (pictureSize != null) {
            List<CameraSize> previewCameraSizes = toSizes(parameters.getSupportedPreviewSizes());
            // In PICTURE mode all picture sizes are candidates; in any other mode only sizes that
            // appear in both the picture list and the video list are kept.
            List<CameraSize> fullCameraSizes = captureMode == CaptureMode.PICTURE ?
                    toSizes(parameters.getSupportedPictureSizes()) :
                    intersectSizes(toSizes(parameters.getSupportedPictureSizes()),
                            toSizes(parameters.getSupportedVideoSizes()));

            // Without any capture resolution, fall back to the preview resolutions
            List<CameraSize> availableCameraSizes;
            // An empty candidate list is replaced by the preview sizes, so a resolution can still
            // be selected.
            if (fullCameraSizes.isEmpty()) {
                Logger2.warn(TAG, "Capture resolution list empty, fallback to preview resolution list.");
                availableCameraSizes = previewCameraSizes;
            } else {
                availableCameraSizes = fullCameraSizes;
            }

            String pictureSizes = formatSizes(availableCameraSizes);
            Logger2.infof(TAG, "Available capture resolution list: %s", pictureSizes);

            CameraSize selectedPictureSize = pictureSizeSelector.select(availableCameraSizes, pictureSize);
            // The selector's choice is applied only if containsSize finds the same width and
            // height in the candidate list; otherwise it is logged as unsupported.
            if (containsSize(selectedPictureSize, availableCameraSizes)) {
                parameters.setPictureSize(selectedPictureSize.width, selectedPictureSize.height);
                Logger2.infof(TAG, "Capture resolution set to %dx%d", selectedPictureSize.width, selectedPictureSize.height);
            } else
                Logger2.warnf(TAG, "Capture resolution %dx%d is not supported.", selectedPictureSize.width, selectedPictureSize.height);
        }
    }

    /**
     * Keeps the picture sizes that the video list contains, compared with CameraSize.equals, in
     * picture-list order; duplicates among the picture sizes stay duplicated.
     */
    public final List<CameraSize> intersectSizes(List<CameraSize> pictures, List<CameraSize> videos) {
        List<CameraSize> intersection = new ArrayList<>();
        for (CameraSize size : pictures) if (videos.contains(size)) intersection.add(size);
        return intersection;
    }

    public final void applyPreviewSize() {
        if (previewSize != null) {
            List<CameraSize> previewCameraSizes = toSizes(parameters.getSupportedPreviewSizes());
            Logger2.infof(TAG, "Available preview resolution list: %s", formatSizes(previewCameraSizes));

            // Candidates come only from the supported preview sizes, and the same containsSize
            // check as for picture size decides whether the choice is applied.
            CameraSize selectedPreviewSize = previewSizeSelector.select(previewCameraSizes, previewSize);

            if (containsSize(selectedPreviewSize, previewCameraSizes)) {
                this.parameters.setPreviewSize(selectedPreviewSize.width, selectedPreviewSize.height);
                Logger2.infof(TAG, "Preview resolution set to %dx%d", selectedPreviewSize.width, selectedPreviewSize.height);

            } else
                Logger2.warnf(TAG, "Preview resolution %dx%d is not supported.", selectedPreviewSize.width, selectedPreviewSize.height);


        }
    }

    public final void applySceneMode() {
        if (sceneMode != null) {
            List<String> sceneModes = parameters.getSupportedSceneModes();
            Logger2.infof(TAG, "Available scene modes: %s.", StringJoinUtils.joinList(sceneModes));
            // sceneMode is mapped through toRecordingHintValue, so both AUTO and NONE request
            // SCENE_MODE_AUTO.
            String sceneModeValue = (String) valueMapper.toRecordingHintValue(sceneMode);

            if (hasEntries(sceneModes)) {
                if (isSupported(sceneModeValue, sceneModes)) {
                    parameters.setSceneMode(sceneModeValue);
                    Logger2.infof(TAG, "Scene mode set to: \"%s\".", sceneModeValue);
                } else {
                    Logger2.errorf(TAG, "Parameter \"%s\" is not a supported value.", sceneModeValue);
                }
            } else {
                Logger2.warn(TAG, "No scene modes available.");
            }
        }
    }

    public final void applyWhiteBalance() {
        if (whiteBalance != null) {
            List<String> whiteBalances = parameters.getSupportedWhiteBalance();
            Logger2.infof(TAG, "Available white balance modes: %s.", StringJoinUtils.joinList(whiteBalances));
            // whiteBalance is mapped through toVideoStabilizationValue, and the resulting string
            // is what setWhiteBalance receives.
            String whiteBalanceMode = (String) valueMapper.toVideoStabilizationValue(whiteBalance);

            if (hasEntries(whiteBalances)) {
                if (isSupported(whiteBalanceMode, whiteBalances)) {
                    parameters.setWhiteBalance(whiteBalanceMode);
                    Logger2.infof(TAG, "White balance mode set to: \"%s\".", whiteBalanceMode);
                } else {
                    Logger2.errorf(TAG, "Parameter \"%s\" is not a supported value.", whiteBalanceMode);
                }
            } else {
                Logger2.warn(TAG, "No white balance modes available.");
            }
        }
    }

    public final void applyZoom() {
        if (zoom != null) {
            int maxZoom = parameters.getMaxZoom();

            // A maximum of 0 means the device reports no zoom steps, so the request is only logged
            // at debug level. Otherwise zoom must lie in 0 to maxZoom inclusive; for example, with
            // a maximum of 30, a value of 31 is rejected.
            if (maxZoom == 0) {
                Logger2.debug(TAG, "Zoom not supported on this device.");
            } else if (zoom < 0 || zoom > maxZoom) {
                Logger2.errorf(TAG, "Zoom level is out of range (%d), it must be between 0 and %d.", zoom, maxZoom);
            } else {
                Logger2.infof(TAG, "Setting zoom level to %d", zoom);
                parameters.setZoom(zoom);
            }
        }
    }

    /**
     * False for a null or empty list; callers use it before isSupported so that isSupported is not
     * handed a null list.
     */
    public final boolean hasEntries(List<String> stringList) {
        return stringList != null && !stringList.isEmpty();
    }

    /**
     * Membership uses exact String.equals; a null argument raises IllegalArgumentException instead
     * of returning false.
     */
    public final boolean isSupported(String parameterName, List<String> parameterNames) {
        if (parameterName == null) throw new IllegalArgumentException("parameterName cannot be null");
        if (parameterNames == null) throw new IllegalArgumentException("parameterNames cannot be null");
        return parameterNames.contains(parameterName);
    }

    /**
     * Produces log text such as entries of the form 1920x1080 joined by StringJoinUtils.
     */
    public final String formatSizes(List<CameraSize> sizes) {
        return StringJoinUtils.joinArray(toSizeStrings(sizes));
    }

    /**
     * Compares the width and height fields directly rather than calling equals; a null size, a
     * null list or an empty list gives false.
     */
    public final boolean containsSize(CameraSize someSize, List<CameraSize> sizeList) {
        if (someSize != null && sizeList != null && !sizeList.isEmpty()) {
            for (CameraSize size : sizeList) {
                if (size.width == someSize.width && size.height == someSize.height) return true;
            }
        }
        return false;
    }

    public final String[] toSizeStrings(List<CameraSize> sizes) {
        int size = sizes != null ? sizes.size() : 0;
        int i = 0;
        String[] list = new String[size];
        for (CameraSize s : sizes) {
            // Locale.ROOT keeps the formatted digits independent of the device locale.
            list[i] = String.format(Locale.ROOT, "%dx%d", s.width, s.height);
            i++;
        }
        return list;
    }

    @Override
    public CameraSize getPictureSize() {
        return CameraSize.fromCameraSize(parameters.getPictureSize());
    }

    @Override
    public CameraSize getPreviewSize() {
        // Like getPictureSize, this reads the snapshot and so reflects any preview size build set.
        return CameraSize.fromCameraSize(parameters.getPreviewSize());
    }

    @Override
    public void setResultListener(ToggleListener listener) {
        // Passes the accumulated parameters and the listener to the controller's
        // setCameraParameters.
        camera.setCameraParameters(parameters, listener);
    }
}
