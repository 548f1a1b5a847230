/*
 * Runs a screen that lists the users of one section (active, pending or disabled) and lets an
 * admin open a user's profile or activate them. loadSection reads the section from a view state
 * that is popped once, shows loading, fetches users for the matching UserState and writes either
 * the list or an error flag into state. Tap handlers record an analytics event first, then
 * navigate or emit a side effect. Activation shows loading, calls the activate use case and
 * reloads the section on success. Every subscription is added to store.
 */
package usersection

import analytics2.AnalyticsTracker
import app.company2.ActivateUserContract
import app.company2.GetUsersByStateContract
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.mvi.BaseViewModel
import viewstate.ViewStateLookup
import app.disposal.addTo as a
import mycompany.MyCompanyNavigator
import io.reactivex.rxkotlin.subscribeBy as d
import io.reactivex.rxkotlin.subscribeBy as l
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import usersection.UserSectionEvent.ActivateConfirmAction
import usersection.UserSectionEvent.ActivateConfirmEvent
import usersection.UserSectionEvent.ActivateUserTapEvent
import usersection.UserSectionEvent.HelpTapEvent
import usersection.UserSectionEvent.ListingViewEvent
import usersection.UserSectionEvent.UserStatus.ACTIVATED
import usersection.UserSectionEvent.UserStatus.DEACTIVATED
import usersection.UserSectionEvent.UserStatus.PENDING
import usersection.UserSectionEvent.ActivateUserSuccessEvent as UserActivatedEvent
import usersection.UserSectionEvent.UserTapEvent
import kotlinx.collections.immutable.toImmutableList

class MyCompanyUserSectionViewModel(
    private val viewStateLoader: ViewStateLookup,
    private val getMyCompanyUserSectionUseCase: GetUsersByStateContract,
    private val activateMyCompanyUserUseCase: ActivateUserContract,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val companyNavigator: MyCompanyNavigator,
    private val threadScheduler: SchedulerProvider,
    private val analyticsService: AnalyticsTracker
) : BaseViewModel<MyCompanyUserSectionViewState, UserSectionSideEffect>(MyCompanyUserSectionViewState()) {

    /**
     * The lazy delegate calls popViewState only on first access, so retries and reloads after
     * activation reuse the section read then.
     */
    private val sectionViewState: MyCompanyUserSectionBundleViewState? by lazy { loadViewState() }

    fun onRetry() {
        loadSection()
    }

    /**
     * Only records the go-back analytics event; unlike onBackClicked it does not navigate.
     */
    fun onBackPressed() {
        analyticsService.track(ActivateConfirmEvent(ActivateConfirmAction.GO_BACK))
    }

    fun onBackClicked() {
        companyNavigator.goBack()
    }

    fun onHelpClicked() {
        // The help event is tagged with the section currently held in state.
        trackSection(state.section)

        val helpUrl = getHelpInAppUrlUseCase.buildUrl(Destination.SecuritySettings)
        companyNavigator.openWebPage(helpUrl)
    }

    fun onUserClicked(userId: String) {
        analyticsService.track(ActivateUserTapEvent)
        // Only asks the UI to show the bottom sheet; the activation itself starts from
        // onActivateClicked.
        emitEvent(UserSectionSideEffect.ShowActivateBottomSheet(userId))
    }

    fun onUserDetailsClicked(userId: String) {
        analyticsService.track(UserTapEvent)

        // Nothing happens if the id is not in the current list; null avatar and external URLs are
        // passed on as empty strings.
        state.users.find { it.id == userId }?.let { user ->
            companyNavigator.navigateToUserProfile(
                userId = userId,
                userName = user.fullName,
                userPhotoUrl = user.avatarUrl.orEmpty(),
                userState = user.state,
                userExternalUrl = user.externalUrl.orEmpty()
            )
        }
    }

    fun onActivateClicked(userId: String) {
        analyticsService.track(ActivateConfirmEvent(ActivateConfirmAction.ACTIVATE))
        activateUser(userId)
    }

    fun loadSection() {
        // Falls back to ACTIVE when no view state was popped.
        val section = bundleState()?.section
            ?: UserSection.ACTIVE

        // Sets the section and clears any earlier error before the request, so the screen shows
        // the right section while loading.
        updateState { it.copy(section = section, isLoading = true, showError = false) }

        // On error only the flags change, so the previously loaded users stay in state.
        getMyCompanyUserSectionUseCase.getUsersByState(section.toStatus())
            .applySchedulersObservable(threadScheduler)
            .l(
                onError = { error ->
                    updateState { it.copy(section = section, isLoading = false, showError = true) }
                },
                onNext = { userSection ->
                    trackSectionChange(section)
                    updateState {
                        // The fetched users replace the old list; the listing-view event is logged
                        // on every emission, including reloads after activation.
                        it.copy(
                            section = section,
                            isLoading = false,
                            showError = false,
                            users = userSection.users.map { it.toUi() }.toImmutableList()
                        )
                    }
                }
            )
            .a(store)
    }

    /**
     * A failed activation clears loading but shows no error, and emits Dismiss. Success emits
     * Cancel and calls loadSection, which sets loading again until the new list arrives.
     */
    private fun activateUser(userId: String) {
        updateState { it.copy(isLoading = true, showError = false) }

        activateMyCompanyUserUseCase.activate(userId)
            .applySchedulersCompletable(threadScheduler)
            .d(
                onError = {
                    updateState { it.copy(isLoading = false, showError = false) }
                    emitEvent(UserSectionSideEffect.Dismiss)
                },
                onComplete = {
                    analyticsService.track(UserActivatedEvent)
                    emitEvent(UserSectionSideEffect.Cancel)
                    loadSection()
                }
            )
            .a(store)
    }

    private fun loadViewState(): MyCompanyUserSectionBundleViewState? =
        viewStateLoader.popViewState(UserSectionIntent::class)

    private fun bundleState(): MyCompanyUserSectionBundleViewState? = sectionViewState

    /**
     * ACTIVE is reported as ACTIVATED and DISABLED as DEACTIVATED in the help-tap event.
     */
    private fun trackSection(section: UserSection) {
        when (section) {
            UserSection.ACTIVE -> analyticsService.track(HelpTapEvent(ACTIVATED))
            UserSection.PENDING -> analyticsService.track(HelpTapEvent(PENDING))
            UserSection.DISABLED -> analyticsService.track(HelpTapEvent(DEACTIVATED))
        }
    }

    /**
     * Uses the same section-to-status mapping as trackSection, but for the listing-view event.
     */
    private fun trackSectionChange(section: UserSection) {
        when (section) {
            UserSection.ACTIVE -> analyticsService.track(ListingViewEvent(ACTIVATED))
            UserSection.PENDING -> analyticsService.track(ListingViewEvent(PENDING))
            UserSection.DISABLED -> analyticsService.track(ListingViewEvent(DEACTIVATED))
        }
    }
}
