/*
 * Holds the app-wide dependency graph and one user graph per signed-in user id, and provides
 * injection for activities, services and broadcast receivers. onCreate sets up logging, builds the
 * app component and injects this class's fields, then starts the startup coordinator, so any
 * member that reads appComponent or the injected maps must run after that. User graphs are built
 * from the current session through getOrCreateCurrentUserGraph, or directly through
 * getOrCreateUserGraph. They are kept in userGraphs and released together by disposeUserGraphs.
 * When the first user graph is stored, a subscription to invalid-refresh-token auth events opens;
 * each such event is tracked as an auto-logout and runs that user's logout flow.
 */
package com.cydaza.rider

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import analytics4.SessionEvent
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.bugreport.BugBrotherConfig
import app.bugreport.BugBrotherConfigFactory
import app.permission.PermissionFlowController as BugManager
import app.debug.DebugToasts
import app.di12.ApplicationModule2 as ApplicationModule
import app.di15.UserSessionModule
import app.disposal.DisposeBag
import disposal.addTo
import app.injector2.AppComponent
import app.injector2.DependencyGraphProvider
import app.injector2.InjectorHelper
import app.injector2.RiderComponent
import injector.RiderUserComponent
import app.injector2.UserComponent
import app.lifecycle.AppForegroundListener
import app.rxutil.takeFirstAsCompletable
import app.startup.ApplicationStartup
import app.user3.Session2 as UserSession
import auth.events.AuthEvent
import auth.events.AuthEventType
import auth.events.UserUnauthorizedPayload
import com.cydaza.bugbrother.reportbug.presentation.ReportBugActivity
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.domain.log.LogTracking
import com.cydaza.rider.domain.user.DomainUser
import kotlinx.coroutines.CoroutineScope as o0_2
import di.bugbrother.BugBrotherInjector
import javax.inject.Inject
import javax.inject.Provider
import logging.loggerOf
import presenters.ActivityPresenterFactory
import receiver.injection.ReceiverInjectorBuilder
import service.ServiceInjectorBuilder

/**
 * Hands the three injected builder maps to InjectorHelper through its container interfaces, and
 * serves as the bug report injector.
 */
