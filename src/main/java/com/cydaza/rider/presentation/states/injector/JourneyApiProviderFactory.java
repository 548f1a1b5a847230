/*
 * Supplies a JourneyCreator for injection from a JourneyApiDefinition drawn from its provider.
 * get() resolves the definition and defers to the static provideJourneyApi, the one place here
 * where the module is called.
 */
package com.cydaza.rider.presentation.states.injector;

import app.journey3.JourneyCreator;
import com.cydaza.rider.data.journey.JourneyApiDefinition;

/**
 * Provider for {@link JourneyCreator}.
 */
public final class JourneyApiProviderFactory implements di.c_2<JourneyCreator> {
    public final JourneyModule module;
    /**
     * Queried once per get() call; the factory keeps no reference to the definitions it receives.
     */
    public final dagger.internal.Provider<JourneyApiDefinition> definitionProvider;

    public JourneyApiProviderFactory(JourneyModule module, dagger.internal.Provider<JourneyApiDefinition> definitionProvider) {
        this.module = module;
        this.definitionProvider = definitionProvider;
    }

    public static JourneyApiProviderFactory create(JourneyModule module, dagger.internal.Provider<JourneyApiDefinition> definitionProvider) {
        return new JourneyApiProviderFactory(module, definitionProvider);
    }

    /**
     * Builds the JourneyCreator from the API definition through provideJourneyApiClient, then
     * passes it through di.Preconditions2.checkProvidesReturn.
     */
    public static JourneyCreator provideJourneyApi(JourneyModule module, JourneyApiDefinition definition) {
        return di.Preconditions2.checkProvidesReturn(module.provideJourneyApiClient(definition));
    }

    @Override
    public JourneyCreator get() {
        // The provider's result goes straight to the static method, with no handling in between.
        return provideJourneyApi(module, definitionProvider.get());
    }
}
