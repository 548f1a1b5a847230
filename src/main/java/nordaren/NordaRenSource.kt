/*
 * Contract for tracking a non-null URL, returning a Completable.
 */
package nordaren

import io.reactivex.Completable

interface NordaRenSource {
    fun trackUrl(url: String): Completable
}
