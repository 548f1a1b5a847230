/*
 * Builds the main menu stream from all local item sources plus a remote menu. Local sources are
 * combined and shared with replay. Each pair of latest local and remote values is merged by id,
 * stripped of remotely hidden ids and sorted by priority, then emitted on the background
 * scheduler. The stream is built lazily once and reused by every invoke.
 */
package menu3

import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuItemResult
import com.cydaza.rider.domain.menu.MainMenuSection
import mainmenu.MenuItemSource
import menu.SecondaryMenuSource
import scheduling.SchedulerProvider2
import scheduling.observeOnBackgroundObservable
import io.reactivex.Observable

internal class MainMenuRepository(
    private val menuItemProviders: List<MenuItemSource>,
    private val remoteMenuItemResource: SecondaryMenuSource,
    private val threadScheduler: SchedulerProvider2,
) : MainMenuItemsSupplier {
    /**
     * Lazy, so a single replay(1).refCount() upstream is shared by all subscribers.
     */
    private val providerItems by lazy { createProviderItems() }
    private val menuItems by lazy { createMenuItems() }

    private val remoteItems: Observable<Pair<List<MainMenuItem>, List<String>>>
        get() = remoteMenuItemResource.getMenu()

    override fun invoke(): Observable<List<MainMenuItem>> {
        return menuItems
    }

    private fun buildProviderItems(): Observable<List<MainMenuItem>> {
        // combineLatest emits only after every source has emitted at least once, and an empty
        // source list emits no list at all.
        return Observable.combineLatest(menuItemProviders.map(MenuItemSource::load)) { it.toList() }
            .map { extractMenuItems(it) }
    }

    private fun createProviderItems(): Observable<List<MainMenuItem>> {
        return buildProviderItems()
            .replay(1)
            .refCount()
    }

    private fun createMenuItems(): Observable<List<MainMenuItem>> {
        // remoteItem.first holds the remote items; remoteItem.second holds the ids to drop from
        // the result.
        return Observable.combineLatest(providerItems, remoteItems) { localItems, remoteItem ->
            val mergeLocalAndRemote = mergeLocalAndRemote(localItems, remoteItem.first)
            val availableItems = mergeLocalAndRemote
                .toList()
                .distinctBy { it.identifier.id }
                .filter { !remoteItem.second.contains(it.identifier.id) }
                .sortedWith(PriorityComparator())
            availableItems
        }.observeOnBackgroundObservable(threadScheduler)
    }

    private fun mergeLocalAndRemote(
        localItems: List<MainMenuItem>,
        remoteItems: List<MainMenuItem>,
    ): Iterable<MainMenuItem> {
        val mutableMap = localItems.associateBy {
            it.identifier.id
        }.toMap(mutableMapOf())
        for (remoteItem in remoteItems) {
            // A remote item matches a local entry with an equal id or, for the Loyalty
            // identifier's id only, any local key starting with that id.
            val localItem = mutableMap.entries.firstOrNull {
                it.key == remoteItem.identifier.id ||
                        (remoteItem.identifier.id == MainMenuItemIdentifier.Loyalty.id && it.key.startsWith(remoteItem.identifier.id))
            }
            when {
                // A highlighted-reduced remote item only promotes its matched local item to
                // Highlighted with the remote priority; without a match it is dropped.
                remoteItem.isHighlightedReduced() && localItem !== null -> {
                    mutableMap[localItem.key] = localItem.value.copy(
                        section = MainMenuSection.Highlighted,
                        overriddenPriority = remoteItem.identifier.priority,
                    )
                }

                // Any other remote item is added, replacing a local item with the same id.
                !remoteItem.isHighlightedReduced() -> {
                    mutableMap[remoteItem.identifier.id] = remoteItem
                }
            }
        }
        return mutableMap.values
    }

    private fun extractMenuItems(items: List<Any?>): List<MainMenuItem> {
        // Each source must emit a MainMenuItemResult or the cast throws; results with a null
        // menuItem are left out.
        return items.mapNotNull { (it as MainMenuItemResult).menuItem }
    }

    private class PriorityComparator : Comparator<MainMenuItem> {

        override fun compare(
            o1: MainMenuItem,
            o2: MainMenuItem,
        ): Int {
            val int1 = o1.overriddenPriority ?: o1.identifier.priority
            val int2 = o2.overriddenPriority ?: o2.identifier.priority
            return compareValues(int1, int2)
        }
    }
}
