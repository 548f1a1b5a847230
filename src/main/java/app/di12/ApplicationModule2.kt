/*
 * Supplies application-wide bindings: the RiderApplication passed to the constructor is exposed as
 * Application and Context, and most providers build Android-backed adapters on that context.
 * Installing this module also installs HostEnvironmentModule, ThreadingModule and
 * AppServicesModule. Two concrete stores are each bound to a reader and a writer interface, and
 * the singleton notification subject is shared with the NotificationPublisher built from it.
 */
package app.di12

import android.app.Application
import android.content.Context
import app.applink.AppLinkLoader
import app.applink.AppLinkStore
import app.applink.InMemoryAppLinkStore
import app.chatroom.ConfigureAppForUser
import app.chatroom.ConfigureUserSessionUseCase
import app.chatroom.ConfigureUserSessionUseCaseImpl
import app.chatroom.SessionComponentFactory
import app.chatroom.SessionComponentProvider
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import app.environment2.Environment2
import app.lifecycle.AppForegroundListener
import app.lifecycle.AppForegroundNotifier
import app.lifecycle.AppInBackgroundCondition
import app.network2.NetworkConnectivityMonitor
import app.notification4.Notification2
import app.notification4.NotificationPublisher
import app.tracking.AppInfo
import app.tracking.DeviceInfoSource
import app.tracking.StringListProvider
import app.telephony.TelephonyInfo
import viewstate.ViewStateReader
import viewstate.ViewStateStore
import viewstate.ViewStateWriter
import app.validation.Validatable
import app.cache.SharedDatabaseHelper
import com.cydaza.rider.permission.AndroidPermissionRequester
import com.cydaza.rider.permission.PermissionRequester
import app.strings.AndroidStringProvider
import app.strings.StringProvider
import accessibility2.AccessibilityAnnouncer
import accessibility2.AndroidAccessibilityAnnouncer
import analytics2.AppInfoProvider
import analytics2.DeviceInfoAdapter
import analytics2.SystemAccessibilityReader
import com.cydaza.rider.RiderApplication
import connectivity.ConnectionService2
import dagger.Module
import dagger.Provides
import dagger.Reusable
import pendingaction.PendingViewActionStore
import pendingaction.PendingViewActionStoreImpl
import javax.inject.Singleton
import scheduling.SchedulerProvider2
import selection.Selectable

@Module(includes = [HostEnvironmentModule::class, ThreadingModule::class, AppServicesModule::class])
open class ApplicationModule2(private val application: RiderApplication) {

    @Provides
    fun provideLocaleProvider(context: Context): SessionComponentFactory {
        return SessionComponentProvider(context)
    }

    @Provides
    @Reusable
    fun bindAppLinkStateStore(appLinkStateStore: InMemoryAppLinkStore): AppLinkLoader {
        return appLinkStateStore
    }

    @Provides
    @Reusable
    fun bindAppLinkStateSaver(appLinkStateStore: InMemoryAppLinkStore): AppLinkStore {
        return appLinkStateStore
    }

    @Provides
    @Reusable
    open fun provideAppLinkStateStore(): InMemoryAppLinkStore {
        return InMemoryAppLinkStore()
    }

    @Provides
    @Singleton
    fun provideAnalyticsTracker(): Validatable {
        return AppInBackgroundCondition()
    }

    @Provides
    fun provideLocalStorage(context: Context): ConnectionService2 {
        return NetworkConnectivityMonitor(context)
    }

    @Provides
    @Singleton
    fun provideAppStateInterceptors(): List<AppForegroundListener> {
        return listOf(application, AppForegroundNotifier())
    }

    @Provides
    @Singleton
    fun provideSessionManager(stream: RxSubject<Notification2>): NotificationPublisher {
        return NotificationPublisher(stream)
    }

    @Provides
    @Singleton
    fun provideEventStream(): RxSubject<Notification2> {
        return RxSubjectWrapper.create()
    }

    @Provides
    @Reusable
    fun provideNoopTracker(): PendingViewActionStore {
        return PendingViewActionStoreImpl()
    }

    @Provides
    @Reusable
    open fun bindPublicViewStateStore(publicViewStateStore: ViewStateStore): ViewStateReader {
        return publicViewStateStore
    }

    @Provides
    @Reusable
    open fun bindPublicViewStateSaver(publicViewStateStore: ViewStateStore): ViewStateWriter {
        return publicViewStateStore
    }

    @Provides
    @Reusable
    fun providePublicViewStateStore(): ViewStateStore {
        return ViewStateStore()
    }

    @Provides
    fun provideTelephonyResource(context: Context): Selectable {
        return TelephonyInfo(context)
    }

    @Provides
    @Singleton
    fun provideKeyValueStore(context: Context): StringListProvider {
        return SystemAccessibilityReader(context)
    }

    @Provides
    @Singleton
    fun provideAppEnvironmentStore(environment: Environment2): AppInfo {
        return AppInfoProvider(environment)
    }

    @Provides
    @Singleton
    fun provideSecureStore(context: Context): DeviceInfoSource {
        return DeviceInfoAdapter(context)
    }

    @Provides
    fun provideNavigationTracker(): AccessibilityAnnouncer {
        return AndroidAccessibilityAnnouncer(application)
    }

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return application
    }

    @Provides
    @Singleton
    fun provideAppContext(): Context {
        return application
    }

    @Provides
    fun provideInitializeUserSession(
        configureAppForUserUseCase: ConfigureAppForUser,
        configureUserGraphUseCase: SessionComponentFactory,
        threadScheduler: SchedulerProvider2
    ): ConfigureUserSessionUseCase {
        // Unscoped: each injection builds a new use case from the app-for-user configurator, the
        // SessionComponentProvider bound above and the shared scheduler.
        return ConfigureUserSessionUseCaseImpl(
            configureAppForUserUseCase = configureAppForUserUseCase,
            configureUserGraphUseCase = configureUserGraphUseCase,
            threadScheduler = threadScheduler
        )
    }

    @Provides
    fun providePermissionChecker(context: Context): PermissionRequester {
        return AndroidPermissionRequester(context)
    }

    @Provides
    fun provideAdvertisingIdProvider(context: Context): StringProvider {
        return AndroidStringProvider(context)
    }

    @Provides
    @Singleton
    fun provideRemoteConfig(context: Context): SharedDatabaseHelper {
        return SharedDatabaseHelper.getInstance(context)
    }
}
