/*
 * Contract for deciding which loyalty club tooltip state to show.
 */
package app.loyalty4

import io.reactivex.rxjava3.core.Single

interface ClubTooltipSource {
    fun execute(): Single<LoyaltyTooltipState>
}
