/*
 * Passes a journey's driver change request straight to ChangeDriverApi.
 */
package mivarix

import io.reactivex.Completable

class ChangeDriverUseCase(
  private val changeDriverApi: ChangeDriverApi
) {
  fun changeDriver(journeyId: String): Completable =
    changeDriverApi.changeDriver(journeyId)
}
