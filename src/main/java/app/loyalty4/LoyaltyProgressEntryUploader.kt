/*
 * Saves a loyalty progress entry through LoyaltyUseCase.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry
import io.reactivex.rxjava3.core.Completable
import loyalty3.LoyaltyUseCase

class LoyaltyProgressEntryUploader(
    private val loyaltyResource: LoyaltyUseCase
) : LoyaltyProgressEntrySink {
    override fun saveProgressEntry(loyaltyProgressEntry: LoyaltyProgressEntry): Completable {
        // Any emitted items are ignored, and onErrorComplete swallows failures, so callers see
        // completion even when the save fails.
        return Completable.fromPublisher(loyaltyResource.saveProgress(loyaltyProgressEntry).toFlowable<Any>()).onErrorComplete()
    }
}
