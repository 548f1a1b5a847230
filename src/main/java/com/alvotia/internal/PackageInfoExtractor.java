/*
 * Builds a PackageInfoSnapshot from an Android PackageInfo plus an app identifier hash supplied by
 * the caller. When DeviceInfo reports true for level 28, the version code and signing certificates
 * come from the newer APIs; otherwise they come from the older fields. Arrays from PackageInfo are
 * turned into lists, and anything missing from the PackageInfo stays null in the snapshot rather
 * than becoming empty. Two fingerprints of the first signature are then computed, one with the
 * platform SHA-1 MessageDigest and one with Digest, and both are encoded by ByteArrayUtils.
 */
package com.alvotia.internal;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Bundle;

import java.security.MessageDigest;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class PackageInfoExtractor {

    public static PackageInfoSnapshot extractPackageInfo(PackageInfo info, String appIdentifierHash) {
        long versionCode;
        if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2)) {
            // getLongVersionCode puts the major version in the high 32 bits. The fallback simply
            // widens the int versionCode.
            versionCode = info.getLongVersionCode();
        } else {
            versionCode = (long) info.versionCode;
        }

        List<Signature> signatures = null;
        if (DeviceInfo.isSdkLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2)) {
            SigningInfo signingInfo = info.signingInfo;
            // With several signers, the current APK content signers are used. With a single
            // signer, the signing certificate history is used, which can include certificates that
            // were rotated out. A null signingInfo leaves signatures null.
            if (signingInfo != null && signingInfo.hasMultipleSigners()) {
                Signature[] apkSigners = signingInfo.getApkContentsSigners();
                if (apkSigners != null) signatures = ArraysKt.toList(apkSigners);
            } else if (signingInfo != null) {
                Signature[] history = signingInfo.getSigningCertificateHistory();
                if (history != null) signatures = ArraysKt.toList(history);
            }
        } else if (info.signatures != null) {
            signatures = ArraysKt.toList(info.signatures);
        }

        ApplicationInfo appInfo = info.applicationInfo;
        long lastUpdate = info.lastUpdateTime;
        long firstInstall = info.firstInstallTime;
        // Bit value 1 is ApplicationInfo.FLAG_SYSTEM. A missing ApplicationInfo counts as not a
        // system app.
        boolean isSystemApp = appInfo != null && (appInfo.flags & 1) != 0;

        List<ServiceInfo> services = info.services != null ? ArraysKt.toList(info.services) : null;
        List<ActivityInfo> receivers = info.receivers != null ? ArraysKt.toList(info.receivers) : null;
        List<String> permissions = info.requestedPermissions != null ? ArraysKt.toList(info.requestedPermissions) : null;

        // targetSdkVersion and icon are boxed, so a missing ApplicationInfo gives null instead of
        // 0.
        Integer targetSdkVersion = appInfo != null ? appInfo.targetSdkVersion : null;
        String packageName = info.packageName;
        String versionName = info.versionName;
        Bundle metaData = appInfo != null ? appInfo.metaData : null;
        String sourceDir = appInfo != null ? appInfo.publicSourceDir : null;
        Integer iconRes = appInfo != null ? appInfo.icon : null;
        List<ActivityInfo> activities = info.activities != null ? ArraysKt.toList(info.activities) : null;

        String sha1FromFirst = null;
        String sha1FromLast = null;
        // A null or empty signature list leaves both fingerprints null.
        if (signatures != null) {
            Signature firstSig = CollectionsKt.firstOrNull(signatures);
            if (firstSig != null) {
                try {
                    byte[] sigBytes = firstSig.toByteArray();
                    MessageDigest digest = MessageDigest.getInstance("SHA-1");
                    digest.update(sigBytes);
                    byte[] hash = digest.digest();
                    sha1FromFirst = ByteArrayUtils.encodeBytes(2, hash);
                } catch (Throwable t) {
                    sha1FromFirst = null;
                }
            }
        }

        if (signatures != null) {
            // This step also reads the first signature, so it differs from sha1FromFirst only in
            // the digest implementation used.
            Signature lastSig = CollectionsKt.firstOrNull(signatures);
            if (lastSig != null) {
                try {
                    byte[] sigBytes = lastSig.toByteArray();
                    Digest tracker = new Digest();
                    tracker.update(sigBytes);
                    byte[] hash = tracker.digest();
                    sha1FromLast = ByteArrayUtils.encodeBytes(2, hash);
                } catch (Throwable t) {
                    sha1FromLast = null;
                }
            }
        }
        // The snapshot's last field receives the Digest-based value.
        String sha1Final = sha1FromLast;

        return new PackageInfoSnapshot(
            versionCode, lastUpdate, firstInstall, isSystemApp,
            services, receivers, signatures, permissions,
            targetSdkVersion, packageName, versionName,
            metaData, sourceDir, iconRes, appIdentifierHash,
            activities, sha1FromFirst, sha1Final
        );
    }
}
