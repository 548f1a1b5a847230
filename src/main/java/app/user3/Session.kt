/*
 * Pairs a DomainUser with its OAuthAuthorization as one value.
 */
package app.user3

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.domain.user.DomainUser

data class Session(val user: DomainUser, val authorization: OAuthAuthorization)
