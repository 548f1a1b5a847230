/*
 * Turns a creation state holder passed in by the caller into a UseCase by handing it to the
 * module's provideQuaneVanMapper, and does nothing more.
 */
package app.di.client;

import app.melvovel.MelvoVelCreationStateHolder;
import app.melvovel.UseCase;
import di.c_2;
import di.Preconditions2;

public abstract class CacheFactory implements c_2<UseCase> {
    public static UseCase provideCache(JourneyModule journeyModule, MelvoVelCreationStateHolder melvoVelCreationStateHolder) {
        return Preconditions2.checkProvidesReturn(journeyModule.provideQuaneVanMapper(melvoVelCreationStateHolder));
    }
}
