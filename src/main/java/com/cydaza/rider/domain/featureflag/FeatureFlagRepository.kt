/*
 * Serves feature flags by combining a cached remote list with a separate cache of locally modified
 * flags, where local entries replace remote ones with the same key. Remote flags are read from the
 * cache through getAllCached, with the API's flag list passed as the fallback. Clearing both
 * caches and then refetching removes every local change.
 */
package com.cydaza.rider.domain.featureflag

import analytics2.AnalyticsTracker
import analyticsmapping.featureFlagsToAnalytics
import app.cache.ReactiveCache
import app.cache.withItemValidation as getAllCached
import app.cache.withFallbackList
import featureflag2.FeatureFlagListSource
import featureflag2.FeatureFlagKey
import featureflag2.FeatureFlagResource
import io.reactivex.Observable as r_2

class FeatureFlagRepository(
        private val featureFlagApi: FeatureFlagListSource,
        private val featureFlagRepository: ReactiveCache<FeatureFlagKey, FeatureFlag>,
        private val locallyModifiedFeatureFlagRepository: ReactiveCache<FeatureFlagKey, LocallyModifiedFeatureFlag>,
         private val analyticsService: AnalyticsTracker
) : FeatureFlagResource {

     override fun fetchFlagList(): r_2<List<FeatureFlag>> {
        return combineFlagSources()
                .doOnNext { analyticsService.onFeatureFlagsUpdated(featureFlagsToAnalytics(it)) }
    }

    override fun updateFlag(new: FeatureFlag): r_2<FeatureFlag> {
        // Only the local cache is written, so the remote value stays cached until fetchAllFlags
        // clears both caches.
        return locallyModifiedFeatureFlagRepository.putRx(LocallyModifiedFeatureFlag.fromFeatureFlag(new))
                .map { it.toFeatureFlag() }
    }

    /**
     * The nesting deletes the local cache before the remote read starts, so no stale override is
     * merged afterwards.
     */
    override fun fetchAllFlags() =
            featureFlagRepository.deleteAllRx()
                    .andThen(locallyModifiedFeatureFlagRepository.deleteAllRx()
                            .andThen(fetchRemoteFlags()))

    // A locally modified flag overrides the value of the cached remote one
    override fun getFlag(name: FeatureFlagKey): FeatureFlag = locallyModifiedFeatureFlagRepository.getByKey(name)
            ?.toFeatureFlag()
            .let { localFlag ->
                featureFlagRepository.getAll()
                        ?.find { it.featureFlag == name }
                        ?.let { applyLocalOverride(it, localFlag) }
                    ?: FeatureFlag.create(name)
            }
    

    /**
     * Only the value is taken from the local flag, and overrideLocally is set to true so callers
     * can tell it was changed.
     */
    private fun applyLocalOverride(remoteFlag: FeatureFlag, localFlag: FeatureFlag?): FeatureFlag =
        localFlag?.let { remoteFlag.copy(value = it.value, overrideLocally = true) } ?: remoteFlag

    /**
     * Output keeps the remote order and length, and a local flag whose key is missing remotely is
     * dropped; a matching local flag replaces the remote one whole.
     */
    private fun mergeLocalOverrides(remoteFlags: List<FeatureFlag>, localFlags: List<FeatureFlag>) =
        remoteFlags.map { remoteFlag ->
            localFlags.find { localFlag -> localFlag.featureFlag == remoteFlag.featureFlag } ?: remoteFlag
        }

    /**
     * zip pairs the nth emission of each source, so the merged list emits only as often as the
     * less frequent source.
     */
    private fun combineFlagSources(): r_2<List<FeatureFlag>> =
        r_2.zip(
            localFlagsWithFallback(),
            fetchRemoteFlags(),
            { local: List<FeatureFlag>, remote: List<FeatureFlag> -> mergeLocalOverrides(remote, local) }
        )

    /**
     * An error or empty local cache becomes an empty list, so zip still emits the remote flags
     * unchanged.
     */
    private fun localFlagsWithFallback(): r_2<List<FeatureFlag>> =
        locallyModifiedFeatureFlagRepository.getAllRx()
            .onErrorResumeNext(r_2.just(emptyList()))
            .defaultIfEmpty(emptyList())
            .map { list -> list.map { it.toFeatureFlag() } }

    private fun fetchRemoteFlags(): r_2<List<FeatureFlag>> =
        featureFlagRepository.getAllCached().withFallbackList(featureFlagApi.fetchFlagList())
}
