/*
 * Chooses the TLS trust settings for the API client from the build type and the Android version.
 * getTrustConfig checks the debug flag first, so debug builds on any version get the accept-all
 * manager and host check. Otherwise, devices below Android 7.1 get a socket factory and trust
 * manager built from a key store that holds only six bundled certificates read from raw resources.
 * Newer release builds get null and no override. The certificate factory is created on the first
 * certificate read and shared by all later reads.
 */
package app.environment

import android.content.Context
import android.os.Build
import androidx.annotation.DeprecatedSinceApi
import androidx.annotation.RawRes
import api.ApiTrustConfig
import flavor.AppBuildResource
import http.response.RawCertificates
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class AndroidTrustConfigProvider(
    private val context: Context,
    private val appBuildResource: AppBuildResource
) : TrustConfigProvider {

    /**
     * Created on first access only, so the debug and newer-Android paths never build an X.509
     * factory.
     */
    private val certificateFactoryLazy = lazy(::createCertificateFactory)
    private val certificateFactory by certificateFactoryLazy

    override fun getTrustConfig(): ApiTrustConfig? =
        when {
            // Debug builds accept any certificate and any host name
            appBuildResource.isDebugBuild -> createTrustAllConfig()
            isLegacyAndroid() -> buildLetsEncryptTrustConfig()
            else -> null
        }

    @DeprecatedSinceApi(
        message = "Not needed for Android 7.1+",
        api = Build.VERSION_CODES.N_MR1
    )
    private fun buildLetsEncryptTrustConfig(): ApiTrustConfig {
        // Each key becomes the alias of a trusted-certificate entry, and each value is the raw
        // resource that holds that certificate.
        val certificatesMap = mapOf(
            "isrgrootx1" to RawCertificates.IsrgRootX1,
            "isrgrootx2" to RawCertificates.IsrgRootX2,
            "e5" to RawCertificates.E5,
            "e6" to RawCertificates.E6,
            "r10" to RawCertificates.R10,
            "r11" to RawCertificates.R11
        )

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null creates an empty store; setCertificateEntry would throw
        // KeyStoreException on a store that was never loaded.
        keyStore.load(null, null)

        certificatesMap.forEach { (name, resourceId) ->
            val certificate = loadCertificate(resourceId)
            keyStore.setCertificateEntry(name, certificate)
        }

        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())

        // The managers trust only the certificates placed in this store, not the system ones.
        tmf.init(keyStore)

        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers and a null random source mean no client certificate and the default
        // source of randomness.
        sslContext.init(null, tmf.trustManagers, null)
        val sslSocketFactory = sslContext.socketFactory
        // The socket factory and this manager come from the same trust managers, so both check
        // against the same bundled anchors.
        val trustManager = tmf.trustManagers[0] as X509TrustManager
        return ApiTrustConfig(sslSocketFactory, trustManager)
    }

    private fun createTrustAllConfig(): ApiTrustConfig {
        val trustAllCerts = arrayOf<TrustManager>(TrustAllManager())
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustAllCerts, null)
        val sslSocketFactory = sslContext.socketFactory
        val hostnameVerifier = HostnameVerifier { _, _ -> true }

        return ApiTrustConfig(sslSocketFactory, trustAllCerts[0] as X509TrustManager, hostnameVerifier)
    }

    private fun createCertificateFactory(): CertificateFactory =
        CertificateFactory.getInstance("X.509")

    /**
     * use closes the resource stream even when parsing throws; a CertificateException then passes
     * up through getTrustConfig.
     */
    @Throws(CertificateException::class)
    private fun loadCertificate(@RawRes resourceId: Int): Certificate =
        context.resources.openRawResource(resourceId).use { certificateFactory.generateCertificate(it) }

    @DeprecatedSinceApi(
        message = "Not needed for Android 7.1+",
        api = Build.VERSION_CODES.N_MR1
    )
    /**
     * True on API 24 and below: for example, 24 gives true and 25 gives false.
     */
    private fun isLegacyAndroid(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1

    private class TrustAllManager : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            // Not implemented
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            // Not implemented
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }
}
