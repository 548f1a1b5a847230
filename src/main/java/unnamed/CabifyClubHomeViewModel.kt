package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.disposal.addTo
import app.mvi.BaseViewModel2
import app.mvi.ViewEvent
import com.cydaza.rider.loyalty.data.api.CydazaClubHomeApiDefinition
import javax.inject.Inject
import scheduling.ThreadScheduler
import scheduling.applySchedulersSingle

/** What the Cydaza Club home shows. */
sealed class CydazaClubHomeState : ViewEvent {

    data object Loading : CydazaClubHomeState()

    /** The home could not be loaded; the rider can try again. */
    data object Error : CydazaClubHomeState()

    /**
     * The rider's standing: [enrolled] false shows the way to join (with the benefits joining gives), true the
     * rider's [level], what the next level takes, and the level's benefits.
     */
    data class Content(
        val enrolled: Boolean,
        val title: String,
        val level: String?,
        val finishedRides: Int,
        val toNextLevelInfo: String?,
        val benefits: List<ClubBenefitUi>,
    ) : CydazaClubHomeState()
}

data class ClubBenefitUi(val title: String, val subtitle: String?)

sealed class CydazaClubHomeEvent {
    /** The rider asked to join: the enrollment flow opens. */
    data object OpenEnrollment : CydazaClubHomeEvent()
}

/**
 * The Cydaza Club home (CydazaClubHomeActivity): loads the rider's club home from the server when built, and
 * again on [load] (a retry, or back from the enrollment flow).
 */
class CabifyClubHomeViewModel(
    private val homeApi: CydazaClubHomeApiDefinition,
    private val threadScheduler: ThreadScheduler,
) : BaseViewModel2<CydazaClubHomeState, CydazaClubHomeEvent>(CydazaClubHomeState.Loading) {

    init {
        load()
    }

    fun load() {
        setState(CydazaClubHomeState.Loading)
        homeApi.getHome()
            .map<CydazaClubHomeState> { it.toContent() }
            .onErrorReturnItem(CydazaClubHomeState.Error)
            .applySchedulersSingle(threadScheduler)
            .subscribe { state -> setState(state) }
            .addTo(store)
    }

    fun onJoinClicked() {
        sendEvent(CydazaClubHomeEvent.OpenEnrollment)
    }

    private fun CabifyClubHome.toContent() = CydazaClubHomeState.Content(
        enrolled = enrolled,
        title = title.orEmpty(),
        level = level,
        finishedRides = finishedRides,
        toNextLevelInfo = toNextLevelInfo,
        benefits = benefits.orEmpty().map { ClubBenefitUi(it.title.orEmpty(), it.subtitle) },
    )
}

/** Builds the club home's view model (CydazaClubHomeActivity's viewModels { }). */
class CabifyClubHomeViewModelFactory @Inject constructor(
    private val homeApi: CydazaClubHomeApiDefinition,
    private val threadScheduler: ThreadScheduler,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(CabifyClubHomeViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        return CabifyClubHomeViewModel(homeApi, threadScheduler) as T
    }
}
