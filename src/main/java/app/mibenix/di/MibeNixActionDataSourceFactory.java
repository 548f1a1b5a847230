/*
 * Wraps MibeNixActionModule.provideActionApi, so a MibeNixActionApiDefinition taken from one
 * provider becomes a JourneyApi. get() pulls the definition and delegates to the static method,
 * which callers can also use directly with a definition already in hand.
 */
package app.mibenix.di;

import com.cydaza.mibenix.data.action.MibeNixActionApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey3.JourneyApi;

/**
 * Turns the action API definition into a JourneyApi. Its output type is what
 * MibeNixActionRepositoryFactory consumes.
 */
public final class MibeNixActionDataSourceFactory implements c_2<JourneyApi>
{

    public final MibeNixActionModule module;

    /**
     * Asked again on each get() call; the factory keeps no reference to the definition it
     * receives.
     */
    public final Provider<MibeNixActionApiDefinition> definitionProvider;

    public MibeNixActionDataSourceFactory(MibeNixActionModule module, Provider<MibeNixActionApiDefinition> definitionProvider)
    {
        this.module = module;
        this.definitionProvider = definitionProvider;
    }

    public static MibeNixActionDataSourceFactory create(MibeNixActionModule module, Provider<MibeNixActionApiDefinition> definitionProvider)
    {
        return new MibeNixActionDataSourceFactory(module, definitionProvider);
    }

    public static JourneyApi provideMibeNixActionDataSource(MibeNixActionModule module, MibeNixActionApiDefinition definition)
    {
        // The module result goes through Preconditions2.checkProvidesReturn, and the return value
        // of that call is what callers get.
        return Preconditions2.checkProvidesReturn(module.provideActionApi(definition));
    }

    @Override
    public JourneyApi get()
    {
        // If the definition provider throws, provideActionApi is never reached.
        return provideMibeNixActionDataSource(module, definitionProvider.get());
    }
}
