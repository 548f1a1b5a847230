/*
 * Contract for a Single that emits LevelsBenefits, implemented by LevelsBenefitsRepositoryImpl.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LevelsBenefits
import io.reactivex.Single as a0_2

/**
 * Fetches a [LevelsBenefits].
 *
 */
interface LevelsBenefitsSource {
    fun execute(): a0_2<LevelsBenefits>
}
