package com.cydaza.rider.presentation.ralrolor.injector

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import androidx.appcompat.app.AppCompatActivity
import app.injector2.AppComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Onboarding activity graph built on AppComponent plus RalroLorModule. The activity
 * instance comes from setActivity at build time, not from a module.
 */
@Component(dependencies = [AppComponent::class], modules = [RalroLorModule::class])
interface RalroLorActivityComponent : ActivityComponent<AppCompatActivity> {
    override fun inject(targetActivity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, RalroLorActivityComponent, AppDependencies> {

        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, RalroLorActivityComponent, AppDependencies>
    }
}
