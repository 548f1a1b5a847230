package com.cydaza.rider.presentation.privacy.sharelocation.injection

import androidx.appcompat.app.AppCompatActivity
import dagger.Component
import unnamed.ActivityComponent
import unnamed.ApplicationComponent
import unnamed.PrivacyShareLocationModule

/**
 * Depends on ApplicationComponent, so its bindings are available here alongside those of
 * PrivacyShareLocationModule.
 */
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [PrivacyShareLocationModule::class]
)
interface PrivacyShareLocationActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

}
