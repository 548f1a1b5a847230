/*
 * Produces a HomeServicesProvider from a SchedulerProvider2 and a HomeServiceRepository through
 * HomeServicesModule.provideHomeServicesInteractor. It takes the same two input types as
 * HomeServicesPresenterFactory, but in reverse order, and yields a different type. get() pulls
 * both inputs and delegates to the static provide.
 */
package app.di.modules2;

import app.homeservices.HomeServicesProvider;
import com.cydaza.rider.domain.homeservices.HomeServiceRepository;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import scheduling.SchedulerProvider2;

public final class HomeServicesUseCaseFactory implements di.c_2<HomeServicesProvider> {
  public final HomeServicesModule module;

  public final dagger.internal.Provider<SchedulerProvider2> contextProvider;

  public final dagger.internal.Provider<HomeServiceRepository> domainProvider;

  public HomeServicesUseCaseFactory(HomeServicesModule module,
      dagger.internal.Provider<SchedulerProvider2> contextProvider,
      dagger.internal.Provider<HomeServiceRepository> domainProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.domainProvider = domainProvider;
  }

  public static HomeServicesUseCaseFactory create(HomeServicesModule module,
      dagger.internal.Provider<SchedulerProvider2> contextProvider,
      dagger.internal.Provider<HomeServiceRepository> domainProvider) {
    return new HomeServicesUseCaseFactory(module, contextProvider, domainProvider);
  }

  public static HomeServicesProvider provide(HomeServicesModule instance, SchedulerProvider2 policy,
      HomeServiceRepository homeServiceResource) {
    // The scheduler goes first and the repository second, as provideHomeServicesInteractor
    // declares. The result passes through di.Preconditions2.checkProvidesReturn.
    return di.Preconditions2.checkProvidesReturn(instance.provideHomeServicesInteractor(policy, homeServiceResource));
  }

  @Override
  public HomeServicesProvider get() {
    // contextProvider feeds the scheduler and domainProvider feeds the repository, matching
    // provide's parameter order.
    return provide(module, contextProvider.get(), domainProvider.get());
  }
}