open class RiderApplication : Application(), AppForegroundListener, ActivityPresenterFactory,
    InjectorHelper.ActivityBuilderMapContainer<Class<out AppCompatActivity>, Provider<ActivityInjectorBuilder<*, *, *>>>,
    InjectorHelper.ServiceBuilderMapContainer<Class<out Service>, Provider<ServiceInjectorBuilder<*, *, *>>>,
    InjectorHelper.ReceiverBuilderMapContainer<Class<out BroadcastReceiver>, Provider<ReceiverInjectorBuilder<*, *, *>>>,
    BugBrotherInjector, DependencyGraphProvider {

    @Suppress("LateinitUsage") // needed as dagger provides and we cannot instantiate yet
    @Inject
    lateinit var activityComponentBuilders: Map<Class<out AppCompatActivity>, Provider<ActivityInjectorBuilder<*, *, *>>>

    @Suppress("LateinitUsage") // needed as dagger provides and we cannot instantiate yet
    @Inject
    lateinit var serviceComponentBuilders: Map<Class<out Service>, Provider<ServiceInjectorBuilder<*, *, *>>>

    @Suppress("LateinitUsage") // needed as dagger provides and we cannot instantiate yet
    @Inject
    lateinit var receiverComponentBuilders: Map<Class<out BroadcastReceiver>, Provider<ReceiverInjectorBuilder<*, *, *>>>

    @Suppress("LateinitUsage")
    lateinit var appComponent: AppComponent

    /**
     * Keyed by user id. An entry is added only by getOrCreateUserGraph, at most once per id, and
     * entries are removed only when disposeUserGraphs clears the whole map.
     */
    private var userGraphs = HashMap<String, UserComponent>()

    @Inject
    @Suppress("LateinitUsage")
    lateinit var applicationBootstrapCoordinator: ApplicationStartup

    @Inject
    @Suppress("LateinitUsage")
    lateinit var bugManager: BugManager

    /**
     * Holds the refresh-token subscription opened in getOrCreateUserGraph. It is disposed in
     * disposeUserGraphs.
     */
    private val disposables = DisposeBag()

    /**
     * Builds the bug report config from the session at the time of the call. With no session, the
     * id and email become empty strings.
     */
    private val userInfoProvider = object : BugBrotherConfigFactory { override fun create(): BugBrotherConfig {
        val currentUser = appComponent.userProfileGateway.session
        val userId = currentUser?.user?.id.orEmpty()
        val userEmail = currentUser?.user?.email.orEmpty()
        return BugBrotherConfig(
            userId,
            userEmail,
            "unauthorized"
        )
    } }

    /**
     * Null when there is no session or no graph has been built for its user. Unlike
     * getOrCreateCurrentUserGraph, this never builds one.
     */
    val currentUserGraph: UserComponent?
        get() = appComponent.userProfileGateway.session?.let { getUserGraph(it.user.id) }

    /**
     * Checks isInitialized first, so a read before onCreate builds the component returns false
     * instead of throwing.
     */
    override val isDependencyGraphReady: Boolean
        get() = this::appComponent.isInitialized && appComponent.userProfileGateway.session != null

    /**
     * Injects from the user graph, building it if needed. The !! throws when there is no session,
     * because getOrCreateCurrentUserGraph then returns null.
     */
    override fun <T : AppCompatActivity> createPresenter(activity: T): ActivityInjector<T> {
        return InjectorHelper.injectActivity(this, getOrCreateCurrentUserGraph()!!, activity)
    }

    /** Injects an activity from the current user's graph, as createPresenter does, for screens that keep no injector. */
    fun <T : AppCompatActivity> inject(activity: T) {
        createPresenter(activity)
    }

    override fun apiClient(): BugManager = bugManager
    override fun provideTransport() = super.provideTransport()

    override fun createReportBugViewModel(
        activity: ReportBugActivity,
        scope: o0_2
    ) = super.createReportBugViewModel(activity, scope)

    override fun reportFactory() = userInfoProvider

    /**
     * Set only by the two lifecycle callbacks below. It stays false until the first onForeground.
     */
    private var active = false

    fun isActive(): Boolean = active

    override fun onForeground() {
        active = true
        // Resets every resettable of the current user graph on return to the foreground. Nothing
        // happens if that user has no graph yet.
        currentUserGraph?.resettables?.forEach { it.reset() }
    }

    override fun onBackground() {
        active = false
        // Tells each position listener of the current user graph that the app went to the
        // background.
        currentUserGraph?.positionListeners?.forEach { it.onBackground() }
    }

    @Suppress("UnnecessaryInheritDoc")
    override val receiverBuilders: Map<Class<out BroadcastReceiver>, Provider<ReceiverInjectorBuilder<*, *, *>>> get() {
        return receiverComponentBuilders
    }

    @Suppress("UnnecessaryInheritDoc")
    override val serviceBuilders: Map<Class<out Service>, Provider<ServiceInjectorBuilder<*, *, *>>> get() {
        return serviceComponentBuilders
    }

    @Suppress("UnnecessaryInheritDoc")
    override val activityBuilders: Map<Class<out AppCompatActivity>, Provider<ActivityInjectorBuilder<*, *, *>>> get() {
        return activityComponentBuilders
    }

    /**
     * Logging comes first. The component must then be built and must inject the lateinit fields
     * before applicationBootstrapCoordinator is used.
     */
    override fun onCreate() {
        initLogging()
        initializeAppComponent()
        super.onCreate()
        this.applicationBootstrapCoordinator.start(this)
    }

    /**
     * Injects from the app-wide component rather than a user graph, so it needs no session.
     * createPresenter is the user-scoped counterpart.
     */
    open fun <T : AppCompatActivity> createActivityInjector(activity: T): ActivityInjector<T> {
        return InjectorHelper.injectActivity(this, appComponent, activity)
    }

    fun injectBroadcastReceiver(receiver: BroadcastReceiver) {
        InjectorHelper.injectReceiver(this, appComponent, receiver)
    }

    open fun injectService(service: Service) {
        InjectorHelper.injectService(this, appComponent, service)
    }

    fun handleTokenRefresh(payload: UserUnauthorizedPayload) {
        // The auto-logout is tracked before logging out. If no graph exists for the payload's
        // user, the logout step is skipped.
        dispatchRefreshEvent(payload, SessionEvent.LogoutReason.REFRESH_TOKEN)
        val userGraph = getUserGraph(payload.session.user.id)
        // Runs the logout flow and completes on its first emission. Errors from the flow are
        // swallowed.
        userGraph?.logoutFlow?.execute()?.takeFirstAsCompletable()?.onErrorComplete()?.subscribe()
    }

    fun initializeAppComponent() {
        // Replaces appComponent and re-injects the lateinit fields. Graphs already stored in
        // userGraphs were built against the component that was current when they were created.
        appComponent = createAppComponent()
        appComponent.inject(this)
    }

    fun recreateAppComponent() {
        initializeAppComponent()
    }

    fun dispatchRefreshEvent(
        payload: UserUnauthorizedPayload,
        reason: SessionEvent.LogoutReason
    ) {
        // Combines the failing request's URI, endpoint and method with the token values the
        // payload exposes for the request and the stored session into one analytics event.
        val data = SessionEvent.AutoLogoutEvent(
            userId = payload.session.user.id,
            unauthorizedUri = payload.requestUri,
            unauthorizedEndpoint = payload.requestEndpoint,
            unauthorizedMethod = payload.requestMethod,
            unauthorizedToken = payload.authorizationSource.obfuscatedAccessToken,
            storedToken = payload.session.authorization.obfuscatedRefreshToken,
            reason = reason
        )
        appComponent.analyticsTracker.track(data)
    }

    /**
     * Lookup only: returns null for any id whose graph has not been built.
     */
    fun getUserGraph(userIdentifier: String): UserComponent? = userGraphs[userIdentifier]

    open fun initLogging() {
        DebugToasts.enableDebugToasts(this)
    }

    /**
     * Open so that a subclass can supply a different component. Called from
     * initializeAppComponent.
     */
    open fun createAppComponent(): AppComponent = RiderComponent.newBuilder()
        .module(ApplicationModule(this))
        .build()

    /**
     * Each user graph depends on the appComponent current at build time and receives the user and
     * authorization through its session module.
     */
    open fun buildUserGraph(
        user: DomainUser,
        authorization: OAuthAuthorization
    ): UserComponent = RiderUserComponent.builder()
        .dependencies(appComponent)
        .module(UserSessionModule(user, authorization))
        .build()

    fun getOrCreateCurrentUserGraph(): UserComponent? {
        // Logs and returns null when there is no session. Otherwise it reuses the stored graph for
        // the session's user or builds and stores one.
        val session = requireCurrentUser()
        if (session != null) {
            val graph = getUserGraph(session.user.id)
            return if (graph == null) {
                getOrCreateUserGraph(session.user, session.authorization)
            } else {
                graph
            }
        }
        return null
    }

    fun disposeUserGraphs() {
        // For each graph, releases the user database helper and resets the state manager before
        // the map is cleared. The bag is then disposed, which ends the refresh-token subscription.
        userGraphs.forEach {
            it.value.userDatabaseHelper.release()
            it.value.rhStateManager.reset()
        }
        userGraphs.clear()
        disposables.dispose()
    }

    fun requireCurrentUser(): UserSession? {
        val session = appComponent.userProfileGateway.session
        // Returns null rather than throwing. It first logs a tracked event that lists the ids of
        // all users known to appUserManager.
        if (session == null) {
            loggerOf(this).logTracked(
                LogTracking.NullCurrentUser(),
                message = "[NullCurrentUser] Other users id -> " + appComponent.appUserManager.getAll().joinToString { it.id }
            )
        }
        return session
    }

    fun getOrCreateUserGraph(
        user: DomainUser,
        authorization: OAuthAuthorization
    ): UserComponent {
        // A repeat call for the same user only logs and returns the stored graph, so each user id
        // gets its dependencies built once.
        if (userGraphs[user.id] != null) {
            loggerOf(this).log(
                "Trying to recreate the user graph for user ${user.id} . This would result " +
                    "in the dependencies being recreated for the same user and thus, new entities of " +
                    "everything would be created, leading to hard to catch malfunctioning"
            )
            return userGraphs[user.id]!!
        }
        val userGraph = buildUserGraph(user, authorization)
        // The first graph built while none are stored adds this subscription to disposables, so it
        // lives until disposeUserGraphs() disposes the bag.
        if (userGraphs.isEmpty()) {
            // With graphs built for user A and then user B, only A's call subscribes. The handler
            // looks up the graph by each event's payload user, so B's events are handled too.
            appComponent.authEventStream.eventsOf(AuthEventType.REFRESH_TOKEN_INVALID)
                .ofType(AuthEvent.RefreshTokenInvalid::class.java)
                .subscribe { handleTokenRefresh(it.payload) }
                .addTo(disposables)
        }
        // The graph is stored after the isEmpty check, so that check sees only the graphs that
        // existed before this one.
        userGraphs[user.id] = userGraph
        return userGraph
    }

    /**
     * Static entry points that cast the application context to RiderApplication. Each one throws a
     * ClassCastException if the app's Application is some other class.
     */
    companion object {
        fun releaseGraphs(context: Context) {
            val riderApplication = getFromContext(context)
            riderApplication.disposeUserGraphs()
        }

        fun getFromService(service: Service): RiderApplication {
            return service.applicationContext as RiderApplication
        }

        fun getFromActivity(activity: Activity): RiderApplication {
            return activity.applicationContext as RiderApplication
        }

        fun getFromContext(context: Context): RiderApplication {
            return context.applicationContext as RiderApplication
        }

        fun createUserGraph(
            user: DomainUser,
            authorization: OAuthAuthorization,
            context: Context
        ): UserComponent {
            val riderApplication = getFromContext(context)
            return riderApplication.getOrCreateUserGraph(user, authorization)
        }

        fun injectService(service: Service) {
            return getFromService(service).injectService(service)
        }

        fun injectBroadcastReceiver(receiver: BroadcastReceiver, context: Context) {
            getFromContext(context).injectBroadcastReceiver(receiver)
        }

        /**
         * Builds the app-scoped injector and discards it. getActivityInjector below does the same
         * with the user-scoped one from createPresenter.
         */
        fun injectActivity(activity: AppCompatActivity) {
            getFromActivity(activity).createActivityInjector(activity)
        }

        fun getActivityInjector(activity: AppCompatActivity) {
            getFromActivity(activity).createPresenter(activity)
        }
    }
}
