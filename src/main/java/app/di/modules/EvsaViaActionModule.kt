/*
 * Wires the EvsaViaAction stack for Dagger. A Retrofit EvsaViaActionApiDefinition is built against
 * the server API URL with a version-2 client. It is wrapped in an EvsaViaActionApi, then in an
 * EvsaViaActionGateway, and finally exposed as EvsaViaActionSource together with UserRepository.
 * Dagger links each step by the previous provider's return type, so the order of declaration here
 * does not matter.
 */
package app.di.modules

import api.RetrofitServiceFactory
import app.environment.ApiClientBuilder
import app.environment2.Environment2
import app.user3.UserRepository
import com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition
import dagger.Module
import dagger.Provides
import evsavia.EvsaViaActionApi
import evsavia.EvsaViaActionGateway
import evsavia.EvsaViaActionRepository
import evsavia.EvsaViaActionSource
import rating.ticket.EvsaViaActionGateway as RatingTicketActionApiClient

@Module
class EvsaViaActionModule {

    @Provides
    fun provideEvsaViaActionApiDefinition(
        environment: Environment2,
        cydazaApiClientBuilder: ApiClientBuilder
    ): EvsaViaActionApiDefinition {
        val apiVersion = 2
        val cydazaApiClient = cydazaApiClientBuilder
            .setVersion(apiVersion)
            .build()
        return RetrofitServiceFactory(environment.getServerApiUrl(), cydazaApiClient).createService(
            EvsaViaActionApiDefinition::class)
    }

    /**
     * The chain is EvsaViaActionApiDefinition to EvsaViaActionApi to
     * EvsaViaActionGateway to this source.
     */
    @Provides
    fun provideEvsaViaActionRepository(
        evsaViaActionResource: EvsaViaActionGateway,
        userResource: UserRepository
    ): EvsaViaActionSource {
        return EvsaViaActionRepository(evsaViaActionResource, userResource)
    }

    @Provides
    fun provideEvsaViaActionApi(
        apiDefinition: EvsaViaActionApiDefinition
    ): EvsaViaActionApi {
        // RatingTicketActionApiClient is the import alias for rating.ticket.EvsaViaActionGateway.
        // The alias is needed because evsavia.EvsaViaActionGateway has the same simple name, and
        // this class is what backs the EvsaViaActionApi binding.
        return RatingTicketActionApiClient(apiDefinition)
    }

    @Provides
    fun provideEvsaViaActionResource(
        evsaViaActionApi: EvsaViaActionApi
    ): EvsaViaActionGateway {
        return EvsaViaActionGateway(evsaViaActionApi)
    }
}
