package app.authenticator2

import auth2.TermsOfContract
import io.reactivex.Observable

/**
 * Gets the user's state
 */
interface UserStateProvider {
    /**
     * Returns an Observable of the user's TermsOfContract state.
     */
    fun execute(): Observable<TermsOfContract>
}
