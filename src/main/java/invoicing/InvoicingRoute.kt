/*
 * Registers the invoicing destination in a navigation graph and connects its screen to
 * InvoicingViewModel. The view model's state flow is collected in a lifecycle-aware way and passed
 * to WorkProfileInvoicingScreen, and the screen's user actions are forwarded back to the view
 * model. One-off events from the view model become navigation callbacks or an error message shown
 * through the whisper host. A one-time effect asks the view model to load the first page when the
 * destination enters composition.
 */
package invoicing

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import mvi.collectEvents
import app.viewmodel.RiderViewModelFactory

import com.cydaza.rider.R
import com.cydaza.rider.presentation.workprofile.WorkProfileRoute

import kotlinx.coroutines.launch

import ui.whisper.Whisper
import ui.whisper.WhisperHostState

import workprofile.invoicing.InvoicingEvent

fun NavGraphBuilder.addInvoicingRoute(
    viewModelFactory: RiderViewModelFactory,
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onHelpClicked: (url: String) -> Unit,
    onNavigateToReceipt: (url: String) -> Unit
) = composable(WorkProfileRoute.Invoicing.route) {
    // Remembered for the lifetime of this destination's composition, so the event handler and the
    // Whisper host share one instance.
    val whisperHostState = remember { WhisperHostState() }
    val scope = rememberCoroutineScope()
    // Throws IllegalStateException with this message when no owner is provided, because the view
    // model cannot be scoped without one.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Owners that supply default creation extras pass them on so the factory can read them; any
    // other owner falls back to empty extras.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // The view model is scoped to the owner, so recompositions reuse the same instance while that
    // owner is alive.
    val viewModel: InvoicingViewModel = viewModel(
        viewModelStoreOwner = owner,
        factory = viewModelFactory,
        extras = extras
    )
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The handler is remembered against the callbacks, scope and context, so it is rebuilt only
    // when one of them changes.
    viewModel.eventFlow.collectEvents(
        onEvent = remember(onHelpClicked, onNavigateToReceipt, scope, context) {
            { event: InvoicingEvent ->
                when (event) {
                    is InvoicingEvent.OpenHelpUrl -> onHelpClicked(event.url)
                    is InvoicingEvent.ReceiptUrl -> onNavigateToReceipt(event.url)
                    is InvoicingEvent.ShowWhisperError -> scope.launch {
                        // The message text is read from resources through the current context at
                        // the moment the event arrives.
                        whisperHostState.showError(
                            context.resources.getString(
                                R.string.work_profile_invoice_whisper_error
                            )
                        )
                    }
                }
            }
        }
    )
    // The screen supplies the tapped invoice and the requested page number, and the view model
    // decides what to do with them.
    WorkProfileInvoicingScreen(
        modifier = modifier,
        state = state,
        onBackClicked = onBackClicked,
        onHelpClicked = {
            viewModel.onHelpClicked()
        },
        onInvoiceClicked = {
            viewModel.downloadReceipt(it)
        },
        onPageScrolledDown = {
            viewModel.goToPage(it)
        }
    )
    // Keyed on Unit, this runs once each time the destination enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenLoaded()
    }
    Whisper(hostState = whisperHostState)
}
