/*
 * Emits the level from the loyalty status, but only when loyalty is available. Otherwise it emits
 * an empty Optional.
 */
package app.loyalty4

import app.util.toOptional
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import loyalty3.LoyaltyUseCase
import java.util.Optional
import io.reactivex.Single as a0_2

class LoyaltyLevelUseCase(
    private val isLoyaltyAvailable: IsLoyaltyAvailable,
    private val resource: LoyaltyUseCase,
) : LoyaltyLevelSource {

    override fun execute(): a0_2<Optional<LoyaltyLevel>> =
        isLoyaltyAvailable.execute()
            .flatMap { loyaltyAvailable ->
                if (loyaltyAvailable) {
                    // The level passes through toOptional. The onErrorReturnItem below covers
                    // failures of both the availability check and this request, so the result is
                    // never an error.
                    resource.getLoyaltyStatus()
                        .map { it.level.toOptional() }
                } else {
                    a0_2.just(Optional.empty())
                }
            }
            .onErrorReturnItem(Optional.empty())
}
