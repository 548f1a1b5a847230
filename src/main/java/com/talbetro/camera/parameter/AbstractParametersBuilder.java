/*
 * Collects camera settings through setters that store each value in a public field and return
 * this, so calls can be chained. Setters that take an object reject null with
 * IllegalArgumentException. The int setters accept any value and box it into an Integer field,
 * which stays null until that setter is called. The two resolution selection strategies start as
 * the largest-resolution strategies. Their setters are final, so subclasses cannot change how the
 * strategies are stored.
 */
package com.talbetro.camera.parameter;

import com.talbetro.camera.MeteringArea;
import com.talbetro.camera.resolution.CaptureResolutionSelectionStrategy;
import com.talbetro.camera.resolution.LargestCaptureResolutionSelectionStrategy;
import com.talbetro.camera.resolution.LargestPreviewResolutionSelectionStrategy;
import com.talbetro.camera.resolution.PreviewResolutionSelectionStrategy;
import com.talbetro.camera.resolution.Resolution;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of a parameters builder. With most of the common stuff already present.
 */
public abstract class AbstractParametersBuilder implements ParametersBuilder {

    /**
     * This one message is used by every null check in the class.
     */
    private static final String ARGUMENT_IS_NULL = "Argument cannot be null.";

    /**
     * The mode and resolution fields stay null until their setter runs, so a reader can tell an
     * unset option from a chosen one.
     */
    public Parameter.FlashMode flashMode;
    public Parameter.WhiteBalanceMode whiteBalanceMode;
    public Resolution preferredVideoResolution;
    public Resolution preferredPreviewResolution;
    public Resolution preferredPictureResolution;
    /**
     * Defaults to choosing the largest capture resolution. It can be replaced only through the
     * final setter, which rejects null.
     */
    public CaptureResolutionSelectionStrategy captureResolutionSelectionStrategy = new LargestCaptureResolutionSelectionStrategy();
    /**
     * These are boxed so that null can mean "not set". The matching int setters apply no range
     * check.
     */
    public Integer jpegQualityLevel;
    public Integer zoomLevel;
    public Integer exposureCompensation;
    public Parameter.AntiBandingMode antiBandingMode;
    public Parameter.SceneMode sceneMode;
    public Parameter.ColorEffectMode colorEffectMode;
    public Parameter.FocusMode focusMode;
    /**
     * Starts empty rather than null. It is separate from focusMode, and setting one does not clear
     * the other.
     */
    public List<Parameter.FocusMode> focusModes = new ArrayList<>();
    /**
     * Starts empty rather than null, so readers can iterate it without a null check.
     */
    public List<MeteringArea> meteringAreas = new ArrayList<>();
    /**
     * Defaults to choosing the largest preview resolution and, like the capture strategy, can only
     * be replaced with a non-null value.
     */
    public PreviewResolutionSelectionStrategy previewResolutionSelectionStrategy = new LargestPreviewResolutionSelectionStrategy();

    @Override
    public ParametersBuilder setAntiBandingMode(Parameter.AntiBandingMode antiBandingMode) {
        if (antiBandingMode == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        this.antiBandingMode = antiBandingMode;
        return this;
    }

    /**
     * Final, so a subclass cannot override how this strategy is stored.
     */
    @Override
    public final ParametersBuilder setCaptureResolutionSelectionStrategy(CaptureResolutionSelectionStrategy captureResolutionSelectionStrategy) {
        if (captureResolutionSelectionStrategy == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        this.captureResolutionSelectionStrategy = captureResolutionSelectionStrategy;
        return this;
    }

    @Override
    public ParametersBuilder setColorEffectMode(Parameter.ColorEffectMode colorEffectMode) {
        if (colorEffectMode == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        this.colorEffectMode = colorEffectMode;
        return this;
    }

    /**
     * Any int is accepted, including negative values. A later call simply overwrites the earlier
     * one.
     */
    @Override
    public ParametersBuilder setExposureCompensation(int exposureCompensation) {
        this.exposureCompensation = exposureCompensation;
        return this;
    }

    @Override
    public ParametersBuilder setFlashMode(Parameter.FlashMode flashMode) {
        if (flashMode == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        this.flashMode = flashMode;
        return this;
    }

    /**
     * Sets only the single focusMode field. The focusModes list keeps whatever it held before.
     */
    @Override
    public ParametersBuilder setFocusMode(Parameter.FocusMode focusMode) {
        if (focusMode == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        this.focusMode = focusMode;
        return this;
    }

    @Override
    public ParametersBuilder setFocusMode(List<Parameter.FocusMode> focusModes) {
        if (focusModes == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        // The caller's list object itself is stored, so changes the caller makes to it later are
        // visible here. An empty list is accepted.
        this.focusModes = focusModes;
        return this;
    }

    /**
     * No bounds check is done here. For example, 150 is stored as given.
     */
    @Override
    public ParametersBuilder setJpegQualityLevel(int jpegQualityLevel) {
        this.jpegQualityLevel = jpegQualityLevel;
        return this;
    }

    @Override
    public ParametersBuilder setMeteringArea(MeteringArea meteringArea) {
        if (meteringArea == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        // A new list is built instead of clearing the current one. A list passed earlier to
        // setMeteringAreas is therefore left unchanged, while any previous areas are dropped from
        // this builder.
        meteringAreas = new ArrayList<>();
        meteringAreas.add(meteringArea);
        return this;
    }

    @Override
    public ParametersBuilder setMeteringAreas(List<MeteringArea> meteringAreas) {
        if (meteringAreas == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        // The given list is stored by reference and may be empty. A later setMeteringArea call
        // replaces it with a new one-element list.
        this.meteringAreas = meteringAreas;
        return this;
    }

    @Override
    public ParametersBuilder setPreferredPictureResolution(Resolution preferredPictureResolution) {
        if (preferredPictureResolution == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        this.preferredPictureResolution = preferredPictureResolution;
        return this;
    }

    @Override
    public ParametersBuilder setPreferredPreviewResolution(Resolution preferredPreviewResolution) {
        if (preferredPreviewResolution == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        this.preferredPreviewResolution = preferredPreviewResolution;
        return this;
    }

    @Override
    public ParametersBuilder setPreferredVideoResolution(Resolution preferredVideoResolution) {
        if (preferredVideoResolution == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        this.preferredVideoResolution = preferredVideoResolution;
        return this;
    }

    @Override
    public final ParametersBuilder setPreviewResolutionSelectionStrategy(PreviewResolutionSelectionStrategy previewResolutionSelectionStrategy) {
        if (previewResolutionSelectionStrategy == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        this.previewResolutionSelectionStrategy = previewResolutionSelectionStrategy;
        return this;
    }

    @Override
    public ParametersBuilder setSceneMode(Parameter.SceneMode sceneMode) {
        if (sceneMode == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        this.sceneMode = sceneMode;
        return this;
    }

    @Override
    public ParametersBuilder setWhiteBalanceMode(Parameter.WhiteBalanceMode whiteBalanceMode) {
        if (whiteBalanceMode == null) {
            throw new IllegalArgumentException(ARGUMENT_IS_NULL);
        }
        this.whiteBalanceMode = whiteBalanceMode;
        return this;
    }

    /**
     * Stored without any range check, like the other int setters.
     */
    @Override
    public ParametersBuilder setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
        return this;
    }
}
