/*
 * Copies the fields of a PackageInfoSnapshot into a new EventRecord, passing them by position.
 */
package com.alvotia.internal;

public final class EventRecordMapper implements Converter2 {
    @Override
    public final Object convert(Object obj) {
        PackageInfoSnapshot info = (PackageInfoSnapshot) obj;
        long j = info.firstInstallTime;
        long j2 = info.lastUpdateTime;
        long j3 = info.versionCode;
        String str = info.authority;
        String str2 = info.label;
        String str3 = info.installerPackage;
        String str4 = info.processName;
        String str5 = info.taskAffinity;
        // The argument order differs from the order the fields are read: label goes last,
        // installerPackage fifth and a null seventh, so keep this order aligned with EventRecord's
        // constructor.
        return new EventRecord(j, j2, j3, str, str3, str4, null, str5, str2);
    }
}
