/*
 * Holds the Dagger bindings for the credit feature. A Retrofit API definition built from the
 * environment's server URL feeds a status API client. That client and a reactive cache over an
 * in-memory store make up the CreditResource. The code claimer, status fetcher, enabler and
 * display check are each built over a CreditResource. Onboarding is built separately from the
 * loyalty-benefit and onboarding-status checkers, and the module includes RalroLorModule's
 * bindings.
 */
package app.credit.usecase

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache2.InMemoryCache
import credit.CreditRepository as CreditApiClient
import app.credit.usecase2.CreditCodeClaimer
import app.credit.usecase2.CreditEnableDelegate
import app.credit.usecase2.CreditEnabler
import app.credit.usecase2.CreditRepository
import app.credit.usecase2.CreditResource
import app.credit.usecase2.CreditStatusApi
import app.credit.usecase2.CreditStatusFetcher
import app.credit.usecase2.FailingCreditCodeClaimer
import app.credit.usecase2.LoggingCreditStatusFetcher
import app.credit.usecase2.ShouldDisplayCheck
import app.credit.usecase2.ShouldDisplayChecker
import app.environment2.Environment
import app.injection.Clock
import app.loyalty4.IsLoyaltyBenefitEnabled
import com.cydaza.rider.data.payment.credit.CreditApiDefinition
import com.cydaza.rider.domain.payment.credit.CreditStatus
import com.cydaza.rider.presentation.states.injector.RalroLorModule
import dagger.Module
import dagger.Provides
import dagger.Reusable
import britelor.OnboardingStatusChecker

@Module(
		includes = [
			RalroLorModule::class,
		],
)
class CreditModule {

	@Provides
	fun provideCreditDataSource(creditResource: CreditResource): CreditCodeClaimer =
			FailingCreditCodeClaimer(creditResource)

	/**
	 * The import alias CreditApiClient refers to credit.CreditRepository, not the usecase2
	 * CreditRepository returned by provideCreditResource.
	 */
	@Provides
	fun provideCreditApi(definition: CreditApiDefinition): CreditStatusApi =
			CreditApiClient(definition)

	/**
	 * The host for every credit call comes from environment.serverApiUrl, and requests go through
	 * the injected ApiClient.
	 */
	@Provides
	fun provideCreditApiDefinition(
		environment: Environment,
		client: ApiClient,
	): CreditApiDefinition {
		return RetrofitServiceFactory(environment.serverApiUrl, client)
			.createService(CreditApiDefinition::class)
	}

	/**
	 * The claimer, status fetcher, enabler and display check bindings below all depend on this
	 * resource.
	 */
	@Provides
	fun provideCreditResource(
		creditApi: CreditStatusApi,
		repository: ReactiveCache<String, CreditStatus>,
	): CreditResource =
			CreditRepository(creditApi, repository)

	@Provides
	@Reusable
	fun provideInMemoryCache(
		timeProvider: Clock,
	): InMemoryCache<String, CreditStatus> =
			InMemoryCache(
					1,
					timeProvider,
					listOf(TtlValidityPolicy.create(timeProvider)),
			)

	/**
	 * ReactiveCache takes a list of stores, and here that list holds only the in-memory cache.
	 */
	@Provides
	fun provideCachedRepository(
		inMemoryCacheDataSource: InMemoryCache<String, CreditStatus>,
	): ReactiveCache<String, CreditStatus> {
		return ReactiveCache(listOf(inMemoryCacheDataSource))
	}

	@Provides
	fun provideCreditStatusUseCase(creditResource: CreditResource): CreditStatusFetcher =
			LoggingCreditStatusFetcher(creditResource)

	@Provides
	fun provideCreditFeature(creditResource: CreditResource): CreditEnabler =
			CreditEnableDelegate(creditResource)

	@Provides
	fun provideShouldDisplayCreditUseCase(
		creditResource: CreditResource,
	): ShouldDisplayCheck =
			ShouldDisplayChecker(creditResource)

	/**
	 * Onboarding takes no CreditResource and depends only on the loyalty benefit check and the
	 * onboarding-status checker.
	 */
	@Provides
	fun provideCreditOnboarding(
		shouldShowRalroLorUseCase: OnboardingStatusChecker,
		isLoyaltyBenefitEnabledUseCase: IsLoyaltyBenefitEnabled,
	): CreditOnboarding {
		return CreditOnboardingImpl(
				isLoyaltyBenefitEnabled = isLoyaltyBenefitEnabledUseCase,
				shouldShowRalroLorUseCase = shouldShowRalroLorUseCase,
		)
	}

	companion object
}
