package com.cydaza.rider.presentation.preferences.injection

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Bindings not provided by the two modules must come from UserComponent.
 */
@Component(
    modules = [PreferencesPresenterModule::class, ViewModelModule::class],
    dependencies = [UserComponent::class]
)
interface PreferencesActivityComponent : ActivityInjector {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface PreferencesActivityComponentBuilder : ActivityInjectorBuilder {

        // Puts the activity passed at build time into the graph as an AppCompatActivity.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder
    }
}
