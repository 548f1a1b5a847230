/*
 * Dagger component that wires the ID verification activity from IdVerificationActivityModule and
 * AppComponent, built through the common ActivityComponentBuilder contract.
 */
package com.cydaza.movo.presentation.idVerification.injector

import androidx.appcompat.app.AppCompatActivity
import activityinjection.ActivityComponent
import activityinjection.ActivityComponentBuilder
import dagger.BindsInstance
import dagger.Component
import app.AppComponent
import idverificationmodules.IdVerificationActivityModule

@Component(
    modules = [
        IdVerificationActivityModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface IdVerificationActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface IdVerificationActivityComponentBuilder : ActivityComponentBuilder {

        // Binds the given activity as AppCompatActivity, so the module's providers can depend on
        // it.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
