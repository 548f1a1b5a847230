/*
 * Hosts the my-places screen and renders it with Compose. It reads the view model's state and
 * one-shot events, and sends clicks, back presses, the first composition and each resume back to
 * the view model. Favourite events appear as success whispers and the missing-location event as an
 * error whisper, all through one WhisperHostState. The injector call comes before super.onCreate
 * and setContent because the view model depends on viewModelFactory.
 */
package com.cydaza.rider.presentation.myplaces.home

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.design.modifiers.safeDrawingVerticalPadding
import app.imageloader.enableEdgeToEdgeLight
import app.members.MyPlacesBaseViewModel
import app.members.myPlacesScreen
import mvi.collectEvents
import app.ui.base.BaseActivity2
import app.ui.utils.applySystemBarsPadding
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import javax.inject.Inject
import kotlinx.coroutines.launch
import myplaces.MyPlacesEvent
import theme3.CydazaTheme
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

class MyPlacesActivity : BaseActivity2() {

    @Inject
    lateinit var viewModelFactory: RiderViewModelFactory
    /**
     * The viewModels delegate is lazy, so viewModelFactory is read only on first access, during
     * the first composition or a back press. If it is still unset then, the lateinit read throws.
     */
    private val viewModel: MyPlacesBaseViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeLight()
        // This runs before super.onCreate and setupContent, so the injected factory is ready
        // before anything can touch viewModel.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setupContent()
        registerBackCallback()
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        // This is called for each view inflated through the activity's inflater. Root views have
        // no parent and are skipped by the safe call.
        parent?.applySystemBarsPadding()

        return super.onCreateView(parent, name, context, attrs)
    }

    /**
     * The callback parameter is unused; the signature matches the receiver-style lambda that
     * addCallback expects. The callback is never disabled, so the view model alone decides what
     * back does.
     */
    private fun handleBackPress(onBackPressedCallback: OnBackPressedCallback) {
        viewModel.onBackClicked()
    }

    private fun registerBackCallback() {
        // Passing this as lifecycle owner keeps the callback active only while the activity is
        // started and removes it on destroy.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = ::handleBackPress,
        )
    }

    private fun setupContent() {
        setContent {
            // Because of remember, recompositions reuse the same host, so whispers from the event
            // handlers reach the host that Whisper below renders.
            val whisperState = remember { WhisperHostState() }

            CydazaTheme(darkTheme = booleanResource(R.bool.dark_theme_enabled)) {
                val uiState by viewModel.viewState.collectAsStateWithLifecycle()
                viewModel.effects.collectEvents { event ->
                    when (event) {
                        is MyPlacesEvent.FavouriteAdded -> {
                            showSuccessWhisper(whisperState)
                        }

                        is MyPlacesEvent.FavouriteDeleted -> {
                            showDeleteWhisper(whisperState)
                        }

                        is MyPlacesEvent.FavouriteUpdated -> {
                            showSaveWhisper(whisperState)
                        }

                        is MyPlacesEvent.NoLocationFound -> {
                            showNoLocationWhisper(whisperState)
                        }
                    }
                }

                myPlacesScreen(
                    state = uiState.myPlacesScreenState,
                    onPrimaryAction = viewModel::onBackClicked,
                    onIndexAction = { item ->
                        viewModel.onPlaceClicked(item)
                    },
                    onAddPlaceAction = viewModel::onAddPlaceClicked,
                    onSecondaryAction = viewModel::onRetryClicked,
                )

                Whisper(
                    Modifier.safeDrawingVerticalPadding(),
                    hostState = whisperState,
                )

                // A Unit key runs this once when the content enters composition, not on
                // recomposition. A recreated activity composes anew and calls it again.
                LaunchedEffect(key1 = Unit) {
                    viewModel.onViewShown()
                }

                // This fires on every resume, including the first, so the first display calls both
                // onViewShown and onResult.
                LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                    viewModel.onResult()
                }
            }
        }
    }

    private fun showSuccessWhisper(whisperState: WhisperHostState) {
        // The coroutine runs in lifecycleScope, so a pending whisper is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            whisperState.showSuccess(getString(R.string.my_places_wispher_success_title))
        }
    }

    private fun showDeleteWhisper(whisperState: WhisperHostState) {
        lifecycleScope.launch {
            whisperState.showSuccess(getString(R.string.my_places_wispher_changes_delete_title))
        }
    }

    private fun showSaveWhisper(whisperState: WhisperHostState) {
        lifecycleScope.launch {
            whisperState.showSuccess(getString(R.string.my_places_wispher_changes_save_title))
        }
    }

    private fun showNoLocationWhisper(whisperState: WhisperHostState) {
        lifecycleScope.launch {
            // This is the only event that shows an error whisper; the three favourite events show
            // success whispers.
            whisperState.showError(getString(R.string.my_places_no_location_found))
        }
    }

}
