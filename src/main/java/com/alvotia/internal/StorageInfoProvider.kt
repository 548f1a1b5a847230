/*
 * Gathers storage facts into a FlagSnapshot bound to the storage key. The facts are the creation
 * times of external storage and the download cache, the mount state, emulation, directory
 * presence, and total and available bytes. The values come from static StorageInfo calls, not from
 * the provider field. All of it runs inside runCatching, so a failure in any single read reaches k
 * as a failed Result.
 */
package com.alvotia.internal

import android.os.Environment

internal class StorageInfoProvider(private val provider: StorageInfo) : Callbacks<FlagSnapshot> {
    override val name by lazy(StorageInfoKeyLambda)

    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        val input =
            runCatching {
                val externalStorageCreationTime = StorageInfo.getExternalStorageCreationTime()
                val downloadCacheCreationTime = StorageInfo.getDownloadCacheCreationTime()
                // Only the exact state string "mounted" counts as enabled, so read-only and all
                // other states give false.
                val mounted = "mounted" == Environment.getExternalStorageState()
                val isExternalStorageEmulated = StorageInfo.isExternalStorageEmulated()
                val isExternalStorageDirPresent = StorageInfo.isExternalStorageDirPresent()
                val totalStorageBytes = StorageInfo.getTotalStorageBytes()
                val availableStorageBytes = StorageInfo.getAvailableStorageBytes()
                // Field names do not match their contents: tertiaryTime holds total bytes and
                // lastTime holds available bytes.
                val flagSnapshot =
                    FlagSnapshot(
                        enabled = mounted,
                        primaryFlag = isExternalStorageEmulated,
                        primaryTime = externalStorageCreationTime,
                        secondaryTime = downloadCacheCreationTime,
                        secondaryFlag = isExternalStorageDirPresent,
                        tertiaryTime = totalStorageBytes,
                        lastTime = availableStorageBytes,
                    )
                // The key comes straight from the catalog, the same source that name reads
                // through StorageInfoKeyLambda.
                ValueBinding(
                    LazyStringCatalog.storageInfoKey.value,
                    flagSnapshot,
                )
            }
        k(input)
    }
}
