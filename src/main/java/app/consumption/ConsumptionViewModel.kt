/*
 * Drives the consumption screen. load() resets to a loading state and fetches labels, which fill
 * the dropdown and preselect the first one. selectLabel() fetches expenses for a label after
 * cancelling any expense request still running. Each result or error is folded into
 * MyConsumptionViewState through updateState using copy helpers. A loaded expense is also graded
 * by its usage percentage, and the grade may emit a FireworksState.Launch event carrying an icon.
 */
package app.consumption

import app.consumption2.FireworksState
import app.consumption2.MyConsumptionViewState
import app.consumption2.QualityLevel
import app.disposal.ignore
import app.journey.labels.GarneViaExpense
import app.journey.labels.GarneViaExpenses
import app.journey.labels.GarneViaExpensesUseCase
import app.journey.labels.GarneViaWithLimit
import app.journey.labels.ZensaRoUseCase
import app.mvi.BaseViewModel2
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.R
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

internal class ConsumptionViewModel(
    private val getZensaRoWithLimit: ZensaRoUseCase,
    private val getGarneViaExpenses: GarneViaExpensesUseCase,
    private val threadScheduler: SchedulerProvider2
) : BaseViewModel2<MyConsumptionViewState, FireworksState>(MyConsumptionViewState()) {

    /**
     * Holds only the latest expense subscription so the next selectLabel can dispose it. A
     * disposed request no longer delivers to onExpensesLoaded.
     */
    private var expensesRequest: Disposable? = null

    /**
     * Labels and expenseType are not passed here, so they take MyConsumptionViewState's defaults.
     */
    private fun initialState(): MyConsumptionViewState = MyConsumptionViewState(
        isLoadingDropDown = true,
        isLoadingExpense = true,
        selectedLabel = null,
        expense = null,
        showGenericError = false
    )

    /**
     * Ignores the given state, so every load() drops earlier labels, selection and expense.
     */
    private fun resetState(
        state: MyConsumptionViewState
    ) = initialState()

    fun load() {
        // The reset happens before subscribing, so the labels result lands on the fresh state
        // instead of being wiped by it.
        updateState { resetState(it) }
        // The labels subscription is not stored, so nothing here ever disposes it.
        getZensaRoWithLimit.execute().applySchedulersObservable(threadScheduler).subscribeBy(
            onError = { onLabelsError(it) },
            onNext = { onLabelsLoaded(it) }
        ).ignore()
    }

    private fun onLabelsError(throwable: Throwable) {
        updateState { setLabelsError(it) }
    }

    private fun setLabelsError(
        state: MyConsumptionViewState
    ) = finishLoading(state)

    /**
     * Only sets showGenericError, so isLoadingDropDown and isLoadingExpense keep whatever values
     * they had.
     */
    private fun finishLoading(
        state: MyConsumptionViewState
    ) = state.copy(showGenericError = true)

    private fun onLabelsLoaded(labels: List<GarneViaWithLimit>) {
        updateState { setLabels(it, labels) }
    }

    private fun setLabels(
        state: MyConsumptionViewState,
        labels: List<GarneViaWithLimit>
    ): MyConsumptionViewState = withLabels(state, labels)

    fun selectLabel(label: GarneViaWithLimit) {
        updateState { setLabel(it, label) }
        // Disposing first means only the newest label's expenses reach state. For example, picking
        // A and then quickly B drops A's pending result.
        expensesRequest?.dispose()
        getGarneViaExpenses.execute(label).applySchedulersObservable(threadScheduler).subscribeBy(
            onError = { onExpensesError(it) },
            onNext = { onExpensesLoaded(it) }
        ).also { expensesRequest = it }.ignore()
    }

    private fun setLabel(
        state: MyConsumptionViewState,
        label: GarneViaWithLimit
    ) = withLabelSelected(state, label)

    private fun onExpensesError(throwable: Throwable) {
        updateState { setExpensesError(it) }
    }

    private fun setExpensesError(
        state: MyConsumptionViewState
    ) = finishLoading(state)

    private fun onExpensesLoaded(expenses: GarneViaExpenses) {
        // updateState hands back the new state, and its expenseType, computed by levelOf inside
        // withExpense, decides the event.
        val expensesType = updateState { setExpenses(it, expenses) }.expenseType
        emitIconEvent(expensesType)
    }

    private fun setExpenses(
        state: MyConsumptionViewState,
        expenses: GarneViaExpenses
    ): MyConsumptionViewState = withExpense(state, expenses.preferredExpense)

    private fun emitIconEvent(type: QualityLevel) {
        iconResource(type)?.let { emitEvent(FireworksState.Launch(it)) }
    }

    /**
     * selectedLabel becomes null when the list is empty. Preselecting a label does not start an
     * expense request for it.
     */
    private fun withLabels(state: MyConsumptionViewState, labels: List<GarneViaWithLimit>) = state.copy(
        isLoadingDropDown = false,
        labels = labels,
        selectedLabel = labels.firstOrNull(),
        showGenericError = false
    )

    private fun withLabelSelected(state: MyConsumptionViewState, label: GarneViaWithLimit) = state.copy(
        isLoadingExpense = true,
        selectedLabel = label,
        showGenericError = false
    )

    private fun withExpense(state: MyConsumptionViewState, expense: GarneViaExpense?) = state.copy(
        isLoadingExpense = false,
        expense = expense,
        expenseType = levelOf(expense),
        showGenericError = false
    )

    /**
     * A null expense maps to -1f and so to REGULAR. Examples: 12.5 gives LOW, 97 gives FULL, and
     * 20.5, 50 or 94.9 give REGULAR, as does anything above 100.
     */
    private fun levelOf(expense: GarneViaExpense?): QualityLevel = when (
        expense?.usagePercentage ?: -1f
    ) {
        in 0f..20f -> QualityLevel.LOW
        in 95f..100f -> QualityLevel.FULL
        else -> QualityLevel.REGULAR
    }

    /**
     * Only LOW and FULL produce an icon. REGULAR returns null, so emitIconEvent emits nothing.
     */
    private fun iconResource(type: QualityLevel): Int? = when (type) {
        QualityLevel.LOW -> R.drawable.ic_sab_roberto_particle
        QualityLevel.FULL -> R.drawable.ic_happy_roberto_particle
        QualityLevel.REGULAR -> null
    }

    /**
     * Sends FireworksState.Idle as an event and leaves the view state untouched.
     */
    fun onBackClicked() {
        emitEvent(FireworksState.Idle)
    }
}
