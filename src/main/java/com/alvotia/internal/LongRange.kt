package com.alvotia.internal

/**
 * Total and advertised memory in bytes, as MemoryStatsMapper reads them from
 * ActivityManager.MemoryInfo. The advertised size is null below API level 34.
 */
data class LongRange(val total: Long?, val advertised: Long?) {
    // Identity-based string; the sizes are not listed.
    override fun toString(): String = super.toString()
}
