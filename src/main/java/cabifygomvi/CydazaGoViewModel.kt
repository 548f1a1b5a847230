/*
 * Keeps the screen's ReportModel in a BehaviorSubject, exposes it read-only as viewState, and
 * registers it with the saved-state source. process subscribes to the view's intents, and handle
 * either updates the state, calls the API, or pushes a CydazaGoNavigation value to the navigation
 * observer. Loading asks for the enabled status first and, only when enabled, for the subscription
 * status and plans; the result chooses Close, Subscription or Landing. API work runs on the
 * background scheduler and is observed on the main one, and onCleared disposes every subscription.
 */
package cabifygomvi

import androidx.lifecycle.ViewModel
import cabifygonavigation.CydazaGoNavigation
import com.cydaza.api.exception.CydazaServerException
import com.cydaza.rider.data.cabifygo.CydazaGoApiDefinition
import da.CancelReasonApiModel
import da.PlanApiModel
import da.SubscribeRequestApiModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import savedstate.SavedStateSource
import scheduling.SchedulerProvider2

/**
 * Cydaza Go: whether the subscription is offered, whether the rider has it, and its plans, from the server; the
 * rider goes from the landing to the plans, a plan's detail and its checkout, where subscribing pays the plan's
 * first period. A refused payment leaves the rider unsubscribed. Where to go next is sent to [navigation].
 */
