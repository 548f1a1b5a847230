/*
 * Picks one of three ScanStage values from three PrefsReader stores. A value in the fallback store
 * settles the result alone by matching it against two catalog strings. Otherwise the primary and
 * secondary stores are checked under one key pair: whichever alone holds a value wins. When both
 * hold one, JSON timestamps read from each store break the tie.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class ConnectionStateResolver(
    private val primaryStore: PrefsReader,
    private val secondaryStore: PrefsReader,
    private val fallbackStore: PrefsReader
) {

    fun resolveState(): ScanStage {
        // a value stored in the fallback store takes precedence
        fallbackStore.getString(primaryKey, primaryValueKey)?.let {
            return when (it) {
                LazyStringCatalog.primaryStateValue() -> ScanStage.ScanStagePrimary
                LazyStringCatalog.secondaryStateValue() -> ScanStage.ScanStageSecondary
                else -> ScanStage.ScanStageTertiary
            }
        }
        val v1 = primaryStore.getString(secondaryKey, secondaryValueKey)
        val v2 = secondaryStore.getString(secondaryKey, secondaryValueKey)
        if ((v1 != null) && (v2 == null)) {
            return ScanStage.ScanStagePrimary
        }
        if ((v1 == null) && (v2 != null)) {
            return ScanStage.ScanStageSecondary
        }
        // This is reached only when both values are null or both are set, so a null v1 here means
        // neither store has a value.
        if (v1 == null) {
            return ScanStage.ScanStageTertiary
        }
        // both stores hold a value: the newer timestamp wins
        val ts1 = primaryStore.getString(fallbackKey, timestampValueKey)?.let {
            // Unparseable JSON gives null rather than throwing. optLong returns 0 for a missing
            // field, so that case counts as timestamp 0.
            runCatching {
                JSONObject(it).optLong(timestampKey)
            }.getOrNull()
        }
        // Unlike the primary lookup, this one uses fallbackValueKey.
        val ts2 = secondaryStore.getString(fallbackValueKey, timestampValueKey)?.let {
            runCatching {
                JSONObject(it).optLong(timestampKey)
            }.getOrNull()
        }
        // Equal timestamps go to secondary, for example 5 and 5. Secondary also wins when neither
        // timestamp is available.
        return if ((ts1 != null) && (ts2 != null)) {
            if (ts1 > ts2) ScanStage.ScanStagePrimary
            else ScanStage.ScanStageSecondary
        }
        else if (ts1 != null) ScanStage.ScanStagePrimary
        else ScanStage.ScanStageSecondary
    }

    private companion object {
        val primaryKey = LazyStringCatalog.connectionPrimaryKey
        val primaryValueKey = LazyStringCatalog.connectionPrimaryValueKey
        val secondaryKey = LazyStringCatalog.connectionSecondaryKey
        val secondaryValueKey = LazyStringCatalog.connectionSecondaryValueKey
        val timestampKey = LazyStringCatalog.connectionTimestampKey
        val timestampValueKey = LazyStringCatalog.connectionTimestampValueKey
        val fallbackKey = LazyStringCatalog.connectionFallbackKey
        val fallbackValueKey = LazyStringCatalog.connectionFallbackValueKey
    }
}
