/*
 * Converts an Android CellInfo into a CellTowerRecord for GSM, LTE and WCDMA cells, and returns
 * null for any other input. Each branch reads the cell's identity and signal strength and tags the
 * record with a per-technology ValueType. It passes the cell timestamp through
 * ClockUtils.wallClockDeadline with the injected clock. DeviceInfo SDK-level checks choose between
 * two framework getters for the timestamp, and between two for the MCC and MNC text.
 */
package com.alvotia.internal;

import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;

import java.util.concurrent.TimeUnit;

public final class CellInfoMapper implements Converter2<CellInfo, CellTowerRecord> {
    /**
     * Clock given to ClockUtils.wallClockDeadline so that each cell's own timestamp becomes the
     * time value stored in the record.
     */
    public final Clock2 timeSource;

    public CellInfoMapper(Clock2 Clock2) {
        this.timeSource = Clock2;
    }

    /**
     * All three branches build the same record: type tag, cell id, area code, dBm, converted time,
     * MCC and MNC. Only the framework getters differ between technologies.
     */
    @Override
    public final CellTowerRecord convert(CellInfo from) {
        if (from instanceof CellInfoGsm) {
            CellIdentityGsm cellIdentity = ((CellInfoGsm) from).getCellIdentity();
            CellSignalStrengthGsm cellSignalStrength = ((CellInfoGsm) from).getCellSignalStrength();
            // The singleton tag is the only field that tells a GSM record from an LTE or WCDMA
            // one, since the remaining slots have the same shape.
            ValueType.ValueTypeAlpha valueTypeAlpha = ValueType.ValueTypeAlpha.INSTANCE;
            int cid = cellIdentity.getCid();
            int lac = cellIdentity.getLac();
            int dbm = cellSignalStrength.getDbm();
            // When the level-30 check passes, the millisecond timestamp is used as is. Otherwise
            // the nanosecond timestamp is converted with truncation, so 1,234,567,890 ns becomes
            // 1,234 ms.
            long timestampMillis = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2) ? ((CellInfoGsm) from).getTimestampMillis() : TimeUnit.NANOSECONDS.toMillis(((CellInfoGsm) from).getTimeStamp());
            // When the level-28 check passes, MCC and MNC come from the string getters. Otherwise
            // the integer getters are printed in decimal, so an MNC of 05 comes out as "5".
            return new CellTowerRecord(valueTypeAlpha, cid, lac, dbm, ClockUtils.wallClockDeadline(this.timeSource, timestampMillis), DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity.getMccString() : String.valueOf(cellIdentity.getMcc()), DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity.getMncString() : String.valueOf(cellIdentity.getMnc()));
        } else if (from instanceof CellInfoLte) {
            CellIdentityLte cellIdentity2 = ((CellInfoLte) from).getCellIdentity();
            CellSignalStrengthLte cellSignalStrength2 = ((CellInfoLte) from).getCellSignalStrength();
            ValueType.ValueTypeBeta valueTypeBeta = ValueType.ValueTypeBeta.INSTANCE;
            // LTE fills the cell-id and area slots with the cell identity and the tracking area
            // code rather than a cid and lac.
            int ci = cellIdentity2.getCi();
            int tac = cellIdentity2.getTac();
            int dbm2 = cellSignalStrength2.getDbm();
            long timestampMillis2 = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2) ? ((CellInfoLte) from).getTimestampMillis() : TimeUnit.NANOSECONDS.toMillis(((CellInfoLte) from).getTimeStamp());
            return new CellTowerRecord(valueTypeBeta, ci, tac, dbm2, ClockUtils.wallClockDeadline(this.timeSource, timestampMillis2), DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity2.getMccString() : String.valueOf(cellIdentity2.getMcc()), DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity2.getMncString() : String.valueOf(cellIdentity2.getMnc()));
        } else if (!(from instanceof CellInfoWcdma)) {
            return null;
        } else {
            CellIdentityWcdma cellIdentity3 = ((CellInfoWcdma) from).getCellIdentity();
            CellSignalStrengthWcdma cellSignalStrength3 = ((CellInfoWcdma) from).getCellSignalStrength();
            ValueType.ValueTypeDelta valueTypeDelta = ValueType.ValueTypeDelta.INSTANCE;
            int cid2 = cellIdentity3.getCid();
            int lac2 = cellIdentity3.getLac();
            int dbm3 = cellSignalStrength3.getDbm();
            long timestampMillis3 = DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 30, 0, 2) ? ((CellInfoWcdma) from).getTimestampMillis() : TimeUnit.NANOSECONDS.toMillis(((CellInfoWcdma) from).getTimeStamp());
            return new CellTowerRecord(valueTypeDelta, cid2, lac2, dbm3, ClockUtils.wallClockDeadline(this.timeSource, timestampMillis3), DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity3.getMccString() : String.valueOf(cellIdentity3.getMcc()), DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? cellIdentity3.getMncString() : String.valueOf(cellIdentity3.getMnc()));
        }
    }
}
