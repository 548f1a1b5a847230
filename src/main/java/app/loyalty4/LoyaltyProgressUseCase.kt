/*
 * Wraps the progress from LoyaltyUseCase in an Optional and turns any request error into an empty
 * Optional, so subscribers never receive a failure.
 */
package app.loyalty4

import app.util.toOptional
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry
import loyalty3.LoyaltyUseCase
import java.util.Optional
import io.reactivex.Single as a0_2

class LoyaltyProgressUseCase(
    private val loyaltyResource: LoyaltyUseCase
) : LoyaltyProgressSource {

    override fun execute(): a0_2<Optional<LoyaltyProgressEntry>> {
        return loyaltyResource.getProgress()
            .map { it.toOptional() }
            .onErrorReturn { Optional.empty() }
    }
}
