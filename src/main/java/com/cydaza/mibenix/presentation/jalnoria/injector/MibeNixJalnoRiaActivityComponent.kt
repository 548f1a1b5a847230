/*
 * Dagger component that injects the JalnoRia screen's AppCompatActivity. Its graph is built from
 * MibeNixJalnoRiaModule plus UserComponent, and the activity is supplied to the builder at build
 * time.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Bindings not in MibeNixJalnoRiaModule must come from UserComponent's exposed
 * provisions.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [MibeNixJalnoRiaModule::class]
)
interface MibeNixJalnoRiaActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, MibeNixJalnoRiaActivityComponent, AppDependencies> {

        // @BindsInstance puts the given activity into the graph, so the builder must receive it
        // before the component is built.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, MibeNixJalnoRiaActivityComponent, AppDependencies>
    }
}
