/*
 * Contract for a Single emitting the loyalty progress entry as an Optional, possibly empty.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry
import java.util.Optional
import io.reactivex.Single as a0_2

fun interface LoyaltyProgressSource {
    fun execute(): a0_2<Optional<LoyaltyProgressEntry>>
}
