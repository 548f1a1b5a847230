/*
 * Shows a help web page in a WebView on a map-based sliding screen and passes the page's events to
 * the presenter. Page start, override checks and file-chooser requests go to the presenter. The
 * presenter answers through the view methods: load the page with cookies, open the content picker,
 * launch the camera, or toggle DOM storage. A file request keeps the WebView's callback in
 * filePathCallback. It then runs through one of two activity-result launchers into
 * deliverFileResult, which copies the picked content to a local file before answering the
 * callback. The error view is a Compose screen whose retry action sends a reload request to the
 * presenter.
 */
package app.userhelp

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.ValueCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.res.stringResource
import app.web.ImagePickerContract
import app.web.configureWebView
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentUserHelpStateBinding
import javax.inject.Inject
import image.picker.ImagePickerFiles
import java.util.Locale
import app.slideup.SliderStop
import theme4.CydazaTheme
import ui.error.GenericErrorFullScreen
import ui.map.BaseMapFragment
import app.imageloader.hide
import app.imageloader.setVisible
import app.imageloader.show
import viewbinding.FragmentViewBindingProperty

class UserHelpSectionFragment :
    BaseMapFragment(), UserHelpSectionView {
    @Inject
    override lateinit var presenter: UserHelpSectionPresenter

    override val minHeight: Int get() = -1

    override val layoutId: Int = R.layout.fragment_user_help_state

    val binding by FragmentViewBindingProperty(this, FragmentUserHelpStateBinding::bind)
    /**
     * Set whenever the page opens a file chooser; cancelFileChooser answers it with null and
     * clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var selectedUris: Array<Uri>? = null
    /**
     * Both launchers are created at construction because registerForActivityResult must be called
     * before the fragment is created. Each sends a null uri when the user backs out.
     */
    private val contentLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            deliverFileResult(uri)
        }
    private val captureLauncher =
        registerForActivityResult(
            ImagePickerContract(R.string.help_image_chooser_title),
        ) { uri ->
            deliverFileResult(uri)
        }

    override fun setDomStorageEnabled2(enable: Boolean) {
        binding.webView.settings.domStorageEnabled = enable
    }

    /**
     * The error view and the WebView are wired after the base toolbar update, and the progress
     * indicator stays visible until the first page finishes.
     */
    override fun updateToolbar() {
        super.updateToolbar()
        setupComposedViews()
        setupWebViewCallbacks()
    }

    private fun setupComposedViews() {
        binding.errorView.setContent {
            // The theme comes from a boolean resource, so the error screen follows the app's
            // dark-theme setting.
            CydazaTheme(isDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                GenericErrorFullScreen(
                    subtitle = stringResource(R.string.generic_error_retry_message),
                    actionText = stringResource(R.string.generic_error_retry_button),
                    onAction = ::retryTapped,
                )
            }
        }
    }

    /**
     * Hides the error view and shows the WebView and progress indicator, then asks the presenter
     * to fetch authorization again and reload the saved URL.
     */
    private fun retryTapped() {
        binding.webView.setVisible(true)
        binding.errorView.setVisible(false)
        presenter.retry()
        binding.webView.setVisible(true)
        binding.progressView.setVisible(true)
        binding.errorView.setVisible(false)
    }

    private fun showErrorState() {
        binding.webView.setVisible(false)
        binding.progressView.setVisible(false)
        binding.errorView.setVisible(true)
    }

    private fun setupWebViewCallbacks() {
        binding.progressView.show()
        // Each callback that touches binding checks view first, because a callback can arrive
        // after the fragment's view is gone. The value returned by the presenter's
        // shouldOverrideUrl decides whether the WebView cancels the load.
        binding.webView.configureWebView(
            onPageStartedCallback = { url -> presenter.handleUrl(url) },
            onPageFinishedCallback = { if (view != null) binding.progressView.hide() },
            onErrorCallback = { if (view != null) showErrorState() },
            shouldOverrideUrlCallback = { url -> presenter.shouldOverrideUrl(url) },
            onFileChooserCallback = { callback, params ->
                filePathCallback = callback
                presenter.handleFileChooser(params)
            },
        )
    }

    override fun openContentPicker() {
        contentLauncher.launch("*/*")
    }

    override fun launchCamera() {
        // The camera writes to a fresh URI made by ImagePickerFiles, and the result comes back
        // through deliverFileResult like a picked file.
        captureLauncher.launch(ImagePickerFiles.createCameraImageUri(requireContext()))
    }

    private fun deliverFileResult(uri: Uri?) {
        if (uri != null) {
            selectedUris =
                arrayOf(
                    Uri.fromFile(
                        ImagePickerFiles.copyUriToFile(requireContext(), uri),
                    ),
                )
            filePathCallback?.onReceiveValue(selectedUris)
        } else {
            cancelFileChooser()
        }
    }

    private fun cancelFileChooser() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    override fun loadUrlWithCookies(
        url: String,
        headers: Map<String, String>,
        cookies: Map<String, String>,
    ) {
        // For example, {"a" to "1", "b" to "2"} becomes ["a=1", "b=2"], each set as its own cookie.
        val cookiesString = cookies.map { "${it.key}=${it.value}" }
        val finalHeaders = headers.withAcceptLanguage()
        val cookieManager = CookieManager.getInstance()
        // Removing session cookies is asynchronous, so the new cookies are set and the page loaded
        // only in its completion callback. This way the load sends the fresh cookies and not the
        // cleared ones; flush persists them first.
        cookieManager.removeSessionCookies {
            cookieManager.setAcceptCookie(true)
            cookiesString.forEach { cookieManager.setCookie(url, it) }
            cookieManager.flush()
            if (view != null) binding.webView.loadUrl(url, finalHeaders)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the injected field with the instance from injectPresenter; the cast throws if
        // that returns another type.
        presenter = injectPresenter() as UserHelpSectionPresenter
    }

    /**
     * Adds the default locale's language code only when the header is missing. For example,
     * headers {"X" to "1"} under a French locale become {"X" to "1", "Accept-Language" to "fr"},
     * while an existing Accept-Language is kept.
     */
    private fun Map<String, String>.withAcceptLanguage(): Map<String, String> {
        return if (this["Accept-Language"] == null) {
            this + mapOf("Accept-Language" to Locale.getDefault().language)
        } else {
            this
        }
    }

    /**
     * A single slider stop at minHeight.
     */
    override val stops: List<SliderStop> get() = listOf(SliderStop(minHeight))

    /**
     * Back first steps through the WebView's history and drops the picked URIs. Only when no
     * history is left is the close tracked and handling passed to the base class; the method
     * returns true in both cases.
     */
    override fun onBackPressed(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            selectedUris = null
        } else {
            presenter.trackClose()
            super.onBackPressed()
        }
        return true
    }

    override fun isSwipeEnabled() = false
}
