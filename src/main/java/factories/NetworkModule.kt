/*
 * Supplies four host interfaces, each as a new implementation over the same HostsManager and
 * SchedulerProvider2 arguments. Dagger matches these bindings by return type, so the method names
 * play no part in which one a caller gets.
 */
package factories

import admin.panel.GetHostsAction
import admin.panel.GetHostsInteractor
import admin.panel.HostEditor
import admin.panel.HostEditorImpl
import admin.panel.HostListLoader
import admin.panel.HostListSource
import admin.panel.HostSearcher
import admin.panel.HostSearcherImpl
import admin2.HostsManager
import dagger.Module
import dagger.Provides
import scheduling.SchedulerProvider2

/**
 * The hosts panel's host use cases, each built over the HostsManager and the thread scheduler.
 */
@Module
class NetworkModule {

    /**
     * No scope annotation is present, so each request for any of these types calls its method
     * again and gets a fresh implementation.
     */
    @Provides
    fun api(hostResource: HostsManager, threadScheduler: SchedulerProvider2): HostSearcher =
        HostSearcherImpl(hostResource, threadScheduler)

    @Provides
    fun repository(hostResource: HostsManager, threadScheduler: SchedulerProvider2): GetHostsAction =
        GetHostsInteractor(hostResource, threadScheduler)

    @Provides
    fun service(hostResource: HostsManager, threadScheduler: SchedulerProvider2): HostEditor =
        HostEditorImpl(hostResource, threadScheduler)

    @Provides
    fun session(hostResource: HostsManager, threadScheduler: SchedulerProvider2): HostListSource =
        HostListLoader(hostResource, threadScheduler)
}
