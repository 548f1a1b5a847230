/*
 * Supplies a QuaneVanSource from three dependencies: an RHStateApiDefinition, a RouteProvider and
 * a Clock2. Each is drawn from its own provider and passed to StateModule.provideStateService.
 * get() resolves them in that order and forwards them, with the module, to the static
 * provideStateDefinition. The RHStateApiDefinition input is the same type that
 * RHStateApiDefinitionFactory in this package returns.
 */
package com.cydaza.rider.presentation.states.injector;

import app.injection.Clock2;
import app.journey.state2.QuaneVanSource;
import com.cydaza.rider.data.state.RHStateApiDefinition;
import routing.RouteProvider;

/**
 * Provider for {@link QuaneVanSource}.
 */
public final class StateDefinitionProviderFactory implements di.c_2<QuaneVanSource> {
    public final StateModule module;
    public final dagger.internal.Provider<RHStateApiDefinition> definitionProvider;
    /**
     * storeProvider yields the RouteProvider and schedulerProvider the Clock2; these are the
     * second and third arguments of provideStateService, so keep that pairing when changing the
     * wiring.
     */
    public final dagger.internal.Provider<RouteProvider> storeProvider;
    public final dagger.internal.Provider<Clock2> schedulerProvider;

    public StateDefinitionProviderFactory(StateModule module, dagger.internal.Provider<RHStateApiDefinition> definitionProvider, dagger.internal.Provider<RouteProvider> storeProvider, dagger.internal.Provider<Clock2> schedulerProvider) {
        this.module = module;
        this.definitionProvider = definitionProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static StateDefinitionProviderFactory create(StateModule module, dagger.internal.Provider<RHStateApiDefinition> definitionProvider, dagger.internal.Provider<RouteProvider> storeProvider, dagger.internal.Provider<Clock2> schedulerProvider) {
        return new StateDefinitionProviderFactory(module, definitionProvider, storeProvider, schedulerProvider);
    }

    /**
     * Builds the QuaneVanSource from the state API definition, a RouteProvider and a Clock2,
     * in the order provideStateService takes them. The module result passes through di.Preconditions2.checkProvidesReturn.
     */
    public static QuaneVanSource provideStateDefinition(StateModule module, RHStateApiDefinition definition, RouteProvider store, Clock2 scheduler) {
        return di.Preconditions2.checkProvidesReturn(module.provideStateService(definition, store, scheduler));
    }

    @Override
    public QuaneVanSource get() {
        // Providers are called in this order: definition, then route provider, then clock,
        // following Java's left-to-right evaluation.
        return provideStateDefinition(module, definitionProvider.get(), storeProvider.get(), schedulerProvider.get());
    }
}
