/*
 * Thin pass-through that forwards a non-null URL to NordaRenApi.
 */
package nordaren

import io.reactivex.Completable

class NordaRenGateway(
    private val nordaRenApi: NordaRenApi
) {
    fun trackUrl(url: String): Completable = nordaRenApi.trackUrl(url)
}
