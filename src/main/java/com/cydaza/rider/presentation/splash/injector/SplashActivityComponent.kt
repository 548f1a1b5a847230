/*
 * Declares the Dagger component that injects SplashActivity from SplashModule's bindings plus
 * those exposed by the app-level component.
 */
package com.cydaza.rider.presentation.splash.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppComponent
import app.injector2.AppDependencies
import com.cydaza.rider.presentation.splash.SplashActivity
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [SplashModule::class],
    dependencies = [AppComponent::class]
)
interface SplashActivityComponent : ActivityInjector<SplashActivity> {

    override fun inject(activity: SplashActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<SplashActivity, SplashActivityComponent, AppDependencies> {

        // @BindsInstance puts the activity into the graph. This is what lets SplashModule hand
        // SplashActivity to the navigator, the Play Services checker and the permission requester.
        @BindsInstance
        override fun setActivity(activity: SplashActivity): Builder

        override fun setDependencyComponent(dependencyComponent: AppDependencies): Builder
    }
}
