package com.cydaza.rider.presentation.ralrolor.injector

import activitycomponent.ActivityComponent
import activitycomponent.ActivityComponentBuilder
import androidx.appcompat.app.AppCompatActivity
import appcomponent.AppComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Onboarding activity graph built on AppComponent plus RalroLorModule. The activity
 * instance comes from bindActivity at build time, not from a module.
 */
@Component(dependencies = [AppComponent::class], modules = [RalroLorModule::class])
interface RalroLorActivityComponent : ActivityComponent {
    override fun inject(targetActivity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {

        @BindsInstance
        override fun bindActivity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
