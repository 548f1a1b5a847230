/*
 * Copies an NfcAntennaInfo into a ScanResult2. Each available antenna is mapped through
 * AntennaLocationMapper.toLocation, and the device height, width and foldable flag are passed
 * along unchanged.
 */
package com.alvotia.internal;

import android.nfc.AvailableNfcAntenna;
import android.nfc.NfcAntennaInfo;

import java.util.ArrayList;
import java.util.List;


public final class NfcInfoMapper implements Converter2<NfcAntennaInfo, ScanResult2> {

    public final AntennaLocationMapper antennaMapper = new AntennaLocationMapper();

    @Override
    public final ScanResult2 convert(NfcAntennaInfo info) {
        List<AvailableNfcAntenna> antennas = info.getAvailableNfcAntennas();

        // For a List this is its size, so the result list is allocated at its final capacity.
        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(antennas, 10);
        ArrayList convertedList = new ArrayList<>(size);

        for (AvailableNfcAntenna antenna : antennas) {
            convertedList.add(AntennaLocationMapper.toLocation(antenna));
        }

        return new ScanResult2(convertedList, info.getDeviceHeight(), info.getDeviceWidth(), info.isDeviceFoldable());
    }
}
