/*
 * Holds which business fields the EKYB module shows: business name, address and tax ID. Each is
 * switched on its own through the Builder.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Verifies the user's business from the data they enter.
 */
@Keep
public class EKYB extends BaseModule {
    private final boolean showBusinessName;
    private final boolean showAddress;
    private final boolean showTaxId;

    public EKYB(boolean showBusinessName, boolean showAddress, boolean showTaxId) {
        super(Modules.EKYB);
        this.showBusinessName = showBusinessName;
        this.showAddress = showAddress;
        this.showTaxId = showTaxId;
    }

    public boolean isShowBusinessName() {
        return showBusinessName;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public boolean isShowTaxId() {
        return showTaxId;
    }

    @Keep
    public static class Builder {
        /**
         * All three fields are shown unless turned off, so a builder with no setter calls shows
         * every field.
         */
        private boolean showBusinessName = true;
        private boolean showAddress = true;
        private boolean showTaxId = true;

        public Builder setShowBusinessName(boolean showBusinessName) {
            this.showBusinessName = showBusinessName;
            return this;
        }

        public Builder setShowAddress(boolean showAddress) {
            this.showAddress = showAddress;
            return this;
        }

        public Builder setShowTaxId(boolean showTaxId) {
            this.showTaxId = showTaxId;
            return this;
        }

        /**
         * Passes the three flags in the constructor's order (name, address, tax ID); since all
         * three are booleans, a swapped order would still compile.
         */
        public EKYB build() {
            return new EKYB(showBusinessName, showAddress, showTaxId);
        }
    }
}
