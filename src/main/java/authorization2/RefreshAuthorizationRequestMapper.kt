/*
 * Copies the domain refresh request's client id and refresh token unchanged into the Gson request
 * model.
 */
package authorization2

import refreshauth.RefreshAuthorizationRequest

internal fun RefreshAuthorizationRequest.toRequestApiModel() =
    RefreshAuthorizationRequestApiModel(
        clientId = this.clientId,
        refreshToken = this.refreshToken
    )
