/*
 * Dagger component for the vouchers screen. It takes the bindings exported by UserComponent,
 * installs the activity and presenter modules, and fills an activity's @Inject fields through
 * inject.
 */
package com.cydaza.rider.presentation.vouchers.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [
        VouchersActivityModule::class,
        VouchersPresenterModule::class
    ]
)
interface VouchersActivityComponent : ActivityInjector<AppCompatActivity> {

  override fun inject(activity: AppCompatActivity)

  @Component.Builder
  interface Builder : ActivityInjectorBuilder<AppCompatActivity, VouchersActivityComponent, AppDependencies> {
    // The activity passed in here becomes a binding of type AppCompatActivity in this graph.
    @BindsInstance
    override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, VouchersActivityComponent, AppDependencies>
  }

}
