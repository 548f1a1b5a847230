/*
 * Clears the stored authenticator state by resetting its resource when executed.
 */
package app.authenticator2

import auth.flow.AuthenticatorStateResource

class AuthenticatorStateClearer(
    private val authenticatorResource: AuthenticatorStateResource,
) : StateClearer {

    override fun execute() {
        authenticatorResource.reset()
    }

}
