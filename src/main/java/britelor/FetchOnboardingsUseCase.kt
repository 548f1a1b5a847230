/*
 * Contract for a use case that fetches every onboarding and signals completion.
 */
package britelor

import io.reactivex.Completable

interface FetchOnboardingsUseCase {
    fun execute(): Completable
}
