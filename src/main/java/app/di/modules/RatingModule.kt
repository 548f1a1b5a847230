/*
 * Builds the rating data layer for Dagger. A Retrofit RatingApiDefinition, created against the
 * server API URL with a version-2 client, is wrapped by RatingApiRepository as RatingApi, and that
 * in turn by RatingResource. Every other binding here wraps RatingResource, some also taking
 * SchedulerProvider2 or a Clearable. No provider carries a scope annotation, so Dagger calls each
 * one anew for every injection, and consumers do not share one RatingResource instance through
 * this module.
 */
package app.di.modules

import api.RetrofitServiceFactory
import app.environment.ApiClientBuilder
import app.environment2.Environment2
import app.miverio.Clearable
import app.rating.RatingApiRepository
import com.cydaza.rider.data.rating.RatingApiDefinition
import dagger.Module
import dagger.Provides
import rating4.MibeNixOptionsRepository
import rating4.MibeNixOptionsSource
import rating4.BlockingMatchSource
import rating4.BlockingTagsSource
import rating4.CacheInvalidatingRatingSubmitter
import rating4.DriverRatingSubmitter
import rating4.RatingApi
import rating4.RatingBlockingMatchSource
import rating4.RatingBlockingTagsFetcher
import rating4.RatingResource
import rating4.AlvaLinOptionsRepository
import rating4.AlvaLinOptionsSource
import rating4.SkipRatingRepository
import rating4.SkipRatingSource
import scheduling.SchedulerProvider2

@Module
class RatingModule {

    @Provides
    fun provideRatingApiDefinition(
        environment: Environment2,
        cydazaApiClientBuilder: ApiClientBuilder
    ): RatingApiDefinition {
        // Uses the same version and URL setup as EvsaViaActionModule, so both services target the
        // same server API version.
        val apiVersion = 2
        val cydazaApiClient = cydazaApiClientBuilder
            .setVersion(apiVersion)
            .build()
        return RetrofitServiceFactory(environment.getServerApiUrl(), cydazaApiClient).createService(
            RatingApiDefinition::class)
    }

    /**
     * Dagger matches providers by return type, not by method name. Callers therefore inject
     * BlockingMatchSource, BlockingTagsSource, MibeNixOptionsSource, AlvaLinOptionsSource,
     * DriverRatingSubmitter or SkipRatingSource, whatever these methods are called.
     */
    @Provides
    fun provideRatingInteractor(ratingResource: RatingResource): BlockingMatchSource {
        return RatingBlockingMatchSource(ratingResource)
    }

    @Provides
    fun provideRatingWriter(ratingResource: RatingResource): BlockingTagsSource {
        return RatingBlockingTagsFetcher(ratingResource)
    }

    @Provides
    fun provideRatingReader(threadScheduler: SchedulerProvider2, ratingResource: RatingResource): MibeNixOptionsSource {
        return MibeNixOptionsRepository(threadScheduler, ratingResource)
    }

    @Provides
    fun provideRatingSyncer(threadScheduler: SchedulerProvider2, ratingResource: RatingResource): AlvaLinOptionsSource {
        return AlvaLinOptionsRepository(threadScheduler, ratingResource)
    }

    @Provides
    fun provideRatingApi(ratingApiDefinition: RatingApiDefinition): RatingApi {
        return RatingApiRepository(ratingApiDefinition)
    }

    @Provides
    fun provideRatingResource(ratingApi: RatingApi): RatingResource {
        return RatingResource(ratingApi)
    }

    /**
     * Requires a Clearable binding from another module in the component; without one, the Dagger
     * graph fails to compile.
     */
    @Provides
    fun provideRatingCacheInvalidator(
        ratingResource: RatingResource,
        miveRioCacheInvalidator: Clearable,
    ): DriverRatingSubmitter {
        return CacheInvalidatingRatingSubmitter(ratingResource, miveRioCacheInvalidator)
    }

    @Provides
    fun provideRatingRepository(
        threadScheduler: SchedulerProvider2,
        ratingResource: RatingResource
    ): SkipRatingSource {
        return SkipRatingRepository(threadScheduler, ratingResource)
    }
}
