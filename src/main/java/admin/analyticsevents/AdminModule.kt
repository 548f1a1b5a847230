/*
 * Dagger module that supplies GetAdminItemsAction as a GetAdminItemsInteractor built from the
 * injected AdminPanelStore.
 */
package admin.analyticsevents

import admin.panel.GetAdminItemsAction
import admin.panel.GetAdminItemsInteractor
import admin2.AdminPanelStore
import dagger.Module
import dagger.Provides

@Module
class AdminModule {
    @Provides
    fun provideLoggedEventsUseCase(
        adminResource: AdminPanelStore
    ): GetAdminItemsAction = GetAdminItemsInteractor(adminResource)
}
