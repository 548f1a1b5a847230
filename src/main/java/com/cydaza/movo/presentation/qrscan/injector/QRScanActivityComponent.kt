/*
 * Declares the Dagger component that injects the QR scan screen. Its graph combines
 * QRScanActivityModule and QRScanStateModule with the bindings UserComponent exposes, and its
 * builder takes the activity as a bound instance before the component is built.
 */
package com.cydaza.movo.presentation.qrscan.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [QRScanActivityModule::class, QRScanStateModule::class]
)
interface QRScanActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, QRScanActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, QRScanActivityComponent, AppDependencies>
    }
}
