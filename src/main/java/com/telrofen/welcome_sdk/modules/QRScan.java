package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Scans the QR code on the back of the ID.
 */
@Keep
public class QRScan extends BaseModule {

    public QRScan() {
        super(Modules.QR_SCAN);
    }
}
