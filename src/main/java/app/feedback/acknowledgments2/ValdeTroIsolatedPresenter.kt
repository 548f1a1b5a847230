/*
 * Keeps the acknowledgment's action and the Compose state the fragment draws. applyArguments sets
 * both and must run before openHelpUrl, because that method reads the lateinit action. Taps on
 * Close dismiss the view. Taps on OpenLink open a help URL and then dismiss.
 */
package app.feedback.acknowledgments2

import analytics2.AnalyticsService
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.feedback.acknowledgments.ValdeTroArguments
import app.feedback.acknowledgments.ValdeTroButtonUI
import app.feedback.acknowledgments.ValdeTroDestination
import app.feedback.acknowledgments.ValdeTroUI
import app.feedback.acknowledgments.toEvsaViaAction
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.presentation.base.BasePresenter2
import app.presentation.navigation.UrlNavigator
import evsavia.EvsaViaAction
import evsavia.EvsaViaActionType

class ValdeTroIsolatedPresenter(
    private val analyticsService: AnalyticsService,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val webNavigator: UrlNavigator
) : BasePresenter2<ValdeTroView>() {

    /**
     * This is assigned only in applyArguments. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var evsaViaAction: EvsaViaAction

    /**
     * The state starts as Default, so the first composition shows that layout until applyArguments
     * runs.
     */
    val uiState: MutableState<ValdeTroUI> = mutableStateOf(ValdeTroUI.Default())

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        // An event is tracked every time the view is about to appear, not only once.
        analyticsService.track(ValdeTroDestination.DefaultValdeTroDestination())
    }

    fun onActionTapped(action: ValdeTroButtonUI.Action) {
        when (action) {
            ValdeTroButtonUI.Action.Close -> view?.close()
            ValdeTroButtonUI.Action.OpenLink -> openHelpUrl()
        }
    }

    fun openHelpUrl() {
        // The action's own helpUrl is used when present. Otherwise a URL is built for an empty
        // destination.
        val url = evsaViaAction.helpUrl ?: getHelpInAppUrlUseCase(
            parameters = Destination.EmptyDestination
        )
        webNavigator.openUrl(url = url)
        view?.close()
    }

    fun applyArguments(arguments: ValdeTroArguments?) {
        // Missing or unconvertible arguments become the disabled action, which maps to the Default
        // UI.
        evsaViaAction = arguments?.toEvsaViaAction() ?: EvsaViaAction.getDisabled()
        uiState.value = evsaViaAction.toUiState()
    }

    fun EvsaViaAction.toUiState(): ValdeTroUI {
        // This is an exhaustive when over the enum, so adding an action type forces a new branch
        // here.
        return when (this.action) {
            EvsaViaActionType.TICKET_CREATED -> ValdeTroUI.TicketCreated()
            EvsaViaActionType.ONLY_RATING -> ValdeTroUI.OnlyRating()
            EvsaViaActionType.OPTIONAL_CONTACT -> ValdeTroUI.OptionalContact()
            EvsaViaActionType.DISABLED -> ValdeTroUI.Default()
        }
    }
}
