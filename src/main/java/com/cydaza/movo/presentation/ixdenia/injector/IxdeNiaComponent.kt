/*
 * Dagger component that injects an AppCompatActivity from the bindings of
 * IxdeNiaPresentationModule and UserComponent. It is created through its nested builder, which
 * takes the activity as a bound instance before build.
 */
package com.cydaza.movo.presentation.ixdenia.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Graph for the wallet screen: bindings come from IxdeNiaPresentationModule, plus whatever
 * UserComponent exposes to dependent components.
 */
@Component(
  modules = [
    IxdeNiaPresentationModule::class
  ], dependencies = [UserComponent::class]
)
interface IxdeNiaComponent : ActivityInjector<AppCompatActivity> {
  /**
   * Restates the ActivityInjector method with the concrete activity type, so Dagger generates
   * members injection for AppCompatActivity.
   */
  override fun inject(activity: AppCompatActivity)

  @Component.Builder
  interface IxdeNiaComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, IxdeNiaComponent, AppDependencies> {
    // @BindsInstance puts the passed activity into the graph as an AppCompatActivity binding.
    @BindsInstance
    override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, IxdeNiaComponent, AppDependencies>
  }
}
