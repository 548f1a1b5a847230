/*
 * Shows a web page in a WebView with a toolbar, a loading indicator and a Compose error screen
 * with a retry action. Intent extras become presenter state before the activity is created. The
 * presenter then works through the navigator methods setTitle, loadUrl and launchFileChooser. When
 * the page asks for a file, the WebView callback is stored and the presenter is told. The picker
 * opened by launchFileChooser copies its pick to a local file and hands that file back through the
 * stored callback.
 */
package com.cydaza.rider.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.res.stringResource
import app.ui.base.ViewBindingActivity
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.imageloader.TextWrapper
import common.enableEdgeToEdgeLight
import extensions.setVisible
import app.binding.WebViewBinding as ActivityWebBinding
import ui.error.GenericErrorFullScreen
import image.picker.ImagePickerFiles
import app.lifecycle.PresenterField
import theme.CydazaTheme
import viewbinding.ActivityViewBindingProperty
import insets.applySystemBarsPadding
import app.web.PublicWebPresenter
import app.web.PublicWebViewState
import app.web.configureWebView
import java.util.Locale
import javax.inject.Inject

class PublicWebActivity : ViewBindingActivity(), WebNavigator {

    @PresenterField @Inject lateinit var presenter: PublicWebPresenter

    override val binding: ActivityWebBinding by ActivityViewBindingProperty(ActivityWebBinding::inflate)

    /**
     * Set when the page requests a file and read when the picker returns; it is cleared only when
     * the picker returns nothing.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a field so the launcher exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        deliverFileChooserResult(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        enableEdgeToEdgeLight(this)
        // Injection must come before the next line, since reading the lateinit presenter before it
        // is set throws.
        RiderApplication.injectActivity(this)
        presenter.setState(parseLaunchArgs(intent))

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // Called for every created view, so inset padding goes once on the root in onContentReady
        // instead.
        return super.onCreateView(parent, name, context, attrs)
    }

    override fun onContentReady() {
        super.onContentReady()
        binding.root.applySystemBarsPadding()

        setupComposedViews()

        // The spinner stays until the page-finished callback or showErrorView hides it.
        binding.webViewToolbar.showLoading()

        binding.webView.configureWebView(
            onPageFinishedCallback = { binding.webViewToolbar.hideLoading() },
            onErrorCallback = { showErrorView() },
            onFileChooserCallback = { callback, _ ->
                filePathCallback = callback
                presenter.onReload()
            }
        )

        binding.webViewToolbar.setOnBackPressedListener { onBackPressed() }
    }

    private fun setupComposedViews() {        
        binding.errorView.setContent {
            val isDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)
            CydazaTheme(isDarkTheme = isDarkTheme) {
                GenericErrorFullScreen(
                    subtitle = stringResource(R.string.generic_error_retry_message),
                    actionText = stringResource(R.string.generic_error_retry_button),
                    onAction = ::retryTapped
                )
            }
        }
    }

    override fun onBackPressed() {
        // Back walks the WebView history first and leaves the activity only when there is none
        // left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun launchFileChooser() {
        fileChooserLauncher.launch("*/*")
    }

    override fun setTitle(title: TextWrapper) {
        binding.webViewToolbar.setTitle(title?.resolve(this))
    }

    override fun loadUrl(url: String, headers: HashMap<String, String>, cookies: HashMap<String, String>) {
        // Example: entries a=1 and b=2 give "a=1;b=2", in HashMap iteration order.
        val cookieHeader = cookies.entries.map { (key, value) -> "$key=$value" }.joinToString(";")
        // Adds the Accept-Language header only when missing, existing headers are kept
        addAcceptLanguageHeader(headers)
        val cookieManager = CookieManager.getInstance()
        // Setting the cookie, flushing and loading the URL all happen in the removal callback, so
        // they run after the old session cookies are cleared.
        cookieManager.removeSessionCookies {
            cookieManager.setAcceptCookie(true)
            cookieManager.setCookie(url, cookieHeader)
            cookieManager.flush()
            binding.webView.loadUrl(url, headers)
        }
    }

    // Headers are additional HTTP headers that will be sent along with the URL request
    private fun addAcceptLanguageHeader(headerMap: HashMap<String, String>){
        if(headerMap["Accept-Language"] == null)
            // Example: under a French default locale the header becomes "fr".
            headerMap["Accept-Language"] = Locale.getDefault().language
    }

    private fun showErrorView() {
        binding.webView.setVisible(false)
        binding.webViewToolbar.hideLoading()
        binding.errorView.setVisible(true)
    }

    private fun showWebContent() {
        binding.webView.setVisible(true)
        binding.errorView.setVisible(false)
    }

    private fun parseLaunchArgs(intent: Intent) = PublicWebViewState(
        title = intent.getIntExtra(WebNavigator.getTitleKey(), -1)
            .takeIf { it != -1 }
            ?.let { TextWrapper(it) } ?: TextWrapper(intent.extras?.getString(WebNavigator.getTitleTextKey(), "")!!),
        url = intent.getStringExtra(WebNavigator.getUrlKey())!!
    )

    internal fun deliverFileChooserResult(uri: Uri?) {
        if (uri != null) {
            // The picked content is copied to a local file and passed to the page as a file URI.
            val localFile = ImagePickerFiles.copyUriToFile(this, uri)
            val list = arrayOf(Uri.fromFile(localFile))
            filePathCallback?.onReceiveValue(list)
        } else {
            // Without a new selection the page gets none and the callback is released
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    private fun retryTapped() {
        // Hides the error, asks the presenter to reload, then shows the WebView again.
        binding.errorView.setVisible(false)
        presenter.refresh()
        showWebContent()
    }
}
