/*
 * Builds the profile data layer. RemoteUserProfileRepository wraps a Retrofit service for
 * ProfileApiDefinition as the UserProfileApi, and an in-memory ReactiveCache holds
 * DomainUserProfile entries keyed by String. UserProfileManager combines that API with the profile
 * and mobile-data caches. It then backs both UserProfileRepositoryImpl and UserUpdater, each
 * paired with UserResource.
 */
package com.cydaza.rider.presentation.profile.injector

import account.UserUpdateContract as UpdateUserUseCase
import account.UserUpdater
import app.chatroom.UserProfileRepository
import app.chatroom.UserProfileRepositoryImpl
import app.di15.UserUseCaseModule
import app.cache.ReactiveCache
import app.cache2.InMemoryCache
import app.environment.ApiClientBuilder
import app.environment2.Environment
import app.user3.UserResource
import api.RetrofitServiceFactory
import collections.Lists
import com.cydaza.rider.data.profile.ProfileApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.domain.profile.DomainUserProfile
import com.cydaza.rider.domain.profile.UserProfileManager as UserProfileResource
import com.cydaza.rider.injector.application.MobileDataModule
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import password.UserProfileSource as UserProfileApi
import rider.profile.data.RemoteUserProfileRepository

@Module(includes = [
    UserUseCaseModule::class,
    MobileDataModule::class
])
class ProfileModule {

    @Reusable
    @Provides
    fun providesDataSerializer(): CacheItemGsonAdapter<String, DomainUserProfile> {
        // Gson needs the full generic type of the stored cache item
        val gsonObjectType = object : TypeToken<CacheItem<out DomainUserProfile>>() {}.type
        return CacheItemGsonAdapter(gsonObjectType)
    }

    @Provides
    fun provideProfileUserResource(profileResource: UserProfileResource,
                                   userResource: UserResource): UserProfileRepository {
        return UserProfileRepositoryImpl(profileResource, userResource)
    }

    @Provides
    fun provideProfileApi(apiDefinition: ProfileApiDefinition): UserProfileApi {
        return RemoteUserProfileRepository(apiDefinition)
    }

    @Provides
    fun provideProfileApiDefinition(environment: Environment,
                                    cydazaApiClientBuilder: ApiClientBuilder
    ): ProfileApiDefinition {
        // The client builder is set to version 2 before build, and the service's base URL is
        // environment.serverApiUrl. The provider is unscoped, so each request creates a new client
        // and service.
        return RetrofitServiceFactory(environment.serverApiUrl, cydazaApiClientBuilder.setVersion(2).build())
                .createService(ProfileApiDefinition::class)

    }

    @Reusable
    @Provides
    fun provideProfileCacheRepository(inMemoryCacheDataSource: InMemoryCache<String, DomainUserProfile>): ReactiveCache<String, DomainUserProfile> {
        return ReactiveCache(Lists.of(inMemoryCacheDataSource))
    }

    /**
     * Arguments are positional: the API, then the mobile-data cache, then the profile cache. The
     * two caches differ only by value type.
     */
    @Provides
    fun provideProfileResource(profileApi: UserProfileApi,
                               mobileDataRepository: ReactiveCache<String, MobileData>,
                               profileRepository: ReactiveCache<String, DomainUserProfile>
    ): UserProfileResource {
        return UserProfileResource(profileApi, mobileDataRepository, profileRepository)
    }

    /**
     * UserUpdater takes userResource first and profileResource second, the reverse of
     * UserProfileRepositoryImpl above, so keep this order when editing.
     */
    @Provides
    fun provideUpdateUserUseCase(profileResource: UserProfileResource,
                                 userResource: UserResource
    ): UpdateUserUseCase {
        return UserUpdater(userResource, profileResource)
    }

}
