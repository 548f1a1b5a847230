/*
 * Dagger module that binds payment and loyalty interfaces to their default implementations. It
 * includes the profile, payment method and loyalty modules so that their bindings can satisfy the
 * parameters here. No @Provides method carries a scope annotation, so each injection builds a new
 * instance. SchedulerProvider is an import alias for SchedulerProvider2, so that is the type
 * requested from the graph.
 */
package app.di.modules4

import app.di15.LoyaltyModule
import app.di15.PaymentMethodModule
import app.loyalty4.AlliancesNavigationSource
import app.loyalty4.AlliancesNavigationUseCase
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.payment.PaymentMethodUpdateUseCase
import app.payment.PaymentMethodUpdater
import app.remotesettings2.RemoteSettingsRepository
import app.user3.UserConfigurationRepository
import app.user3.UserRepository
import com.cydaza.rider.domain.profile.UserProfileManager
import com.cydaza.rider.presentation.profile.injector.ProfileModule
import dagger.Module
import dagger.Provides
import payment.method.PaymentMethodRepository
import payment6.PaymentSource
import payment6.PaymentSourceImpl
import payment8.DefaultPaymentMethodChangeRepository
import payment8.DefaultPaymentMethodDetailsRepository
import payment8.DefaultPaymentMethodsRepository
import payment8.PaymentMethodChangeRepository
import payment8.PaymentMethodDetailsRepository
import payment8.PaymentMethodsRepository
import gpay2.GPayFacade
import scheduling.SchedulerProvider2 as SchedulerProvider

/**
 * Any component that installs PaymentModule also gets every binding from these three modules.
 */
@Module(
	includes = [
		ProfileModule::class,
		PaymentMethodModule::class,
		LoyaltyModule::class,
	]
)
class PaymentModule {
	/**
	 * Binds AlliancesNavigationSource to AlliancesNavigationUseCase. It passes the loyalty flag
	 * and the remote settings by name.
	 */
	@Provides
	fun provideLoyaltyBenefitRule(
		remoteSettingsResource: RemoteSettingsRepository,
		isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled
	): AlliancesNavigationSource =
		AlliancesNavigationUseCase(
			isLoyaltyBenefitEnabled = isLoyaltyBenefitEnabled,
			remoteSettingsResource = remoteSettingsResource
		)

	/**
	 * PaymentSource wraps the payment method repository with the scheduler, passed by position in
	 * that order.
	 */
	@Provides
	fun providePaymentRepository(
		paymentResource: PaymentMethodRepository,
		threadScheduler: SchedulerProvider
	): PaymentSource {
		return PaymentSourceImpl(paymentResource, threadScheduler)
	}

	/**
	 * Supplies PaymentMethodsRepository. The GPayFacade, the payment method repository and the
	 * scheduler are passed by position, so their order must match the constructor.
	 */
	@Provides
	fun provideGooglePayGateway(
		gPayResource: GPayFacade,
		paymentResource: PaymentMethodRepository,
		threadScheduler: SchedulerProvider
	): PaymentMethodsRepository {
		return DefaultPaymentMethodsRepository(gPayResource, paymentResource, threadScheduler)
	}

	/**
	 * PaymentMethodDetailsRepository combines payment data and user data; both repositories come
	 * before the scheduler.
	 */
	@Provides
	fun provideUserPaymentGateway(
		paymentResource: PaymentMethodRepository,
		userResource: UserRepository,
		threadScheduler: SchedulerProvider
	): PaymentMethodDetailsRepository {
		return DefaultPaymentMethodDetailsRepository(
			paymentResource, userResource, threadScheduler
		)
	}

	/**
	 * Here the configuration repository comes before the scheduler, the reverse of the parameter
	 * order. These arguments are passed by position, so swapping them would break the call.
	 */
	@Provides
	fun provideUserConfiguration(
		threadScheduler: SchedulerProvider,
		userConfigurationResourceInterface: UserConfigurationRepository
	): PaymentMethodChangeRepository {
		return DefaultPaymentMethodChangeRepository(userConfigurationResourceInterface,threadScheduler)
	}

	/**
	 * Builds the use case that updates profile payment methods, passing all four dependencies by
	 * name, so their order does not matter.
	 */
	@Provides
	fun provideProfilePaymentMethods(
		threadScheduler: SchedulerProvider,
		userResource: UserRepository,
		profileResource: UserProfileManager,
		paymentMethodResource: PaymentMethodRepository
	): PaymentMethodUpdateUseCase {
		return PaymentMethodUpdater(
			userResource = userResource,
			profileResource = profileResource,
			threadScheduler = threadScheduler,
			paymentMethodResource = paymentMethodResource
		)
	}
}
