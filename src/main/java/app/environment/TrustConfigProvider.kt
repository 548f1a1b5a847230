/*
 * Supplies TLS trust settings for the API client, or null for none.
 */
package app.environment

import api.ApiTrustConfig

interface TrustConfigProvider {
    fun getTrustConfig(): ApiTrustConfig?
}
