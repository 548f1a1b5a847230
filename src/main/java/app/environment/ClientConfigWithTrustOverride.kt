package app.environment

import api.ApiClient
import api.ApiTrustConfig
import okhttp3.Interceptor

class ClientConfigWithTrustOverride(
    networkInterceptors: Set<Interceptor>?,
    trustConfigOverride: ApiTrustConfig?
) : ApiClient(
    networkInterceptors,
    enableLogging = false,
    retryOnConnectionFailure = true,
    trustConfig = trustConfigOverride
)
