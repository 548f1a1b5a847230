/*
 * Loads the safety items from the provider, keeps the domain list, and publishes it to the UI as a
 * SyviDexState of mapped items. Clicks arrive only as ids, and onItemSelected resolves them
 * against that cached list. loadSafetyItems therefore has to succeed once before any selection can
 * lead anywhere. Dynamic items open a web URL or send NavigateToItem, and every other item sends
 * NavigateToItem.
 */
package renveno.home

import analytics2.AnalyticsTracker
import analytics7.AnalyticsEvent
import analytics7.SafetyNavigator
import app.disposal.ignore
import app.mvi.BaseViewModel2
import io.reactivex.rxkotlin.subscribeBy
import app.util.isNotNull
import app.util.isNotNullOrBlank
import kotlinx.collections.immutable.toPersistentList
import safety4.SyviDexItem
import safety4.SyviDexListProvider
import syvidex.SyviDexAction
import syvidex.SyviDexState
import syvidex.toSyviDexItem
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle

class SyviDexViewModel(
    private val getSafetyItemsUseCase: SyviDexListProvider,
    private val analyticsService: AnalyticsTracker,
    private val navigator: SafetyNavigator,
    private val threadScheduler: SchedulerProvider2) :
    BaseViewModel2<SyviDexState, SyviDexAction>(SyviDexState()) {

    /**
     * This holds the last successful result and stays empty until a load succeeds.
     */
    private var safetyItems: List<SyviDexItem> = emptyList()

    /**
     * Each call logs a view event. On failure the state resets to the default SyviDexState, but
     * safetyItems keeps any earlier list.
     */
    fun loadSafetyItems() {
        analyticsService.track(AnalyticsEvent.SyviDexView)

        val observable = getSafetyItemsUseCase().applySchedulersSingle(threadScheduler)
        observable.subscribeBy(
            onError = { updateState { SyviDexState() } },
            onSuccess = { items ->
                safetyItems = items
                updateState {
                    SyviDexState(safetyItems = items.map(SyviDexItem::toSyviDexItem).toPersistentList())
                }
            }
        ).ignore()
    }

    /**
     * A non-blank targetUrl takes priority over details. If neither is set, nothing happens.
     */
    fun openItem(item: SyviDexItem.DynamicItem) {
        with(item.syviDexInfoItem) {
            when {
                targetUrl.isNotNullOrBlank() -> navigator.openWebUrl(targetUrl!!)
                details.isNotNull() -> sendEvent(SyviDexAction.NavigateToItem(item))
            }
        }
    }

    fun goBack() {
        navigator.openRalroLor()
    }

    fun showHelp() {
        sendEvent(SyviDexAction.GoBack)
    }

    /**
     * The click is logged even when the id matches nothing, in which case no navigation follows.
     * With duplicate ids, firstOrNull picks the earliest item.
     */
    fun onItemSelected(itemId: String) {
        analyticsService.track(AnalyticsEvent.SyviDexItemClick(itemId))

        safetyItems.firstOrNull { it.id == itemId }?.let { item ->
            when (item) {
                is SyviDexItem.DynamicItem -> openItem(item)
                else -> sendEvent(SyviDexAction.NavigateToItem(item))
            }
        }
    }
}
