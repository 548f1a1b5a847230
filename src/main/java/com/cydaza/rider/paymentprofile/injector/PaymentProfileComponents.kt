/*
 * Declares one Dagger component per payment profile activity. Each depends on UserComponent and
 * mixes in the view model module. All six follow the same shape: an inject entry point for the
 * AppCompatActivity, and a builder whose setActivity binds that activity instance. The activity
 * module's navigator and launcher providers consume that instance. The payment method details
 * component alone leaves out the activity module, so its graph carries no navigator, launcher or
 * extras; its view model needs only an API definition.
 */
package com.cydaza.rider.paymentprofile.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * The payment profile module's activity components, on the signed-in user's graph.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [PaymentProfileViewModelModule::class, PaymentProfileActivityModule::class]
)
interface PaymentProfileActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, PaymentProfileActivityComponent, AppDependencies> {
        // Redeclared so that @BindsInstance sits on the builder's own method, where Dagger looks
        // for it. The activity passed in becomes the graph's AppCompatActivity binding.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, PaymentProfileActivityComponent, AppDependencies>
    }
}

/**
 * Discounts list screen's component, with the same modules and shape as the profile's.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [PaymentProfileViewModelModule::class, PaymentProfileActivityModule::class]
)
interface DiscountsActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, DiscountsActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, DiscountsActivityComponent, AppDependencies>
    }
}

/**
 * Add-code screen's component; the activity module gives it the initial code, auto-claim flag and
 * entrypoint.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [PaymentProfileViewModelModule::class, PaymentProfileActivityModule::class]
)
interface AddDiscountCodeActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, AddDiscountCodeActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, AddDiscountCodeActivityComponent, AppDependencies>
    }
}

/**
 * Discount details screen's component; the activity module supplies the discount id and type that
 * the details view model takes.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [PaymentProfileViewModelModule::class, PaymentProfileActivityModule::class]
)
interface DiscountDetailsActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, DiscountDetailsActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, DiscountDetailsActivityComponent, AppDependencies>
    }
}

/**
 * Without PaymentProfileActivityModule, only bindings that need neither the activity's navigator
 * nor its extras resolve here.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [PaymentProfileViewModelModule::class]
)
interface PaymentMethodDetailsActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, PaymentMethodDetailsActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, PaymentMethodDetailsActivityComponent, AppDependencies>
    }
}

/**
 * Selector's component; its arguments come from the activity module's selector provider, with the
 * menu default when the extra is absent.
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [PaymentProfileViewModelModule::class, PaymentProfileActivityModule::class]
)
interface PaymentMethodSelectorActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, PaymentMethodSelectorActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, PaymentMethodSelectorActivityComponent, AppDependencies>
    }
}
