/*
 * Supplies per-user bindings whose instances are created in code by @Provides methods. Four
 * registries are provided @Reusable, and pass-through providers re-expose each under two interface
 * types, so one concern's reader and writer come from the same binding. The per-user database is
 * named after the current user's id, and the notification source wraps the app-wide event bus. The
 * resettable and position-listener lists are assembled explicitly.
 */
package app.injector2

import android.content.Context
import com.cydaza.rider.domain.user.DomainUser
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.cache.DatabaseHelper
import app.deviceposition.DevicePositionSource
import metrics.MetricsCollector
import app.notification4.Notification2
import app.notification4.NotificationSource
import app.notification4.UserNotificationSource
import app.state2.StateReader
import app.state2.StateRegistry
import app.state2.StateWriter
import app.disposal.DisposeBag
import app.disposal.RxSubject
import scheduling.SchedulerProvider2
import app.alvalin.AlvaLinPresenter
import state2.ActionDispatcher
import state2.StateStore
import state2.StateTaker
import userstate.PositionListener
import app.configuration.Resettable
import app.applink2.ViewActionRegistrar
import app.applink2.ViewActionRegistry
import app.applink2.ViewStateRetriever
import viewstate.ViewStateLookup
import viewstate.ViewStateRegistry
import viewstate.ViewStateSink

/**
 * The class is open, and provideViewStateStoreImpl is its only open provider, so a subclass can
 * replace the ViewStateRegistry.
 */
@Module
open class UserModule {
    @Provides
    fun provideActionStore(actionStore: ViewActionRegistry): ViewStateRetriever {
        return actionStore
    }

    @Provides
    fun provideActionReader(actionStore: ViewActionRegistry): ViewActionRegistrar {
        return actionStore
    }

    @Provides
    @Reusable
    fun provideActionStoreImpl(): ViewActionRegistry {
        return ViewActionRegistry()
    }

    @Provides
    @Reusable
    fun provideUserKeyValueStore(
        currentUser: DomainUser,
        context: Context,
    ): DatabaseHelper {
        // For a user whose id is 42 the name is "cydaza_user_42", so different ids give different
        // names.
        return DatabaseHelper(context, "cydaza_user_" + currentUser.id)
    }

    @Provides
    fun provideTravelStates(
        travelStateResource: AlvaLinPresenter,
        metricsManager: MetricsCollector,
    ): List<Resettable> {
        return listOf(travelStateResource, metricsManager)
    }

    @Provides
    fun provideTravelAndPositionStates(
        devicePositionResource: DevicePositionSource,
        travelStateResource: AlvaLinPresenter,
        metricsManager: MetricsCollector,
    ): List<PositionListener> {
        // devicePositionResource comes from AppComponent through
        // AppDependencies.devicePositionSource.
        return listOf(travelStateResource, devicePositionResource, metricsManager)
    }

    @Provides
    fun provideResultStateReader(resultStateStore: StateRegistry): StateReader {
        return resultStateStore
    }

    @Provides
    fun provideResultStateWriter(resultStateStore: StateRegistry): StateWriter {
        return resultStateStore
    }

    @Provides
    @Reusable
    fun provideResultStateStoreImpl(): StateRegistry {
        return StateRegistry()
    }

    @Provides
    fun provideUserActionReader(userActionStore: StateStore): StateTaker {
        return userActionStore
    }

    @Provides
    fun provideUserActionWriter(userActionStore: StateStore): ActionDispatcher {
        return userActionStore
    }

    @Provides
    @Reusable
    fun provideUserActionStoreImpl(): StateStore {
        return StateStore()
    }

    /**
     * Unscoped: every injection point gets its own DisposeBag.
     */
    @Provides
    fun provideEventSubject(): DisposeBag {
        return DisposeBag()
    }

    @Provides
    fun provideViewStateSource(viewStateStore: ViewStateRegistry): ViewStateLookup {
        return viewStateStore
    }

    @Provides
    fun provideViewStateReader(viewStateStore: ViewStateRegistry): ViewStateSink {
        return viewStateStore
    }

    @Provides
    @Reusable
    open fun provideViewStateStoreImpl(): ViewStateRegistry {
        return ViewStateRegistry()
    }

    @Provides
    fun provideEventStream(
        stream: RxSubject<Notification2>,
        currentUser: DomainUser,
        threadScheduler: SchedulerProvider2,
    ): NotificationSource {
        // Not scoped, so each request wraps the shared subject in a new UserNotificationSource
        // tied to this user's id.
        return UserNotificationSource(stream, currentUser.id, threadScheduler)
    }
}
