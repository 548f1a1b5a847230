/*
 * Wires the journey state for Dagger: a MelvoVelCreationStateHolder backs the state observable,
 * the state use case and the creation actions. These three providers are unscoped, so each
 * injection builds a new wrapper around whatever holder Dagger supplies.
 */
package app.di.client

import app.melvovel.MelvoVelCreationStateHolder
import app.melvovel.MelvoVelCreationActions as MelvoVelCreationStateStore
import app.melvovel.MelvoVelCreationActionsImpl as MelvoVelCreationStateStoreImpl
import app.melvovel.MelvoVelStateObservable
import app.melvovel.DistinctMelvoVelStates
import app.melvovel.GetMelvoVelStateUseCase
import app.melvovel.GetMelvoVelStateUseCase as GetMelvoVelStateUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class JourneyModule {

    @Provides
    fun provideNordaVanState(
        nordaVanStateUiResource: MelvoVelCreationStateHolder
    ): MelvoVelStateObservable {
        // Observers receive the holder's states through DistinctMelvoVelStates rather than
        // from the holder directly.
        return DistinctMelvoVelStates(nordaVanStateUiResource)
    }

    @Provides
    fun provideQuaneVanMapper(resource: MelvoVelCreationStateHolder): GetMelvoVelStateUseCase {
        return GetMelvoVelStateUseCaseImpl(resource)
    }

    @Reusable
    @Provides
    fun provideJourneyResource(): MelvoVelCreationStateHolder {
        return MelvoVelCreationStateHolder()
    }

    @Provides
    fun provideQuaneVan(resource: MelvoVelCreationStateHolder): MelvoVelCreationStateStore {
        return MelvoVelCreationStateStoreImpl(resource)
    }

}
