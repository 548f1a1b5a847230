/*
 * Supplies terms-of-service and journey bindings, and through includes also installs every binding
 * of PaymentDataModule. The terms chain runs from a Retrofit definition on
 * environment.serverApiUrl, to TermsOfServiceAcceptor as TermsApi, to TermsRepository as
 * TermsSource with the scheduler provider. The journey bindings each wrap the injected
 * AlvaLinPresenter in a different facade: booking through BookAssetUseCaseImpl, action dispatch
 * through JourneyActionDispatcherImpl and stopping through JourneyStopper.
 */
package app.mibenix.di

import app.asset2.BookAssetUseCase
import app.asset2.BookAssetUseCaseImpl
import app.environment2.Environment2
import app.miverio.Clearable
import app.alvalin.AlvaLinPresenter
import app.terms.TermsApi
import app.terms.TermsRepository
import app.terms.TermsSource
import app.user3.UserRepository
import api.ApiClient
import api.RetrofitServiceFactory
import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule
import dagger.Module
import dagger.Provides
import journey.control.JourneyActionDispatcher
import journey.control.JourneyActionDispatcherImpl
import journey.control.JourneyStopActions
import journey.control.JourneyStopper
import payment.method.PaymentMethodRepository
import scheduling.SchedulerProvider2
import termsofservice.TermsOfServiceAcceptor

@Module(
    includes = [PaymentDataModule::class]
)
class MibeNixModule {

    @Provides
    fun provideTermsOfServiceApi(
        definition: MibeNixTermsOfServiceApiDefinition
    ): TermsApi = TermsOfServiceAcceptor(definition)

    /**
     * TermsSource needs TermsApi, which in turn needs the definition provided below. Dagger
     * resolves this chain whatever order the methods appear in.
     */
    @Provides
    fun provideTermsOfServiceRepository(
        api: TermsApi,
        threadScheduler: SchedulerProvider2
    ): TermsSource = TermsRepository(api, threadScheduler)

    @Provides
    fun provideTermsOfServiceApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): MibeNixTermsOfServiceApiDefinition {
        return RetrofitServiceFactory(
            url = environment.serverApiUrl,
            cydazaApiClient = client
        ).createService(MibeNixTermsOfServiceApiDefinition::class)
    }

    /**
     * All three journey bindings below share the same AlvaLinPresenter dependency and the same
     * scheduler provider.
     */
    @Provides
    fun provideTravelStateRepository(
        travelStateResource: AlvaLinPresenter,
        userResourceInterface: UserRepository,
        paymentMethodResource: PaymentMethodRepository,
        threadScheduler: SchedulerProvider2
    ): BookAssetUseCase = BookAssetUseCaseImpl(travelStateResource, userResourceInterface, paymentMethodResource, threadScheduler)

    @Provides
    fun provideTravelStateSource(
        travelStateResource: AlvaLinPresenter,
        threadScheduler: SchedulerProvider2
    ): JourneyActionDispatcher = JourneyActionDispatcherImpl(travelStateResource, threadScheduler)

    /**
     * Only this binding also takes a Clearable, which is handed to JourneyStopper along with the
     * presenter and scheduler.
     */
    @Provides
    fun provideJourneyCacheSource(
        travelStateResource: AlvaLinPresenter,
        elraLixCacheInvalidator: Clearable,
        threadScheduler: SchedulerProvider2
    ): JourneyStopActions = JourneyStopper(travelStateResource, elraLixCacheInvalidator, threadScheduler)
}
