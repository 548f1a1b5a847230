/*
 * Builds the Retrofit API definitions and the payment profile view models, then the factory that
 * hands view models out. Every API definition comes from one reified helper. The helper points a
 * RetrofitServiceFactory at the environment's server URL and sends requests through the given
 * ApiClient. All view models but the payment method details one also need extras or a navigator
 * from the activity module, so they resolve only in components that include it. No binding here is
 * scoped, so each request creates a new service or view model.
 */
package com.cydaza.rider.paymentprofile.injector

import androidx.lifecycle.ViewModel
import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition
import com.cydaza.rider.data.payment.direct.AddPaymentApiDefinition
import com.cydaza.rider.paymentprofile.data.api.ClaimDiscountCodeApiDefinition
import com.cydaza.rider.paymentprofile.data.api.DiscountDetailApiDefinition
import com.cydaza.rider.paymentprofile.data.api.DiscountsApiDefinition
import com.cydaza.rider.paymentprofile.data.api.UserPaymentProfileApiDefinition
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import com.cydaza.rider.paymentprofile.ui.discountdetails.DiscountDetailsViewModel
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentProfileArguments
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentProfileViewModel
import com.cydaza.rider.paymentprofile.ui.pmdetails.PaymentMethodDetailsViewModel
import com.cydaza.rider.paymentprofile.ui.pmselector.PaymentMethodSelectorArguments
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import unnamed.AddDiscountCodeViewModel
import unnamed.DiscountType
import unnamed.DiscountsViewModel
import unnamed.PaymentMethodSelectorViewModel
import unnamed.PaymentNavigator

/**
 * The payment profile module's API definitions and view models, on the server the environment
 * names, sent through the signed-in rider's ApiClient.
 */
@Module
class PaymentProfileViewModelModule {

    /**
     * T::class picks the Retrofit interface from the call site's return type, and each call makes
     * a fresh factory for that one service.
     */
    private inline fun <reified T : Any> service(environment: Environment, client: ApiClient): T =
        RetrofitServiceFactory(url = environment.serverApiUrl, cydazaApiClient = client).createService(T::class)

    /**
     * The API providers differ only in their return type, which is what the helper's reified T
     * reads.
     */
    @Provides
    fun provideUserPaymentProfileApiDefinition(environment: Environment, client: ApiClient): UserPaymentProfileApiDefinition = service(environment, client)

    @Provides
    fun provideClaimDiscountCodeApiDefinition(environment: Environment, client: ApiClient): ClaimDiscountCodeApiDefinition = service(environment, client)

    @Provides
    fun provideDiscountsApiDefinition(environment: Environment, client: ApiClient): DiscountsApiDefinition = service(environment, client)

    @Provides
    fun provideDiscountDetailApiDefinition(environment: Environment, client: ApiClient): DiscountDetailApiDefinition = service(environment, client)

    @Provides
    fun providePaymentMethodApiDefinition(environment: Environment, client: ApiClient): PaymentMethodApiDefinition = service(environment, client)

    @Provides
    fun providePaymentMethodOptionsApiDefinition(environment: Environment, client: ApiClient): PaymentMethodOptionsApiDefinition = service(environment, client)

    @Provides
    fun provideAddPaymentApiDefinition(environment: Environment, client: ApiClient): AddPaymentApiDefinition = service(environment, client)

    /**
     * Takes the arguments read from the intent (or the menu default) and the navigator bound to
     * this activity.
     */
    @Provides
    fun providePaymentProfileViewModel(
        arguments: PaymentProfileArguments,
        api: UserPaymentProfileApiDefinition,
        navigator: PaymentNavigator
    ): PaymentProfileViewModel = PaymentProfileViewModel(arguments, api, navigator)

    /**
     * [initialCode], [autoClaim] and [entrypoint] are the add-code screen's extras.
     */
    @Provides
    fun provideAddDiscountCodeViewModel(
        initialCode: String?,
        autoClaim: Boolean,
        entrypoint: PaymentProfileEntrypoint?,
        api: ClaimDiscountCodeApiDefinition,
        navigator: PaymentNavigator
    ): AddDiscountCodeViewModel = AddDiscountCodeViewModel(initialCode, autoClaim, entrypoint, api, navigator)

    /**
     * The entrypoint is nullable: the view model gets null when the extra was absent or of another
     * type.
     */
    @Provides
    fun provideDiscountsViewModel(
        entrypoint: PaymentProfileEntrypoint?,
        api: DiscountsApiDefinition,
        navigator: PaymentNavigator
    ): DiscountsViewModel = DiscountsViewModel(entrypoint, api, navigator)

    /**
     * Id and type come straight from the details activity's extras; a missing id has already
     * thrown before this runs.
     */
    @Provides
    fun provideDiscountDetailsViewModel(
        discountId: String,
        discountType: DiscountType,
        api: DiscountDetailApiDefinition
    ): DiscountDetailsViewModel = DiscountDetailsViewModel(discountId, discountType, api)

    /**
     * Needs only its API, which is why its component can leave out the activity module.
     */
    @Provides
    fun providePaymentMethodDetailsViewModel(api: PaymentMethodApiDefinition): PaymentMethodDetailsViewModel =
        PaymentMethodDetailsViewModel(api)

    /**
     * Takes separate API definitions for listing payment options and for adding a method,
     * alongside the selector's arguments.
     */
    @Provides
    internal fun providePaymentMethodSelectorViewModel(
        arguments: PaymentMethodSelectorArguments,
        optionsApi: PaymentMethodOptionsApiDefinition,
        addApi: AddPaymentApiDefinition
    ): PaymentMethodSelectorViewModel = PaymentMethodSelectorViewModel(arguments, optionsApi, addApi)

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory =
        RiderViewModelFactory(creators)
}
