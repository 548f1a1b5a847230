/*
 * Single-action contract returning a Completable; DevicePositionUpdater implements it.
 */
package devicePosition

import io.reactivex.Completable

interface UseCase {
    fun execute(): Completable
}
