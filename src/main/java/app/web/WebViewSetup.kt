/*
 * Attaches a WebChromeClient and a WebViewClient to a WebView and sets fixed WebSettings. The
 * clients pass page, error, URL-override and file-chooser events to optional lambdas from the
 * caller. For an untrusted-certificate error, the Android SslCertificate is converted to an
 * X509Certificate and checked by the trust manager in the application's ApiTrustConfig, and the
 * load proceeds only if that check does not throw. Null lambdas are skipped, and some hooks fall
 * back to the WebViewClient default.
 */
package app.web

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import api.ApiTrustConfig
import app.environment.BaseHeadersInterceptor
import app.util.toListOrNull
import com.cydaza.rider.RiderApplication
import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import logging3.loggerOf

@Throws(CertificateException::class)
fun SslCertificate.getX509Certificate(): X509Certificate {
    // The certificate bytes are read from the bundle that SslCertificate.saveState builds, under
    // the x509-certificate key, and then parsed by the X.509 CertificateFactory.
    val bundle = SslCertificate.saveState(this)
    val bytes = bundle.getByteArray("x509-certificate")
    val x509Cert: X509Certificate
    val cert = CertificateFactory.getInstance("X.509").generateCertificate(
        if (bytes == null) null else ByteArrayInputStream(bytes)
    )
    x509Cert = cert as X509Certificate
    return x509Cert
}

fun WebView.configureWebView(
    onPageStartedCallback: ((url: String) -> Unit)? = null,
    onPageFinishedCallback: (() -> Unit)? = null,
    onErrorCallback: (() -> Unit)? = null,
    shouldOverrideUrlCallback: ((url: String) -> Boolean)? = null,
    onFileChooserCallback: ((ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit)? = null
) {
    webChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            onFileChooserCallback?.invoke(filePathCallback, fileChooserParams)
            // Returning true tells WebView that the app owns this chooser, so whoever receives
            // filePathCallback has to complete it.
            return true
        }
    }

    webViewClient = object : WebViewClient() {
        // This is resolved on the first untrusted-certificate error, and the cast requires the
        // application context to be RiderApplication.
        private val apiTrustConfig: ApiTrustConfig? by lazy {
            (context.applicationContext as RiderApplication)
                .appComponent
                .trustConfigProvider
                .getTrustConfig()
        }

        override fun onPageFinished(view: WebView, url: String) {
            onPageFinishedCallback?.invoke()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only an error for the URL the WebView is currently showing reaches the callback, so
            // a failing image or script with a different URL is ignored.
            if (view?.url == request?.url.toString()) onErrorCallback?.invoke()
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // HTTP error responses are filtered the same way, by comparison with the current page
            // URL.
            if (view?.url == request?.url.toString()) onErrorCallback?.invoke()
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Untrusted certificates get a second check against the app's own trust configuration
            if (error != null && error.primaryError == SslError.SSL_UNTRUSTED && apiTrustConfig != null) {
                try {
                    val certific = error.certificate.getX509Certificate()
                    // checkServerTrusted throws CertificateException when the chain fails the
                    // app's trust manager; the catch then logs the error and cancels the load.
                    apiTrustConfig!!.trustManager.checkServerTrusted(arrayOf(certific), "RSA")
                    handler?.proceed()
                } catch (e: CertificateException) {
                    loggerOf(this).error(e, "SSL error: ${e.message}")
                    handler?.cancel()
                }
            } else {
                // Other error kinds, or a missing trust config, get the WebViewClient default
                // handling, which cancels the load.
                super.onReceivedSslError(view, handler, error)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Only delegates when the callback, the request and its URL are all present
            return if (toListOrNull(shouldOverrideUrlCallback, request, request?.url) != null) {
                shouldOverrideUrlCallback!!.invoke(request!!.url.toString())
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // A null start URL skips the callback but is still passed to the superclass.
            url?.let {
                onPageStartedCallback?.invoke(it)
            }
            super.onPageStarted(view, url, favicon)
        }
    }

    settings.setSupportZoom(false)
    settings.setGeolocationEnabled(true)
    settings.setCacheMode(WebSettings.LOAD_DEFAULT)
    settings.setJavaScriptEnabled(true)
    settings.setUseWideViewPort(true)
    settings.setUserAgentString(BaseHeadersInterceptor.userAgent)
}
