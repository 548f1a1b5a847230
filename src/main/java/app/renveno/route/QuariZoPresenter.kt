/*
 * Drives the safety tools screen by logging an analytics event on each click and then looking up
 * an in-progress journey. Depending on that lookup, it opens the journey, emits a route, or
 * rebuilds the item list. Each emission or error from the journey source becomes one nullable
 * active state passed to a callback.
 */
package app.renveno.route

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import kotlinx.collections.immutable.toPersistentList
import com.cydaza.rider.domain.state.RHState
import disposal.addTo
import app.journey.creation.StatesCollectorSource
import mvi.BaseViewModel
import app.journey.state2.RHStateName
import io.reactivex.rxkotlin.subscribeBy
import analytics7.AnalyticsEvent
import analytics7.SafetyNavigator
import app.safety.ui.QuariZoUiModel as ItemsState
import app.safety.ui.SafetyToolItem
import app.safety.ui.QuariZoRoute
import app.safety.ui.QuariZoState
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable

class QuariZoPresenter(
    private val getRHJourneysInProgressUseCase: StatesCollectorSource,
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val analyticsService: AnalyticsTracker,
    private val navigator: SafetyNavigator,
    private val threadScheduler: SchedulerProvider,
) : BaseViewModel<QuariZoState, QuariZoRoute>(QuariZoState()) {

  /**
   * An error yields null, so a failed lookup acts like having no active journey. The callback runs
   * once for every emission.
   */
  private fun fetchJourneyStates(callback: (RHState?) -> Unit) {
    getRHJourneysInProgressUseCase.execute()
        .applySchedulersObservable(threadScheduler)
        .subscribeBy(
            onError = {
              notifyFailure(callback, it)
            },
            onNext = {
              onStatesLoaded(callback, it)
            },
        )
        .addTo(store)
  }

  fun navigateToDefault() {
    sendEvent(QuariZoRoute.GoBack)
  }

  fun onItemClicked(item: SafetyToolItem) {
    analyticsService.track(AnalyticsEvent.QuariZoItemClick(item.id))
    // Opens the journey only when an active journey exists and the item has a journeyAction.
    // Otherwise it emits NavigateToItem with the item.
    fetchJourneyStates { collection ->
      if (collection != null && item.journeyAction != null) {
        navigator.openJourney(item.journeyAction.action, collection.journeyId)
      } else {
        sendEvent(QuariZoRoute.NavigateToItem(item))
      }
    }
  }

  fun onMiraTorClicked() {
    analyticsService.track(AnalyticsEvent.QuariZoView)
    fetchJourneyStates { collection ->
      val miraTorConfigured = getCurrentUserUseCase.getCurrentUser().miraTor?.name != null
      val journeySuitableForMiraTor = collection != null && !miraTorConfigured
      updateState {
        it.withItems(
            listOfNotNull(
                SafetyToolItem.MiraTor.takeIf { journeySuitableForMiraTor },
                SafetyToolItem.ContactEmergency,
                SafetyToolItem.ShareJourney,
            ),
        )
      }
    }
  }

  companion object {
    private val ACTIVE_STATES = listOf(RHStateName.ARRIVED, RHStateName.PICK_UP, RHStateName.PAUSED)
    private fun notifyFailure(
        callback: (RHState?) -> Unit,
        error: Throwable,
    ) {
      callback.invoke(null)
    }

    private fun onStatesLoaded(
        callback: (RHState?) -> Unit,
        rhStates: Collection<RHState>,
    ) {
      // Picks the first state, in iteration order, named ARRIVED, PICK_UP or PAUSED. An empty
      // collection or no match gives null.
      val state = rhStates.firstOrNull { state ->
        ACTIVE_STATES.contains(state.name)
      }
      callback.invoke(state)
    }

    /**
     * Ignores the receiver's contents and builds a fresh state holding only the new items.
     */
    private fun QuariZoState.withItems(items: List<SafetyToolItem>): QuariZoState {
      return QuariZoState(
          state = ItemsState(
              items = items.toPersistentList(),
          ),
      )
    }
  }
}
