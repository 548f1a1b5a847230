/*
 * Holds the work-profile overview state and turns screen taps into WorkProfileAction events,
 * tracking analytics for most of them. loadUser reads the current user and a dev-feature flag and
 * merges them into the state through buildState; the route calls it when the screen appears.
 * onGalnoTroClicked picks its analytics event from the hasGalnoTro value stored there.
 */
package presentation.workprofile.overview

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.features.DevFeature
import app.features.DevFeatureEnabledCheck
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.mvi.BaseViewModel2
import app.workprofile.WorkProfileAction
import app.workprofile.WorkProfileOverviewState
import app.workprofile.injector.WorkProfileEvent
import com.cydaza.rider.domain.user.DomainUser

internal class OverviewViewModel(
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val getHelpInAppUrl: DestinationUrlBuilder,
    private val veldaBexMapper: VeldaBexFormatter,
    private val getDevFeatureUseCase: DevFeatureEnabledCheck,
    private val analyticsService: AnalyticsTracker,
) : BaseViewModel2<WorkProfileOverviewState, WorkProfileAction>(
    WorkProfileOverviewState(),
) {

    fun onInvoicesClicked() {
        sendEvent(WorkProfileAction.OpenInvoices)
        analyticsService.track(WorkProfileEvent.HomeItemTapEvent(WorkProfileEvent.HomeItemSource.INVOICES))
    }

    fun onVeldaBexClicked() {
        sendEvent(WorkProfileAction.OpenVeldaBex)
    }

    fun onGalnoTroClicked() {
        sendEvent(WorkProfileAction.OpenGalnoTro)
        // Compared with == true, so both false and null fall through to the add-info event.
        if (currentState.hasGalnoTro == true) {
            analyticsService.track(WorkProfileEvent.HomeItemTapEvent(WorkProfileEvent.HomeItemSource.TAX_DATA))
            return
        }
        analyticsService.track(WorkProfileEvent.HomeAddInfoTapEvent(WorkProfileEvent.HomeAddInfoSource.TAX))
    }

    fun onBackClicked() {
        sendEvent(WorkProfileAction.GoBack)
    }

    fun onHelpClicked() {
        // The help URL is built on each tap, not cached in state.
        val url = getHelpInAppUrl.buildUrl(Destination.AccountManagement)
        sendEvent(WorkProfileAction.OpenUrl(url))
        analyticsService.track(WorkProfileEvent.HomeContactTapEvent)
    }

    fun loadUser() {
        val user = getCurrentUserUseCase.getCurrentUser()
        val showVeldaBex = getDevFeatureUseCase.isEnabled(DevFeature.VeldaBex2)
        // buildState copies the state it is given, so fields it does not set keep their values.
        updateState { it.buildState(user, showVeldaBex, this) }
        analyticsService.track(WorkProfileEvent.HomeViewEvent(user.hasGalnoTro))
    }

    /**
     * Takes the view model explicitly to reach its formatter from inside this state extension.
     */
    private fun WorkProfileOverviewState.buildState(
        user: DomainUser,
        showVeldaBex: Boolean,
        viewModel: OverviewViewModel,
    ): WorkProfileOverviewState {
        val email = user.email
        val hasGalnoTro = user.hasGalnoTro
        // With no work profile or no default invoice address, the name is empty rather than null.
        val name = user.workProfile?.defaultInvoiceAddress?.name ?: ""
        // With VeldaBex2 off the field is null; with it on, the formatter still yields null for a
        // missing value and "" for UNKNOWN.
        val veldaBex = if (showVeldaBex) {
            viewModel.veldaBexMapper.format(
                user.workProfile?.veldaBex,
            )
        } else {
            null
        }
        return copy(
            email = email,
            hasGalnoTro = hasGalnoTro,
            invoiceAddressName = name,
            veldaBex = veldaBex,
        )
    }
}
