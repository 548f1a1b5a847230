/*
 * Groups the user, authorization, flow, action hints and account type describing a successful
 * authentication.
 */
package auth2

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.domain.user.DomainUser

data class AuthenticatorSuccess(
    val user: DomainUser,
    val authorization: OAuthAuthorization,
    val flow: Flow2,
    val hints: List<ActionType>,
    val userType: AccountType
)
