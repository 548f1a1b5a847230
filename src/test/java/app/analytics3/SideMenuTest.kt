package app.analytics3

import android.net.Uri
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.company2.PendingUsersCountContract
import app.deeplink2.MyConsumptionLinkParser
import app.di12.StoreConfigModule
import app.di15.MenuModule
import app.injection.SystemClock2
import app.loyalty4.IsLoyaltyAvailable
import applink.AppLinkDestination
import applink.AppLinkViewState
import com.cydaza.rider.domain.menu.MenuItemType
import evvilix.MenuItemsModule
import menu3.PositionSupplier
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AuthStack
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.quietAnalytics
import java.util.concurrent.TimeUnit

/** Job 9 (side menu): the menu lists the server's entries for the rider, and My consumption's entry opens My consumption. */
@RunWith(RobolectricTestRunner::class)
class SideMenuTest {

    @Test
    fun riderWithExpenseLabelsGetsMyConsumptionInTheMenu() {
        val rider = RiderOnStub.signUp()
        AuthStack.call("POST", "__test/labels", JSONObject().put("name", "Project Alpha").put("limits", JSONObject().put("month", 50_00)), rider.token)
        val context = RuntimeEnvironment.getApplication()
        val m = MenuModule()
        // Badges for news, the company's pending users and the loyalty banner: none of these is in this rider's menu.
        val noNews = object : PositionSupplier { override fun invoke(): Int = error("not on this path") }
        val noCompany = object : PendingUsersCountContract { override fun execute() = error("not on this path") }
        val remote = m.provideMenuSecondaryInteractor(
            m.provideMenuSecondaryApi(m.provideMenuSecondaryApiClientDefinition(rider.apiClient, rider.environment), quietAnalytics),
            m.provideMenuSecondaryRepository(InMemoryCache(1, SystemClock2(), listOf(VersionValidityPolicy(1)))),
            noNews, m.provideMenuItemVisitsUseCase(m.provideMenuDataSource(context)), noCompany, IsLoyaltyAvailable { error("not on this path") })
        val items = MenuItemsModule()
        val menu = items.provideMenuItemsProvider(setOf(items.provideAppBuildMenuItem(StoreConfigModule().provideStoreConfig())), remote, InPlaceSchedulers)

        val shown = menu().filter { list -> list.isNotEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        assertEquals(listOf("MY_ACCOUNT_ITEM", "PAYMENT_ITEM", "WORK_PROFILE", "MY_CONSUMPTION_ITEM", "HELP_ITEM"), shown.map { it.identifier.id })
        val link = shown.single { it.identifier.id == "MY_CONSUMPTION_ITEM" }.type as MenuItemType.Link
        val opened = MyConsumptionLinkParser().handle(Uri.parse(link.url)) as AppLinkViewState.AppLinkDestinationViewState
        assertEquals(AppLinkDestination.MY_CONSUMPTION, opened.destination)
    }
}
