/*
 * Loads home services for a location and marks the selection, preferring the id saved by
 * persistSelection. That id sits in the cache under one fixed key, so each save replaces the last.
 */
package com.cydaza.rider.domain.homeservices

import app.cache.ReactiveCache
import app.homeservices.HomeServicesSource
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable

class HomeServiceRepository(
    private val api: HomeServicesSource,
    private val repository: ReactiveCache<String, PersistedHomeServiceID>,
) {

    fun getPersistedHomeServiceId(): String? {
        // The key must equal PersistedHomeServiceID.key; this yields null when nothing was saved
        // or the saved id is null.
        return repository.getByKey("PersistedHomeServiceKey")?.id
    }

    fun fetchHomeServices(location: Point): Observable<List<HomeService>> {
        return api.loadHomeServices(location)
            .map { list ->
                val persistedHomeServiceId = getPersistedHomeServiceId()
                // The saved id is read inside map, so each emitted list uses the id current at
                // that moment, not at subscription.
                markSelected(list, persistedHomeServiceId)
            }
    }

    private fun markSelected(
        supportedServices: List<HomeService>,
        selectedHomeServiceId: String?,
    ): List<HomeService> {
        // Keep the persisted selection when it is still in the list,
        // otherwise select the first service.
        val selectedIdExistsInList = supportedServices.any { selectedHomeServiceId == it.id.value }

        return if (selectedIdExistsInList) {
            supportedServices.map { homeService -> homeService.copy(isSelected = selectedHomeServiceId == homeService.id.value) }
        } else {
            // Example: saved "taxi" with list [moped, car] selects moped; an empty list stays
            // empty.
            supportedServices.mapIndexed { index, homeService -> homeService.copy(isSelected = index == 0) }
        }
    }

    fun persistSelection(homeService: HomeService) {
        repository.put(PersistedHomeServiceID(homeService.id.value))
    }
}
