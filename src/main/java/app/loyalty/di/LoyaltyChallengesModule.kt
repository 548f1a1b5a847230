/*
 * Dagger module for the challenges feature. It builds an HTTP service definition against the
 * environment's server URL and wraps it in a repository that implements ChallengesApi. It then
 * passes that repository and two reactive caches into ChallengeDetailsUseCase.
 */
package app.loyalty.di

import app.cache.ReactiveCache
import app.environment2.Environment
import loyalty3.ChallengeDetailsUseCase
import loyalty3.ChallengesApi
import app.loyalty5.ChallengesApiRepository
import api.ApiClient
import api.RetrofitServiceFactory
import com.cydaza.rider.data.loyalty.ChallengesApiDefinition
import com.cydaza.rider.domain.loyalty.model.ChallengeDetails
import com.cydaza.rider.domain.loyalty.model.ChallengesInfo
import dagger.Module
import dagger.Provides

@Module
class LoyaltyChallengesModule {

    /**
     * There is no scope annotation, so Dagger calls this for every injection and each consumer
     * receives its own empty cache.
     */
    @Provides
    fun provideChallengeDetailsRepository() = ReactiveCache<String, ChallengeDetails>()

    @Provides
    fun provideChallengesApiDefinition(
        environment: Environment,
        client: ApiClient
    ): ChallengesApiDefinition {
        // The factory targets the current environment's serverApiUrl using the injected ApiClient,
        // and createService builds the implementation of the interface.
        return RetrofitServiceFactory(
            url = environment.serverApiUrl,
            cydazaApiClient = client
        ).createService(ChallengesApiDefinition::class)
    }

    @Provides
    fun provideChallengesApi(definition: ChallengesApiDefinition): ChallengesApi {
        return ChallengesApiRepository(definition)
    }

    @Provides
    fun provideChallengesInfoRepository() = ReactiveCache<String, ChallengesInfo>()

    @Provides
    fun provideChallengesUseCase(
        challengesApi: ChallengesApi,
        challengesRepository: ReactiveCache<String, ChallengesInfo>,
        challengeDetailsRepository: ReactiveCache<String, ChallengeDetails>
    ): ChallengeDetailsUseCase {

        return ChallengeDetailsUseCase(
            challengesApi = challengesApi,
            challengesRepository = challengesRepository,
            challengeDetailsRepository = challengeDetailsRepository
        )
    }
}
