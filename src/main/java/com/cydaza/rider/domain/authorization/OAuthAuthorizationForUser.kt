/*
 * Pairs an OAuth authorization with the user identifier it belongs to, and implements Keyed with
 * that identifier as the key.
 */
package com.cydaza.rider.domain.authorization

import app.cache.Keyed
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class OAuthAuthorizationForUser(
    val userIdentifier: String,
    val authorization: OAuthAuthorization
) : Keyed<String> {
    /**
     * The key is read from userIdentifier on every access, so two entries for one user share a
     * key.
     */
    override val key: String
        get() = userIdentifier
}
