/*
 * Dagger component for the expiring credit activity that combines ApplicationComponent's bindings
 * with ExpiringCreditModule and offers member injection for an AppCompatActivity.
 */
package com.cydaza.rider.presentation.payment.credit.injector

import androidx.appcompat.app.AppCompatActivity
import dagger.Component
import unnamed.ActivityComponent
import unnamed.ApplicationComponent
import unnamed.ExpiringCreditModule

@Component(
    dependencies = [ApplicationComponent::class],
    modules = [ExpiringCreditModule::class]
)
interface ExpiringCreditActivityComponent : ActivityComponent {
    override fun inject(target: AppCompatActivity)
}
