/*
 * Implements the facade by delegating. Status reads and saves go to GPayConfigRepository, and
 * enabling goes to the API. observeConfig first takes one device position, then fetches the remote
 * config for it. getConfig reads the repository's in-memory snapshot instead of subscribing, so it
 * can be null.
 */
package gpay2

import app.deviceposition.DevicePositionSource
import com.cydaza.rider.domain.gpay.GPayStatus
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Observable

internal class GPayFacadeImpl(
    private val api: GPayApi,
    private val configRepository: GPayConfigRepository,
    private val devicePositionResource: DevicePositionSource,
) : GPayFacade {
    override fun observeStatus(): Observable<GPayStatus> {
        return configRepository.observeStatus()
    }

    override fun observeConfig(): Observable<GPayConfig> {
        // Builds the location pair from the position's first two components. If no position
        // arrives within NO_CACHE_TIMEOUT seconds, the stream errors and no fetch happens.
        return getCurrentPosition().flatMap {
            api.fetchConfigForLocation(
                it.component1() to it.component2()
            )
        }
    }


    override fun getConfig(): GPayConfig? {
        return configRepository.status?.config
    }

    override fun setEnabled(enabled: Boolean): Completable {
        return api.setEnabled(enabled)
    }

    override fun saveStatus(status: GPayStatus): Completable {
        return configRepository.saveConfig(status)
    }

    private companion object {
        const val NO_CACHE_TIMEOUT = 5L
    }

    // Takes a single position; the huge precision bound accepts any fix
    private fun getCurrentPosition() = devicePositionResource
        .watchPosition(withMinimumPrecision = Long.MAX_VALUE.toFloat())
        .take(
            1
        )
        .timeout(NO_CACHE_TIMEOUT, TimeUnit.SECONDS)
}
