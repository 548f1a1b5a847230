/*
 * Converts the loyalty level from GetLoyaltyLevel into an AnalyticsLevel Single. The Optional is
 * unwrapped into the level, and any error is replaced by a level holding null, so subscribers get
 * a value instead of an error.
 */
package app.loyalty3

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.loyalty.AnalyticsLevel
import app.loyalty4.LoyaltyLevelSource as GetLoyaltyLevel
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import io.reactivex.Single as a0_2

@StabilityInferred(parameters = 0)
internal class LoyaltyLevelProvider(
    private val getLoyaltyLevel: GetLoyaltyLevel,
) : LoyaltyLevelSource {

    override fun execute(): a0_2<AnalyticsLevel> = loadLevel()

    /**
     * onErrorResumeNext comes after map, so failures from the source and from toLevelResult both
     * fall back.
     */
    private fun loadLevel() = getLoyaltyLevel.execute()
        .map(::toLevelResult)
        .onErrorResumeNext { emptyOnError(it) }

    // Map the loyalty level to the analytics level
    private fun toLevelResult(optional: Optional<LoyaltyLevel>): AnalyticsLevel {
        // An empty Optional gives AnalyticsLevel(null), the same value the error path emits.
        return AnalyticsLevel(optional.getOrNull())
    }

    // On error, emit a level without a loyalty level
    private fun emptyOnError(error: Throwable): a0_2<AnalyticsLevel> = a0_2.just(AnalyticsLevel(null))
}
