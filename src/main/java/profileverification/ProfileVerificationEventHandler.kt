package profileverification

import io.reactivex.Completable

/**
 * Contract for handling a verification request, returning a Completable that ends when handling
 * finishes.
 */
interface ProfileVerificationEventHandler {
    fun handleEvent(event: ProfileVerificationEventRequest): Completable
}
