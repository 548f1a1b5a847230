/*
 * Dagger module that binds the admin flag store and the admin list source to their
 * implementations. It wraps the injected flag and panel stores, the build resource and the
 * scheduler provider. The providers carry no scope annotation, so every injection gets a new
 * instance.
 */
package admin

import admin.panel.AdminFlagRepository
import admin.panel.AdminFlagStore
import admin.panel.AdminListLoader
import admin.panel.AdminListSource
import admin2.AdminFlagsStore
import admin2.AdminPanelStore
import dagger.Module
import dagger.Provides
import flavor.AppBuildResource
import scheduling.SchedulerProvider2

@Module
class AdminModule {

    @Provides
    fun provideEnabledAdminFlag(
        adminResource: AdminFlagsStore
    ): AdminFlagStore {
        return AdminFlagRepository(adminResource)
    }

    @Provides
    fun provideAdminItemsUseCase(
        adminResource: AdminPanelStore,
        appBuildResourceInterface: AppBuildResource,
        threadScheduler: SchedulerProvider2
    ): AdminListSource {
        return AdminListLoader(adminResource, appBuildResourceInterface, threadScheduler)
    }
}
