package com.cydaza.rider.presentation.privacy.home.injection

import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import androidx.appcompat.app.AppCompatActivity
import appinjection.AppComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Graph for the privacy home screen. It pulls shared bindings from AppComponent and adds those of
 * PrivacyActivityModule.
 */
@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [PrivacyActivityModule::class]
)
interface PrivacyActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        // The activity passed here becomes injectable, so module providers can take it as a
        // parameter.
        @BindsInstance
        override fun bindActivity(activity: AppCompatActivity): ActivityComponentBuilder
    }

}
