/*
 * Declares a Dagger component that injects an AppCompatActivity from MovoOnboardingModule plus
 * whatever AppComponent exposes. Its builder receives the activity as a bound instance through
 * activity(), so module bindings can depend on it.
 */
package com.cydaza.movo.presentation.onboarding.injector

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import ej.AppComponent
import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import m7.MovoOnboardingModule

@Component(
    modules = [MovoOnboardingModule::class],
    dependencies = [AppComponent::class]
)
interface MovoOnboardingActivityComponent : ActivityComponent {
    /**
     * Dagger generates the field injection for the activity passed here.
     */
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        // Every @BindsInstance parameter must be supplied before the component is built.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
