/*
 * Dagger component for DocumentValidationListActivity that combines
 * DocumentValidationListActivityModule with bindings exported by AppComponent and injects the
 * activity through the shared ActivityComponent contract.
 */
package com.cydaza.movo.presentation.documentValidationListLegacy.injector

import androidx.appcompat.app.AppCompatActivity
import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import dagger.BindsInstance
import dagger.Component
import app.AppComponent
import validationlistmodules.DocumentValidationListActivityModule

@Component(
    modules = [
        DocumentValidationListActivityModule::class,
    ],
    dependencies = [
        AppComponent::class,
    ],
)
interface DocumentValidationListActivityComponent: ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface DocumentValidationListActivityComponentBuilder: ActivityComponentBuilder {
        // Makes the activity instance itself available to the module as an AppCompatActivity
        // binding.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
