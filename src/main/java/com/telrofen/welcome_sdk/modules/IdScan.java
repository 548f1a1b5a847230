/*
 * Holds every setting of the ID capture module: the document type, which sides to scan, the ID
 * category, which screens are shown, frame streaming, the auto-capture limits, and the checks for
 * a front shown as a back and the reverse. The Builder starts from defaults, and build passes all
 * eleven values, in the constructor's order, to an object whose getters return them unchanged.
 * Recording support follows the streaming flag, and audio streaming is always off.
 * AutocaptureUXMode is a Parcelable choice between a countdown and a hold-still prompt, written to
 * a parcel as a single int.
 */
package com.telrofen.welcome_sdk.modules;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import com.telrofen.welcome_sdk.IdCategory;

/**
 * The ID capture module: which document to capture, which sides, and how the capture behaves.
 */
@Keep
public class IdScan extends BaseModule {
    private final IdType idType;
    private final ScanStep scanStep;
    private final IdCategory idCategory;
    private final boolean showIdTutorials;
    private final boolean showIdTypeChooser;
    private final boolean streamFramesEnabled;
    /**
     * The three int settings are stored exactly as passed, whatever their sign; their unit is left
     * to the code that reads them.
     */
    private final int autoCaptureTimeout;
    private final int autoCaptureNoIdTimeout;
    private final int captureAttempts;
    private final boolean enabledFrontShownAsBackCheck;
    private final boolean enabledBackShownAsFrontCheck;

    /**
     * Eleven positional parameters, with runs of booleans and of ints side by side, so a swapped
     * pair still compiles; build keeps to this order.
     */
    public IdScan(IdType idType, ScanStep scanStep, IdCategory idCategory, boolean showIdTutorials, boolean showIdTypeChooser, boolean streamFramesEnabled, int autoCaptureTimeout, int autoCaptureNoIdTimeout, int captureAttempts, boolean enabledFrontShownAsBackCheck, boolean enabledBackShownAsFrontCheck) {
        super(Modules.ID);
        this.idType = idType;
        this.scanStep = scanStep;
        this.idCategory = idCategory;
        this.showIdTutorials = showIdTutorials;
        this.showIdTypeChooser = showIdTypeChooser;
        this.streamFramesEnabled = streamFramesEnabled;
        this.autoCaptureTimeout = autoCaptureTimeout;
        this.autoCaptureNoIdTimeout = autoCaptureNoIdTimeout;
        this.captureAttempts = captureAttempts;
        this.enabledFrontShownAsBackCheck = enabledFrontShownAsBackCheck;
        this.enabledBackShownAsFrontCheck = enabledBackShownAsFrontCheck;
    }

    public IdType getIdType() {
        return idType;
    }

