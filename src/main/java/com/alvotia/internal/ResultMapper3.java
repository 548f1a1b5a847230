/*
 * Maps a CellTowerRecord to a VersionKey built from its mcc, mnc, cellId and areaCode, in that
 * order.
 */
package com.alvotia.internal;

public final class ResultMapper3 implements Converter2 {
    @Override // com.alvotia.internal.Converter2
    public final Object convert(Object o) {
        // Any other input type throws ClassCastException here.
        CellTowerRecord eventData = (CellTowerRecord) o;
        return new VersionKey(eventData.mcc, eventData.mnc, eventData.cellId, eventData.areaCode);
    }
}
