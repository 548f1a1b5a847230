/*
 * Dagger component that injects an AppCompatActivity, drawing bindings from ProductDetailModule
 * and from the UserComponent it depends on; its builder binds the activity so that the module can
 * wrap it in a navigator.
 */
package com.cydaza.rider.presentation.product.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [ProductDetailModule::class]
)
interface ProductDetailActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, ProductDetailActivityComponent, AppDependencies> {

        // The bound instance is the AppCompatActivity that provideActivityNavigator receives.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, ProductDetailActivityComponent, AppDependencies>
    }
}
