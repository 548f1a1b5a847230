/*
 * Holds the selfie capture settings as an immutable module registered under Modules.SELFIE. The
 * nested Builder starts from fixed defaults. Each setter overwrites one value and returns the
 * builder for chaining, and build() passes every value positionally to the constructor. The
 * getters hand the values back unchanged. verifyConfiguration checks the module against the rest
 * of the flow by delegating to an inherited check. The Mode and LivenessDetectionMode enums type
 * two of the fields.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;
import com.telrofen.welcome_sdk.CameraFacing;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;
import java.util.List;

/**
 * The selfie capture module: camera, checks run on the face, and what the selfie is used for.
 */
@Keep
public class SelfieScan extends BaseModule {
    /**
     * Which camera the selfie uses. The builder starts at FRONT, and setAssistedOnboardingEnabled
     * switches it to BACK.
     */
    private final CameraFacing cameraFacing;
    private final boolean showTutorials;
    private final boolean waitForTutorials;
    private final Mode mode;
    private final LivenessDetectionMode livenessDetectionMode;
    /**
     * Kept apart from the brightnessCheckEnabled flag. The builder default is 50, and no range is
     * enforced, so any float, negative included, is stored as given.
     */
    private final float brightnessThreshold;
    private final boolean eyesClosedCheckEnabled;
    private final boolean headCoverCheckEnabled;
    private final boolean lensesCheckEnabled;
    private final boolean maskCheckEnabled;
    private final boolean brightnessCheckEnabled;
    private final boolean streamFramesEnabled;
    /**
     * The builder defaults are 16 for this field and 3 for captureAttempts. Zero or negative
     * values are accepted and stored unchanged.
     */
    private final int autoCaptureTimeout;
    private final int captureAttempts;
    /**
     * Through the builder this only becomes true together with a BACK camera. The public
     * constructor takes both values independently, so a direct caller can pair it with FRONT.
     */
    private final boolean assistedOnboardingEnabled;

    /**
     * Arguments are positional, and nine of them are boolean, so build() must pass them in exactly
     * this order; swapping two flags still compiles. No argument is checked for null or range.
     */
    public SelfieScan(CameraFacing cameraFacing, boolean showTutorials, boolean waitForTutorials, Mode mode, LivenessDetectionMode livenessDetectionMode, float brightnessThreshold, boolean eyesClosedCheckEnabled, boolean headCoverCheckEnabled, boolean lensesCheckEnabled, boolean maskCheckEnabled, boolean brightnessCheckEnabled, boolean streamFramesEnabled, int autoCaptureTimeout, int captureAttempts, boolean assistedOnboardingEnabled) {
        super(Modules.SELFIE);
        this.cameraFacing = cameraFacing;
        this.showTutorials = showTutorials;
        this.waitForTutorials = waitForTutorials;
        this.mode = mode;
        this.livenessDetectionMode = livenessDetectionMode;
        this.brightnessThreshold = brightnessThreshold;
        this.eyesClosedCheckEnabled = eyesClosedCheckEnabled;
        this.headCoverCheckEnabled = headCoverCheckEnabled;
        this.lensesCheckEnabled = lensesCheckEnabled;
        this.maskCheckEnabled = maskCheckEnabled;
        this.brightnessCheckEnabled = brightnessCheckEnabled;
        this.streamFramesEnabled = streamFramesEnabled;
        this.autoCaptureTimeout = autoCaptureTimeout;
        this.captureAttempts = captureAttempts;
        this.assistedOnboardingEnabled = assistedOnboardingEnabled;
    }

    public CameraFacing getCameraFacing() {
        return cameraFacing;
    }

    public boolean isShowTutorials() {
        return showTutorials;
    }

    public boolean isWaitForTutorials() {
        return waitForTutorials;
    }

    public Mode getMode() {
        return mode;
    }

    public LivenessDetectionMode getLivenessDetectionMode() {
        return livenessDetectionMode;
    }

    public float getBrightnessThreshold() {
        return brightnessThreshold;
    }

    public boolean isEyesClosedCheckEnabled() {
        return eyesClosedCheckEnabled;
    }

    public boolean isHeadCoverCheckEnabled() {
        return headCoverCheckEnabled;
    }

    public boolean isLensesCheckEnabled() {
        return lensesCheckEnabled;
    }

    public boolean isMaskCheckEnabled() {
        return maskCheckEnabled;
    }

    public boolean isBrightnessCheckEnabled() {
        return brightnessCheckEnabled;
    }

    public boolean isStreamFramesEnabled() {
        return streamFramesEnabled;
    }

    public int getAutoCaptureTimeout() {
        return autoCaptureTimeout;
    }

    public int getCaptureAttempts() {
        return captureAttempts;
    }

    public boolean isAssistedOnboardingEnabled() {
        return assistedOnboardingEnabled;
    }

    /**
     * The builder starts at ENROLL. The constructor keeps whatever value is passed, null included.
     */
    @Keep
    public enum Mode {
        ENROLL,
        LOGIN,
        MASK_CHECK
    }

