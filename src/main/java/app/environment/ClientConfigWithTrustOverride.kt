/*
 * An ApiClient for the given interceptors and trust override, with retry on connection failure on
 * and the debug flag off.
 */
package app.environment

import api.ApiClient
import api.ApiTrustConfig
import okhttp3.Interceptor

class ClientConfigWithTrustOverride(
    networkInterceptors: Set<Interceptor>?,
    trustConfigOverride: ApiTrustConfig?
) : ApiClient(
    networkInterceptors,
    isDebugBuild = false,
    retryOnConnectionFailure = true,
    trustConfigOverride = trustConfigOverride
)
