package com.cydaza.rider.presentation.privacy.preferences.injection

import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import androidx.appcompat.app.AppCompatActivity
import appinjection.AppComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Graph for the privacy preferences screen. It is built on AppComponent and extended by
 * PrivacyPreferencesActivityModule.
 */
@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        PrivacyPreferencesActivityModule::class
    ]
)
interface PrivacyPreferencesActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        // Exposes the bound activity to the module graph.
        @BindsInstance
        override fun bindActivity(activity: AppCompatActivity): ActivityComponentBuilder
    }

}
