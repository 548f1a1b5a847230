package app.di.client;

import app.melvovel.MelvoVelCreationActions;
import app.melvovel.MelvoVelCreationStateHolder;
import di.c_2;
import di.Preconditions2;

/**
 * Abstract and static-only. It builds the MelvoVelCreationActions from a holder the caller
 * passes in, of the type ConfigFactory supplies.
 */
public abstract class ApiClientFactory implements c_2<MelvoVelCreationActions> {
    public static MelvoVelCreationActions provideApiClient(JourneyModule journeyModule, MelvoVelCreationStateHolder melvoVelCreationStateHolder) {
        return Preconditions2.checkProvidesReturn(journeyModule.provideQuaneVan(melvoVelCreationStateHolder));
    }
}