    public ScanStep getScanStep() {
        return scanStep;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public boolean isShowIdTutorials() {
        return showIdTutorials;
    }

    public boolean isShowIdTypeChooser() {
        return showIdTypeChooser;
    }

    public boolean isStreamFramesEnabled() {
        return streamFramesEnabled;
    }

    public int getAutoCaptureTimeout() {
        return autoCaptureTimeout;
    }

    public int getAutoCaptureNoIdTimeout() {
        return autoCaptureNoIdTimeout;
    }

    public int getCaptureAttempts() {
        return captureAttempts;
    }

    public boolean isEnabledFrontShownAsBackCheck() {
        return enabledFrontShownAsBackCheck;
    }

    public boolean isEnabledBackShownAsFrontCheck() {
        return enabledBackShownAsFrontCheck;
    }

    /** Recording or streaming of the capture runs only when frames are streamed. */
    public boolean isRecordingSupported() {
        // Returns the same flag as isStreamFramesEnabled, so setStreamFramesEnabled(true) also
        // turns this on.
        return streamFramesEnabled;
    }

    /** The ID capture streams its frames without audio. */
    public boolean isStreamAudioEnabled() {
        return false;
    }

    @Keep
    public enum IdType {
        ID,
        PASSPORT,
        ANY_ID,
        CUSTOM_LITE;

        /** A passport has only the one page to capture. */
        public boolean isSingleSided() {
            // Only PASSPORT answers true; ID, ANY_ID and CUSTOM_LITE all answer false.
            return this == PASSPORT;
        }
    }

    @Keep
    public enum ScanStep {
        FRONT,
        BACK,
        BOTH
    }

    /** How the capture screen tells the user it is about to take the picture. */
    @Keep
    public abstract static class AutocaptureUXMode implements Parcelable {

        /**
         * Private, so only classes nested in IdScan can extend it; Countdown and HoldStill below
         * are the two that do.
         */
        private AutocaptureUXMode() {
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flags are zero.
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Only the subtype is written, since neither subtype has fields: 0 for Countdown, and
            // 1 for any other subtype, here HoldStill.
            dest.writeInt(this instanceof Countdown ? 0 : 1);
        }

        public static final Creator<AutocaptureUXMode> CREATOR = new Creator<AutocaptureUXMode>() {
            @Override
            public AutocaptureUXMode createFromParcel(Parcel source) {
                // Reads back the int written by writeToParcel and builds a new instance: 0 gives
                // Countdown, and any other value, such as 1, gives HoldStill.
                return source.readInt() == 0 ? new Countdown() : new HoldStill();
            }

            @Override
            public AutocaptureUXMode[] newArray(int size) {
                return new AutocaptureUXMode[size];
            }
        };

        /** A countdown is shown before the picture is taken. */
        @Keep
        public static final class Countdown extends AutocaptureUXMode {
        }

        /** The user is asked to hold still while the picture is taken. */
        @Keep
        public static final class HoldStill extends AutocaptureUXMode {
        }
    }

    @Keep
    public static class Builder {
        /**
         * Defaults: an ID scanned on both sides, the FIRST category, tutorials on, no type chooser
         * and no frame streaming.
         */
        private IdType idType = IdType.ID;
        private ScanStep scanStep = ScanStep.BOTH;
        private IdCategory idCategory = IdCategory.FIRST;
        private boolean showIdTutorials = true;
        private boolean showIdTypeChooser = false;
        private boolean streamFramesEnabled = false;
        /**
         * Capture limits before any setter runs: 16 for the auto-capture timeout, 0 for the no-ID
         * timeout and 3 capture attempts.
         */
        private int autoCaptureTimeout = 16;
        private int autoCaptureNoIdTimeout = 0;
        private int captureAttempts = 3;
        /**
         * Both side-mix checks stay off unless they are enabled through their setters.
         */
        private boolean enabledFrontShownAsBackCheck = false;
        private boolean enabledBackShownAsFrontCheck = false;

        public Builder setIdType(IdType idType) {
            this.idType = idType;
            return this;
        }

        public Builder setScanStep(ScanStep scanStep) {
            this.scanStep = scanStep;
            return this;
        }

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public Builder setShowIdTutorials(boolean showIdTutorials) {
            this.showIdTutorials = showIdTutorials;
            return this;
        }

        public Builder setShowIdTypeChooser(boolean showIdTypeChooser) {
            this.showIdTypeChooser = showIdTypeChooser;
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

        public Builder setAutoCaptureNoIdTimeout(int autoCaptureNoIdTimeout) {
            this.autoCaptureNoIdTimeout = autoCaptureNoIdTimeout;
            return this;
        }

        public Builder setCaptureAttempts(int captureAttempts) {
            this.captureAttempts = captureAttempts;
            return this;
        }

        public Builder setEnableFrontShownAsBackCheck(boolean enabledFrontShownAsBackCheck) {
            this.enabledFrontShownAsBackCheck = enabledFrontShownAsBackCheck;
            return this;
        }

        public Builder setEnableBackShownAsFrontCheck(boolean enabledBackShownAsFrontCheck) {
            this.enabledBackShownAsFrontCheck = enabledBackShownAsFrontCheck;
            return this;
        }

        /**
         * Each call builds a new IdScan from the current builder values, so the builder can be
         * changed and reused afterwards.
         */
        public IdScan build() {
            return new IdScan(idType, scanStep, idCategory, showIdTutorials, showIdTypeChooser, streamFramesEnabled, autoCaptureTimeout, autoCaptureNoIdTimeout, captureAttempts, enabledFrontShownAsBackCheck, enabledBackShownAsFrontCheck);
        }
    }
}
