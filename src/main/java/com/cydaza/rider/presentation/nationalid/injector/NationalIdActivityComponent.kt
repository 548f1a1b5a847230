/*
 * Declares a Dagger component that injects an AppCompatActivity. It draws bindings from
 * NationalIdModule, NationalIdUseCaseModule and that module's includes, with UserComponent
 * exposing the rest.
 */
package com.cydaza.rider.presentation.nationalid.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [NationalIdModule::class, NationalIdUseCaseModule::class],
)
interface NationalIdActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, NationalIdActivityComponent, AppDependencies> {
        // Binds the given activity into the graph; Dagger's build step throws if this setter was
        // never called.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, NationalIdActivityComponent, AppDependencies>
    }
}