class CydazaGoViewModel(
    private val api: CydazaGoApiDefinition,
    private val schedulers: SchedulerProvider2,
    private val navigation: Observer<CydazaGoNavigation>,
    restored: ReportModel?,
    savedState: SavedStateSource<ReportModel>?,
) : ViewModel() {

    /**
     * The state starts from the restored model when one is given, so a recreated screen keeps its
     * plans and flags. It always holds a value, which the !! reads throughout rely on.
     */
    private val state = BehaviorSubject.createDefault(restored ?: ReportModel())
    private val disposables = CompositeDisposable()

    val viewState: Observable<ReportModel> = state.hide()

    init {
        // A lambda is passed rather than a value, so each call reads the state current at that
        // moment.
        savedState?.keep { state.value!! }
    }

    fun process(intents: Observable<CydazaGoIntent>) {
        disposables.add(intents.subscribe(::handle))
    }

    private fun handle(intent: CydazaGoIntent) {
        // This snapshot is used only by ShowPlans.
        val current = state.value!!
        when (intent) {
            is CydazaGoIntent.Start -> {
                update { it.copy(referrer = intent.referrer.value) }
                load()
            }
            CydazaGoIntent.Retry -> load()
            // The plan list is empty until a load has succeeded, so ShowPlans before then
            // navigates to an empty list.
            CydazaGoIntent.ShowPlans -> navigation.onNext(CydazaGoNavigation.PlanList(current.plans))
            is CydazaGoIntent.SelectPlan -> plan(intent.planId)?.let { navigation.onNext(CydazaGoNavigation.PlanDetail(it)) }
            is CydazaGoIntent.Checkout -> plan(intent.planId)?.let { navigation.onNext(CydazaGoNavigation.Checkout(it)) }
            is CydazaGoIntent.Subscribe -> subscribe(intent)
            is CydazaGoIntent.Unsubscribe -> unsubscribe(intent.reason)
            CydazaGoIntent.Close -> navigation.onNext(CydazaGoNavigation.Close)
        }
    }

    /**
     * Looks up a plan among the loaded ones. For SelectPlan or Checkout with an unknown id the
     * result is null, and the ?.let skips navigation.
     */
    private fun plan(id: String): CydazaGoPlan? = state.value!!.plans.firstOrNull { it.id == id }

    private fun load() {
        // Clears an earlier failure so that Retry shows loading rather than the error.
        update { it.copy(loading = true, failed = false) }
        // When the offer is disabled, only the name is kept and no other call is made. Otherwise
        // zip combines the subscription status and the plans. A subscribed answer without a planId
        // becomes an empty string so that subscribed still reads true. For example, subscribed
        // true with planId null gives subscribedPlanId "", and Subscription then gets null unless
        // some plan's id is empty.
        val loaded = api.getCydazaGoEnabledStatus().flatMap { enabled ->
            if (!enabled.enabled) Single.just(ReportModel(name = enabled.name, enabled = false))
            else Single.zip(api.getCydazaGoSubscribedStatus(), api.getPlans()) { subscribed, plans ->
                ReportModel(name = enabled.name, enabled = true, plans = plans.map { it.toPlan() },
                    subscribedPlanId = if (subscribed.subscribed) subscribed.planId ?: "" else null)
            }
        }
        // Only the loaded fields are copied into the current state, so the referrer set by Start
        // survives a load.
        disposables.add(
            loaded.subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler())
                .subscribe({ model ->
                    update { it.copy(loading = false, name = model.name, enabled = model.enabled, plans = model.plans,
                        subscribedPlanId = model.subscribedPlanId) }
                    navigation.onNext(
                        when {
                            // A disabled offer closes the screen. A subscribed rider, for example
                            // with planId "p1", goes to Subscription with the plan whose id is
                            // "p1", or null if the list lacks it. Everyone else reaches Landing. A
                            // failed load navigates nowhere and only sets failed.
                            !model.enabled -> CydazaGoNavigation.Close
                            model.subscribed -> CydazaGoNavigation.Subscription(model.plans.firstOrNull { it.id == model.subscribedPlanId })
                            else -> CydazaGoNavigation.Landing(model.name)
                        }
                    )
                }, { update { it.copy(loading = false, failed = true) } })
        )
    }

    private fun subscribe(intent: CydazaGoIntent.Subscribe) {
        // A second Subscribe while one is in flight is ignored, so a double tap sends a single
        // request.
        if (state.value!!.subscribing) return
        // Clears the outcome flags of an earlier attempt before starting a new one.
        update { it.copy(subscribing = true, paymentRefused = false, failed = false) }
        disposables.add(
            api.subscribePlan(SubscribeRequestApiModel(intent.planId, intent.paymentMethodId))
                .subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler())
                .subscribe({ answer ->
                    val planId = answer.planId.takeIf { answer.subscribed }
                    // A "not subscribed" answer sets subscribedPlanId to null and navigates
                    // nowhere. For example, subscribed false with planId "p1" leaves the rider
                    // unsubscribed.
                    update { it.copy(subscribing = false, subscribedPlanId = planId) }
                    // plan(planId) is null when the loaded list lacks that id, and Subscription
                    // then carries null.
                    if (planId != null) navigation.onNext(CydazaGoNavigation.Subscription(plan(planId)))
                }, { error ->
                    // 402: the billing side refused the charge; the rider stays unsubscribed.
                    val refused = error is CydazaServerException && error.statusCode == PAYMENT_REFUSED
                    // paymentRefused and failed never both become true here. Any other status, or
                    // an error that is not a CydazaServerException, sets failed. In every case
                    // subscribing ends, and the navigator learns which outcome happened.
                    update { it.copy(subscribing = false, paymentRefused = refused, failed = !refused) }
                    navigation.onNext(CydazaGoNavigation.SubscribeFailed(refused))
                })
        )
    }

    private fun unsubscribe(reason: String) {
        // The cancel reason is sent first, and unsubscribing starts only after it completes. If
        // either call fails, failed is set and subscribedPlanId is left unchanged.
        disposables.add(
            api.sendCancelReason(CancelReasonApiModel(reason)).andThen(api.unsubscribePlan())
                .subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler())
                .subscribe({ answer ->
                    if (!answer.subscribed) {
                        // An answer that still says subscribed changes nothing and navigates
                        // nowhere.
                        update { it.copy(subscribedPlanId = null) }
                        navigation.onNext(CydazaGoNavigation.Landing(state.value!!.name))
                    }
                }, { update { it.copy(failed = true) } })
        )
    }

    /**
     * Derives the next model from the current one and emits it to viewState subscribers.
     */
    private fun update(change: (ReportModel) -> ReportModel) = state.onNext(change(state.value!!))

    override fun onCleared() {
        // Disposes the intent subscription and any pending API calls, so their callbacks no longer
        // touch the state or the navigation.
        disposables.dispose()
    }

    private fun PlanApiModel.toPlan() = CydazaGoPlan(id, name, description, priceFormatted, period)

    private companion object {
        const val PAYMENT_REFUSED = 402
    }
}
