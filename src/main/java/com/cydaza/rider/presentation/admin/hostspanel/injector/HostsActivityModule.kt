/*
 * Wires hosts-panel navigation: a HostsNavigator is built from the activity, a task-clearing
 * launcher, a session clearer and the view-state writer. That navigator is wrapped in the
 * HostsDependencies that HostsActivity injects. The clearer is an AppUserClearer over
 * AppUserManager.
 */
package com.cydaza.rider.presentation.admin.hostspanel.injector

import app.di12.ActivityNavigationModule
import app.presentation.navigation.ClearTaskLauncher
import account.AppUserClearer
import account.AppUserClearerContract
import app.user3.AppUserManager
import viewstate.ViewStateWriter
import cydaza.hostspanel.injection.HostsDependencies
import hostsnavigation.HostsNavigator
import com.cydaza.rider.presentation.admin.hostspanel.activity.HostsActivity
import dagger.Module
import dagger.Provides

@Module(includes = [ActivityNavigationModule::class])
class HostsActivityModule {

    /**
     * Parameters arrive in a different order from the constructor's, which takes activity,
     * launcher, clearer, then writer.
     */
    @Provides
    fun provideNavigator(
        viewStateSaver: ViewStateWriter,
        removeAllSessionsUseCase: AppUserClearerContract,
        appNavigator: ClearTaskLauncher,
        activity: HostsActivity,
    ): HostsNavigator =
        HostsNavigator(activity, appNavigator, removeAllSessionsUseCase, viewStateSaver)

    /**
     * No scope is declared on these methods, so each request builds a new navigator and a new
     * wrapper.
     */
    @Provides
    fun provideAdminNavigator(adminNavigator: HostsNavigator): HostsDependencies =
        HostsDependencies(adminNavigator)

    @Provides
    fun provideRemoveAllSessionsUseCase(appUserResource: AppUserManager): AppUserClearerContract =
        AppUserClearer(appUserResource)
}
