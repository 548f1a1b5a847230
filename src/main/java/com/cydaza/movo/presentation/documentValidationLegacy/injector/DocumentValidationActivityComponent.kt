/*
 * Dagger component that builds the object graph for DocumentValidationActivity from its activity
 * and domain modules, drawing shared bindings from AppComponent.
 */
package com.cydaza.movo.presentation.documentValidationLegacy.injector

import androidx.appcompat.app.AppCompatActivity
import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import dagger.BindsInstance
import dagger.Component
import app.AppComponent
import validationmodules.DocumentValidationActivityModule
import validationmodules.DocumentValidationDomainModule

@Component(
    modules = [
        DocumentValidationActivityModule::class,
        DocumentValidationDomainModule::class,
    ],
    dependencies = [
        AppComponent::class,
    ],
)
interface DocumentValidationActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface DocumentValidationActivityComponentBuilder : ActivityComponentBuilder {
        // Binds the passed activity into the graph as an AppCompatActivity, so the modules can
        // request it.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
