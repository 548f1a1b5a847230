/*
 * Supplies GetAdminFlagsAction as a GetAdminFlagsInteractor over AdminPanelStore, which is the
 * action the presenter uses to load logs.
 */
package app.admin.logs

import admin.panel.GetAdminFlagsAction
import admin.panel.GetAdminFlagsInteractor
import admin2.AdminPanelStore
import dagger.Module
import dagger.Provides

@Module
class LogsPanelModule {

    @Provides
    fun provideGetLogsUseCase(adminResource: AdminPanelStore): GetAdminFlagsAction = GetAdminFlagsInteractor(adminResource)
}
