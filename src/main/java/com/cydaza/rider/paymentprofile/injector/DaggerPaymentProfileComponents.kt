/*
 * Builds one injector per payment profile screen on a shared base builder. Each builder takes the
 * dependency component and the activity. build() checks both, casts the dependency to
 * UserComponent, makes fresh PaymentProfileViewModelModule and PaymentProfileActivityModule
 * instances and passes them to create(). inject() then sets the screen's fields. The view model's
 * inputs (screen arguments, navigator and API definitions) are read only when the factory's
 * creator runs, not at injection.
 */
package com.cydaza.rider.paymentprofile.injector

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.AddDiscountCodeActivity
import com.cydaza.rider.paymentprofile.ui.discountdetails.DiscountDetailsActivity
import com.cydaza.rider.paymentprofile.ui.discountdetails.DiscountDetailsViewModel
import com.cydaza.rider.paymentprofile.ui.discounts.DiscountsActivity
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentProfileActivity
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentProfileViewModel
import com.cydaza.rider.paymentprofile.ui.pmdetails.PaymentMethodDetailsActivity
import com.cydaza.rider.paymentprofile.ui.pmdetails.PaymentMethodDetailsViewModel
import com.cydaza.rider.paymentprofile.ui.pmselector.PaymentMethodSelectorActivity
import javax.inject.Provider
import unnamed.AddDiscountCodeViewModel
import unnamed.DiscountsViewModel
import unnamed.PaymentMethodSelectorViewModel

/**
 * The payment profile module's components as Dagger makes them. Each build() takes the user's
 * UserComponent and the activity and makes new modules; each inject() hands the activity a view
 * model factory whose single creator builds the screen's view model anew from the modules.
 */
private abstract class ComponentBuilder<A : AppCompatActivity, C : ActivityInjector<AppCompatActivity>>(
    private val activityClass: Class<A>
) : ActivityInjectorBuilder<AppCompatActivity, C, AppDependencies> {
    /**
     * Holds the graph between setDependencyComponent and build; it has to be the UserComponent.
     */
    private var dependencyComponent: AppDependencies? = null
    /**
     * Typed to the screen, so a wrong activity fails when it is set rather than later.
     */
    private var activity: A? = null

    /**
     * Returns this builder for chaining; a second call replaces the first value.
     */
    override fun setDependencyComponent(dependencyComponent: AppDependencies) = apply { this.dependencyComponent = dependencyComponent }

    /**
     * activityClass.cast throws ClassCastException for an activity of any other class.
     */
    override fun setActivity(activity: AppCompatActivity) = apply { this.activity = activityClass.cast(activity) }

    override fun build(): C {
        // A missing graph throws IllegalStateException; a graph that isn't a UserComponent throws
        // ClassCastException.
        val userComponent = checkNotNull(dependencyComponent) { UserComponent::class.java.canonicalName + " must be set" } as UserComponent
        val activity = checkNotNull(activity) { activityClass.canonicalName + " must be set" }
        // Both modules are new for each build, so components share no module instances.
        return create(PaymentProfileViewModelModule(), PaymentProfileActivityModule(), userComponent, activity)
    }

    /**
     * Each screen's builder implements this to return the component whose inject() fills that
     * screen.
     */
    abstract fun create(viewModels: PaymentProfileViewModelModule, activityModule: PaymentProfileActivityModule, user: UserComponent, activity: A): C
}

/**
 * Wraps create in a Provider and hands provideViewModelFactory a one-entry map from the view model
 * class to it. For example, PaymentProfileViewModel maps to the lambda that builds it.
 */
private fun PaymentProfileViewModelModule.factoryOf(viewModelClass: Class<out ViewModel>, create: () -> ViewModel): RiderViewModelFactory =
    provideViewModelFactory(mapOf(viewModelClass to Provider(create)))

