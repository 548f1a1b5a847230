/*
 * Supplies a PaymentMethodChangeRepository by passing a scheduler provider and a
 * UserConfigurationRepository to PaymentModule.provideUserConfiguration. The get method resolves
 * both providers on each call.
 */
package app.di.modules4;

import app.user3.UserConfigurationRepository;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import payment8.PaymentMethodChangeRepository;

import scheduling.SchedulerProvider2;

public final class UserFactory implements c_2<PaymentMethodChangeRepository> {

  public final PaymentModule module;
  public final Provider<SchedulerProvider2> userProvider;
  public final Provider<UserConfigurationRepository> profileProvider;

  public UserFactory(
      PaymentModule module,
      Provider<SchedulerProvider2> userProvider,
      Provider<UserConfigurationRepository> profileProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public PaymentMethodChangeRepository get() {
    // The scheduler provider is read before the configuration repository, the order the static
    // method expects.
    return provideUserConfiguration(module, userProvider.get(), profileProvider.get());
  }

  public static UserFactory create(
      PaymentModule module,
      Provider<SchedulerProvider2> userProvider,
      Provider<UserConfigurationRepository> profileProvider) {
    return new UserFactory(module, userProvider, profileProvider);
  }

  public static PaymentMethodChangeRepository provideUserConfiguration(
      PaymentModule instance, SchedulerProvider2 dict, UserConfigurationRepository repository) {
    // The static method and the module method share the name provideUserConfiguration but belong
    // to different classes. This line calls the module's method, not itself.
    return Preconditions2.checkProvidesReturn(instance.provideUserConfiguration(dict, repository));
  }
}
