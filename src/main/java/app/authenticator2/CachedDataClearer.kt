/*
 * Clears cached phone verification session data by resetting it.
 */
package app.authenticator2

import phone.verification.VerificationSession

class CachedDataClearer(
    private val dataSource: VerificationSession,
) : DataClearer {

    override fun execute() {
        dataSource.reset()
    }
}
