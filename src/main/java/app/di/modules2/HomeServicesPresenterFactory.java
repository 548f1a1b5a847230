/*
 * Yields a HomeServiceSaver from a HomeServiceRepository and a SchedulerProvider2 through
 * HomeServicesModule.provideHomeServicesUseCase. get() takes one value from each provider and
 * passes them to the static provide, which returns the module's result after
 * di.Preconditions2.checkProvidesReturn.
 */
package app.di.modules2;

import app.homeservices.HomeServiceSaver;
import com.cydaza.rider.domain.homeservices.HomeServiceRepository;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import scheduling.SchedulerProvider2;

public final class HomeServicesPresenterFactory implements di.c_2<HomeServiceSaver> {
  public final HomeServicesModule module;

  public final dagger.internal.Provider<HomeServiceRepository> domainProvider;

  public final dagger.internal.Provider<SchedulerProvider2> contextProvider;

  public HomeServicesPresenterFactory(HomeServicesModule module,
      dagger.internal.Provider<HomeServiceRepository> domainProvider,
      dagger.internal.Provider<SchedulerProvider2> contextProvider) {
    this.module = module;
    this.domainProvider = domainProvider;
    this.contextProvider = contextProvider;
  }

  public static HomeServicesPresenterFactory create(HomeServicesModule module,
      dagger.internal.Provider<HomeServiceRepository> domainProvider,
      dagger.internal.Provider<SchedulerProvider2> contextProvider) {
    return new HomeServicesPresenterFactory(module, domainProvider, contextProvider);
  }

  public static HomeServiceSaver provide(HomeServicesModule instance, HomeServiceRepository policy,
      SchedulerProvider2 policy2) {
    // The repository goes first here, while HomeServicesUseCaseFactory takes the scheduler first.
    // In each case the order follows the module method's parameters.
    return di.Preconditions2.checkProvidesReturn(instance.provideHomeServicesUseCase(policy, policy2));
  }

  @Override
  public HomeServiceSaver get() {
    // domainProvider supplies the repository and contextProvider supplies the scheduler provider.
    return provide(module, domainProvider.get(), contextProvider.get());
  }
}
