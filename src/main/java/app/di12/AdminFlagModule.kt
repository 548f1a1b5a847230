/*
 * Builds the admin-panel pieces as singletons: a flag store seeded from the flag types, one log
 * subject, and a StreamLogger and an AdminPanelStore that both receive that same subject instance.
 * AdminPanelStore also takes the flag store, the analytics interceptor and the thread scheduler,
 * so there is one flag state per component.
 */
package app.di12

import admin2.AdminFlagType
import admin2.AdminFlagsStore
import admin2.AdminPanelLog
import admin2.AdminPanelStore
import app.analytics2.AnalyticsInterceptor
import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import logging.StreamLogger
import scheduling.SchedulerProvider2

@Module
open class AdminFlagModule {

    @Provides
    @Singleton
    fun provideAdminFlags(): AdminFlagsStore {
        // Every declared AdminFlagType entry starts as false; a type added to the enum is picked
        // up here with no change to this module.
        val values = AdminFlagType.entries.associateWith { false }
        return AdminFlagsStore(values)
    }

    @Provides
    @Singleton
    fun provideAnalyticsStreamStore(stream: RxSubject<AdminPanelLog>): StreamLogger {
        return StreamLogger(stream)
    }

    @Provides
    @Singleton
    fun provideAdminFlagLogger(
        analyticsInterceptor: AnalyticsInterceptor,
        logStream: RxSubject<AdminPanelLog>,
        adminFlagResource: AdminFlagsStore,
        threadScheduler: SchedulerProvider2
    ): AdminPanelStore {
        return AdminPanelStore(
            analyticsInterceptor = analyticsInterceptor,
            adminFlagResource = adminFlagResource,
            logStream = logStream,
            threadScheduler = threadScheduler
        )
    }

    @Provides
    @Singleton
    fun provideAdminLogStream(): RxSubject<AdminPanelLog> {
        // @Singleton makes the StreamLogger and the AdminPanelStore above get this one subject.
        return RxSubjectWrapper.create()
    }
}
