/*
 * Holds the company home screen state in a Compose MutableState that starts with three rows:
 * company data, billing and users. loadPendingNotifications tracks a view event, then subscribes
 * to the pending users count on the given schedulers and writes a positive count onto the users
 * row; errors leave the rows as they are. Each tap on a row or on help sends an analytics event
 * before navigating, and every state change goes through updateState.
 */
package companyhome

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import analytics2.AnalyticsTracker
import app.company2.PendingUsersCountContract
import app.disposal.addTo
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.presentation.base.BasePresenter
import app.strings.StringProvider
import app.ui.base.StatefulView
import com.cydaza.rider.R
import companyhome.CompanyHomeEvent.HomeSection.BILLING
import companyhome.CompanyHomeEvent.HomeSection.INFO
import companyhome.CompanyHomeEvent.HomeSection.USERS
import companyhome.MyCompanyHomeItem.Action.OPEN_BILLING_DATA
import companyhome.MyCompanyHomeItem.Action.OPEN_COMPANY_DATA
import companyhome.MyCompanyHomeItem.Action.OPEN_USER_MANAGEMENT
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable

class MyCompanyHomeViewModel(
    private val navigator: MyCompanyNavigator,
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker,
    private val getHelpInAppUrl: DestinationUrlBuilder,
    private val getMyCompanyPendingNotifications: PendingUsersCountContract,
    private val threadScheduler: SchedulerProvider
) : BasePresenter<StatefulView>() {

    /**
     * Built at construction, so the row texts are read once from the string provider. Every row
     * starts with no notification, and only the users row can later get one from
     * loadPendingNotifications.
     */
    val state: MutableState<MyCompanyHomeState> = mutableStateOf(
        MyCompanyHomeState(
            items = listOf(
                MyCompanyHomeItem(
                    title = resourcesProvider.getString(R.string.my_company_home_item_info_title),
                    subtitle = resourcesProvider.getString(R.string.my_company_home_item_info_subtitle),
                    iconRes = R.drawable.ic_my_company_profile,
                    action = OPEN_COMPANY_DATA,
                    notification = null
                ),
                MyCompanyHomeItem(
                    title = resourcesProvider.getString(R.string.my_company_home_item_billing_title),
                    subtitle = resourcesProvider.getString(R.string.my_company_home_item_billing_subtitle),
                    iconRes = R.drawable.ic_my_company_billing,
                    action = OPEN_BILLING_DATA,
                    notification = null
                ),
                MyCompanyHomeItem(
                    title = resourcesProvider.getString(R.string.my_company_home_item_users_title),
                    subtitle = resourcesProvider.getString(R.string.my_company_home_item_users_subtitle),
                    iconRes = R.drawable.ic_my_company_users,
                    action = OPEN_USER_MANAGEMENT,
                    notification = null
                )
            )
        )
    )

    internal fun navigateBack() {
        navigator.goBack()
    }

    /**
     * The subscription is added to the inherited disposables. Each call tracks another view event
     * and starts another subscription.
     */
    fun loadPendingNotifications() {
        analyticsService.track(CompanyHomeEvent.HomeView)

        getMyCompanyPendingNotifications.execute()
            .applySchedulersObservable(threadScheduler)
            .subscribe(::applyNotificationCounts, ::onPendingNotificationsError)
            .addTo(disposables)
    }

    /**
     * Copies the current state and replaces only the users row, so the other rows keep their
     * values. For example, a count of 3 sets its notification to 3, while a count of 0 or below
     * sets it to null and clears any earlier badge.
     */
    private fun applyNotificationCounts(count: Int) {
        val value = state.value
        updateState(
            value.copy(
                items = value.items.map { item ->
                    when (item.action) {
                        OPEN_USER_MANAGEMENT -> item.copy(
                            notification = count.takeIf { it > 0 }
                        )
                        else -> item
                    }
                }
            )
        )
    }

    /**
     * Swallowing the error means rows keep whatever notification they already had.
     */
    private fun onPendingNotificationsError(throwable: Throwable) {
        // Nothing to do here. If there's an error, we will keep notification dot hidden.
    }

    /**
     * Each action tracks an ItemTap event with its matching section before the navigator call, and
     * the when covers all three actions.
     */
    internal fun onItemClicked(action: MyCompanyHomeItem.Action) {
        when (action) {
            OPEN_COMPANY_DATA -> {
                analyticsService.track(CompanyHomeEvent.ItemTap(INFO))
                navigator.navigateToCompanySettings()
            }
            OPEN_BILLING_DATA -> {
                analyticsService.track(CompanyHomeEvent.ItemTap(BILLING))
                navigator.navigateToCompanyBilling()
            }
            OPEN_USER_MANAGEMENT -> {
                analyticsService.track(CompanyHomeEvent.ItemTap(USERS))
                navigator.navigateToCompanyInfo()
            }
        }
    }

    /**
     * The URL is built for the CorpAdminCompanyInfo destination and opened through the navigator
     * after the tap is tracked.
     */
    internal fun onHelpClicked() {
        analyticsService.track(CompanyHomeEvent.MyCompanyContactTap)
        navigator.openWebPage(getHelpInAppUrl.buildUrl(Destination.CorpAdminCompanyInfo))
    }

    /**
     * Assigning a new value to the MutableState makes Compose readers of state recompose.
     */
    fun updateState(state: MyCompanyHomeState) {
        this.state.value = state
    }
}
