/*
 * Decides whether the level onboarding should be shown by reading a persistent count and deleting
 * its key in the same call.
 */
package app.loyalty4

import storage.migration.MigratingKeyValueStore
import storage.migration.StorageType
import io.reactivex.Single as a0_2

class LoyaltyOnboardingFlagRepositoryImpl(
    private val preferences: MigratingKeyValueStore
) : LoyaltyOnboardingFlagSource {

    override fun execute(): a0_2<Boolean> =
        a0_2.fromCallable {
            val value = preferences.getCount(ONBOARDING_SHOWN_KEY, StorageType.PERSISTENT)
            preferences.remove(ONBOARDING_SHOWN_KEY, StorageType.PERSISTENT)
            // A stored count of 0 gives true, and a count of 2 gives false. The read and the
            // removal above run again on each subscription.
            value == 0
        }

    private companion object {
        private const val ONBOARDING_SHOWN_KEY = "loyalty_current_level_onboarding"
    }
}
