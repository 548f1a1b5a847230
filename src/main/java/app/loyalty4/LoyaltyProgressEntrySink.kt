/*
 * Contract for saving one loyalty progress entry, signalling only completion or failure.
 */
package app.loyalty4

import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry
import io.reactivex.rxjava3.core.Completable

interface LoyaltyProgressEntrySink {
    fun saveProgressEntry(loyaltyProgressEntry: LoyaltyProgressEntry): Completable
}
