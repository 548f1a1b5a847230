/*
 * Validates an auth url by passing it, null included, to AuthFlowManager's authenticateWithUrl.
 */
package auth

import auth.flow.AuthFlowManager
import io.reactivex.Completable as b_2

class AuthUrlValidator(private val validationResource: AuthFlowManager) : AuthUrlChecker {
    override fun validate(authUrl: String?): b_2 = validationResource.authenticateWithUrl(authUrl)
}
