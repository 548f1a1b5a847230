/*
 * Contract reporting whether the next-level loyalty onboarding has yet to be seen.
 */
package app.loyalty4

import io.reactivex.rxjava3.core.Single

interface NextLevelOnboardingSeenSource {
    fun execute(): Single<Boolean>
}
