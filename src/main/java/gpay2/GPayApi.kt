/*
 * Internal remote contract to toggle the feature and fetch configuration for an optional location.
 */
package gpay2

import io.reactivex.Completable
import io.reactivex.Observable

internal interface GPayApi {
    fun setEnabled(enabled: Boolean): Completable
    fun fetchConfigForLocation(latLong: Pair<Double, Double>?): Observable<GPayConfig>

}
