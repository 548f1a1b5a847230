/*
 * Holds the consent type of the ML_CONSENT module, chosen through the Builder or parsed from a
 * string by ConsentType.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Asks the user to consent to the use of their data for machine learning.
 */
@Keep
public class MachineLearningConsent extends BaseModule {
    private final ConsentType consentType;

    public MachineLearningConsent(ConsentType consentType) {
        super(Modules.ML_CONSENT);
        this.consentType = consentType;
    }

    public ConsentType getConsentType() {
        return consentType;
    }

    /** The law the consent text follows. */
    @Keep
    public enum ConsentType {
        GDPR,
        US;

        /**
         * Case-insensitive name match, so "us" gives US; any other string, or null, falls back to
         * GDPR instead of null.
         */
        public static ConsentType fromValue(String value) {
            for (ConsentType type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return GDPR;
        }

        /**
         * Just forwards to fromValue.
         */
        public static ConsentType fromString(String value) {
            return fromValue(value);
        }
    }

    @Keep
    public static class Builder {
        /**
         * GDPR unless setConsentType is called; a null passed there is stored as it is.
         */
        private ConsentType consentType = ConsentType.GDPR;

        public Builder setConsentType(ConsentType consentType) {
            this.consentType = consentType;
            return this;
        }

        public MachineLearningConsent build() {
            return new MachineLearningConsent(consentType);
        }
    }
}
