/*
 * Reports whether the next-level loyalty onboarding was not yet shown, using a persistent counter
 * key; fromCallable runs the check on each subscription.
 */
package app.loyalty4

import io.reactivex.rxjava3.core.Single
import storage.migration.MigratingKeyValueStore
import storage.migration.StorageType

class NextLevelOnboardingSeenUseCase(
    private val resource: MigratingKeyValueStore
) : NextLevelOnboardingSeenSource {
    override fun execute(): Single<Boolean> {
        return Single.fromCallable {
            checkOnboardingNotShown()
        }
    }

    /**
     * Returns true only when the stored count is 0, and removes the key after every read, whatever
     * its value.
     */
    private fun checkOnboardingNotShown(): Boolean {
        val count = resource.getCount("loyalty_next_level_onboarding", StorageType.PERSISTENT)
        resource.remove("loyalty_next_level_onboarding", StorageType.PERSISTENT)
        return count == 0
    }

    companion object
}
