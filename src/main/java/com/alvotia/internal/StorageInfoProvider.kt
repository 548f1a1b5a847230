package com.alvotia.internal

import android.os.Environment

internal class StorageInfoProvider(private val provider: StorageInfo) : Callbacks<FlagSnapshot> {
    override val name by lazy(StorageInfoKeyLambda)

    /**
     * Every provider read happens inside runCatching, so a failure in any one of them fails the
     * whole snapshot.
     */
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        val input =
            runCatching {
                val externalStorageCreationTime = this.provider.externalStorageCreationTime
                val downloadCacheCreationTime = this.provider.downloadCacheCreationTime
                // Any state other than "mounted", such as "removed" or "shared", gives false. The
                // state is queried fresh on each dispatch.
                val mounted = "mounted" == Environment.getExternalStorageState()
                val isExternalStorageEmulated = this.provider.isExternalStorageEmulated
                val isExternalStorageDirPresent = this.provider.isExternalStorageDirPresent
                val totalStorageBytes = this.provider.totalStorageBytes
                val availableStorageBytes = this.provider.availableStorageBytes
                val flagSnapshot =
                    FlagSnapshot(
                        mounted = mounted,
                        isExternalStorageEmulated = isExternalStorageEmulated,
                        externalStorageCreationTime = externalStorageCreationTime,
                        downloadCacheCreationTime = downloadCacheCreationTime,
                        isExternalStorageDirPresent = isExternalStorageDirPresent,
                        totalStorageBytes = totalStorageBytes,
                        availableStorageBytes = availableStorageBytes,
                    )
                // The key comes straight from the catalog, the same source that name reads
                // through StorageInfoKeyLambda.
                ValueBinding(
                    key = LazyStringCatalog.storageInfoKey.value,
                    value = flagSnapshot,
                )
            }
        k(input)
    }
}
