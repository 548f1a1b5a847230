package app.di.client;

import app.melvovel.MelvoVelCreationStateHolder;
import app.melvovel.MelvoVelStateObservable;
import di.c_2;
import di.Preconditions2;

/**
 * Abstract, so only the static method can be used. It maps a creation state holder passed in by
 * the caller to an MelvoVelStateObservable through the module.
 */
public abstract class ApiServiceFactory implements c_2<MelvoVelStateObservable> {
    public static MelvoVelStateObservable provideApiService(JourneyModule journeyModule, MelvoVelCreationStateHolder melvoVelCreationStateHolder) {
        return Preconditions2.checkProvidesReturn(journeyModule.provideNordaVanState(melvoVelCreationStateHolder));
    }
}
