/*
 * Contract for selecting and deselecting service types and for observing the available and
 * selected streams.
 */
package servicetype

import io.reactivex.Observable

interface ServiceTypeStore {

    fun observeAvailable(): Observable<ServiceType>

    fun select(item: ServiceType)

    fun deselect(item: ServiceType)

    fun observeSelected(): Observable<ServiceType>
}
