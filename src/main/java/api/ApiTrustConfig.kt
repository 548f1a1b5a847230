/*
 * Carries the TLS socket factory, trust manager and optional hostname verifier that
 * newClientBuilder applies.
 */
package api

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

data class ApiTrustConfig(
    val socketFactory: SSLSocketFactory,
    val trustManager: X509TrustManager,
    val hostnameVerifier: HostnameVerifier? = null
)
