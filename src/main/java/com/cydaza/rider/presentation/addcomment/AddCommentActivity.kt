/*
 * Hosts the add-comment screen. The activity injects its view model factory, sends both system
 * back presses and on-screen actions to the view model, and draws the view model's state through a
 * Compose screen. On first composition it passes the comment from the launching intent to the view
 * model. When the view model emits a close event, it hides the keyboard and finishes. Callers
 * build the launch extras with createArguments, which uses the same key read back here.
 */
package com.cydaza.rider.presentation.addcomment

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.booleanResource
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.addcomment.AddCommentScreen
import app.addcomment.AddCommentState
import app.design.modifiers.safeDrawingVerticalPadding
import app.imageloader.enableEdgeToEdgeLight
import mvi.collectEvents
import app.ui.base.BaseActivity2
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import theme3.CydazaTheme

class AddCommentActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: AddCommentViewModel by viewModels { viewModelFactory }

    // Read from the launching intent on every access; falls back to an empty comment.
    private val comment: String by ReadOnlyProperty<Any, String> { _, _ ->
        intent?.getStringExtra(EXTRA_COMMENT).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // Injection runs before super.onCreate and setContent, so viewModelFactory is set before
        // the lazy viewModel is first read.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        registerBackCallback()
        setContent { ThemedContent() }
    }

    private fun registerBackCallback() {
        // Tied to this activity's lifecycle, this callback replaces the default finish-on-back, so
        // the screen closes only when the view model emits CloseScreen.
        onBackPressedDispatcher.addCallback(owner = this) {
            viewModel.onBackClicked()
        }
    }

    @Composable
    private fun ThemedContent() {
        CydazaTheme(useDarkTheme = booleanResource(id = R.bool.dark_theme_enabled)) {
            AddCommentContent()
        }
    }

    @Composable
    private fun AddCommentContent() {
        val keyboard = LocalSoftwareKeyboardController.current
        val focusRequester: FocusRequester = remember { FocusRequester() }
        val state: State<AddCommentState> = viewModel.stateFlow.collectAsStateWithLifecycle()

        viewModel.eventFlow.collectEvents { event: AddCommentNavigationEvent ->
            when (event) {
                AddCommentNavigationEvent.CloseScreen -> {
                    // The keyboard is hidden before finish so it is dismissed together with the
                    // screen.
                    keyboard?.hide()
                    finish()
                }
            }
        }

        AddCommentScreen(
            modifier = Modifier.safeDrawingVerticalPadding(),
            focusRequester = focusRequester,
            state = state.value,
            onCommentChange = viewModel::onCommentChanged,
            onConfirmComment = viewModel::onDoneClicked,
            onBackPress = viewModel::onBackClicked
        )

        // Keyed on Unit, the preload runs once per composition entry rather than on every
        // recomposition; a missing extra arrives as an empty string.
        LaunchedEffect(Unit) {
            viewModel.preloadComment(preLoadComment = comment)
        }

        // Focus is requested on every resume, not only the first, so the field regains it after
        // the activity returns to the foreground.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            focusRequester.requestFocus()
        }
    }

    companion object Arguments {
        private const val EXTRA_COMMENT = "extra_comment"

        /**
         * A null comment is stored as a null extra, which the comment property turns into an empty
         * string.
         */
        fun createArguments(comment: String?): Bundle = bundleOf(EXTRA_COMMENT to comment)
    }
}
