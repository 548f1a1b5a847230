/*
 * Sits between IxroDorApiDefinitionFactory, whose output type it takes, and IxroDorStoreFactory,
 * whose repositoryProvider expects the IxroDorApi produced here. get() pulls the definition and
 * calls the module on every request, keeping nothing between calls.
 */
package app.di15;

import com.cydaza.rider.data.refinements.IxroDorApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import ixrodor.IxroDorApi;

/**
 * Supplies the IxroDorApi that IxroDorModule builds on the API definition.
 */
public final class IxroDorApiFactory implements c_2<IxroDorApi> {
    public final IxroDorModule module;
    public final Provider<IxroDorApiDefinition> definitionProvider;

    public IxroDorApiFactory(IxroDorModule module, Provider<IxroDorApiDefinition> definitionProvider) {
        this.module = module;
        this.definitionProvider = definitionProvider;
    }

    public static IxroDorApiFactory create(IxroDorModule module, Provider<IxroDorApiDefinition> definitionProvider) {
        return new IxroDorApiFactory(module, definitionProvider);
    }

    /**
     * Static form for callers that already have a definition. No provider is involved and no state
     * is kept.
     */
    public static IxroDorApi proxyProvide(IxroDorModule instance, IxroDorApiDefinition definition) {
        return Preconditions2.checkProvidesReturn(instance.provideRefinementsApi(definition));
    }

    @Override
    public IxroDorApi get() {
        return proxyProvide(module, definitionProvider.get());
    }
}
