/*
 * Converts an NFC antenna reported by Android into a ScanEntry holding its X and Y location,
 * either directly or through the generic convert call.
 */
package com.alvotia.internal;

import android.nfc.AvailableNfcAntenna;

public final class AntennaLocationMapper implements Converter2 {

    public static ScanEntry toLocation(AvailableNfcAntenna antenna) {
        return new ScanEntry(antenna.getLocationX(), antenna.getLocationY());
    }

    @Override
    public Object convert(Object obj) {
        return AntennaLocationMapper.toLocation((AvailableNfcAntenna)obj);
    }
}
