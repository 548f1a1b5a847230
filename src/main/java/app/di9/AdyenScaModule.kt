/*
 * Builds the Adyen SCA graph. A Retrofit service on the server URL is wrapped as
 * BriviNiaRepository, then AdyenScaResource, then two confirmation sources. AdyenScaFlow joins
 * those with an action handler and scheduler, and the result is exposed as ScaProvider. No binding
 * is scoped, so each injection rebuilds the chain.
 */
package app.di9

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import app.brivinia.BriviNiaRepository
import app.sca.AdyenScaProvider
import app.sca.ScaProvider
import com.cydaza.rider.sca.data.AdyenSCAApiApiDefinition
import com.cydaza.rider.sca.data.AdyenSCAApiClient
import dagger.Module
import dagger.Provides
import payment.adyen.AdyenScaResource
import payment.adyen.ScaConfirmationAltImpl
import payment.adyen.ScaConfirmationAltSource
import payment.adyen.ScaConfirmationImpl
import payment.adyen.ScaConfirmationSource
import adyen.AdyenActionHandler
import adyen.AdyenScaFlow
import scheduling.SchedulerProvider2 as ThreadScheduler

@Module
class AdyenScaModule {

    /**
     * Bound under the BriviNiaRepository type, which is the type provideAdyenScaResource asks for.
     */
    @Provides
    fun provideAdyenScaApi(
        definition: AdyenSCAApiApiDefinition
    ): BriviNiaRepository = AdyenSCAApiClient(definition)

    /**
     * The base URL is read from the environment each time this is provided.
     */
    @Provides
    fun provideAdyenScaApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): AdyenSCAApiApiDefinition = RetrofitServiceFactory(environment.serverApiUrl, client)
        .createService(AdyenSCAApiApiDefinition::class)

    /**
     * The ScaConfirmationAltSource binding fills confirmFingerprint and the ScaConfirmationSource
     * binding fills confirmChallenge, so changing either provider's return type changes which step
     * is used.
     */
    @Provides
    fun provideAdyenScaManager(
        confirmFingerprint: ScaConfirmationAltSource,
        confirmChallenge: ScaConfirmationSource,
        adyenPsd2Component: AdyenActionHandler,
        threadScheduler: ThreadScheduler
    ): AdyenScaFlow = AdyenScaFlow(
        confirmFingerprint = confirmFingerprint,
        confirmChallenge = confirmChallenge,
        adyenPsd2Component = adyenPsd2Component,
        threadScheduler = threadScheduler
    )

    @Provides
    fun provideAdyenConfirmChallenge(
        resource: AdyenScaResource,
        threadScheduler: ThreadScheduler
    ): ScaConfirmationSource = ScaConfirmationImpl(resource, threadScheduler)

    @Provides
    fun provideAdyenConfirmFingerprint(
        resource: AdyenScaResource,
        threadScheduler: ThreadScheduler
    ): ScaConfirmationAltSource = ScaConfirmationAltImpl(resource, threadScheduler)

    /**
     * Callers depending on ScaProvider get an AdyenScaProvider around a newly built flow.
     */
    @Provides
    fun provideAdyenScaState(
        adyenSCAManager: AdyenScaFlow
    ): ScaProvider = AdyenScaProvider(adyenSCAManager)

    @Provides
    fun provideAdyenScaResource(adyenSCAApi: BriviNiaRepository): AdyenScaResource = AdyenScaResource(adyenSCAApi)
}
