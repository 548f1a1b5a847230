/*
 * Shows a web page screen whose look follows the view model's state and whose file pickers follow
 * its events. The state name picks the loading, error or content view through a crossfade, and the
 * content view's callbacks send page activity back to the view model. When the page asks for a
 * file, the callback is kept in fileCallback, and the view model's event decides whether the
 * any-type content picker or the camera contract opens. Both pickers' results go through
 * handleSelectedUri, which either sends a local copy to the page or reports a cancel.
 */
package com.cydaza.rider.web

import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseActivity2
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import common.enableEdgeToEdgeLight
import ui.error.GenericErrorFullScreen
import image.picker.ImagePickerFiles
import javax.inject.Inject
import app.design.modifiers.safeDrawingVerticalPadding
import app.mvi.ResumeEffect
import mvi.collectEvents
import theme.AppTheme
import app.viewmodel.RiderViewModelFactory
import webview.WebViewEvent
import webview.WebViewState
import app.web.components.WebViewContent
import app.web.components.WebViewLoading
import app.web.ImagePickerContract
import app.web.WebViewViewModel

class WebActivity : BaseActivity2() {
    /**
     * Holds the page's pending file request from onShowFileChooser until a picker returns; it is
     * null when no request is open.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * The delegate is lazy and reads viewModelFactory only on first access, so injection in
     * onCreate must come before initContent touches viewModel.
     */
    private val viewModel: WebViewViewModel by viewModels { viewModelFactory }

    /**
     * Activity result launchers must be registered before the activity is started, which field
     * initializers guarantee; both launchers share one result handler.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            handleSelectedUri(uri)
        }

    private val cameraLauncher =
        registerForActivityResult(ImagePickerContract(R.string.help_image_chooser_title)) { uri: Uri? ->
            handleSelectedUri(uri)
        }

    private fun launchFileChooser() {
        // The any-type MIME filter lets the picker offer every kind of content.
        filePickerLauncher.launch("*/*")
    }

    private fun handleSelectedUri(uri: Uri?) {
        if (uri != null) {
            // Copy the picked content to a local file and hand that file to the web view
            val file = ImagePickerFiles.copyUriToFile(this, uri)
            val result = arrayOf(Uri.fromFile(file))
            // The web view receives a one-element array holding the local copy.
            fileCallback?.onReceiveValue(result)
        } else {
            // A null result means the picker closed without a choice, and the page still gets an
            // answer so its request does not stay open.
            cancelFileChooser()
        }
    }

    private fun launchCamera() {
        cameraLauncher.launch(ImagePickerFiles.createCameraImageUri(this)!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected factory is already set when the view model is
        // first created.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeLight()
        initContent()
    }

    fun initContent() {
        setContent {
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()

            // Open the chooser the view model asks for
            viewModel.eventFlow.collectEvents { event ->
                when (event) {
                    is WebViewEvent.ShowFileChooser -> launchFileChooser()
                    is WebViewEvent.ShowImageChooser -> launchCamera()
                }
            }
            AppTheme(booleanResource(R.bool.dark_theme_enabled)) {
                Box(
                    modifier = Modifier.safeDrawingVerticalPadding(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The fade is keyed on stateName only, so new content while already in Content
                    // recomposes in place without another fade.
                    Crossfade(
                        targetState = state.stateName,
                        label = "WebViewScreen"
                    ) { stateName ->
                        when (stateName) {
                            WebViewState.Loading -> WebViewLoading()
                            WebViewState.Error -> GenericErrorFullScreen(
                                modifier = Modifier.testTag(tag = "wv_error_screen"),
                                subtitle = stringResource(R.string.generic_error_retry_message),
                                actionText = stringResource(R.string.generic_error_retry_button),
                                onAction = { viewModel.reloadState() }
                            )
                            WebViewState.Content -> {
                                // Relies on the view model always setting content whenever it
                                // reports the Content state; a null here throws.
                                val content = state.content!!
                                WebViewContent(
                                    content = content,
                                    onCloseClick = { viewModel.onClose() },
                                    onPageStart = { url -> viewModel.onUrlIntercepted(url) },
                                    onPageFinish = { viewModel.refreshState() },
                                    onWebViewError = { viewModel.onLoadingReset() },
                                    shouldOverrideUrlLoading = { url -> viewModel.shouldOverrideUrl(url) },
                                    onShowFileChooser = { callback, params ->
                                        fileCallback = callback
                                        viewModel.onFileChooserRequested(params)
                                    },
                                    onHistoryClear = { viewModel.resetReloadFlag() }
                                )
                            }
                        }
                    }
                }
                // The Unit key runs initialize once when this composition starts, not on each
                // recomposition.
                LaunchedEffect(Unit) {
                    viewModel.initialize()
                }
                ResumeEffect {
                    viewModel.onBack()
                }
            }
        }
    }

    /**
     * Can be called from outside this class as well as from handleSelectedUri, and does nothing
     * when no request is pending.
     */
    fun cancelFileChooser() {
        // Reports no selection, then drops the callback so later results don't reach it.
        fileCallback?.onReceiveValue(null)
        fileCallback = null
    }
}
