package unnamed

import androidx.lifecycle.ViewModel
import app.domain.geo.JourneyStatusRepository
import app.domain.geo.ShareLocationStatus
import app.domain.geo.SyncLocationUseCase
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import scheduling.SchedulerProvider2

/**
 * What the location sharing screen shows: whether the rider shares their location with the driver on every
 * journey, and whether the last change could not be saved.
 */
data class PrivacyShareLocationState(
    val isLoading: Boolean = true,
    val isSharing: Boolean = false,
    val failed: Boolean = false,
)

/**
 * Location sharing (privacy settings): reads the rider's sharing setting and switches it on or off for all
 * journeys. A setting made for one journey only counts as off here, and a change from this screen replaces it.
 */
class PrivacyShareLocationViewModel(
    private val syncLocationUseCase: SyncLocationUseCase,
    private val journeyStatusRepository: JourneyStatusRepository,
    private val threadScheduler: SchedulerProvider2,
) : ViewModel() {

    private val state = MutableStateFlow(PrivacyShareLocationState())
    private val disposables = CompositeDisposable()

    val viewState: StateFlow<PrivacyShareLocationState> = state.asStateFlow()

    fun onViewShown() {
        disposables.add(syncLocationUseCase.execute()
            .subscribeOn(threadScheduler.backgroundScheduler())
            .observeOn(threadScheduler.mainScheduler())
            .subscribe({ shareLocation ->
                state.update {
                    it.copy(isLoading = false, isSharing = shareLocation.status == ShareLocationStatus.Enabled, failed = false)
                }
            }, {
                state.update { it.copy(isLoading = false, failed = true) }
            }))
    }

    fun onShareLocationToggled(share: Boolean) {
        val previous = state.value.isSharing
        state.update { it.copy(isSharing = share, failed = false) }
        val status = if (share) ShareLocationStatus.Enabled else ShareLocationStatus.Disabled
        disposables.add(journeyStatusRepository.setStatus(status)
            .subscribeOn(threadScheduler.backgroundScheduler())
            .observeOn(threadScheduler.mainScheduler())
            .subscribe({}, {
                state.update { it.copy(isSharing = previous, failed = true) }
            }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
