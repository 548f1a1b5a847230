/*
 * Declares the Dagger component that injects an AppCompatActivity for the BelbeRex screen by
 * combining UserComponent's exported bindings with BelbeRexActivityModule. Its builder must be
 * given the activity before build so that the activity is in the graph.
 */
package com.cydaza.rider.presentation.belberex.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Bindings exposed by UserComponent are available here alongside those of
 * BelbeRexActivityModule.
 */
@Component(dependencies = [(UserComponent::class)], modules = [(BelbeRexActivityModule::class)])
interface BelbeRexActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, BelbeRexActivityComponent, AppDependencies> {
        // Binds the passed activity as AppCompatActivity, so providers in this graph can ask for
        // it by that type.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, BelbeRexActivityComponent, AppDependencies>
    }
}
