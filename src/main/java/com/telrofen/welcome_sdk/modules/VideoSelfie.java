/*
 * Holds the video selfie interview settings as an immutable module registered under
 * Modules.VIDEO_ONBOARDING. The nested Builder starts from defaults, each setter overwrites one
 * value and returns the builder, and build() passes all nineteen values positionally to the
 * constructor. Besides the plain getters, some methods answer questions the interview asks of its
 * configuration. Some of these return fixed values. Others derive from stored flags, such as the
 * selfie step from liveness and the minimum-length rule from maxVideoLength. verifyConfiguration
 * delegates to the inherited flow check.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion;
import java.util.Collections;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;
import java.util.List;

/**
 * The video selfie module: what the recorded interview checks and asks.
 */
@Keep
public class VideoSelfie extends BaseModule {
    private final boolean showTutorials;
    private final SelfieMode selfieMode;
    private final boolean livenessEnabled;
    private final boolean idScanEnabled;
    private final boolean documentScanEnabled;
    private final boolean voiceConsentEnabled;
    private final boolean frontIdComparisonEnabled;
    private final boolean frontIdOcrComparisonEnabled;
    private final boolean backIdComparisonEnabled;
    private final boolean backIdOcrComparisonEnabled;
    /**
     * randomQuestionsEnabled and randomQuestionsCount are stored separately and nothing here ties
     * them, so a count can be set while questions are off, or the reverse. The count defaults to
     * 0.
     */
    private final boolean randomQuestionsEnabled;
    private final int randomQuestionsCount;
    /**
     * The builder default of 0 makes isMinVideoLengthRequired return false.
     */
    private final int maxVideoLength;
    private final boolean closedEyesCheckEnabled;
    private final boolean headCoverCheckEnabled;
    private final boolean lensesCheckEnabled;
    private final boolean maskCheckEnabled;
    private final boolean brightnessCheckEnabled;
    /**
     * This is only a flag. Unlike in SelfieScan, turning it on through this builder changes no
     * camera or other value.
     */
    private final boolean assistedOnboardingEnabled;

    /**
     * There are nineteen positional arguments, sixteen of them boolean, so build() must keep this
     * exact order; swapping two flags still compiles. Nothing is checked for null or range.
     */
    public VideoSelfie(boolean showTutorials, SelfieMode selfieMode, boolean livenessEnabled, boolean idScanEnabled, boolean documentScanEnabled, boolean voiceConsentEnabled, boolean frontIdComparisonEnabled, boolean frontIdOcrComparisonEnabled, boolean backIdComparisonEnabled, boolean backIdOcrComparisonEnabled, boolean randomQuestionsEnabled, int randomQuestionsCount, int maxVideoLength, boolean closedEyesCheckEnabled, boolean headCoverCheckEnabled, boolean lensesCheckEnabled, boolean maskCheckEnabled, boolean brightnessCheckEnabled, boolean assistedOnboardingEnabled) {
        super(Modules.VIDEO_ONBOARDING);
        this.showTutorials = showTutorials;
        this.selfieMode = selfieMode;
        this.livenessEnabled = livenessEnabled;
        this.idScanEnabled = idScanEnabled;
        this.documentScanEnabled = documentScanEnabled;
        this.voiceConsentEnabled = voiceConsentEnabled;
        this.frontIdComparisonEnabled = frontIdComparisonEnabled;
        this.frontIdOcrComparisonEnabled = frontIdOcrComparisonEnabled;
        this.backIdComparisonEnabled = backIdComparisonEnabled;
        this.backIdOcrComparisonEnabled = backIdOcrComparisonEnabled;
        this.randomQuestionsEnabled = randomQuestionsEnabled;
        this.randomQuestionsCount = randomQuestionsCount;
        this.maxVideoLength = maxVideoLength;
        this.closedEyesCheckEnabled = closedEyesCheckEnabled;
        this.headCoverCheckEnabled = headCoverCheckEnabled;
        this.lensesCheckEnabled = lensesCheckEnabled;
        this.maskCheckEnabled = maskCheckEnabled;
        this.brightnessCheckEnabled = brightnessCheckEnabled;
        this.assistedOnboardingEnabled = assistedOnboardingEnabled;
    }

