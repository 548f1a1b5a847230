/*
 * Loads a web page in a WebView with the URL, headers and cookies that IdVerificationPresenter
 * supplies, and reports each URL the page navigates to back to the presenter. The presenter is
 * injected in onCreate, onContentReady wires the WebView callbacks, and showWebView later swaps
 * the session cookies before loading. Both the toolbar back button and system back notify the
 * presenter before the base back handling runs.
 */
package com.cydaza.rider.presentation.idverification

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import app.binding.IdVerificationWebViewBinding
import app.idverification.IdVerificationPresenter
import app.idverification.IdVerificationView
import edgetoedge.enableEdgeToEdgeLight
import com.cydaza.rider.presentation.utils.setVisible
import app.lifecycle.PresenterField
import app.ui.base.ViewBindingActivity
import insets.applySystemBarsPadding
import viewbinding.ActivityViewBindingProperty
import web.configureWebView
import com.cydaza.rider.RiderApplication
import java.util.Locale
import javax.inject.Inject

class IdVerificationActivity : ViewBindingActivity(), IdVerificationView {

    @PresenterField
    @Inject
    lateinit var presenter: IdVerificationPresenter

    override val binding: IdVerificationWebViewBinding by
        ActivityViewBindingProperty(IdVerificationWebViewBinding::inflate)

    /**
     * Passed to configureWebView as reinitWebView; it hides the WebView and stops the toolbar
     * spinner.
     */
    private fun initWebView() {
        binding.webView.setVisible(false)
        binding.webViewToolbar.hideLoading()
    }

    override fun onContentReady() {
        super.onContentReady()
        binding.root.applySystemBarsPadding()
        // The spinner stays visible until configureWebView reports onLoadFinished.
        binding.webViewToolbar.showLoading()
        binding.webView.configureWebView(
            onUrlNavigated = { url -> presenter.onUrlChanged(url) },
            onLoadFinished = { binding.webViewToolbar.hideLoading() },
            reinitWebView = { initWebView() }
        )
        binding.webViewToolbar.setOnBackPressedListener { onBackPressed() }
    }

    override fun showWebView(url: String, headers: Map<String, String>, cookies: Map<String, String>) {
        // Each pair is its own cookie, e.g. {a=1, b=2} becomes "a=1" and "b=2".
        val cookiesValue = cookies.map { "${it.key}=${it.value}" }
        // For example, {X-Id=7} on an English device becomes {X-Id=7, Accept-Language=en}, while a
        // map that already holds Accept-Language is passed on unchanged.
        val updatedHeaders = headers.withLanguageHeader()
        with(CookieManager.getInstance()) {
            // Previous session cookies are cleared before the new ones are set and the page is loaded
            removeSessionCookies {
                // These steps run in the removal callback, so the new cookies are set and flushed,
                // and the page is requested, only after the old session cookies are gone.
                setAcceptCookie(true)
                cookiesValue.forEach { setCookie(url, it) }
                flush()
                binding.webView.loadUrl(url, updatedHeaders)
            }
        }
    }

    // Adds the device language as Accept-Language unless the header is already present
    fun Map<String, String>.withLanguageHeader(): Map<String, String> =
        if (get("Accept-Language") == null) {
            plus(mapOf("Accept-Language" to Locale.getDefault().language))
        } else {
            this
        }

    override fun onBackPressed() {
        presenter.onCloseClicked()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // This must run before super.onCreate, because the lateinit presenter is read in the
        // WebView callbacks and on back, and reading it before it is assigned throws.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(parent, name, context, attrs)
    }
}
