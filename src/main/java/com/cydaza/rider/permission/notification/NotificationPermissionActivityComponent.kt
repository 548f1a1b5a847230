/*
 * Dagger component that injects the notification permission screen. It takes user-level bindings
 * from UserComponent and screen bindings from NotificationPermissionModule.
 */
package com.cydaza.rider.permission.notification

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
  dependencies = [UserComponent::class],
  modules = [NotificationPermissionModule::class]
)
interface NotificationPermissionActivityComponent : ActivityInjector<AppCompatActivity> {

  @Component.Builder
  interface Builder : ActivityInjectorBuilder<AppCompatActivity, NotificationPermissionActivityComponent, AppDependencies> {
    /**
     * Binding the instance here makes the activity available to this component's graph as
     * AppCompatActivity.
     */
    @BindsInstance
    override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, NotificationPermissionActivityComponent, AppDependencies>
  }

  override fun inject(activity: AppCompatActivity)
}
