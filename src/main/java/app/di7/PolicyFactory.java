/*
 * Builds the CheckPaymentSetupUseCase that DispatcherFactory takes. Its inputs are the current
 * user repository and provider, a GPayUpdateUseCase, a CashAvailabilityChecker and an
 * ActionDispatcher. The five values reach provideSyncUserBootstrap in signature order, and the
 * result is checked through Preconditions2.checkProvidesReturn.
 */
package app.di7;

import account.CurrentUserProvider;
import account.CurrentUserRepository;
import app.cashpayment.CashAvailabilityChecker;
import app.gpay.GPayUpdateUseCase;
import app.startup3.CheckPaymentSetupUseCase;
import di.c_2;
import di.Preconditions2;
import state2.ActionDispatcher;

public abstract class PolicyFactory implements c_2<CheckPaymentSetupUseCase> {
  public static CheckPaymentSetupUseCase providePolicy(StartupBootstrapModule instance,
      CurrentUserRepository currentUserRepository, GPayUpdateUseCase gPayUpdateUseCase,
      CashAvailabilityChecker cashAvailabilityChecker, ActionDispatcher actionDispatcher,
      CurrentUserProvider currentUserProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideSyncUserBootstrap(currentUserRepository, gPayUpdateUseCase, cashAvailabilityChecker, actionDispatcher, currentUserProvider));
  }
}
