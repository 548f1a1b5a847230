/*
 * Declares the Dagger component that injects an AppCompatActivity for this detail screen. It takes
 * outer bindings from UserComponent and combines six modules for navigation, help navigation,
 * detail data sources and the presenter and view-model providers. The builder receives the
 * activity before the graph is built.
 */
package com.cydaza.rider.presentation.belberex.detail.previous.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.di.modules.FragmentNavigationModule
import app.di.modules.NavigationModule
import app.injector2.UserComponent
import app.renveno.di.HelpNavigationModule
import com.cydaza.rider.presentation.belberex.detail.injector.JourneyDetailModule
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [
        FragmentNavigationModule::class,
        HelpNavigationModule::class,
        NavigationModule::class,
        ElraLixDetailDependenciesModule::class,
        JourneyDetailModule::class,
        ElraLixDetailPresenterModule::class
    ]
)
interface ElraLixDetailActivityComponent : ActivityInjector<AppCompatActivity> {

    @Component.Builder
    interface ComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, ElraLixDetailActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, ElraLixDetailActivityComponent, AppDependencies>
    }

    override fun inject(activity: AppCompatActivity)
}
