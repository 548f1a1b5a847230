/*
 * Wraps an EvsaViaActionApi into an EvsaViaActionGateway through
 * EvsaViaActionModule.provideEvsaViaActionResource. It takes TicketActionRemoteFactory's output
 * type and yields the type TicketActionUseCaseFactory consumes.
 */
package app.di.modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a EvsaViaActionGateway through EvsaViaActionModule.provideEvsaViaActionResource.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class TicketRepositoryFactory implements c_2<evsavia.EvsaViaActionGateway> {
  public final app.di.modules.EvsaViaActionModule module;

  public final Provider<evsavia.EvsaViaActionApi> evsaViaActionApiProvider;

  public TicketRepositoryFactory(app.di.modules.EvsaViaActionModule module, Provider<evsavia.EvsaViaActionApi> evsaViaActionApiProvider) {
    this.module = module;
    this.evsaViaActionApiProvider = evsaViaActionApiProvider;
  }

  @Override
  public evsavia.EvsaViaActionGateway get() {
    // A single API value is drawn per call and forwarded together with the held module.
    return provide(module, evsaViaActionApiProvider.get());
  }

  public static TicketRepositoryFactory create(app.di.modules.EvsaViaActionModule module, Provider<evsavia.EvsaViaActionApi> evsaViaActionApiProvider) {
    return new TicketRepositoryFactory(module, evsaViaActionApiProvider);
  }

  public static evsavia.EvsaViaActionGateway provide(app.di.modules.EvsaViaActionModule instance, evsavia.EvsaViaActionApi evsaViaActionApi) {
    // The module's result is returned through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideEvsaViaActionResource(evsaViaActionApi));
  }
}
