/*
 * Dagger component that builds the preferences screen's object graph from
 * PreferencesPresenterModule and ViewModelModule, takes further bindings from UserComponent, and
 * injects an AppCompatActivity.
 */
package com.cydaza.rider.presentation.preferences.injection

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [PreferencesPresenterModule::class, ViewModelModule::class],
    dependencies = [UserComponent::class]
)
interface PreferencesActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface PreferencesActivityComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, PreferencesActivityComponent, AppDependencies> {

        // @BindsInstance puts the given activity into the graph, so Dagger's builder requires
        // setActivity to be called before the component is built.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, PreferencesActivityComponent, AppDependencies>
    }
}
