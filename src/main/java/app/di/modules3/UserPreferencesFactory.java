/*
 * Produces the ActiveStatusWriter from an ActiveStatusApi via
 * WorkProfileModule.provideUpdateWorkProfileStatusUseCase. The result matches the vouchersStore
 * slot of CheckoutViewModelFactory.
 */
package app.di.modules3;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import userprofile.ActiveStatusApi;
import userprofile.ActiveStatusWriter;

public final class UserPreferencesFactory implements Factory<ActiveStatusWriter> {
  public final WorkProfileModule module;

  /**
   * Supplies the ActiveStatusApi, the type UserDomainFactory builds.
   */
  public final Provider<ActiveStatusApi> preferencesSource;

  public UserPreferencesFactory(
      WorkProfileModule module, Provider<ActiveStatusApi> preferencesSource) {
    this.module = module;
    this.preferencesSource = preferencesSource;
  }

  @Override
  public ActiveStatusWriter get() {
    // Reads the api provider and calls the module on each call.
    return provide(module, preferencesSource.get());
  }

  public static UserPreferencesFactory create(
      WorkProfileModule module, Provider<ActiveStatusApi> preferencesSource) {
    return new UserPreferencesFactory(module, preferencesSource);
  }

  public static ActiveStatusWriter provide(
      WorkProfileModule instance, ActiveStatusApi preferencesSource) {
    return Preconditions.e(instance.provideUpdateWorkProfileStatusUseCase(preferencesSource));
  }
}
