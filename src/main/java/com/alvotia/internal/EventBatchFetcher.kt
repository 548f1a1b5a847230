package com.alvotia.internal

internal class EventBatchFetcher(
    private val settings: RemoteConfig,
    private val dataSource: AppListSnapshotManager
) : Callbacks<ChecksResult> {

    companion object {
        private val maxBatchKey: String = LazyStringCatalog.maxBatchSetting.value
    }

    /**
     * The name is decoded on first access and then cached.
     */
    private val tagLazy = lazy { LazyStringCatalog.eventBatchName.value }
    override val name get() = tagLazy.value


    private val mapper = EventRecordMapper()

    /**
     * runCatching captures any failure while building the entry and hands it to the callback
     * instead of throwing.
     */
    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) = k(
        runCatching {
            val result = dataSource.getSnapshot(PendingIntentFlags.ImmutableFlags)
            val packages = result?.items

            // A missing snapshot or item list yields an entry with a null value.
            if (result == null || packages == null) {
                NamedValueEntry2(name, null)
            } else {
                // Capped at 500; for example, a setting of 800 gives 500.
                val batchSize = settings.getInt(20, maxBatchKey).coerceAtMost(500)
                // Keeps only non-system apps whose versionCode is unique among them. A code shared
                // by two apps drops both. The result is then sorted and cut to batchSize.
                val allAppsResult = packages
                    .filter { !it.isSystemApp }
                    .groupBy { it.versionCode }
                    .filter { it.value.size == 1 }.flatMap { it.value }
                    .sortedWith(EntryComparator())
                    .take(batchSize)
                    .map {
                        EventRecord(
                            it.firstInstallTime,
                            it.lastUpdateTime,
                            it.versionCode,
                            it.packageName,
                            it.versionName,
                            it.installerName,
                            null,
                            it.appLabel,
                            it.certificateHash
                        )
                    }

                // Both counts use the unfiltered list, including system apps and dropped
                // duplicates.
                val totalDiscoveredCount = packages.size
                val discoveredSystemAppCount = packages.filter { it.isSystemApp }.size
                NamedValueEntry2(name, ChecksResult(allAppsResult, totalDiscoveredCount, discoveredSystemAppCount, result.isSatisfied(PendingIntentFlags.ImmutableFlags)))
            }
        }
    )

}
