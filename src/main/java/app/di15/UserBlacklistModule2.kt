/*
 * Connects blacklist lookups. The Retrofit definition is wrapped by
 * UserBlacklistInformationRepository as UserBlacklistApi. UserBlacklistRepositoryImpl then
 * combines that API with a ReactiveCache over one in-memory cache. Unlike the other caches in
 * these modules, this cache has no VersionValidityPolicy and relies on a TTL alone.
 */
package app.di15

import api.RetrofitServiceFactory
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache2.InMemoryCache
import app.environment2.Environment2
import app.injection.Clock2
import app.user.UserBlacklistInformationRepository
import api.ApiClient
import com.cydaza.rider.data.user.UserBlacklistInformationApiDefinition
import com.cydaza.rider.domain.user.UserBlacklistInformation
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.util.concurrent.TimeUnit
import app.user3.UserBlacklistApi
import app.user3.UserBlacklistRepository
import app.user3.UserBlacklistRepositoryImpl

@Module
class UserBlacklistModule2 {

    @Provides
    fun provideUserBlacklistApi(userBlacklistInformationApiDefinition: UserBlacklistInformationApiDefinition): UserBlacklistApi {
        return UserBlacklistInformationRepository(userBlacklistInformationApiDefinition)
    }

    @Provides
    fun provideUserBlacklistApiDefinition(environment: Environment2, apiClient: ApiClient): UserBlacklistInformationApiDefinition {
        // Uses the default unqualified ApiClient, which retries on connection failure.
        return RetrofitServiceFactory(environment.serverApiUrl, apiClient).createService(
            UserBlacklistInformationApiDefinition::class
        )
    }

    @Provides
    @Reusable
    fun provideUserBlacklistCache(timeProvider: Clock2): InMemoryCache<String, UserBlacklistInformation> {
        // Validity rests only on a one-minute TtlValidityPolicy driven by the Clock2 binding.
        // Because no version policy is listed, nothing but that TTL judges an entry.
        return InMemoryCache(
            1, timeProvider,
            listOf(
                TtlValidityPolicy(1, TimeUnit.MINUTES, timeProvider)
            )
        )
    }

    @Provides
    fun provideUserBlacklistCacheStore(inMemoryCacheDataSource: InMemoryCache<String, UserBlacklistInformation>): ReactiveCache<String, UserBlacklistInformation> {
        // Unscoped, so each injection gets a new ReactiveCache. The wrapped InMemoryCache comes
        // from a @Reusable binding.
        return ReactiveCache(listOf(inMemoryCacheDataSource))
    }

    @Provides
    @Reusable
    fun provideUserBlacklistRepository(
        userBlacklistInformationApi: UserBlacklistApi,
        userBlacklistInformationRepository: ReactiveCache<String, UserBlacklistInformation>
    ): UserBlacklistRepository {
        // The repository is @Reusable, so callers may share one instance together with the cache
        // store it holds.
        return UserBlacklistRepositoryImpl(userBlacklistInformationApi, userBlacklistInformationRepository)
    }

    companion object {
    }

}
