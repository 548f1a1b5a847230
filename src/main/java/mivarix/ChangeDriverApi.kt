/*
 * Remote contract for requesting a driver change on a journey.
 */
package mivarix

import io.reactivex.Completable

interface ChangeDriverApi {
  fun changeDriver(journeyId: String): Completable
}
