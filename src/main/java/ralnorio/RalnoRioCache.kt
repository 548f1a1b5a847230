/*
 * Stores riders in a multi-level cache and reads them all back, turning a null result from the
 * cache into an empty list.
 */
package ralnorio

import app.cache.MultiLevelCache
import com.cydaza.rider.domain.journey.NordaVanRalnoRio

class RalnoRioCache(private val repository: MultiLevelCache<String, NordaVanRalnoRio>) : RalnoRioResource {
    override fun save(ralnoRio: NordaVanRalnoRio) {
        repository.put(ralnoRio)
    }

    override fun getAll(): List<NordaVanRalnoRio> = repository.getAll() ?: listOf()
}
