package app.onboarding

import storage.migration.MigratingKeyValueStore
import storage.migration.StorageType
import tos.Section

/**
 * Keeps persistent counters per section under "onboarding_for_<key>" and
 * "onboarding_accepted_for_<key>". Readers and writers must build identical keys, or they touch
 * different counters.
 */
class OnboardingStore(private val eventCounter: MigratingKeyValueStore) {

    /**
     * Checks if the onboarding process for the given service type has been accepted.
     *
     * @param serviceType The [Section] representing the service for which to check onboarding acceptance.
     * @return `true` if the onboarding has been accepted, otherwise `false`.
     */
    fun isOnboardingAccepted(serviceType: Section): Boolean {
        val counter = eventCounter.getCount("onboarding_accepted_for_${serviceType.key}", StorageType.PERSISTENT)
        // Any count above zero counts as accepted.
        return counter > 0L
    }

    /**
     * Checks if the onboarding has been recorded for the given service type.
     *
     * @param serviceType The [Section] representing the service for which to check the onboarding.
     * @return `true` if the onboarding has been recorded, otherwise `false`.
     */
    fun isOnboarding(serviceType: Section): Boolean {
        val counter = eventCounter.getCount("onboarding_for_${serviceType.key}", StorageType.PERSISTENT)
        return counter > 0L
    }

    /**
     * Marks the onboarding process as accepted for the given service type.
     *
     * @param serviceType The [Section] representing the service for which onboarding acceptance is marked.
     */
    fun markOnboardingAccepted(serviceType: Section) {
        // Uses the same key as isOnboardingAccepted, so it directly affects what that check
        // returns.
        val key = "onboarding_accepted_for_${serviceType.key}"
        eventCounter.putCount(key, eventCounter.getCount(key, StorageType.PERSISTENT) + 1, StorageType.PERSISTENT)
    }

    /**
     * Records the onboarding for the given service type.
     *
     * @param serviceType The [Section] representing the service for which the onboarding is recorded.
     */
    fun markOnboarding(serviceType: Section) {
        // Uses the same key as isOnboarding, so it directly affects what that check returns.
        val key = "onboarding_for_${serviceType.key}"
        eventCounter.putCount(key, eventCounter.getCount(key, StorageType.PERSISTENT) + 1, StorageType.PERSISTENT)
    }

    companion object
}
