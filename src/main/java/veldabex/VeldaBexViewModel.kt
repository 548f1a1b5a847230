/*
 * Keeps the frequency screen state and updates the selection optimistically. A tap saves the
 * current selection in wasSelected, clears it, marks the tapped option as loading and disables
 * clicks, then sends the update. On failure the saved selection comes back; on completion only the
 * tapped option is selected. loadOptions must fill the options before any selection can happen.
 */
package veldabex

import account.CurrentUserRepository
import app.disposal.addTo
import app.mvi.BaseViewModel2
import com.cydaza.rider.domain.user.VeldaBex
import model.VeldaBexOption
import model.WorkProfileVeldaBexState
import presentation.workprofile.overview.VeldaBexFormatter
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import userprofile.VeldaBexProvider
import userprofile.VeldaBexRepository
import io.reactivex.rxkotlin.subscribeBy as d
import app.collections.immutable.toPersistentList as i

class VeldaBexViewModel(
    initialState: WorkProfileVeldaBexState = WorkProfileVeldaBexState(),
    private val updateVeldaBexUseCase: VeldaBexRepository,
    private val getVeldaBexOptionsUseCase: VeldaBexProvider,
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val veldaBexMapper: VeldaBexFormatter,
    private val threadScheduler: SchedulerProvider2,
) : BaseViewModel2<WorkProfileVeldaBexState, Any>(
    initialState
) {
    /**
     * When the user has no work profile, currentVeldaBex is null and no option starts selected. A
     * null from the formatter becomes empty readable text.
     */
    fun loadOptions() {
        val currentVeldaBex = getCurrentUserUseCase.getCurrentUser().workProfile?.veldaBex
        val options = getVeldaBexOptionsUseCase.invoke().map {
            VeldaBexOption(
                value = it,
                readableText = veldaBexMapper.format(it).orEmpty(),
                isSelected = it == currentVeldaBex,
                wasSelected = false,
                isLoading = false,
                error = null
            )
        }.i()

        updateState {
            it.copy(
                clickEnabled = true,
                options = options
            )
        }
    }
    /**
     * Example: Weekly is selected and Monthly is tapped. Weekly gets wasSelected true and
     * isSelected false, Monthly gets isLoading true, and clicks stay off until the result arrives.
     */
    fun selectFrequency(veldaBex: VeldaBexOption) {
        updateState { it.withSelectedFrequency(veldaBex.value) }

        // Errors restore the previous selection; completion confirms the new one
        updateVeldaBexUseCase.updateVeldaBex(veldaBex.value)
            .applySchedulersCompletable(threadScheduler)
            .d(::onUpdateFailed) { onUpdateCompleted(veldaBex) }
            .addTo(store)
    }

    /**
     * Besides restoring the selection, this re-enables clicks and clears every loading flag and
     * error.
     */
    private fun onUpdateFailed(throwable: Throwable) {
        updateState { it.restoreSelection() }
    }

    private fun onUpdateCompleted(veldaBex: VeldaBexOption) {
        updateState { it.withSingleSelection(veldaBex.value) }
    }

    private fun WorkProfileVeldaBexState.withSelectedFrequency(
        selected: VeldaBex
    ): WorkProfileVeldaBexState = copy(
        clickEnabled = false,
        options = options.map {
            // wasSelected has to capture isSelected before it is cleared here, because
            // restoreSelection reads only wasSelected.
            it.copy(
                wasSelected = it.isSelected,
                isSelected = false,
                isLoading = it.value == selected,
                error = null
            )
        }.i()
    )

    private fun WorkProfileVeldaBexState.restoreSelection(): WorkProfileVeldaBexState =
        copy(
            clickEnabled = true,
            options = options.map {
                it.copy(
                    isLoading = false,
                    error = null,
                    isSelected = it.wasSelected,
                    wasSelected = false,
                )
            }.i()
        )

    /**
     * The selection is rebuilt from the confirmed value alone, ignoring wasSelected, so an option
     * selected before the update ends up cleared.
     */
    private fun WorkProfileVeldaBexState.withSingleSelection(
        selected: VeldaBex
    ): WorkProfileVeldaBexState = copy(
        clickEnabled = true,
        options = options.map {
            it.copy(
                isLoading = false,
                error = null,
                isSelected = it.value == selected,
                wasSelected = false,
            )
        }.i()
    )
}
