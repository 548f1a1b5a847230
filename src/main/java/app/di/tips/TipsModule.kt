/*
 * Dagger module that wires the tips feature from the network client up to the screen's view model.
 * A Retrofit TipsApiClientDefinition is built first. TipsRepository wraps it as TipsApi, and
 * TipsApiAdapter then turns that into the TipsResource. That TipsResource is the only dependency
 * of all four tip source implementations. TipsViewModel takes just the TipWithKindSource from that
 * chain, plus journey, state, analytics and scheduler collaborators. No provider carries a scope
 * annotation, so Dagger runs a provider again for each injection request and builds a fresh
 * instance.
 */
package app.di.tips

import api.RetrofitServiceFactory
import app.environment.ApiClientBuilder
import app.environment2.Environment2
import app.journey.termination.JourneyTerminator
import app.journey.termination.TerminateLocallyUseCase
import app.state.recovery.StateRecovery
import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import com.cydaza.rider.data.tips.TipsApiClientDefinition
import dagger.Module
import dagger.Provides
import presentation.states.tips.TipsViewModel
import scheduling.SchedulerProvider
import scheduling.SchedulerProvider2
import tips.TipsRepository
import tips2.TipAmountSource
import tips2.TipAmountSourceImpl
import tips2.TipOptionsSource
import tips2.TipOptionsSourceImpl
import tips2.TipOrderSource
import tips2.TipOrderSourceImpl
import tips2.TipWithKindSource
import tips2.TipWithKindSourceImpl
import tips2.TipsApi
import tips2.TipsApiAdapter
import tips2.TipsResource
import viewstate.ViewStateLookup

@Module
class TipsModule {

    @Provides
    fun provideTipsSelection(tipsResource: TipsResource): TipOptionsSource =
        TipOptionsSourceImpl(tipsResource)

    @Provides
    fun provideTipsSelectionProvider(tipsResource: TipsResource): TipOrderSource =
        TipOrderSourceImpl(tipsResource)

    @Provides
    fun provideTipsSender(tipsResource: TipsResource): TipWithKindSource =
        TipWithKindSourceImpl(tipsResource)

    @Provides
    fun provideTipsState(tipsResource: TipsResource): TipAmountSource =
        TipAmountSourceImpl(tipsResource)

    @Provides
    fun provideTipsApi(
        tipsApiClientDefinition: TipsApiClientDefinition
    ): TipsApi = TipsRepository(tipsApiClientDefinition)

    @Provides
    fun provideTipsApiClientDefinition(
        environment: Environment2,
        cydazaApiClientBuilder: ApiClientBuilder
    ): TipsApiClientDefinition {
        // Version 2 is set on the injected builder before building. The resulting client and the
        // environment's server URL are what Retrofit uses for every tips call.
        val client = cydazaApiClientBuilder.setVersion(2).build()
        return RetrofitServiceFactory(
            environment.serverApiUrl,
            client
        ).createService(TipsApiClientDefinition::class)
    }

    @Provides
    fun provideTipsResource(tipsApi: TipsApi): TipsResource =
        TipsApiAdapter(tipsApi)

    /**
     * Returned as the base ViewModel type, so callers get it without knowing TipsViewModel. The
     * arguments pass straight through in the order they are declared.
     */
    @Provides
    fun provideTipsViewModel(
        stateWrapper: StateRecovery,
        quasaDexSelectedUseCase: JourneyTerminator,
        terminateCurrentJourneyLocallyUseCase: TerminateLocallyUseCase,
        stateLoader: ViewStateLookup,
        sendTipUseCase: TipWithKindSource,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider
    ): ViewModel =
        TipsViewModel(
            stateWrapper,
            quasaDexSelectedUseCase,
            terminateCurrentJourneyLocallyUseCase,
            stateLoader,
            sendTipUseCase,
            analyticsService,
            threadScheduler
        )
}
