package com.cydaza.rider.presentation.privacy.sharelocation.injection

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component
import unnamed.ActivityComponent
import unnamed.PrivacyShareLocationModule

/**
 * Depends on the rider's UserComponent (the share-location chain sends points on the rider's client), so its
 * bindings are available here alongside those of PrivacyShareLocationModule.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [PrivacyShareLocationModule::class]
)
interface PrivacyShareLocationActivityComponent : ActivityComponent, app.component.ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, PrivacyShareLocationActivityComponent, AppDependencies> {
        // The activity passed here becomes injectable as AppCompatActivity.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, PrivacyShareLocationActivityComponent, AppDependencies>
    }
}
