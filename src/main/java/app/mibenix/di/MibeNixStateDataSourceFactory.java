/*
 * Supplies a JourneyRepository by handing a Clock2 and an ASStateApiDefinition to
 * AsStateModule.provideASStateApi. Its definition input is the output type of
 * MibeNixStateDefinitionFactory, and get() resolves both providers before delegating to the static
 * provideMibeNixStateDataSource.
 */
package app.mibenix.di;

import app.injection.Clock2;
import app.journey2.JourneyRepository;
import com.cydaza.mibenix.data.state.ASStateApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a JourneyRepository from a Clock2 and the state API definition.
 * MibeNixStateManagerFactory consumes this type.
 */
public final class MibeNixStateDataSourceFactory implements c_2<JourneyRepository>
{

    public final AsStateModule module;

    /**
     * contextProvider yields the Clock2, the first argument of provideASStateApi;
     * definitionProvider yields the second.
     */
    public final Provider<Clock2> contextProvider;
    public final Provider<ASStateApiDefinition> definitionProvider;

    public MibeNixStateDataSourceFactory(AsStateModule module, Provider<Clock2> contextProvider, Provider<ASStateApiDefinition> definitionProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
        this.definitionProvider = definitionProvider;
    }

    public static MibeNixStateDataSourceFactory create(AsStateModule module, Provider<Clock2> contextProvider, Provider<ASStateApiDefinition> definitionProvider)
    {
        return new MibeNixStateDataSourceFactory(module, contextProvider, definitionProvider);
    }

    public static JourneyRepository provideMibeNixStateDataSource(AsStateModule module, Clock2 clock, ASStateApiDefinition definition)
    {
        // The module result passes through Preconditions2.checkProvidesReturn before it is
        // returned.
        return Preconditions2.checkProvidesReturn(module.provideASStateApi(clock, definition));
    }

    @Override
    public JourneyRepository get()
    {
        // The clock is fetched before the definition; an exception from either provider stops the
        // call before the module runs.
        return provideMibeNixStateDataSource(module, contextProvider.get(), definitionProvider.get());
    }
}
