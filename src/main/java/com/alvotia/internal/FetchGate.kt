/*
 * For a watch list naming the refresh key, either answers from a fresh cached state or starts one
 * fetch through the refresher's reporter. When the feature is off or the key is absent, it just
 * calls onMissing with the key.
 */
package com.alvotia.internal

import android.os.SystemClock

internal class FetchGate (
     private val refresher : PeriodicRefresher
) : ( NameWatchList ) -> Unit {
    override fun invoke ( watch : NameWatchList ) {
        if ( refresher.featureToggle.isEnabled ( ) && watch.contains (
      serviceName = PeriodicRefresher.refreshKey
  ) ) {
            // A recent enough cached state answers without fetching again
            val cached = CachedStateStore.getState ( )
            if ( cached != null ) {
                val age = SystemClock.elapsedRealtime ( ) - cached.startTime
                // A cached state counts as fresh only for ages from 0 up to staleMillis; a
                // negative age, as when startTime lies after now, counts as stale.
                if ( age in 0 until PeriodicRefresher.staleMillis ) {
                    watch.onMissing ( PeriodicRefresher.refreshKey )
                    return
                }
            }
            val watchList = watch.onMissing
            // isRefreshing stops a second caller from submitting while a fetch is running; that
            // caller then does nothing further.
            if ( ! refresher.isRefreshing ) {
                refresher.isRefreshing = true
                val r = refresher.reporter
                val state = CachedStateStore.getState ( )
                r.submit ( state , ResponseHandler ( refresher , watchList ) ,
                           CallbackAction2 ( refresher , watchList ) )
            }
        } else watch.onMissing ( PeriodicRefresher.refreshKey )
    }
}
