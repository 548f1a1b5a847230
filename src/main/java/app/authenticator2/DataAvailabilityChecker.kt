/*
 * Answers the availability check by returning the verification session's isEnabled result
 * directly.
 */
package app.authenticator2

import phone.verification.VerificationSession

class DataAvailabilityChecker(
    private val dataSource: VerificationSession
) : AvailabilityCheck {

    override fun execute(): Boolean = dataSource.isEnabled()
}
