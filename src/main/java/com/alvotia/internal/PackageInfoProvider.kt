/*
 * Queries the package manager about the host app and the device: installer source, system
 * features, signing certificate, permission protection, APK checksums and a package snapshot. Most
 * queries catch failures and return null, so callers must read null as unknown. getInstallerInfo
 * instead lets NameNotFoundException through. The package snapshot is built under the object's
 * lock and reused once it exists, while the checksum arrives asynchronously through
 * ChecksumCallback.
 */
package com.alvotia.internal

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.pm.Signature

internal class PackageInfoProvider(
    context: Context,
    scanOptions: ScanOptions,
    private val flagResolver: PermissionGate
) {
    private val packageManager: PackageManager = context.packageManager
    /**
     * When true, package info may be requested for a name other than the host's; see the condition
     * in getCachedPackage.
     */
    private val includeAll: Boolean = scanOptions.strict
    private val packageName: String = context.packageName
    /**
     * Set only by getCachedPackage. It stays null while every attempt fails or finds nothing, so
     * those calls try again.
     */
    private var cachedPackage: PackageInfoSnapshot? = null
    private val packageMapper = PackageInfoExtractor()
    private val installSourceMapper = InstallSourceReader()
    private var cachedSignature: Signature? = null
    private var installerInfo: Descriptor? = null

    companion object {
        val cacheKey = LazyStringCatalog.cacheKey.value
    }

    fun interface ChecksumCallback {
        fun onChecksum(checksum: String?)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getInstallerInfo(s: String): Descriptor {
        // From the level checked here, install source info is read through InstallSourceReader.
        // Otherwise only the installer package name is wrapped in a Descriptor.
        return if (DeviceInfo.isSdkLevelInRange(30)) {
            val installSourceInfo = packageManager.getInstallSourceInfo(s)
            InstallSourceReader.read(installSourceInfo)
        } else {
            val pckgInstaller = packageManager.getInstallerPackageName(s)
            Descriptor(14, pckgInstaller)
        }
    }

    fun hasSystemFeature(s: String): Boolean? {
        return try {
            packageManager.hasSystemFeature(s)
        } catch (t: Throwable) {
            null
        }
    }

    fun hasSigningCertificate(bs: ByteArray): Boolean? {
        // Returns null below the level checked here or when the check throws. The certificate
        // bytes are matched against the host package only.
        return if (DeviceInfo.isSdkLevelInRange(28)) {
            runCatching {
                packageManager.hasSigningCertificate(packageName, bs, 0)
            }.getOrNull()
        } else null
    }

    fun isDangerousPermission(s: String): Boolean? {
        return try {
            val permissionInfo = packageManager.getPermissionInfo(s, 128)
            // Newer levels compare the base protection directly. Older levels mask protectionLevel
            // down to its low four bits, so extra flag bits set above them do not stop a dangerous
            // permission from matching.
            if (DeviceInfo.isSdkLevelInRange(28)) {
                permissionInfo.protection == PermissionInfo.PROTECTION_DANGEROUS
            } else {
                (permissionInfo.protectionLevel and 0xF) == PermissionInfo.PROTECTION_DANGEROUS
            }
        } catch (t: Throwable) {
            null
        }
    }

    fun requestChecksums(callback: ChecksumCallback) {
        return try {
            // Both a level below the one checked and any exception thrown by the request report
            // null to the callback, so callers are told of those outcomes too.
            if (DeviceInfo.isSdkLevelInRange(31)) {
                packageManager.requestChecksums(
                    packageName,
                    false,
                    1,
                    PackageManager.TRUST_NONE
                ) { checksums ->
                    val v = checksums.firstOrNull {
                        // Only the first checksum of type 1 is encoded with ByteArrayUtils. If
                        // none matches, the callback receives null.
                        it.type == 1
                    }?.let {
                        ByteArrayUtils.encodeToString(2, it.value)
                    }

                    callback.onChecksum(v)
                }
            } else {
                callback.onChecksum(null)
            }
        } catch (t: Throwable) {
            callback.onChecksum(null)
        }
    }

    /**
     * Synchronized so concurrent callers cannot build the snapshot twice. The first non-null
     * result is cached and returned to every later call.
     */
    @Synchronized
    fun getCachedPackage(): PackageInfoSnapshot? {
        return try {
            if (cachedPackage == null) {
                val updateFlags = PendingIntentFlags.MutableUpdateFlags
                val flagsValue = updateFlags.flags
                // The gate decides whether the application label may be loaded. If it is refused,
                // the snapshot is built with a null label.
                val shouldRequest = flagResolver.shouldRequest(updateFlags)
                val pckgStr = packageName
                val packageInfo = if (pckgStr == packageName || includeAll) {
                    PackageQuery.getPackageInfo(
                        packageManager,
                        pckgStr,
                        flagsValue
                    )
                } else null
                val applicationLabel: String? =
                    if (shouldRequest && packageInfo != null)
                        // A failed label lookup is swallowed, so a missing label does not block
                        // the snapshot.
                        runCatching {
                            packageInfo.applicationInfo?.let {
                                val pckgInfo = packageManager.getApplicationLabel(it)
                                pckgInfo.toString()
                            }
                        }.getOrNull()
                    else null
                val extracted: PackageInfoSnapshot? = if (packageInfo != null) {
                    PackageInfoExtractor.extractPackageInfo(packageInfo, applicationLabel)
                } else null
                cachedPackage = extracted
            }
            cachedPackage
        } catch (_: Throwable) {
            null
        }
    }
}
