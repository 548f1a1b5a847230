package com.cydaza.rider.presentation.splash.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [SplashModule::class],
    dependencies = [AppComponent::class]
)
/**
 * Graph built from SplashModule and its included modules, plus whatever AppComponent exposes.
 */
interface SplashActivityComponent : ActivityInjector {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder {

        // The activity is bound at build time, not provided by a module.
        @BindsInstance
        override fun bindActivity(activity: AppCompatActivity): ActivityInjectorBuilder
    }
}
