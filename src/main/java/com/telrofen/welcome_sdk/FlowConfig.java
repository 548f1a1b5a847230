/*
 * Holds the modules of one flow in a fixed order, together with settings that cover the whole
 * flow: an optional tag, the age-assurance screens, and screen recording with optional audio. The
 * nested Builder gathers these values. Every add method sends its module through one private add,
 * so modules stay in the order of the calls and duplicates are kept. A setting called twice keeps
 * the last value. build() lists the module kinds in order and asks each module to check itself
 * against that list. Only when no check throws does it copy the builder's state into an immutable
 * FlowConfig.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.modules.*;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A flow: the modules to run, in order, and the settings that hold for the whole flow.
 */
@Keep
public class FlowConfig {
    /**
     * The built flow's own copy of the builder's modules, wrapped read-only; the builder's list is
     * never shared with it.
     */
    private final List<BaseModule> modules;
    @Nullable
    private final String flowTag;
    private final boolean ageAssuranceUXEnabled;
    private final boolean screenRecordingEnabled;
    /**
     * Read only while screenRecordingEnabled is true; IncodeWelcome checks the recording flag
     * before it passes this one on.
     */
    private final boolean screenRecordingAudioEnabled;

    FlowConfig(Builder builder) {
        // The copy detaches the flow from its builder: modules added to the same builder after
        // build() do not appear here. Because of the read-only wrapper, a caller of getAllModules
        // gets UnsupportedOperationException if it tries to add or remove a module.
        this.modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
        this.flowTag = builder.flowTag;
        this.ageAssuranceUXEnabled = builder.ageAssuranceUXEnabled;
        this.screenRecordingEnabled = builder.screenRecordingEnabled;
        this.screenRecordingAudioEnabled = builder.screenRecordingAudioEnabled;
    }

    public List<BaseModule> getAllModules() {
        return modules;
    }

    /**
     * Linear scan that compares module kinds by identity. It returns true as soon as any module is
     * of that kind, so a duplicated kind counts once, and an empty flow returns false.
     */
    public boolean contains(Modules module) {
        for (BaseModule baseModule : modules) {
            if (baseModule.getModule() == module) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public String getFlowTag() {
        return flowTag;
    }

    public boolean isAgeAssuranceUXEnabled() {
        return ageAssuranceUXEnabled;
    }

    public boolean isScreenRecordingEnabled() {
        return screenRecordingEnabled;
    }

    public boolean isScreenRecordingAudioEnabled() {
        return screenRecordingAudioEnabled;
    }

    @Keep
    public static class Builder {
        /**
         * Holds modules in the order they are added. Nothing here rejects a second module of the
         * same kind; use contains first to avoid one.
         */
        private final List<BaseModule> modules = new ArrayList<>();
        private String flowTag;
        private boolean ageAssuranceUXEnabled;
        private boolean screenRecordingEnabled;
        private boolean screenRecordingAudioEnabled;

        public Builder setFlowTag(@Nullable String flowTag) {
            this.flowTag = flowTag;
            return this;
        }

        public Builder setAgeAssuranceUXEnabled(boolean ageAssuranceUXEnabled) {
            this.ageAssuranceUXEnabled = ageAssuranceUXEnabled;
            return this;
        }

        /** Records the screen (and, when asked, the audio) while the flow runs. */
        public Builder configureScreenRecording(boolean enabled, boolean audioEnabled) {
            // Both flags are stored together, so the audio flag is stored even when enabled is
            // false; it only takes effect when recording is on.
            this.screenRecordingEnabled = enabled;
            this.screenRecordingAudioEnabled = audioEnabled;
            return this;
        }

        /**
         * Same scan as the flow's contains, over the modules added so far, so a caller can test
         * for a kind before adding it.
         */
        public boolean contains(Modules module) {
            for (BaseModule baseModule : modules) {
                if (baseModule.getModule() == module) {
                    return true;
                }
            }
            return false;
        }

        /** Adds a module as it is. */
        public Builder addModule(BaseModule module) {
            return add(module);
        }

        /**
         * The single path every add method takes. No null check: a null module is stored and
         * build() then fails with NullPointerException when it calls getModule() on it.
         */
        private Builder add(BaseModule module) {
            modules.add(module);
            return this;
        }

        public Builder addID(IdScan module) {
            return add(module);
        }

        public Builder addProcessId(ProcessId module) {
            return add(module);
        }

        public Builder addSelfieScan(SelfieScan module) {
            return add(module);
        }

        public Builder addFaceMatch(FaceMatch module) {
            return add(module);
        }

        public Builder addDocumentScan(DocumentScan module) {
            return add(module);
        }

        public Builder addVideoSelfie(VideoSelfie module) {
            return add(module);
        }

        public Builder addUserConsent(UserConsent module) {
            return add(module);
        }

        public Builder addMachineLearningConsent(MachineLearningConsent module) {
            return add(module);
        }

        public Builder addCombinedConsent(CombinedConsent module) {
            return add(module);
        }

        public Builder addGovernmentValidation(GovernmentValidation module) {
            return add(module);
        }

        public Builder addNfcScan(NfcScan module) {
            return add(module);
        }

        public Builder addIdInfo(IdInfo module) {
            return add(module);
        }

        public Builder addPhone(Phone module) {
            return add(module);
        }

        public Builder addEmail(Email module) {
            return add(module);
        }

        public Builder addEKYB(EKYB module) {
            return add(module);
        }

        public Builder addEKYC(EKYC module) {
            return add(module);
        }

        public Builder addAES(AES module) {
            return add(module);
        }

        public Builder addSignature(Signature module) {
            return add(module);
        }

        public Builder addDynamicForms(DynamicForms module) {
            return add(module);
        }

        /**
         * Each of these methods creates a new module with its default settings, so calling one
         * twice adds two modules of the same kind.
         */
        public Builder addCaptcha() {
            return add(new Captcha());
        }

        public Builder addConference() {
            return add(new Conference());
        }

        public Builder addResults() {
            return add(new Results());
        }

        public Builder addQRScan() {
            return add(new QRScan());
        }

        public Builder addGlobalWatchlist() {
            return add(new GlobalWatchlist());
        }

        public Builder addCustomWatchlist() {
            return add(new CustomWatchlist());
        }

        public Builder addAntifraud() {
            return add(new Antifraud());
        }

        public Builder addCurpValidation() {
            return add(new CurpValidation());
        }

        public Builder addGeolocation() {
            return add(new Geolocation());
        }

        public Builder addName() {
            return add(new Name());
        }

        /** Builds the flow once every module accepts where it stands in it. */
        public FlowConfig build() throws ModuleConfigurationException {
            // The whole list of kinds is built before any check runs, so each module is checked
            // against the full flow, including modules added after it. For example, with an ID
            // scan, a selfie and a face match added in that order, every module receives those
            // three kinds in that same order.
            List<Modules> order = new ArrayList<>();
            for (BaseModule module : modules) {
                order.add(module.getModule());
            }
            // The first ModuleConfigurationException stops the build, and no FlowConfig is
            // created. The builder keeps its modules, so it can be fixed and built again.
            for (BaseModule module : modules) {
                module.verifyConfiguration(order);
            }
            return new FlowConfig(this);
        }
    }
}
