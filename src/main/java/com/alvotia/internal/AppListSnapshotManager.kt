/*
 * Keeps a cache of installed-package snapshots with a five-minute lifetime and widens it on
 * demand. getSnapshot holds the instance lock while it checks whether the cached CapabilitySet
 * covers the requested flags. If it does not, getSnapshot calls refreshSnapshot, which queries
 * only the uncovered flag bits, merges the results by process name and records for each flag set
 * whether the scan looked complete. refreshSnapshot takes no lock of its own.
 */
package com.alvotia.internal

import java.util.concurrent.TimeUnit

internal class AppListSnapshotManager(
    val settings: PackageInfoProvider,
    val packageFilter: PermissionGate,
    clock: Clock2
) {
    val cache: TimedCache<CapabilitySet> = TimedCache<CapabilitySet>(clock, CACHE_TTL_MS)

    @Synchronized
    fun getSnapshot(flags: PendingIntentFlags): CapabilitySet? = runCatching {
        var needsRefresh = false

        if (this.cache.isStale()) {
            needsRefresh = true
        } else {
            val cachedData: CapabilitySet? = this.cache.value

            val flagsValue: Int = flags.flags
            val activeFlags: Int = cachedData?.combinedFlags() ?: 0

            // True when every requested bit is cached: flags 0b0110 with cached bits 0b0111 gives
            // 0b0110, a match; cached bits 0b0010 gives 0b0010 and forces a refresh.
            val isSubsetMissingLabels = flagsValue == (flagsValue and activeFlags)

            // A missing states map counts as empty and forces a refresh.
            val isStateUnknown: Boolean = cachedData?.states?.isEmpty() ?: true

            if (cachedData == null || isStateUnknown || !isSubsetMissingLabels || !cachedData.isSatisfied(flags)) {
                needsRefresh = true
            }
        }

        if (needsRefresh) {
            refreshSnapshot(flags)
        }

        this.cache.value
    }.getOrNull()

    fun refreshSnapshot(flags: PendingIntentFlags) {
        val legacyFlags: PendingIntentFlags = PendingIntentFlags.NoFlags

        // The first call seeds a base list queried with flags 0 and marks NoFlags as satisfied; a
        // NoFlags request needs nothing more.
        if (this.cache.value == null) {
            val initialItems = if (settings.canListPackages) {
                InstalledPackageQuery.getInstalledPackages(settings.packageManager, 0)
                    .map { PackageInfoSnapshotMapper.map(it, null) }
            } else {
                null
            }
            this.cache.value = CapabilitySet(
                items = initialItems.orEmpty(),
                states = mapOf(legacyFlags to true)
            )

            if (flags == legacyFlags) return
        }

        val desiredFlags = flags.flags

        val shouldConsiderLabel = packageFilter.shouldRequest(flags)

        val currentCache: CapabilitySet? = this.cache.value

        val missingFlags = currentCache?.combinedFlags() ?: 0

        // Only uncovered bits are queried: desired 0b0110 with cached 0b0010 queries 0b0100.
        val queryFlags = desiredFlags and (missingFlags.inv())

        val fetchedItems = if (settings.canListPackages) {
            InstalledPackageQuery.getInstalledPackages(settings.packageManager, queryFlags).map { info ->
                // The label is only resolved when the flags ask for it; failures leave it empty
                val label = if (shouldConsiderLabel && info != null) {
                    try {
                        info.applicationInfo?.let { settings.packageManager.getApplicationLabel(it).toString() }
                    } catch (e: Throwable) {
                        null
                    }
                } else {
                    null
                }
                PackageInfoSnapshotMapper.map(info, label)
            }
        } else {
            null
        }

        val newFetchedItems = fetchedItems.orEmpty()

        val existingApps = currentCache?.items?.toList() ?: emptyList()

        val updatedItems = mutableListOf<PackageInfoSnapshot>()

        // On a process-name match the fresh install times, version code and system flag win. Other
        // fields take the fresh value unless it is null, so detail from earlier flag sets survives
        // a narrower query. Cached entries missing from the scan are kept.
        existingApps.forEach { cachedPkg ->
            val freshPkg = newFetchedItems.firstOrNull { it.processName == cachedPkg.processName }
            if (freshPkg == null) {
                updatedItems.add(cachedPkg)
            } else {
                val merged = PackageInfoSnapshot(
                    firstInstallTime = freshPkg.firstInstallTime,
                    lastUpdateTime = freshPkg.lastUpdateTime,
                    versionCode = freshPkg.versionCode,
                    isSystemApp = freshPkg.isSystemApp,
                    services = freshPkg.services ?: cachedPkg.services,
                    activities = freshPkg.activities ?: cachedPkg.activities,
                    signatures = freshPkg.signatures ?: cachedPkg.signatures,
                    permissions = freshPkg.permissions ?: cachedPkg.permissions,
                    flags = freshPkg.flags ?: cachedPkg.flags,
                    processName = freshPkg.processName ?: cachedPkg.processName,
                    installerPackage = freshPkg.installerPackage ?: cachedPkg.installerPackage,
                    metaData = freshPkg.metaData ?: cachedPkg.metaData,
                    sharedUserId = freshPkg.sharedUserId ?: cachedPkg.sharedUserId,
                    uid = freshPkg.uid ?: cachedPkg.uid,
                    taskAffinity = freshPkg.taskAffinity ?: cachedPkg.taskAffinity,
                    receivers = freshPkg.receivers ?: cachedPkg.receivers,
                    authority = freshPkg.authority ?: cachedPkg.authority,
                    label = freshPkg.label ?: cachedPkg.label
                )
                updatedItems.add(merged)
            }
        }

        // Fresh packages not yet cached are appended after the existing ones.
        newFetchedItems.forEach { freshPkg ->
            val exists = existingApps.any { it.processName == freshPkg.processName }
            if (!exists) {
                updatedItems.add(freshPkg)
            }
        }

        // A scan counts as complete when it found the own package and not many fewer entries than cached
        val isHalfCompleteScan = flags == legacyFlags || newFetchedItems.isEmpty() || (
                newFetchedItems.any { it.processName == settings.packageName } &&
                        20 > (currentCache?.items?.size ?: 0) - newFetchedItems.size
                )

        val currentStates: MutableMap<PendingIntentFlags, Boolean> =
            currentCache?.states?.toMutableMap() ?: mutableMapOf()

        // With 150 cached and 135 fetched the gap is 15, under 20, so the scan is recorded as
        // complete if the own package was found; 120 fetched gives 30 and records false. A NoFlags
        // request or an empty result records true.
        currentStates[flags] = isHalfCompleteScan

        this.cache.value = CapabilitySet(
            items = updatedItems,
            states = currentStates
        )
    }

    companion object {
        /**
         * Lifetime passed to the TimedCache; when it reports stale, getSnapshot refreshes whatever
         * flags are asked for.
         */
        val CACHE_TTL_MS: Long = TimeUnit.MINUTES.toMillis(5L)
    }
}
