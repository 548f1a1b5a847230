/*
 * Dagger bindings for the notification permission screen. The view model is built from a
 * PermissionRequester2, analytics, strings and the current-user repository. The
 * PermissionRequester2 is a DexterPermissionRequester that wraps the activity, so permission
 * requests run against this screen. The factory receives a map of view model providers from the
 * graph.
 */
package com.cydaza.rider.permission.notification

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.di15.UserUseCaseModule
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import com.cydaza.rider.permission.DexterPermissionRequester
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module(includes = [UserUseCaseModule::class])
class NotificationPermissionModule {

  /**
   * The provider returns the view model typed only as ViewModel. The arguments are passed in the
   * order the view model's constructor expects, not the order they are declared here.
   */
  @Provides
  fun provideViewModel(
    permissionRequester: PermissionRequester2,
    analyticsService: AnalyticsTracker,
    resourcesProvider: StringProvider,
    getCurrentUserUseCase: CurrentUserRepository
  ): ViewModel = NotificationPermissionViewModel(analyticsService, permissionRequester, resourcesProvider, getCurrentUserUseCase)

  @Provides
  fun provideViewModelFactory(creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>): RiderViewModelFactory {
    return RiderViewModelFactory(creators)
  }

  @Provides
  fun provideAppCompatActivity(activity: NotificationPermissionActivity): AppCompatActivity = activity

  /**
   * This method has no scope annotation, so each injection builds a new requester.
   */
  @Provides
  fun providePermissionRequester(
    analyticsService: AnalyticsTracker,
    permissionCheckerUseCase: PermissionRequester,
    activity: NotificationPermissionActivity
  ): PermissionRequester2 = DexterPermissionRequester(activity, analyticsService, permissionCheckerUseCase)
}
