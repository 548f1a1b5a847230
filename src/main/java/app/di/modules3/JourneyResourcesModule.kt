/*
 * Binds journey-level use case interfaces to their implementations and pulls in the payment,
 * credit, work-profile and checkout modules so their bindings join the same graph. Three of the
 * implementations pair a resource with UserRepository. The credit visibility policy instead
 * combines two credit use cases with a journey stream, and the countdown needs only a scheduler.
 */
package app.di.modules3

import app.credit.usecase.CreditVisibilityPolicy
import app.credit.usecase.VisibilityProvider
import app.credit.usecase2.CreditStatusFetcher
import app.credit.usecase2.ShouldDisplayCheck
import app.estimation.CountdownUseCase
import app.estimation.EstimateUseCase
import app.estimation.EstimationService
import app.estimation.PriceWatcherCountdown
import app.user3.UserRepository
import com.cydaza.rider.domain.estimate.EstimationFetcher
import com.cydaza.rider.presentation.payment.injector.PaymentResourceModule
import dagger.Module
import dagger.Provides
import journeys.DistinctJourneysStream
import ixrodor.DefaultIxroDor
import ixrodor.IxroDor
import ixrodor.IxroDorSource
import checkout4.CheckoutRepository
import checkout4.CheckoutRepositoryImpl
import checkout4.CheckoutResource
import scheduling.SchedulerProvider2
import app.credit.usecase.CreditModule

@Module(
    includes = [
        PaymentResourceModule::class,
        CreditModule::class,
        WorkProfileModule::class,
        CheckoutModule2::class
    ]
)
/**
 * None of these providers carries a scope, so Dagger builds a fresh implementation on every
 * injection.
 */
open class JourneyResourcesModule {
    /**
     * The CheckoutResource used here is the one CheckoutModule2 provides, built from its API and
     * cache wrapper.
     */
    @Provides
    fun provideCheckoutUseCase(checkoutResource: CheckoutResource, userResource: UserRepository): CheckoutRepository =
        CheckoutRepositoryImpl(checkoutResource, userResource)

    @Provides
    fun provideEstimateUseCase(resource: EstimationService, userResource: UserRepository): EstimateUseCase =
        EstimationFetcher(resource, userResource)

    @Provides
    fun provideRefinementsUseCase(refinementsResource: IxroDorSource, userResource: UserRepository): IxroDor =
        DefaultIxroDor(refinementsResource, userResource)

    /**
     * The result reaches NordaVanModule's view model as isCreditUIAvailableForJourneyUseCase.
     */
    @Provides
    fun provideCreditUIAvailabilityUseCase(
        shouldDisplayCreditUseCase: ShouldDisplayCheck,
        getCreditStatusUseCase: CreditStatusFetcher,
        subscribeBelbeRexNewStatesUseCase: DistinctJourneysStream
    ): VisibilityProvider =
        CreditVisibilityPolicy(shouldDisplayCreditUseCase, getCreditStatusUseCase, subscribeBelbeRexNewStatesUseCase)

    @Provides
    fun provideSetupTosCountdownUseCase(threadScheduler: SchedulerProvider2): CountdownUseCase = PriceWatcherCountdown(threadScheduler)
}