class DaggerPaymentProfileActivityComponent private constructor() {
    companion object {
        @JvmStatic
        fun builder(): PaymentProfileActivityComponent.Builder = Builder()
    }

    private class Builder : ComponentBuilder<PaymentProfileActivity, PaymentProfileActivityComponent>(PaymentProfileActivity::class.java),
        PaymentProfileActivityComponent.Builder {
        override fun create(viewModels: PaymentProfileViewModelModule, activityModule: PaymentProfileActivityModule, user: UserComponent, activity: PaymentProfileActivity) =
            object : PaymentProfileActivityComponent {
                override fun inject(activity: AppCompatActivity) {
                    // inject() works on the activity it is given, which must be a
                    // PaymentProfileActivity or the cast throws ClassCastException.
                    val screen = activity as PaymentProfileActivity
                    // The result launcher is set during inject, before the view model exists.
                    screen.activityResultLauncher = activityModule.provideResultLauncher(screen)
                    screen.viewModelFactory = viewModels.factoryOf(PaymentProfileViewModel::class.java) {
                        // Arguments and navigator are taken from the screen each time the creator
                        // runs, and a new API definition is built from the user's environment and
                        // ApiClient.
                        viewModels.providePaymentProfileViewModel(
                            activityModule.providePaymentProfileArguments(screen),
                            viewModels.provideUserPaymentProfileApiDefinition(user.environment, user.apiClient),
                            activityModule.provideNavigator(screen)
                        )
                    }
                }
            }
    }
}

class DaggerDiscountsActivityComponent private constructor() {
    companion object {
        @JvmStatic
        fun builder(): DiscountsActivityComponent.Builder = Builder()
    }

    private class Builder : ComponentBuilder<DiscountsActivity, DiscountsActivityComponent>(DiscountsActivity::class.java),
        DiscountsActivityComponent.Builder {
        override fun create(viewModels: PaymentProfileViewModelModule, activityModule: PaymentProfileActivityModule, user: UserComponent, activity: DiscountsActivity) =
            object : DiscountsActivityComponent {
                override fun inject(activity: AppCompatActivity) {
                    val screen = activity as DiscountsActivity
                    // Like the payment profile screen, this one also gets a result launcher; no
                    // other screen in this file does.
                    screen.activityResultLauncher = activityModule.provideResultLauncher(screen)
                    screen.viewModelFactory = viewModels.factoryOf(DiscountsViewModel::class.java) {
                        viewModels.provideDiscountsViewModel(
                            activityModule.provideDiscountsEntrypoint(screen),
                            viewModels.provideDiscountsApiDefinition(user.environment, user.apiClient),
                            activityModule.provideNavigator(screen)
                        )
                    }
                }
            }
    }
}

class DaggerAddDiscountCodeActivityComponent private constructor() {
    companion object {
        @JvmStatic
        fun builder(): AddDiscountCodeActivityComponent.Builder = Builder()
    }

    private class Builder : ComponentBuilder<AddDiscountCodeActivity, AddDiscountCodeActivityComponent>(AddDiscountCodeActivity::class.java),
        AddDiscountCodeActivityComponent.Builder {
        override fun create(viewModels: PaymentProfileViewModelModule, activityModule: PaymentProfileActivityModule, user: UserComponent, activity: AddDiscountCodeActivity) =
            object : AddDiscountCodeActivityComponent {
                override fun inject(activity: AppCompatActivity) {
                    val screen = activity as AddDiscountCodeActivity
                    screen.viewModelFactory = viewModels.factoryOf(AddDiscountCodeViewModel::class.java) {
                        // Needs the most screen inputs (initial code, auto-claim flag, entry point
                        // and navigator, all read from the screen), plus the claim API definition.
                        viewModels.provideAddDiscountCodeViewModel(
                            activityModule.provideInitialCode(screen),
                            activityModule.provideAutoClaim(screen),
                            activityModule.provideAddDiscountCodeEntrypoint(screen),
                            viewModels.provideClaimDiscountCodeApiDefinition(user.environment, user.apiClient),
                            activityModule.provideNavigator(screen)
                        )
                    }
                }
            }
    }
}

