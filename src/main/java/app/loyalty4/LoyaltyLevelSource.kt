/*
 * Contract for a Single emitting the current LoyaltyLevel as an Optional, which may be empty.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import java.util.Optional
import io.reactivex.Single as a0_2

interface LoyaltyLevelSource {
    fun execute(): a0_2<Optional<LoyaltyLevel>>
}
