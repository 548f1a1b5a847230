/*
 * Declares a sink that receives a user's OAuth authorization and can clear what it holds.
 */
package authorization3

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization

interface AuthorizationExporter {
    fun export(userId: String, oauth: OAuthAuthorization)

    fun clear()
}
