/*
 * Builds a JourneyActionGateway from a JourneyApi and a SchedulerProvider2 through
 * MibeNixActionModule.provideActionRepository. Its JourneyApi input is the type
 * MibeNixActionDataSourceFactory supplies, and that factory's input is
 * MibeNixActionDefinitionFactory's output, so the three types line up as definition, API and
 * gateway.
 */
package app.mibenix.di;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey3.JourneyActionGateway;
import journey3.JourneyApi;
import scheduling.SchedulerProvider2;

public final class MibeNixActionRepositoryFactory implements c_2<JourneyActionGateway>
{

    public final MibeNixActionModule module;

    public final Provider<JourneyApi> dataSourceProvider;
    /**
     * configProvider supplies the SchedulerProvider2, which is passed as the second argument of
     * provideActionRepository.
     */
    public final Provider<SchedulerProvider2> configProvider;

    public MibeNixActionRepositoryFactory(MibeNixActionModule module, Provider<JourneyApi> dataSourceProvider, Provider<SchedulerProvider2> configProvider)
    {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.configProvider = configProvider;
    }

    public static MibeNixActionRepositoryFactory create(MibeNixActionModule module, Provider<JourneyApi> dataSourceProvider, Provider<SchedulerProvider2> configProvider)
    {
        return new MibeNixActionRepositoryFactory(module, dataSourceProvider, configProvider);
    }

    public static JourneyActionGateway provideMibeNixActionRepository(MibeNixActionModule module, JourneyApi journeyApi, SchedulerProvider2 scheduler)
    {
        // The module's gateway passes through Preconditions2.checkProvidesReturn before it is
        // handed back.
        return Preconditions2.checkProvidesReturn(module.provideActionRepository(journeyApi, scheduler));
    }

    @Override
    public JourneyActionGateway get()
    {
        // Both providers are queried on every call, data source first, so each get() hands the
        // module whatever those providers return at that moment.
        return provideMibeNixActionRepository(module, dataSourceProvider.get(), configProvider.get());
    }
}