    public boolean isShowTutorials() {
        return showTutorials;
    }

    public SelfieMode getSelfieMode() {
        return selfieMode;
    }

    public boolean isLivenessEnabled() {
        return livenessEnabled;
    }

    public boolean isIdScanEnabled() {
        return idScanEnabled;
    }

    public boolean isDocumentScanEnabled() {
        return documentScanEnabled;
    }

    public boolean isVoiceConsentEnabled() {
        return voiceConsentEnabled;
    }

    public boolean isFrontIdComparisonEnabled() {
        return frontIdComparisonEnabled;
    }

    public boolean isFrontIdOcrComparisonEnabled() {
        return frontIdOcrComparisonEnabled;
    }

    public boolean isBackIdComparisonEnabled() {
        return backIdComparisonEnabled;
    }

    public boolean isBackIdOcrComparisonEnabled() {
        return backIdOcrComparisonEnabled;
    }

    public boolean isRandomQuestionsEnabled() {
        return randomQuestionsEnabled;
    }

    public int getRandomQuestionsCount() {
        return randomQuestionsCount;
    }

    public int getMaxVideoLength() {
        return maxVideoLength;
    }

    public boolean isClosedEyesCheckEnabled() {
        return closedEyesCheckEnabled;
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

    public boolean isAssistedOnboardingEnabled() {
        return assistedOnboardingEnabled;
    }

    /** The questions asked come from the server or the SDK defaults; none are set by the integrator. */
    public List<VideoSelfieLocalQuestion> getLocalRandomQuestions() {
        // Collections.emptyList() is immutable, so a caller that tries to add to it gets an
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    /** The consent text to read comes from the server; none is kept on the device. */
    public String getLocalConsentText() {
        // Callers get null here, not an empty string, and must handle it.
        return null;
    }

    /** The video is recorded with its audio. */
    public boolean isDisableAudio() {
        return false;
    }

    /** No logo of the integrator is shown over the video. */
    public int getLogoResId() {
        // 0 is never a valid Android resource id.
        return 0;
    }

    /** The front side checked in the video is the one captured as front. */
    public boolean isEnableFrontShownAsBackCheck() {
        // No separate flag backs this. setFrontIdComparisonEnabled(true) makes both this method
        // and isFrontIdComparisonEnabled return true, and false turns both off.
        return frontIdComparisonEnabled;
    }

    /**
     * Mirrors backIdComparisonEnabled in the same way, so the back-shown-as-front check can't be
     * set apart from the back ID comparison.
     */
    public boolean isEnableBackShownAsFrontCheck() {
        return backIdComparisonEnabled;
    }

    /** The selfie is taken as part of the video whenever liveness is checked. */
    public boolean isSelfieScanEnabled() {
        // No separate flag backs this. With the default liveness of true this returns true, and
        // setLivenessEnabled(false) turns both off.
        return livenessEnabled;
    }

    /** A video shorter than the maximum is accepted only when no maximum is set. */
    public boolean isMinVideoLengthRequired() {
        // Example: the default maxVideoLength of 0 gives false, and setMaxVideoLength(30) gives
        // true. A negative value also gives false.
        return maxVideoLength > 0;
    }

    /**
     * The builder default is SELFIE_MATCH, and the constructor keeps whatever value is passed,
     * null included.
     */
    @Keep
    public enum SelfieMode {
        SELFIE_MATCH,
        FACE_MATCH
    }

    /**
     * Same delegation as in SelfieScan: only the inherited verifyAddAndProcessDataNotAfterApprove
     * runs, and its ModuleConfigurationException reaches the caller unchanged.
     */
    @Override
    public void verifyConfiguration(List<Modules> modules) throws ModuleConfigurationException {
        verifyAddAndProcessDataNotAfterApprove(modules);
    }

    /**
     * The builder is mutable. Each build() snapshots the current values into a new VideoSelfie, so
     * one builder can produce several modules.
     */
    @Keep
    public static class Builder {
        private boolean showTutorials = true;
        private SelfieMode selfieMode = SelfieMode.SELFIE_MATCH;
        /**
         * Liveness and ID scan start on, and tutorials are shown. Every other check and comparison
         * starts off.
         */
        private boolean livenessEnabled = true;
        private boolean idScanEnabled = true;
        private boolean documentScanEnabled = false;
        private boolean voiceConsentEnabled = false;
        private boolean frontIdComparisonEnabled = false;
        private boolean frontIdOcrComparisonEnabled = false;
        private boolean backIdComparisonEnabled = false;
        private boolean backIdOcrComparisonEnabled = false;
        private boolean randomQuestionsEnabled = false;
        private int randomQuestionsCount = 0;
        private int maxVideoLength = 0;
        private boolean closedEyesCheckEnabled = false;
        private boolean headCoverCheckEnabled = false;
        private boolean lensesCheckEnabled = false;
        private boolean maskCheckEnabled = false;
        private boolean brightnessCheckEnabled = false;
        private boolean assistedOnboardingEnabled = false;

        public Builder setShowTutorials(boolean showTutorials) {
            this.showTutorials = showTutorials;
            return this;
        }

        public Builder setSelfieMode(SelfieMode selfieMode) {
            this.selfieMode = selfieMode;
            return this;
        }

        public Builder setLivenessEnabled(boolean livenessEnabled) {
            this.livenessEnabled = livenessEnabled;
            return this;
        }

        public Builder setIdScanEnabled(boolean idScanEnabled) {
            this.idScanEnabled = idScanEnabled;
            return this;
        }

        public Builder setDocumentScanEnabled(boolean documentScanEnabled) {
            this.documentScanEnabled = documentScanEnabled;
            return this;
        }

        public Builder setVoiceConsentEnabled(boolean voiceConsentEnabled) {
            this.voiceConsentEnabled = voiceConsentEnabled;
            return this;
        }

        public Builder setFrontIdComparisonEnabled(boolean frontIdComparisonEnabled) {
            this.frontIdComparisonEnabled = frontIdComparisonEnabled;
            return this;
        }

        public Builder setFrontIdOcrComparisonEnabled(boolean frontIdOcrComparisonEnabled) {
            this.frontIdOcrComparisonEnabled = frontIdOcrComparisonEnabled;
            return this;
        }

        public Builder setBackIdComparisonEnabled(boolean backIdComparisonEnabled) {
            this.backIdComparisonEnabled = backIdComparisonEnabled;
            return this;
        }

        public Builder setBackIdOcrComparisonEnabled(boolean backIdOcrComparisonEnabled) {
            this.backIdOcrComparisonEnabled = backIdOcrComparisonEnabled;
            return this;
        }

        public Builder setRandomQuestionsEnabled(boolean randomQuestionsEnabled) {
            this.randomQuestionsEnabled = randomQuestionsEnabled;
            return this;
        }

        public Builder setRandomQuestionsCount(int randomQuestionsCount) {
            this.randomQuestionsCount = randomQuestionsCount;
            return this;
        }

        public Builder setMaxVideoLength(int maxVideoLength) {
            this.maxVideoLength = maxVideoLength;
            return this;
        }

        /**
         * The setter name says EyesClosed, while the field and the getter say closedEyes; all
         * three refer to the same flag.
         */
        public Builder setEyesClosedCheckEnabled(boolean closedEyesCheckEnabled) {
            this.closedEyesCheckEnabled = closedEyesCheckEnabled;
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

        /**
         * No builder method clears this flag again.
         */
        public Builder setAssistedOnboardingEnabled() {
            this.assistedOnboardingEnabled = true;
            return this;
        }

        public VideoSelfie build() {
            return new VideoSelfie(showTutorials, selfieMode, livenessEnabled, idScanEnabled, documentScanEnabled, voiceConsentEnabled, frontIdComparisonEnabled, frontIdOcrComparisonEnabled, backIdComparisonEnabled, backIdOcrComparisonEnabled, randomQuestionsEnabled, randomQuestionsCount, maxVideoLength, closedEyesCheckEnabled, headCoverCheckEnabled, lensesCheckEnabled, maskCheckEnabled, brightnessCheckEnabled, assistedOnboardingEnabled);
        }
    }
}
