package app.di.client;

import app.melvovel.MelvoVelCreationStateHolder;
import di.c_2;
import di.Preconditions2;

/**
 * Source of the MelvoVelCreationStateHolder that the other three client factories take as
 * input. It has no holders of its own, and each get() calls provideJourneyResource on the module
 * again.
 */
public final class ConfigFactory implements c_2<MelvoVelCreationStateHolder> {
    public final JourneyModule journeyModule;

    public ConfigFactory(JourneyModule journeyModule) {
        this.journeyModule = journeyModule;
    }

    public static ConfigFactory create(JourneyModule journeyModule) {
        return new ConfigFactory(journeyModule);
    }

    public static MelvoVelCreationStateHolder provideConfig(JourneyModule journeyModule) {
        return Preconditions2.checkProvidesReturn(journeyModule.provideJourneyResource());
    }

    @Override
    public MelvoVelCreationStateHolder get() {
        return provideConfig(this.journeyModule);
    }
}
