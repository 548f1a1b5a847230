/*
 * Holds the three switches of the NFC_SCAN module: whether to show the NFC symbol confirmation
 * screen, whether to process the chip data, and whether to show the initial data confirmation
 * screen. verifyConfiguration gives the flow's module list and ID to the base's order check, which
 * reports a bad flow through ModuleConfigurationException.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;
import java.util.List;

/**
 * Reads the chip of the ID over NFC.
 */
@Keep
public class NfcScan extends BaseModule {
    private final boolean showNfcSymbolConfirmationScreen;
    private final boolean processNfcData;
    private final boolean showInitialDataConfirmationScreen;

    /**
     * The three booleans are positional; build passes them in this order, and a swap would still
     * compile.
     */
    public NfcScan(boolean showNfcSymbolConfirmationScreen, boolean processNfcData, boolean showInitialDataConfirmationScreen) {
        super(Modules.NFC_SCAN);
        this.showNfcSymbolConfirmationScreen = showNfcSymbolConfirmationScreen;
        this.processNfcData = processNfcData;
        this.showInitialDataConfirmationScreen = showInitialDataConfirmationScreen;
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        return showNfcSymbolConfirmationScreen;
    }

    public boolean isProcessNfcData() {
        return processNfcData;
    }

    public boolean isShowInitialDataConfirmationScreen() {
        return showInitialDataConfirmationScreen;
    }

    @Override
    public void verifyConfiguration(List<Modules> modules) throws ModuleConfigurationException {
        // Only the module's place relative to ID is checked here, not any of this module's own
        // settings.
        verifyIfAfter(modules, Modules.ID);
    }

    @Keep
    public static class Builder {
        /**
         * All three start on, so a builder with no setter calls shows both screens and processes
         * the data.
         */
        private boolean showNfcSymbolConfirmationScreen = true;
        private boolean processNfcData = true;
        private boolean showInitialDataConfirmationScreen = true;

        public Builder setShowNfcSymbolConfirmationScreen(boolean showNfcSymbolConfirmationScreen) {
            this.showNfcSymbolConfirmationScreen = showNfcSymbolConfirmationScreen;
            return this;
        }

        public Builder setProcessNfcData(boolean processNfcData) {
            this.processNfcData = processNfcData;
            return this;
        }

        public Builder setShowInitialDataConfirmationScreen(boolean showInitialDataConfirmationScreen) {
            this.showInitialDataConfirmationScreen = showInitialDataConfirmationScreen;
            return this;
        }

        public NfcScan build() {
            return new NfcScan(showNfcSymbolConfirmationScreen, processNfcData, showInitialDataConfirmationScreen);
        }
    }
}
