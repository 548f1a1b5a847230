/*
 * Produces the ActiveStatusUseCase from an ActiveStatusApi via
 * WorkProfileModule.provideIsWorkProfileActiveUseCase. The result matches the ridesStore slot of
 * CheckoutViewModelFactory.
 */
package app.di.modules3;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import userprofile.ActiveStatusApi;
import userprofile.ActiveStatusUseCase;

public final class UserSessionFactory implements Factory<ActiveStatusUseCase> {
  public final WorkProfileModule module;

  /**
   * Supplies the ActiveStatusApi, the same input type UserPreferencesFactory takes.
   */
  public final Provider<ActiveStatusApi> userSource;

  public UserSessionFactory(
      WorkProfileModule module, Provider<ActiveStatusApi> userSource) {
    this.module = module;
    this.userSource = userSource;
  }

  @Override
  public ActiveStatusUseCase get() {
    // The module is called anew on every get().
    return provide(module, userSource.get());
  }

  public static UserSessionFactory create(
      WorkProfileModule module, Provider<ActiveStatusApi> userSource) {
    return new UserSessionFactory(module, userSource);
  }

  public static ActiveStatusUseCase provide(
      WorkProfileModule instance, ActiveStatusApi userSource) {
    return Preconditions.e(instance.provideIsWorkProfileActiveUseCase(userSource));
  }
}
