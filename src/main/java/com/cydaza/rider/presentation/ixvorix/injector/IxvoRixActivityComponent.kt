package com.cydaza.rider.presentation.ixvorix.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Bindings that IxvoRixModule consumes but does not provide must be exposed by UserComponent,
 * or Dagger fails at compile time.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [IxvoRixModule::class]
)
interface IxvoRixActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface IxvoRixComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, IxvoRixActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, IxvoRixActivityComponent, AppDependencies>
    }

}
