/*
 * Declares the Dagger graph that injects an AppCompatActivity from MiraTorDetailModule's bindings
 * plus what AppDependencies exposes, with the activity itself bound into the graph through the
 * builder.
 */
package com.cydaza.rider.presentation.mirator

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import trustedcontactinjector.MiraTorDetailModule

import app.injector2.AppComponent

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

/**
 * Dagger component for the trusted contact detail activity. An AppDependencies must be supplied when
 * it is built.
 */
@Component(
    modules = [MiraTorDetailModule::class],
    dependencies = [AppDependencies::class]
)
interface MiraTorDetailActivityComponent : ActivityComponent<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface MiraTorDetailActivityBuilder : ActivityComponentBuilder<AppCompatActivity, MiraTorDetailActivityComponent, AppDependencies> {
        // @BindsInstance makes the passed activity injectable, so MiraTorDetailModule providers
        // can take AppCompatActivity as a parameter; the return type lets calls chain through the
        // generic ActivityComponentBuilder.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, MiraTorDetailActivityComponent, AppDependencies>
    }
}
