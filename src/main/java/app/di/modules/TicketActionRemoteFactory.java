/*
 * Turns an EvsaViaActionApiDefinition into an EvsaViaActionApi via
 * EvsaViaActionModule.provideEvsaViaActionApi. It consumes TicketActionApiFactory's output type
 * and produces the type TicketRepositoryFactory reads. It holds the module and one provider.
 */
package app.di.modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a EvsaViaActionApi through EvsaViaActionModule.provideEvsaViaActionApi.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class TicketActionRemoteFactory implements c_2<evsavia.EvsaViaActionApi> {
  public final app.di.modules.EvsaViaActionModule module;

  public final Provider<com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition> apiDefinitionProvider;

  public TicketActionRemoteFactory(app.di.modules.EvsaViaActionModule module, Provider<com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition> apiDefinitionProvider) {
    this.module = module;
    this.apiDefinitionProvider = apiDefinitionProvider;
  }

  @Override
  public evsavia.EvsaViaActionApi get() {
    // Draws one definition per call and forwards it at once.
    return provide(module, apiDefinitionProvider.get());
  }

  public static TicketActionRemoteFactory create(app.di.modules.EvsaViaActionModule module, Provider<com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition> apiDefinitionProvider) {
    return new TicketActionRemoteFactory(module, apiDefinitionProvider);
  }

  public static evsavia.EvsaViaActionApi provide(app.di.modules.EvsaViaActionModule instance, com.cydaza.rider.data.support.rating.EvsaViaActionApiDefinition apiDefinition) {
    // The definition is passed to the module as is, and the module's result is routed through
    // Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideEvsaViaActionApi(apiDefinition));
  }
}
