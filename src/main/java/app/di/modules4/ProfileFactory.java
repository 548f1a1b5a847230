/*
 * Supplies a PaymentMethodUpdateUseCase by calling PaymentModule.provideProfilePaymentMethods with
 * four dependencies: a scheduler provider, a user repository, a UserProfileManager and a payment
 * method repository. The get method resolves all four providers on each call and forwards them to
 * the static providePaymentMethodUpdateUseCase. That static method is also usable on its own, and
 * create only wraps the constructor.
 */
package app.di.modules4;

import app.payment.PaymentMethodUpdateUseCase;
import payment.method.PaymentMethodRepository;
import app.user3.UserRepository;

import com.cydaza.rider.domain.profile.UserProfileManager;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import scheduling.SchedulerProvider2;

public final class ProfileFactory implements c_2<PaymentMethodUpdateUseCase> {

  public final PaymentModule module;
  public final Provider<SchedulerProvider2> userProvider;
  public final Provider<UserRepository> sessionProvider;
  public final Provider<UserProfileManager> accountProvider;
  public final Provider<PaymentMethodRepository> storeProvider;

  public ProfileFactory(
      PaymentModule module,
      Provider<SchedulerProvider2> userProvider,
      Provider<UserRepository> sessionProvider,
      Provider<UserProfileManager> accountProvider,
      Provider<PaymentMethodRepository> storeProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PaymentMethodUpdateUseCase get() {
    // All four providers are resolved in constructor order, scheduler first and payment method
    // repository last. Any provider that throws aborts the call before the module is reached.
    return providePaymentMethodUpdateUseCase(module, userProvider.get(), sessionProvider.get(), accountProvider.get(), storeProvider.get());
  }

  public static ProfileFactory create(
      PaymentModule module,
      Provider<SchedulerProvider2> userProvider,
      Provider<UserRepository> sessionProvider,
      Provider<UserProfileManager> accountProvider,
      Provider<PaymentMethodRepository> storeProvider) {
    return new ProfileFactory(module, userProvider, sessionProvider, accountProvider, storeProvider);
  }

  public static PaymentMethodUpdateUseCase providePaymentMethodUpdateUseCase(
      PaymentModule instance, SchedulerProvider2 dict, UserRepository api, UserProfileManager profileRepository, PaymentMethodRepository store) {
    // The parameters dict, api, profileRepository and store reach the module in the same order.
    // The result goes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideProfilePaymentMethods(dict, api, profileRepository, store));
  }
}
