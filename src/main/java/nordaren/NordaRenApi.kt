/*
 * Contract that tracks a possibly null URL, returning a Completable.
 */
package nordaren

import io.reactivex.Completable

interface NordaRenApi {
    fun trackUrl(url: String?): Completable
}
