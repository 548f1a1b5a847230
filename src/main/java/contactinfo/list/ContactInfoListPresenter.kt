/*
 * Drives the contact list over the journey draft, which it reads from NordaVanUIValueProvider and
 * writes through NordaVanView. On each resume it saves any stop coming back from the detail screen
 * and pushes the ordered stops to the view. Continuing either closes the flow, when every contact
 * is complete, or shows the incomplete dialog, whose confirm path fills missing contacts from the
 * current user.
 */
package contactinfo.list

import app.contactinfo.ContactInfoNavigator
import app.contactinfo.ServiceContactInfo
import app.contactinfo.detail.ContactInfoDetailState
import app.contactinfo.detail.ContactInfoDetailView
import app.contactinfo.detail.toContact
import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.journey.state2.ServiceType
import app.presentation.base.BasePresenter2
import com.cydaza.rider.R
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.user.DomainUser
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import journey.creation.JourneyLocationSource
import viewstate.ViewStateLookup

class ContactInfoListPresenter(
    private val viewStateLoader: ViewStateLookup,
    private val getNordaVanUI: NordaVanUIValueProvider,
    private val saveNordaVanUI: NordaVanView,
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val analyticsService: AnalyticsTracker,
    private val navigator: ContactInfoNavigator
) : BasePresenter2<ContactInfoListView>() {

    /**
     * Lazy, so the user is fetched at most once, when saveAllContacts needs a fallback contact.
     */
    val currentUser: DomainUser by lazy { getCurrentUserUseCase.getCurrentUser() }
    /**
     * A getter, not a stored field, so every read takes the provider's current value.
     */
    private val nordaVan get() = getNordaVanUI.value
    private fun getJourneyDraft(): ServiceType = nordaVan.serviceType

    override fun onViewAttached() {
        super.onViewAttached()
        analyticsService.track(ServiceContactInfo.ViewContactInfo(getJourneyDraft()))
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        // With no detail state the draft's stops are shown as they are. Otherwise the list comes
        // from the NordaVanUI that saveStop returns.
        val detailViewState = viewStateLoader.popViewState<ContactInfoDetailState>(ContactInfoDetailView::class) as ContactInfoDetailState?
        val stops = detailViewState?.let { saveStop(it.stop, it.index).allStopsInOrder } ?: nordaVan.allStopsInOrder

        view?.showStops(ContactInfoListViewState(stops))
    }

    /**
     * A stop with no contact counts as incomplete, so any such stop blocks continuing.
     */
    fun areAllContactsComplete(): Boolean = nordaVan.allStopsInOrder.all { it.contact?.isContactComplete() ?: false }

    fun getTitleResId(index: Int): Int {
        val totalStops = nordaVan.allStopsInOrder.size
        // With two or fewer stops only the origin and destiny titles apply. With 4 stops, indices
        // 0 to 3 map to origin, first stop, second stop and last stop.
        if (totalStops <= 2) return getFallbackTitleResId(index)
        return when (index) {
            0 -> R.string.delivery_sender_receiver_screen_title_origin
            1 -> R.string.delivery_sender_receiver_screen_title_first_stop
            totalStops - 1 -> R.string.delivery_sender_receiver_screen_title_last_stop
            else -> R.string.delivery_sender_receiver_screen_title_second_stop
        }
    }

    fun getFallbackTitleResId(index: Int) = if (index == 0) {
        R.string.delivery_sender_receiver_screen_title_origin
    } else {
        R.string.delivery_sender_receiver_screen_title_destiny
    }

    fun navigateBack() {
        navigator.goBack()
    }

    fun selectStop(stop: Stop, index: Int) {
        navigator.showStop(stop, index, getTitleResId(index))
    }

    fun onContinue() {
        if (areAllContactsComplete()) {
            trackContactsCompletion()
            navigator.closeContactInfo()
        } else {
            analyticsService.track(ServiceContactInfo.EmptyContactInfo(getJourneyDraft()))
            view?.showIncompleteFormDialog()
        }
    }

    fun saveAllContacts() {
        trackContactsCompletion()
        nordaVan.allStopsInOrder.forEachIndexed { index, stop ->
            val contact = stop.contact ?: currentUser.toContact()
            saveStop(stop.copy(contact = contact), index)
        }
        navigator.closeContactInfo()
    }

    fun saveStop(stop: Stop, index: Int): NordaVanUI {
        return when (stop.type) {
            Stop.Type.PICK_UP -> saveNordaVanUI.withStop(stop)
            Stop.Type.INTERMEDIATE, Stop.Type.NONE -> {
                // Intermediate stops are written one slot below their list index, so list index 2
                // is saved at 1.
                saveNordaVanUI.withStopAt(index - 1, stop)
            }
            Stop.Type.DROP_OFF -> {
                val origin = nordaVan.destination?.source ?: JourneyLocationSource.AUTOCOMPLETE
                saveNordaVanUI.withStopSource(stop, origin)
            }
        }
    }

    /**
     * Tracks ServiceContactInfo.SubmitContactInfo
     */
    fun trackContactsCompletion() {
        // This runs before saveAllContacts fills in defaults, so completedStops counts only the
        // contacts as they were before filling.
        val totalStops = nordaVan.allStopsInOrder.size
        val completedStops = nordaVan.allStopsInOrder.filter { it.contact?.isContactComplete() ?: false }.size
        val journeyDraft =  getJourneyDraft()
        analyticsService.track(ServiceContactInfo.SubmitContactInfo(totalStops, completedStops, journeyDraft))
    }
}
