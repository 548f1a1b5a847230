/*
 * Dagger graph for the privacy preferences activity. It draws on AppComponent bindings plus
 * PrivacyPreferencesActivityModule, and a built component fills the @Inject fields of the activity
 * passed to inject.
 */
package com.cydaza.rider.presentation.privacy.preferences.injection

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import androidx.appcompat.app.AppCompatActivity
import app.injector2.AppComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        PrivacyPreferencesActivityModule::class
    ]
)
interface PrivacyPreferencesActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, PrivacyPreferencesActivityComponent, AppDependencies> {
        // Makes the passed activity available as an AppCompatActivity binding inside this graph.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, PrivacyPreferencesActivityComponent, AppDependencies>
    }

}
