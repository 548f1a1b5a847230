/*
 * Turns a cached or fetched secondary menu into a pair of display items and hidden item ids. Menus
 * come from the cache by a fixed key, or from the API, whose result is stored and which is retried
 * every ten seconds. Visit records then decide New badges, counters and whether the banner is
 * appended. If the visits or a counter fail, the items are shown without badges.
 */
package menu

import app.cache.ReactiveCache
import app.company2.PendingUsersCountContract
import app.loyalty4.IsLoyaltyAvailable
import com.cydaza.rider.domain.menu.Counter
import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MenuBannerItem
import com.cydaza.rider.domain.menu.New
import com.cydaza.rider.domain.menu.SecondaryMenu
import com.cydaza.rider.domain.menu.bannerToMainMenuItem
import com.cydaza.rider.domain.menu.itemToMainMenuItem
import menu3.MenuItemsRepository
import menu3.PositionSupplier
import menu3.Visits
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SecondaryMenuProvider(
    private val menuSecondaryApi: SecondaryMenuProvider2,
    private val menuSecondaryRepository: ReactiveCache<String, SecondaryMenu>,
    private val getUnreadNewsCountUseCase: PositionSupplier,
    private val getMenuVisited: MenuItemsRepository,
    private val getMyCompanyPendingNotificationsUseCase: PendingUsersCountContract,
    private val isLoyaltyAvailableUseCase: IsLoyaltyAvailable
) : SecondaryMenuSource {

    /**
     * A cached menu whose localCache flag is false is replaced by a fresh fetch, and a failing
     * cache read switches wholly to the fetch. Each emitted menu, including the empty placeholder,
     * is mapped on its own and yields its own pair.
     */
    override fun getMenu(): Observable<Pair<List<MainMenuItem>, List<String>>> =
        withLocalCache(secondaryMenuFromCache())
            .onErrorResumeNext(fetchSecondaryMenuWithRetry())
            .mapToMenuPair()

    /**
     * Unlike getMenu, a cache failure here falls back to one API call that is neither stored nor
     * retried.
     */
    override fun getHiddenItemIds(): Observable<List<String>> =
        secondaryMenuFromCache()
            .onErrorResumeNext(menuSecondaryApi.getSecondaryMenu())
            .map { secondaryMenu -> secondaryMenu.hiddenItems }

    private fun secondaryMenuFromCache(): Observable<SecondaryMenu> =
        menuSecondaryRepository.getByKeyRx(SECONDARY_MENU_KEY)

    private fun withLocalCache(source: Observable<SecondaryMenu>): Observable<SecondaryMenu> =
        source.flatMap { secondaryMenu -> localCacheOrFetch(secondaryMenu) }

    private fun localCacheOrFetch(secondaryMenu: SecondaryMenu): Observable<SecondaryMenu> =
        when {
            secondaryMenu.localCache -> Observable.just(secondaryMenu)
            else -> fetchSecondaryMenuWithRetry()
        }

    /**
     * startWith sits after retryWhen, so subscribers get one empty menu first, and the retries
     * after each 10-second wait do not repeat it. The API is retried without limit.
     */
    private fun fetchSecondaryMenuWithRetry(): Observable<SecondaryMenu> =
        menuSecondaryApi.getSecondaryMenu()
            .flatMap { menuSecondaryRepository.putRx(it) }
            .retryWhen { it.delay(10, TimeUnit.SECONDS) }
            .startWith(Observable.fromCallable { emptySecondaryMenu() })

    private fun Observable<SecondaryMenu>.mapToMenuPair(): Observable<Pair<List<MainMenuItem>, List<String>>> =
        flatMap { secondaryMenu -> mapMenuResult(secondaryMenu) }

    /**
     * The fallback pair is built eagerly, before fullSource is subscribed, so a "cydaza_club"
     * banner's blocking loyalty check runs here even when the visits succeed.
     */
    private fun mapMenuResult(secondaryMenu: SecondaryMenu): Observable<Pair<List<MainMenuItem>, List<String>>> {
        // Visit records are requested for "my_company" and the banner id, if there is one; for
        // example, a banner "promo" gives ["my_company", "promo"].
        val companyIds = myCompanyIds() + bannerIdsOf(secondaryMenu.banner)
        val visitedSource = getMenuVisited.fetchItems(companyIds)
        val fullSource = visitedSource.flatMap { mapItemsWithVisits(secondaryMenu, it) }
        val menuItemsSource = secondaryMenu.items.map { itemToMainMenuItem(it) }
        val fallback = insertBannerIfVisible(menuItemsSource, secondaryMenu.banner, null) to secondaryMenu.hiddenItems

        // An error from the visits or a counter yields the unbadged fallback instead of ending the
        // stream.
        return fullSource.onErrorReturnItem(fallback)
    }

    /**
     * concatMap keeps the item order and waits for each item's counter to complete, so a counter
     * that never completes holds back the whole list.
     */
    private fun mapItemsWithVisits(
        secondaryMenu: SecondaryMenu,
        visitsList: List<Visits>
    ): Observable<Pair<List<MainMenuItem>, List<String>>> =
        Observable.fromIterable(secondaryMenu.items)
            .concatMap { applyVisits(itemToMainMenuItem(it), visitsList) }
            .toList()
            .toObservable()
            .map { mainMenuItems -> insertBannerIfVisible(mainMenuItems, secondaryMenu.banner, visitsList) to secondaryMenu.hiddenItems }

    private fun applyVisits(item: MainMenuItem, visitsList: List<Visits>): Observable<MainMenuItem> {
        val itemVisits = visitsList.find { it.itemId == item.identifier.id }

        // The New check comes first, so a new "news" or "my_company" item gets New instead of a
        // counter.
        return when {
            // Items shown at most four times and never visited are marked as new
            item.identifier.id == itemVisits?.itemId && itemVisits.itemVisualizations <= 4 && itemVisits.totalVisits == 0 ->
                Observable.just(item.copy(notification = New()))
            item.identifier.id == "news" -> Observable.just(withNewsCounter(item))
            item.identifier.id == "my_company" -> withRemoteCounter(item)
            else -> Observable.just(item)
        }
    }

    private fun withNewsCounter(item: MainMenuItem): MainMenuItem =
        item.applyCounter(getUnreadNewsCountUseCase())

    /**
     * An error from the pending count fails the whole list and triggers the fallback in
     * mapMenuResult.
     */
    private fun withRemoteCounter(item: MainMenuItem): Observable<MainMenuItem> =
        getMyCompanyPendingNotificationsUseCase.execute()
            .map { count -> item.applyCounter(count) }

    /**
     * Zero leaves the item unchanged, keeping any notification it had; any other count, for
     * example 3, becomes Counter(3).
     */
    private fun MainMenuItem.applyCounter(quantity: Int): MainMenuItem =
        when (quantity) {
            0 -> this
            else -> copy(notification = Counter(quantity))
        }

    /**
     * A visible banner is always appended after the items. With a null visitsList, as in the
     * fallback, no visit is found, so only the loyalty check can hide it.
     */
    private fun insertBannerIfVisible(
        items: List<MainMenuItem>,
        banner: MenuBannerItem?,
        visitsList: List<Visits>?
    ): List<MainMenuItem> {
        if (banner == null) return items

        val bannerVisit = visitsList?.find { it.itemId == banner.id }

        if (banner.isBannerHidden()) return items

        return when {
            bannerVisit == null -> items + bannerToMainMenuItem(banner)
            bannerVisit.hiddenByUser -> items
            banner.maxDaysShown == null && banner.maxTimesShown == null -> items + bannerToMainMenuItem(banner)
            // When both limits are set, staying within either one is enough: with maxTimesShown 3
            // and maxDaysShown 7, five views on day 2 still show the banner.
            banner.maxTimesShown != null && bannerVisit.itemVisualizations <= banner.maxTimesShown ->
                items + bannerToMainMenuItem(banner)
            banner.maxDaysShown != null && bannerVisit.daysSinceFirstVisualization() <= banner.maxDaysShown ->
                items + bannerToMainMenuItem(banner)
            else -> items
        }
    }

    // The loyalty banner stays hidden unless loyalty is available; a failed check hides it as well
    private fun MenuBannerItem.isBannerHidden(): Boolean =
        when (id) {
            "cydaza_club" -> !runCatching { isLoyaltyAvailableUseCase.execute().blockingGet() }
                .getOrElse { false }
            else -> false
        }

    private fun bannerIdsOf(banner: MenuBannerItem?) = listOfNotNull(banner?.id)

    private fun myCompanyIds() = listOf("my_company")

    private fun emptySecondaryMenu() = SecondaryMenu(emptyList(), emptyList(), null, false)

    private companion object {
        private const val SECONDARY_MENU_KEY = "secondary_menu"
    }
}