    /** Where liveness is decided: on the device or by the server. */
    @Keep
    public enum LivenessDetectionMode {
        LOCAL,
        SERVER
    }

    /** Where the face is recognized: on the device or by the server. */
    @Keep
    public enum FaceRecognitionMode {
        LOCAL,
        SERVER
    }

    /** Where a face login is checked: on the device or by the server. */
    @Keep
    public enum FaceAuthMode {
        LOCAL,
        SERVER
    }

    /**
     * Delegates the check of the flow's module list to the inherited
     * verifyAddAndProcessDataNotAfterApprove. Any ModuleConfigurationException it throws reaches
     * the caller, and none of this module's own settings are checked.
     */
    @Override
    public void verifyConfiguration(List<Modules> modules) throws ModuleConfigurationException {
        verifyAddAndProcessDataNotAfterApprove(modules);
    }

    /**
     * The builder is mutable and not tied to any module it built. Each build() makes a new
     * SelfieScan from the current values, so later setter calls don't change modules already
     * built.
     */
    @Keep
    public static class Builder {
        private CameraFacing cameraFacing = CameraFacing.FRONT;
        private boolean showTutorials = true;
        private boolean waitForTutorials = false;
        private Mode mode = Mode.ENROLL;
        /**
         * By default liveness is decided by the server, and tutorials are shown but not waited
         * for.
         */
        private LivenessDetectionMode livenessDetectionMode = LivenessDetectionMode.SERVER;
        private float brightnessThreshold = 50f;
        private boolean eyesClosedCheckEnabled = false;
        private boolean headCoverCheckEnabled = false;
        private boolean lensesCheckEnabled = false;
        private boolean maskCheckEnabled = false;
        private boolean brightnessCheckEnabled = false;
        private boolean streamFramesEnabled = false;
        private int autoCaptureTimeout = 16;
        private int captureAttempts = 3;
        private boolean assistedOnboardingEnabled = false;

        public Builder setCameraFacing(CameraFacing cameraFacing) {
            this.cameraFacing = cameraFacing;
            return this;
        }

        public Builder setShowTutorials(boolean showTutorials) {
            this.showTutorials = showTutorials;
            return this;
        }

        public Builder setWaitForTutorials(boolean waitForTutorials) {
            this.waitForTutorials = waitForTutorials;
            return this;
        }

        public Builder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setLivenessDetectionMode(LivenessDetectionMode livenessDetectionMode) {
            this.livenessDetectionMode = livenessDetectionMode;
            return this;
        }

        public Builder setBrightnessThreshold(float brightnessThreshold) {
            this.brightnessThreshold = brightnessThreshold;
            return this;
        }

        public Builder setEyesClosedCheckEnabled(boolean eyesClosedCheckEnabled) {
            this.eyesClosedCheckEnabled = eyesClosedCheckEnabled;
            return this;
        }

        public Builder setHeadCoverCheckEnabled(boolean headCoverCheckEnabled) {
            this.headCoverCheckEnabled = headCoverCheckEnabled;
            return this;
        }

        public Builder setLensesCheckEnabled(boolean lensesCheckEnabled) {
            this.lensesCheckEnabled = lensesCheckEnabled;
            return this;
        }

        public Builder setMaskCheckEnabled(boolean maskCheckEnabled) {
            this.maskCheckEnabled = maskCheckEnabled;
            return this;
        }

        public Builder setBrightnessCheckEnabled(boolean brightnessCheckEnabled) {
            this.brightnessCheckEnabled = brightnessCheckEnabled;
            return this;
        }

        public Builder setStreamFramesEnabled(boolean streamFramesEnabled) {
            this.streamFramesEnabled = streamFramesEnabled;
            return this;
        }

        public Builder setAutoCaptureTimeout(int autoCaptureTimeout) {
            this.autoCaptureTimeout = autoCaptureTimeout;
            return this;
        }

        public Builder setCaptureAttempts(int captureAttempts) {
            this.captureAttempts = captureAttempts;
            return this;
        }

        /** Selfies are taken by an assistant with the back camera. */
        public Builder setAssistedOnboardingEnabled() {
            // No setter turns this off again. Because this also overwrites cameraFacing, call
            // order matters: setAssistedOnboardingEnabled().setCameraFacing(CameraFacing.FRONT)
            // builds with assistance on and the FRONT camera, while the reverse order ends with
            // BACK.
            this.assistedOnboardingEnabled = true;
            this.cameraFacing = CameraFacing.BACK;
            return this;
        }

        /**
         * Snapshots the builder's fields in constructor order. Nothing is validated here, so a
         * null passed to a setter reaches the module as is.
         */
        public SelfieScan build() {
            return new SelfieScan(cameraFacing, showTutorials, waitForTutorials, mode, livenessDetectionMode, brightnessThreshold, eyesClosedCheckEnabled, headCoverCheckEnabled, lensesCheckEnabled, maskCheckEnabled, brightnessCheckEnabled, streamFramesEnabled, autoCaptureTimeout, captureAttempts, assistedOnboardingEnabled);
        }
    }
}
