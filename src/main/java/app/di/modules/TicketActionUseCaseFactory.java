/*
 * Builds an EvsaViaActionSource from an EvsaViaActionGateway and a UserRepository, through
 * EvsaViaActionModule.provideEvsaViaActionRepository. The gateway type is the one
 * TicketRepositoryFactory yields, making this the last step of the EvsaViaAction chain. get()
 * takes the gateway first and then the user repository, and forwards both to the static provide.
 */
package app.di.modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a EvsaViaActionSource through EvsaViaActionModule.provideEvsaViaActionRepository.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class TicketActionUseCaseFactory implements c_2<evsavia.EvsaViaActionSource> {
  public final app.di.modules.EvsaViaActionModule module;

  public final Provider<evsavia.EvsaViaActionGateway> evsaViaActionResourceProvider;

  public final Provider<app.user3.UserRepository> userResourceProvider;

  public TicketActionUseCaseFactory(app.di.modules.EvsaViaActionModule module, Provider<evsavia.EvsaViaActionGateway> evsaViaActionResourceProvider, Provider<app.user3.UserRepository> userResourceProvider) {
    this.module = module;
    this.evsaViaActionResourceProvider = evsaViaActionResourceProvider;
    this.userResourceProvider = userResourceProvider;
  }

  @Override
  public evsavia.EvsaViaActionSource get() {
    // Provider reads happen left to right, so a failure in the gateway provider means the user
    // repository is never requested.
    return provide(module, evsaViaActionResourceProvider.get(), userResourceProvider.get());
  }

  public static TicketActionUseCaseFactory create(app.di.modules.EvsaViaActionModule module, Provider<evsavia.EvsaViaActionGateway> evsaViaActionResourceProvider, Provider<app.user3.UserRepository> userResourceProvider) {
    return new TicketActionUseCaseFactory(module, evsaViaActionResourceProvider, userResourceProvider);
  }

  public static evsavia.EvsaViaActionSource provide(app.di.modules.EvsaViaActionModule instance, evsavia.EvsaViaActionGateway evsaViaActionResource, app.user3.UserRepository userResource) {
    // The module receives the gateway and then the repository, in that order. Its return value
    // passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideEvsaViaActionRepository(evsaViaActionResource, userResource));
  }
}
