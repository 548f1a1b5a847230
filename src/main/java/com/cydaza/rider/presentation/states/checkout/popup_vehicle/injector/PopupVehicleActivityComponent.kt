/*
 * Declares the Dagger component that injects the vehicle popup activity. It takes shared bindings
 * from UserComponent and the presenter and navigator from PopupVehicleModule. The builder receives
 * the activity instance before the component is built.
 */
package com.cydaza.rider.presentation.states.checkout.popup_vehicle.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [PopupVehicleModule::class]
)
interface PopupVehicleActivityComponent : ActivityInjector<AppCompatActivity> {

  override fun inject(appCompatActivity: AppCompatActivity)

  @Component.Builder
  interface Builder : ActivityInjectorBuilder<AppCompatActivity, PopupVehicleActivityComponent, AppDependencies> {

    // @BindsInstance places the given activity into the graph so module methods can request it
    // without a provider.
    @BindsInstance
    override fun setActivity(appCompatActivity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, PopupVehicleActivityComponent, AppDependencies>
  }

}
