/*
 * Builds the journey state stack from two Retrofit service definitions, both aimed at
 * environment.serverApiUrl through the shared ApiClient. Each definition is wrapped with the
 * Clock2 into a repository, bound as JourneyRepository and as JourneyController. Those two, plus
 * the AssetHolder, TimerFactory and scheduler, are composed into the QuaneVanController that
 * callers receive as QuaneVanService.
 */
package app.mibenix.di

import api.ApiClient
import api.RetrofitServiceFactory
import app.asset.AssetHolder
import app.environment2.Environment2
import app.injection.Clock2
import app.journey.state.QuaneVanController
import app.journey.state.QuaneVanService
import app.journey2.JourneyController
import app.journey2.JourneyRepository
import app.util.TimerFactory
import app.mibenix.journey2.MibeNixStateRepository
import app.mibenix.journey2.CurrentAssetHolder
import app.mibenix.journey2.JourneyActionRepository
import com.cydaza.mibenix.data.state.ASStateActionApiDefinition
import com.cydaza.mibenix.data.state.ASStateApiDefinition
import dagger.Module
import dagger.Provides
import dagger.Reusable
import scheduling.SchedulerProvider2

@Module
open class AsStateModule {

    /**
     * Unscoped, so Dagger runs this and creates a new Retrofit service for every injection point
     * that asks for the definition.
     */
    @Provides
    fun provideASStateActionApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): ASStateActionApiDefinition {
        return RetrofitServiceFactory(
            url = environment.serverApiUrl,
            cydazaApiClient = client
        ).createService(ASStateActionApiDefinition::class)
    }

    /**
     * Binds the app.mibenix.journey2 JourneyActionRepository, not the journey3 class of the same
     * name that MibeNixActionModule binds.
     */
    @Provides
    fun provideASStateActionApi(
        timeProvider: Clock2,
        definition: ASStateActionApiDefinition
    ): JourneyController {
        return JourneyActionRepository(definition, timeProvider)
    }

    @Provides
    fun provideASStateApiDefinition(
        environment: Environment2,
        client: ApiClient
    ): ASStateApiDefinition {
        return RetrofitServiceFactory(
            url = environment.serverApiUrl,
            cydazaApiClient = client
        ).createService(ASStateApiDefinition::class)
    }

    @Provides
    fun provideASStateApi(timeProvider: Clock2, definition: ASStateApiDefinition): JourneyRepository {
        return MibeNixStateRepository(definition, timeProvider)
    }

    @Reusable
    @Provides
    open fun provideASStateService(
        asStateRepository: AssetHolder,
        asStateApi: JourneyRepository,
        asStateActionApi: JourneyController,
        timeMachine: TimerFactory,
        threadScheduler: SchedulerProvider2
    ): QuaneVanService {
        return QuaneVanController(
            asStateRepository,
            asStateApi,
            asStateActionApi,
            timeMachine,
            threadScheduler
        )
    }

    @Reusable
    @Provides
    fun provideASStateRepository(): AssetHolder {
        return CurrentAssetHolder()
    }
}
