/*
 * Declares the Dagger component that injects the contact info activity. It combines
 * UserComponent's bindings with three modules: screen navigation, the list presenter and the
 * detail services. The builder binds the activity instance into the graph.
 */
package com.cydaza.rider.presentation.states.contactinfo.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [ContactInfoModule::class, JourneyModule::class, ContactInfoServicesModule::class]
)
interface ContactInfoActivityComponent : ActivityInjector<AppCompatActivity> {

  override fun inject(activity: AppCompatActivity)

  @Component.Builder
  interface Builder : ActivityInjectorBuilder<AppCompatActivity, ContactInfoActivityComponent, AppDependencies> {
    // The bound activity becomes available to module methods that request it.
    @BindsInstance
    override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, ContactInfoActivityComponent, AppDependencies>
  }
}
