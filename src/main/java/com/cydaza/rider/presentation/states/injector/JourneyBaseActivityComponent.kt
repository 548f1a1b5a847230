/*
 * Dagger component that performs member injection into an AppCompatActivity. It depends on
 * UserComponent for upstream bindings and draws the rest from its seven listed modules. Its
 * builder follows the shared ActivityInjectorBuilder contract and binds the activity instance into
 * the graph before the component is built.
 */
package com.cydaza.rider.presentation.states.injector

import app.ads2.AdsModule2
import app.advertising.di.AdvertisingModule
import androidx.appcompat.app.AppCompatActivity
import app.asset.factory.AssetRepositoryModule
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.injector2.UserComponent
import app.di15.MenuModule

@Component(
    dependencies = [UserComponent::class],
    modules = [
        JourneyBaseModule::class,
        PresenterModule::class,
        ViewModelFactoryModule::class,
        AssetRepositoryModule::class,
        MenuModule::class,
        AdvertisingModule::class,
        AdsModule2::class
    ]
)
interface JourneyBaseActivityComponent : ActivityInjector<AppCompatActivity> {
    /**
     * Fills the activity's injectable members from this component's graph.
     */
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, JourneyBaseActivityComponent, AppDependencies> {
        // @BindsInstance puts the given activity into the graph as an AppCompatActivity binding.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, JourneyBaseActivityComponent, AppDependencies>
    }
}
