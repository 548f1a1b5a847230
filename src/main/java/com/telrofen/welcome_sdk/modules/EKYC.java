/*
 * Holds the settings of the EKYC module. For each of name, e-mail, address, phone, tax ID, date of
 * birth and nationality there is a flag saying whether to check it. Name, address and date of
 * birth also record where the value comes from. The Builder collects the choices, and build passes
 * them all to the constructor, whose getters expose them unchanged. DataInputSource turns a
 * configuration string into OCR or INPUT and falls back to OCR for anything it does not recognise.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Verifies the user's identity data against external sources.
 */
@Keep
public class EKYC extends BaseModule {
    /**
     * Only name, address and date of birth pair a verify flag with a source field; the other four
     * checks have no source setting.
     */
    private final boolean verifyName;
    private final DataInputSource nameSource;
    private final boolean verifyEmail;
    private final boolean verifyAddress;
    private final DataInputSource addressSource;
    private final boolean verifyPhone;
    private final boolean verifyTaxId;
    private final boolean verifyDateOfBirth;
    private final DataInputSource dateOfBirthSource;
    private final boolean verifyNationality;

    /**
     * Ten positional parameters, seven of them booleans; callers must keep this order, because a
     * mix-up among the booleans still compiles.
     */
    public EKYC(boolean verifyName, DataInputSource nameSource, boolean verifyEmail, boolean verifyAddress, DataInputSource addressSource, boolean verifyPhone, boolean verifyTaxId, boolean verifyDateOfBirth, DataInputSource dateOfBirthSource, boolean verifyNationality) {
        super(Modules.EKYC);
        this.verifyName = verifyName;
        this.nameSource = nameSource;
        this.verifyEmail = verifyEmail;
        this.verifyAddress = verifyAddress;
        this.addressSource = addressSource;
        this.verifyPhone = verifyPhone;
        this.verifyTaxId = verifyTaxId;
        this.verifyDateOfBirth = verifyDateOfBirth;
        this.dateOfBirthSource = dateOfBirthSource;
        this.verifyNationality = verifyNationality;
    }

    public boolean isVerifyName() {
        return verifyName;
    }

    public DataInputSource getNameSource() {
        return nameSource;
    }

    public boolean isVerifyEmail() {
        return verifyEmail;
    }

    public boolean isVerifyAddress() {
        return verifyAddress;
    }

    public DataInputSource getAddressSource() {
        return addressSource;
    }

    public boolean isVerifyPhone() {
        return verifyPhone;
    }

    public boolean isVerifyTaxId() {
        return verifyTaxId;
    }

    public boolean isVerifyDateOfBirth() {
        return verifyDateOfBirth;
    }

    public DataInputSource getDateOfBirthSource() {
        return dateOfBirthSource;
    }

    public boolean isVerifyNationality() {
        return verifyNationality;
    }

    /** Where a checked value comes from: read from the ID, or entered by the user. */
    @Keep
    public enum DataInputSource {
        OCR,
        INPUT;

        /**
         * Matches names ignoring case, so "input" gives INPUT. An unknown string or null falls
         * back to OCR rather than returning null.
         */
        public static DataInputSource fromValue(String value) {
            for (DataInputSource source : values()) {
                if (source.name().equalsIgnoreCase(value)) {
                    return source;
                }
            }
            return OCR;
        }

        /**
         * Only forwards to fromValue, so both give the same result for every input.
         */
        public static DataInputSource fromString(String value) {
            return fromValue(value);
        }
    }

    @Keep
    public static class Builder {
        /**
         * With no setter calls, build yields a module that checks nothing and reads every source
         * from OCR.
         */
        private boolean verifyName = false;
        private DataInputSource nameSource = DataInputSource.OCR;
        private boolean verifyEmail = false;
        private boolean verifyAddress = false;
        private DataInputSource addressSource = DataInputSource.OCR;
        private boolean verifyPhone = false;
        private boolean verifyTaxId = false;
        private boolean verifyDateOfBirth = false;
        private DataInputSource dateOfBirthSource = DataInputSource.OCR;
        private boolean verifyNationality = false;

        public Builder setVerifyName(boolean verifyName) {
            this.verifyName = verifyName;
            return this;
        }

        /**
         * The value is stored as given, null included; the OCR default only covers the case where
         * this setter is never called.
         */
        public Builder setNameSource(DataInputSource nameSource) {
            this.nameSource = nameSource;
            return this;
        }

        public Builder setVerifyEmail(boolean verifyEmail) {
            this.verifyEmail = verifyEmail;
            return this;
        }

        public Builder setVerifyAddress(boolean verifyAddress) {
            this.verifyAddress = verifyAddress;
            return this;
        }

        public Builder setAddressSource(DataInputSource addressSource) {
            this.addressSource = addressSource;
            return this;
        }

        public Builder setVerifyPhone(boolean verifyPhone) {
            this.verifyPhone = verifyPhone;
            return this;
        }

        public Builder setVerifyTaxId(boolean verifyTaxId) {
            this.verifyTaxId = verifyTaxId;
            return this;
        }

        public Builder setVerifyDateOfBirth(boolean verifyDateOfBirth) {
            this.verifyDateOfBirth = verifyDateOfBirth;
            return this;
        }

        public Builder setDateOfBirthSource(DataInputSource dateOfBirthSource) {
            this.dateOfBirthSource = dateOfBirthSource;
            return this;
        }

        public Builder setVerifyNationality(boolean verifyNationality) {
            this.verifyNationality = verifyNationality;
            return this;
        }

        /**
         * Arguments follow the constructor's order, with each source placed right after its own
         * verify flag.
         */
        public EKYC build() {
            return new EKYC(verifyName, nameSource, verifyEmail, verifyAddress, addressSource, verifyPhone, verifyTaxId, verifyDateOfBirth, dateOfBirthSource, verifyNationality);
        }
    }
}
