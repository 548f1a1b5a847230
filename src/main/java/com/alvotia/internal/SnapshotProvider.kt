/*
 * Captures time readings into a CacheKey: milliseconds since boot, wall-clock milliseconds,
 * Clock2's optional current millis and the default time-zone id. It wraps that key in a named
 * entry and passes the Result to the callback. Any exception becomes a failure Result instead of
 * escaping dispatch.
 */
package com.alvotia.internal

import android.os.SystemClock
import java.util.TimeZone

internal class SnapshotProvider (
    private val source : Clock2
) : Callbacks < CacheKey > {
    override val name by lazy { LazyStringCatalog.idLabel.value }
    override fun dispatch ( context : GuardedCheckRunner , callback : RetryCallback ) {
        val result = runCatching {
            val elapsed = SystemClock.elapsedRealtime ( )
            val wallMillis = System.currentTimeMillis ( )
            val mockTime = Clock2.currentMillisOrNull ( )
            val timezoneId = TimeZone.getDefault ( ).id
            val prefs = CacheKey (
                id = elapsed , timestamp = wallMillis ,
                expiry = mockTime , value = timezoneId )
            SimInfoEntry (
                name , prefs )
        }
        callback.invoke ( result )
    }
}