class DaggerDiscountDetailsActivityComponent private constructor() {
    companion object {
        @JvmStatic
        fun builder(): DiscountDetailsActivityComponent.Builder = Builder()
    }

    private class Builder : ComponentBuilder<DiscountDetailsActivity, DiscountDetailsActivityComponent>(DiscountDetailsActivity::class.java),
        DiscountDetailsActivityComponent.Builder {
        override fun create(viewModels: PaymentProfileViewModelModule, activityModule: PaymentProfileActivityModule, user: UserComponent, activity: DiscountDetailsActivity) =
            object : DiscountDetailsActivityComponent {
                override fun inject(activity: AppCompatActivity) {
                    val screen = activity as DiscountDetailsActivity
                    screen.viewModelFactory = viewModels.factoryOf(DiscountDetailsViewModel::class.java) {
                        // Reads the discount id and type from the screen; this view model gets no
                        // navigator.
                        viewModels.provideDiscountDetailsViewModel(
                            activityModule.provideDiscountId(screen),
                            activityModule.provideDiscountType(screen),
                            viewModels.provideDiscountDetailApiDefinition(user.environment, user.apiClient)
                        )
                    }
                }
            }
    }
}

class DaggerPaymentMethodDetailsActivityComponent private constructor() {
    companion object {
        @JvmStatic
        fun builder(): PaymentMethodDetailsActivityComponent.Builder = Builder()
    }

    private class Builder : ComponentBuilder<PaymentMethodDetailsActivity, PaymentMethodDetailsActivityComponent>(PaymentMethodDetailsActivity::class.java),
        PaymentMethodDetailsActivityComponent.Builder {
        override fun create(viewModels: PaymentProfileViewModelModule, activityModule: PaymentProfileActivityModule, user: UserComponent, activity: PaymentMethodDetailsActivity) =
            object : PaymentMethodDetailsActivityComponent {
                override fun inject(activity: AppCompatActivity) {
                    (activity as PaymentMethodDetailsActivity).viewModelFactory = viewModels.factoryOf(PaymentMethodDetailsViewModel::class.java) {
                        // The details view model takes only its API definition and nothing from
                        // the screen.
                        viewModels.providePaymentMethodDetailsViewModel(
                            viewModels.providePaymentMethodApiDefinition(user.environment, user.apiClient)
                        )
                    }
                }
            }
    }
}

class DaggerPaymentMethodSelectorActivityComponent private constructor() {
    companion object {
        @JvmStatic
        fun builder(): PaymentMethodSelectorActivityComponent.Builder = Builder()
    }

    private class Builder : ComponentBuilder<PaymentMethodSelectorActivity, PaymentMethodSelectorActivityComponent>(PaymentMethodSelectorActivity::class.java),
        PaymentMethodSelectorActivityComponent.Builder {
        override fun create(viewModels: PaymentProfileViewModelModule, activityModule: PaymentProfileActivityModule, user: UserComponent, activity: PaymentMethodSelectorActivity) =
            object : PaymentMethodSelectorActivityComponent {
                override fun inject(activity: AppCompatActivity) {
                    val screen = activity as PaymentMethodSelectorActivity
                    screen.viewModelFactory = viewModels.factoryOf(PaymentMethodSelectorViewModel::class.java) {
                        // The selector's view model gets two API definitions, for options and for
                        // adding a payment, each built separately from the same environment and
                        // client.
                        viewModels.providePaymentMethodSelectorViewModel(
                            activityModule.providePaymentMethodSelectorArguments(screen),
                            viewModels.providePaymentMethodOptionsApiDefinition(user.environment, user.apiClient),
                            viewModels.provideAddPaymentApiDefinition(user.environment, user.apiClient)
                        )
                    }
                }
            }
    }
}
