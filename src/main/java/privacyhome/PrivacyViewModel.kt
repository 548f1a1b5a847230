package privacyhome

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import scheduling.SchedulerProvider2

/**
 * What the privacy home shows: the rider's ad consent (null until answered) and whether a change is being sent.
 */
data class PrivacyState(
    val isLoading: Boolean = true,
    val adConsent: Boolean? = null,
    val isUpdating: Boolean = false,
)

sealed interface PrivacyEvent {
    /** The server took the rider's new consent. */
    object PreferencesUpdated : PrivacyEvent

    /** The consent could not be sent; the toggle is back where it was. */
    object Failure : PrivacyEvent
}

/**
 * Privacy home: shows the ad consent, sends the rider's change of it (terms of use update) and opens the other
 * privacy preferences.
 */
class PrivacyViewModel(
    private val adConsentRepository: AdConsentRepository,
    private val navigator: PrivacyNavigator,
    private val threadScheduler: SchedulerProvider2,
) : ViewModel() {

    private val state = MutableStateFlow(PrivacyState())
    private val events = Channel<PrivacyEvent>(Channel.BUFFERED)
    private val disposables = CompositeDisposable()

    fun observeState(): StateFlow<PrivacyState> = state.asStateFlow()

    fun observeEvents(): Flow<PrivacyEvent> = events.receiveAsFlow()

    fun loadPolicies() {
        state.update { it.copy(isLoading = false, adConsent = adConsentRepository.consent()) }
    }

    /** Another screen may have changed the consent meanwhile; a change being sent is left to finish. */
    fun onScreenResumed() {
        if (!state.value.isLoading && !state.value.isUpdating) loadPolicies()
    }

    fun onTouUpdate(accepted: Boolean) {
        if (state.value.isUpdating) return
        val previous = state.value.adConsent
        state.update { it.copy(adConsent = accepted, isUpdating = true) }
        disposables.add(adConsentRepository.register(accepted)
            .subscribeOn(threadScheduler.backgroundScheduler())
            .observeOn(threadScheduler.mainScheduler())
            .subscribe({
                state.update { it.copy(isUpdating = false) }
                events.trySend(PrivacyEvent.PreferencesUpdated)
            }, {
                state.update { it.copy(adConsent = previous, isUpdating = false) }
                events.trySend(PrivacyEvent.Failure)
            }))
    }

    fun onMore() {
        navigator.openPreferences()
    }

    override fun onCleared() {
        disposables.clear()
    }
}
