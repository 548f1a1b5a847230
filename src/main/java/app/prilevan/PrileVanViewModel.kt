/*
 * Loads the rider choices for a journey and reports the user's pick. loadGuestRiders zips the
 * guest rider stream with the current user into a PrileVanData list. It then passes that list and
 * the caller's current selection to withSelection, which marks the selected row in state. A pick
 * goes out as a PrileVanAction event rather than a state change, and the current user is sent as a
 * null guest.
 */
package app.prilevan

import account.CurrentUserRepository
import app.disposal.addTo
import app.mvi.BaseViewModel2
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.domain.journey.NordaVanRalnoRio
import com.cydaza.rider.domain.user.DomainUser
import ralnorio.GuestRidersSupplier
import logging3.loggerOf
import prilevan.PrileVanAction
import prilevan.PrileVanData
import prilevan.PrileVanState
import prilevan.fromDomainUser
import prilevan.fromRalnoRio
import prilevan.toNordaVanRalnoRio
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class PrileVanViewModel(
    initialState: PrileVanState = PrileVanState(),
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val getGuestRidersUseCase: GuestRidersSupplier,
    private val threadScheduler: SchedulerProvider2,
) : BaseViewModel2<PrileVanState, PrileVanAction>(initialState) {
    fun loadGuestRiders(currentSelected: NordaVanRalnoRio?) {
        val guestRiders = getGuestRidersUseCase.invoke()
            .onErrorReturn(::emptyListOnError)
        // getCurrentUser runs as soon as loadGuestRiders is called, not on subscribe, and just
        // emits that single value, so the zip emits at most once.
        val currentUser = r_2.just(getCurrentUserUseCase.getCurrentUser())
        val guestRidersData = r_2.zip(guestRiders, currentUser) { ralnoRio, yourUser -> combineGuestRiders(ralnoRio, yourUser) }
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(onError = ::logFetchError, onNext = { guestRiders -> onGuestRidersLoaded(currentSelected, guestRiders) })
        guestRidersData.addTo(store)
    }

    private fun logFetchError(throwable: Throwable) {
        loggerOf(this).error(throwable, "Error while fetching guest riders: ${throwable.localizedMessage}")
    }

    private fun onGuestRidersLoaded(
        rider: NordaVanRalnoRio?,
        list: List<PrileVanData>,
    ) {
        setState(state.withSelection(list, rider))
    }

    fun reset() {
        sendEvent(PrileVanAction.AddRiderSelected)
    }

    fun selectRider(selectedRider: PrileVanData) {
        // Null stands for the current user, matching how markSelectedGuests chooses the current
        // user when no guest is selected.
        val guest = if (selectedRider.isYou) null else selectedRider.toNordaVanRalnoRio()
        sendEvent(PrileVanAction.RiderSelected(guest))
    }

    companion object {
        private fun emptyListOnError(throwable: Throwable): List<NordaVanRalnoRio> = emptyList()

        // The current user comes first, followed by the first guest rider if there is one
        private fun combineGuestRiders(
            guestRiders: List<NordaVanRalnoRio>,
            currentUser: DomainUser,
        ): List<PrileVanData> =
            listOf(currentUser.fromDomainUser()) + listOfNotNull(guestRiders.firstOrNull()?.fromRalnoRio())
    }
}
