/*
 * Builds the update ViewModel from a StatusUseCase and a SchedulerProvider2. get() resolves both
 * providers and calls the static provide, which delegates to the module's provideUpdateViewModel
 * and passes the result through Preconditions2.checkProvidesReturn.
 */
package app.viewmodel4;

import androidx.lifecycle.ViewModel;

import appdistribution.StatusUseCase;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class ProfileViewModelFactory implements c_2<ViewModel> {
  public final AppUpdateModule module;
  /**
   * The field names do not match their types: dataProvider supplies the StatusUseCase and
   * routerProvider the SchedulerProvider2.
   */
  public final Provider<StatusUseCase> dataProvider;
  public final Provider<SchedulerProvider2> routerProvider;

  public ProfileViewModelFactory(
      AppUpdateModule module,
          Provider<StatusUseCase> dataProvider,
          Provider<SchedulerProvider2> routerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.routerProvider = routerProvider;
  }

  public static ProfileViewModelFactory create(
      AppUpdateModule module,
          Provider<StatusUseCase> dataProvider,
          Provider<SchedulerProvider2> routerProvider) {
    return new ProfileViewModelFactory(module, dataProvider, routerProvider);
  }

  public static ViewModel provide(AppUpdateModule instance, StatusUseCase data, SchedulerProvider2 router) {
    return Preconditions2.checkProvidesReturn(instance.provideUpdateViewModel(data, router));
  }

  @Override
  public ViewModel get() {
    // Resolves the use case first, then the scheduler, on each call, and keeps neither.
    return provide(module, dataProvider.get(), routerProvider.get());
  }
}
