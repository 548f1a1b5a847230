package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.disposal.addTo
import app.mvi.BaseViewModel2
import app.mvi.ViewEvent
import com.cydaza.rider.loyalty.data.api.BenefitsPerLevelApiDefinition
import javax.inject.Inject
import scheduling.ThreadScheduler
import scheduling.applySchedulersSingle

/** A club level as the benefits by level screen shows it: one tab each. */
data class LevelBenefitsUi(
    val level: String,
    val name: String,
    val ridesNeeded: Int,
    val benefits: List<ClubBenefitUi>,
)

/** What the benefits by level screen shows. */
sealed class BenefitsPerLevelState : ViewEvent {

    data object Loading : BenefitsPerLevelState()

    /** The benefits could not be loaded; the rider can try again. */
    data object Error : BenefitsPerLevelState()

    /** Every level with its benefits; [selected] is the tab shown, at first the rider's own level. */
    data class Content(val levels: List<LevelBenefitsUi>, val selected: Int) : BenefitsPerLevelState()
}

/**
 * The Cydaza Club's benefits by level (BenefitsPerLevelActivity): loads every level's benefits when built
 * (and again on [load]); the rider moves between the levels' tabs with [onLevelSelected].
 */
class BenefitsPerLevelViewModel(
    private val benefitsApi: BenefitsPerLevelApiDefinition,
    private val threadScheduler: ThreadScheduler,
) : BaseViewModel2<BenefitsPerLevelState, Unit>(BenefitsPerLevelState.Loading) {

    init {
        load()
    }

    fun load() {
        setState(BenefitsPerLevelState.Loading)
        benefitsApi.getBenefitsPerLevel()
            .map<BenefitsPerLevelState> { it.toContent() }
            .onErrorReturnItem(BenefitsPerLevelState.Error)
            .applySchedulersSingle(threadScheduler)
            .subscribe { state -> setState(state) }
            .addTo(store)
    }

    fun onLevelSelected(index: Int) {
        updateState { current ->
            if (current is BenefitsPerLevelState.Content && index in current.levels.indices) current.copy(selected = index) else current
        }
    }

    private fun BenefitsPerLevelResponse.toContent(): BenefitsPerLevelState {
        val all = levels.orEmpty()
        return BenefitsPerLevelState.Content(
            levels = all.map { level ->
                LevelBenefitsUi(
                    level = level.level.orEmpty(),
                    name = level.name ?: level.level.orEmpty(),
                    ridesNeeded = level.ridesNeeded,
                    benefits = level.benefits.orEmpty().map { ClubBenefitUi(it.title.orEmpty(), it.subtitle) },
                )
            },
            selected = all.indexOfFirst { it.current }.coerceAtLeast(0),
        )
    }
}

/** Builds the benefits by level view model (BenefitsPerLevelActivity's viewModels { }). */
class BenefitsPerLevelViewModelFactory @Inject constructor(
    private val benefitsApi: BenefitsPerLevelApiDefinition,
    private val threadScheduler: ThreadScheduler,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(BenefitsPerLevelViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        return BenefitsPerLevelViewModel(benefitsApi, threadScheduler) as T
    }
}
