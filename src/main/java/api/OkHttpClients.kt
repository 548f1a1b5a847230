/*
 * Creates an OkHttp builder that uses a caller-supplied TLS socket factory and trust manager;
 * ApiClient then adds its timeouts and interceptors on top.
 */
package api

import okhttp3.OkHttpClient

fun newClientBuilder(trustConfigOverride: ApiTrustConfig): OkHttpClient.Builder {
    val clientBuilder =  sslClientBuilder(trustConfigOverride)
    return clientBuilder
}

private fun sslClientBuilder(trustConfigOverride: ApiTrustConfig): OkHttpClient.Builder =
    OkHttpClient.Builder().apply {
        sslSocketFactory(trustConfigOverride.socketFactory, trustConfigOverride.trustManager)
        // When no verifier is given, the builder keeps its default hostname verification.
        trustConfigOverride.hostnameVerifier?.let {
            hostnameVerifier(it)
        }
    }
