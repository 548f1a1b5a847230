/*
 * Supplies a JourneyController by passing a Clock2 and an ASStateActionApiDefinition to
 * AsStateModule.provideASStateActionApi. get() resolves both providers and then delegates to the
 * static provideMibeNixStateActionDataSource, so the module call lives in one place and can also
 * be made with values already in hand.
 */
package app.mibenix.di;

import app.injection.Clock2;
import app.journey2.JourneyController;
import com.cydaza.mibenix.data.state.ASStateActionApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a JourneyController from a Clock2 and the state action definition.
 * MibeNixStateManagerFactory takes a JourneyController as input.
 */
public final class MibeNixStateActionDataSourceFactory implements c_2<JourneyController>
{

    public final AsStateModule module;

    /**
     * contextProvider yields the Clock2, the first module argument; definitionProvider yields the
     * ASStateActionApiDefinition, the type MibeNixStateActionDefinitionFactory produces.
     */
    public final Provider<Clock2> contextProvider;
    public final Provider<ASStateActionApiDefinition> definitionProvider;

    public MibeNixStateActionDataSourceFactory(AsStateModule module, Provider<Clock2> contextProvider, Provider<ASStateActionApiDefinition> definitionProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.definitionProvider = definitionProvider;
    }

    public static MibeNixStateActionDataSourceFactory create(AsStateModule module, Provider<Clock2> contextProvider, Provider<ASStateActionApiDefinition> definitionProvider)
    {
        return new MibeNixStateActionDataSourceFactory(module, contextProvider, definitionProvider);
    }

    public static JourneyController provideMibeNixStateActionDataSource(AsStateModule module, Clock2 clock, ASStateActionApiDefinition definition)
    {
        // The module's JourneyController passes through Preconditions2.checkProvidesReturn and is
        // returned as that call gives it back.
        return Preconditions2.checkProvidesReturn(module.provideASStateActionApi(clock, definition));
    }

    @Override
    public JourneyController get()
    {
        // The clock is fetched first, then the definition, on every call; if either provider
        // throws, the module is not reached.
        return provideMibeNixStateActionDataSource(module, contextProvider.get(), definitionProvider.get());
    }
}
