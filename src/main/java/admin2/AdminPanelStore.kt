/*
 * Holds the admin panel's state. It collects analytics events and log entries from two streams on
 * a background scheduler, keeps them newest first, and builds the panel's menu items.
 * subscribeToStreams must run before anything accumulates, unless addLog is called directly. The
 * background subscribers and callers on other threads share both collections, so each method that
 * touches them is synchronized on the store. Menu lists are rebuilt on every request, read admin
 * flags at that moment, and are filtered by environment and admin authentication.
 */
package admin2

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import app.disposal.ignore
import scheduling.SchedulerProvider2
import scheduling.subscribeOnBackgroundObservable
import app.analytics2.AnalyticsInterceptor
import java.util.ArrayDeque

class AdminPanelStore(private val analyticsInterceptor: AnalyticsInterceptor,
                      private val adminFlagResource: AdminFlagsStore,
                      private val logStream: RxSubject<AdminPanelLog>,
                      private val threadScheduler: SchedulerProvider2) {

    /**
     * The head holds the newest log, because addLog pushes there.
     */
    private val recentLogs: ArrayDeque<AdminPanelLog> = ArrayDeque(2000)
    private val events = mutableListOf<AdminAnalyticsEvent>()
    /**
     * Emits a fresh snapshot of recentLogs after every addLog.
     */
    private val logsRelay = RxSubjectWrapper.create<List<AdminPanelLog>>()

    /**
     * Each call adds two more subscriptions. An error on either stream is dropped silently and
     * ends that stream's delivery.
     */
    fun subscribeToStreams() {
        // Each history item is destructured into event and date and wrapped as an
        // AdminAnalyticsEvent before it is stored.
        analyticsInterceptor.eventHistory
                .map { (event, date) -> AdminAnalyticsEvent(event, date) }
                .subscribeOnBackgroundObservable(threadScheduler)
                .observeOn(threadScheduler.backgroundScheduler())
                .subscribeBy(onError = {}, onNext = ::addToEvents)
                .ignore()

        logStream.asObservable()
                .subscribeOnBackgroundObservable(threadScheduler)
                .observeOn(threadScheduler.backgroundScheduler())
                .subscribeBy(onError = {}, onNext = ::addLog)
                .ignore()
    }

    @Synchronized
    fun addLog(log: AdminPanelLog) {
        // Keeps at most 2000 logs, newest first; the oldest one is dropped
        if (recentLogs.size == 2000)
            // pollLast takes from the tail, where the oldest log sits because push inserts at the
            // head. At 2000 held, a 2001st log evicts the first one and the size stays at 2000.
            recentLogs.pollLast()
        recentLogs.push(log)
        // toList copies under the lock, so subscribers receive a list that later additions do not
        // change.
        logsRelay.onNext(recentLogs.toList())
    }

    @Synchronized
    private fun addToEvents(event: AdminAnalyticsEvent) {
        // Index 0 keeps events newest first, the same order as the logs.
        events.add(0, event)
    }

    /**
     * Returns a new list in a fixed order on each call. Only the three toggle items pass a flag,
     * read from the flag store at call time, so a rebuilt list reflects toggles changed since the
     * last build.
     */
    fun buildFeatureFlags(): List<AdminItem> {
        val featureFlagsMenu = AdminItem("Feature flags", type = AdminItemType.FeatureFlag)
        val remoteSettingsMenu = AdminItem("Remote settings", type = AdminItemType.RemoteSettings)
        val experimentsMenu = AdminItem("Experiments", type = AdminItemType.Experiments)
        val analyticsEventsMenu = AdminItem("Analytics events", type = AdminItemType.AnalyticsEvents)
        val hostsPanelMenu = AdminItem("Hosts Panel", type = AdminItemType.HostsPanel)
        val logsPanelMenu = AdminItem("Logs Panel", type = AdminItemType.LogsPanel)
        val firebaseDeviceTokenMenu = AdminItem("Firebase device token", type = AdminItemType.FirebaseDeviceToken)
        val typographyMenu = AdminItem("App typography test", type = AdminItemType.Typography)
        val uiComponentsMenu = AdminItem("UI Components", type = AdminItemType.UIComponents)
        val forceNextConfirmPickup  = AdminItem(
            title = "Force confirm pickup",
            subtitle = "Force confirm pickup only in the next journey creation",
            type = AdminItemType.ForceNextConfirmPickup,
            flag = adminFlagResource.isEnabled(AdminFlagType.ForceNextConfirmPickup)
        )
        val forcePoling =
            AdminItem(
                title = "Force polling",
                subtitle = "Disable socket to get states data only using polling",
                type = AdminItemType.ForcePolling,
                flag = adminFlagResource.isEnabled(AdminFlagType.ForcePolling)
            )
        val enableApiErrors =
            AdminItem(
                title = "Enable API errors",
                subtitle = "Enable showing whisper every time there is an API error",
                type = AdminItemType.EnableApiErrors,
                flag = adminFlagResource.isEnabled(AdminFlagType.EnableApiErrors)
            )
        val devPreviewFeatures =
            AdminItem(
                title = "DevPreview features",
                subtitle = "Enable features under development",
                type = AdminItemType.DevFeature, )
        val zenratroExperience =
            AdminItem(
                title = "Documents Validation Flow",
                subtitle = "Zenratro",
                type = AdminItemType.ZenratroExperience,
            )
        val incodeExperience =
            AdminItem(
                title = "Selfie Verification Flow",
                subtitle = "Incode",
                type = AdminItemType.IncodeExperience
            )
        val riderMiniGame =
            AdminItem(
                title = "Mini Game Test",
                subtitle = "Check here all Mini Game themes",
                type = AdminItemType.RiderMiniGame
            )

        return listOf(
                featureFlagsMenu,
                remoteSettingsMenu,
                experimentsMenu,
                analyticsEventsMenu,
                hostsPanelMenu,
                logsPanelMenu,
                firebaseDeviceTokenMenu,
                typographyMenu,
                uiComponentsMenu,
                forceNextConfirmPickup,
                forcePoling,
                enableApiErrors,
                devPreviewFeatures,
                zenratroExperience,
                incodeExperience,
                riderMiniGame,
        )
    }

    @Synchronized
    fun getEvents(): List<AdminAnalyticsEvent> = events.toList()

    @Synchronized
    fun observeLogs(): Observable<List<AdminPanelLog>> = logsRelay.asObservable().startWith(recentLogs.toList())

    /**
     * Keeps items shown in production. Without admin auth it keeps only those also marked visible
     * without auth. For example, an item with showInProd true and showWhenIsAdminNoAuth false
     * appears only when isAdminAuth is true. The list is built when this method is called, not on
     * subscription.
     */
    fun getProdItems(isAdminAuth: Boolean): Observable<List<AdminItem>> =
        Observable.just(buildFeatureFlags().filter { (it.type.showInProd && (isAdminAuth || it.type.showWhenIsAdminNoAuth)) })


    /**
     * Uses the same rule as getProdItems, with showInStaging in place of showInProd.
     */
    fun getStagingItems(isAdminAuth: Boolean): Observable<List<AdminItem>> =
                Observable.just(buildFeatureFlags()
                        .filter { it.type.showInStaging && (isAdminAuth || it.type.showWhenIsAdminNoAuth) })

    companion object
}
