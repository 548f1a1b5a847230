/*
 * Holds the inputs an onboarding session starts with, as a read-only object built through the
 * nested Builder. Callers chain the builder's setters, each of which stores one value and returns
 * the same builder, and then call build(), which copies the builder's current values into a new
 * SessionConfig. After that, the getters only return the stored values. Every field may be null,
 * except the encryption flag, which is false unless it was set. Nothing is checked or validated
 * along the way.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * What the onboarding session is created with: the interview to resume or the configuration to
 * start from, the identifiers of the integrator's customer, and the validations to run.
 */
@Keep
public class SessionConfig {
    /**
     * Nothing here requires interviewId or configurationId to be set, so both, or neither, may be
     * null in a built config.
     */
    @Nullable
    private final String interviewId;
    @Nullable
    private final String configurationId;
    /**
     * This is the same List reference that was passed to the builder; the list is not copied.
     * Later changes to that list show up through getValidationModuleList.
     */
    @Nullable
    private final List<String> validationModuleList;
    @Nullable
    private final String queueName;
    @Nullable
    private final String externalId;
    @Nullable
    private final String externalCustomerId;
    @Nullable
    private final String externalToken;
    /**
     * This is false unless setE2eEncryptionEnabled(true) was called, because the builder's boolean
     * field starts as false.
     */
    private final boolean e2eEncryptionEnabled;

    /**
     * The constructor is package-private, so code outside this package can get an instance only
     * through Builder.build(). It reads each builder field once, so later setter calls on the same
     * builder do not change this instance.
     */
    SessionConfig(Builder builder) {
        this.interviewId = builder.interviewId;
        this.configurationId = builder.configurationId;
        this.validationModuleList = builder.validationModuleList;
        this.queueName = builder.queueName;
        this.externalId = builder.externalId;
        this.externalCustomerId = builder.externalCustomerId;
        this.externalToken = builder.externalToken;
        this.e2eEncryptionEnabled = builder.e2eEncryptionEnabled;
    }

    @Nullable
    public String getInterviewId() {
        return interviewId;
    }

    @Nullable
    public String getConfigurationId() {
        return configurationId;
    }

    @Nullable
    public List<String> getValidationModuleList() {
        return validationModuleList;
    }

    @Nullable
    public String getQueueName() {
        return queueName;
    }

    @Nullable
    public String getExternalId() {
        return externalId;
    }

    @Nullable
    public String getExternalCustomerId() {
        return externalCustomerId;
    }

    @Nullable
    public String getExternalToken() {
        return externalToken;
    }

    public boolean isE2eEncryptionEnabled() {
        return e2eEncryptionEnabled;
    }

    /**
     * Only six of the eight fields are printed: externalToken and e2eEncryptionEnabled are left
     * out. A null field prints as the word null, for example "interviewId=null".
     */
    @Override
    public String toString() {
        return "SessionConfig{interviewId=" + interviewId + ", configurationId=" + configurationId
                + ", validationModuleList=" + validationModuleList + ", queueName=" + queueName
                + ", externalId=" + externalId + ", externalCustomerId=" + externalCustomerId + '}';
    }

    /**
     * The builder is mutable and does no checks. A builder with no setters called builds a config
     * in which every getter returns null and isE2eEncryptionEnabled returns false.
     */
    @Keep
    public static class Builder {
        private String interviewId;
        private String configurationId;
        private List<String> validationModuleList;
        private String queueName;
        private String externalId;
        private String externalCustomerId;
        private String externalToken;
        private boolean e2eEncryptionEnabled;

        /**
         * Calling a setter again replaces the earlier value, and passing null clears a value that
         * was set before.
         */
        public Builder setInterviewId(@Nullable String interviewId) {
            this.interviewId = interviewId;
            return this;
        }

        public Builder setConfigurationId(@Nullable String configurationId) {
            this.configurationId = configurationId;
            return this;
        }

        /**
         * The list is stored by reference. The built config will hold this same list object, not a
         * copy of it.
         */
        public Builder setValidationModuleList(@Nullable List<String> validationModuleList) {
            this.validationModuleList = validationModuleList;
            return this;
        }

        public Builder setQueueName(@Nullable String queueName) {
            this.queueName = queueName;
            return this;
        }

        public Builder setExternalId(@Nullable String externalId) {
            this.externalId = externalId;
            return this;
        }

        public Builder setExternalCustomerId(@Nullable String externalCustomerId) {
            this.externalCustomerId = externalCustomerId;
            return this;
        }

        public Builder setExternalToken(@Nullable String externalToken) {
            this.externalToken = externalToken;
            return this;
        }

        public Builder setE2eEncryptionEnabled(boolean e2eEncryptionEnabled) {
            this.e2eEncryptionEnabled = e2eEncryptionEnabled;
            return this;
        }

        /**
         * Each call creates a new instance, so one builder can produce several configs. For
         * example, build once, call setInterviewId("b"), and build again: the first config still
         * holds the earlier interview id.
         */
        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
