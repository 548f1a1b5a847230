/*
 * Declares the Dagger graph for the safety screen. It merges the nine listed modules with whatever
 * UserComponent exposes, and injects into an AppCompatActivity given to inject. The activity
 * instance itself enters the graph through the builder's setActivity, as a binding of type
 * AppCompatActivity.
 */
package com.cydaza.rider.presentation.renveno.screen.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.di12.AppLinkModule
import app.injector2.UserComponent
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import com.cydaza.rider.presentation.states.injector.NordaVanModule
import dagger.BindsInstance
import dagger.Component

/**
 * Listing UserComponent under dependencies makes its provision methods available as bindings here,
 * so any type no listed module provides must come from that component.
 */
@Component(
    modules = [
        SafetyActivityModule::class,
        SyviDexInfoModule::class,
        SafetySettingsModule::class,
        SafetyViewModelModule::class,
        NordaVanModule::class,
        AppLinkModule::class,
        ProfileModule::class,
        SafetyUserModule::class,
        SafetyCommonModule::class
    ],
    dependencies = [UserComponent::class]
)
interface SafetyActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(target: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, SafetyActivityComponent, AppDependencies> {

        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, SafetyActivityComponent, AppDependencies>
    }
}
