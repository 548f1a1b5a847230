/*
 * Supplies a FieldValidator that depends on a Clock2, built by
 * PaymentValidationModule.provideTimeFieldValidator; get() reads the clock from clockProvider on
 * each call and passes it to the static createTimeFieldValidator, which throws
 * NullPointerException if the module returns null.
 */
package com.cydaza.rider.presentation.payment.injector;

import app.payment.card.FieldValidator;
import app.injection.Clock2;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TimeFieldValidatorFactory implements Factory<FieldValidator> {
  public final PaymentValidationModule module;

  /**
   * The validator receives whatever Clock2 this provider returns; this factory never reads the
   * time itself.
   */
  public final Provider<Clock2> clockProvider;

  public TimeFieldValidatorFactory(PaymentValidationModule module,
      Provider<Clock2> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  public static TimeFieldValidatorFactory create(PaymentValidationModule module,
      Provider<Clock2> clockProvider) {
    return new TimeFieldValidatorFactory(module, clockProvider);
  }

  public static FieldValidator createTimeFieldValidator(PaymentValidationModule instance,
      Clock2 clock) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeFieldValidator(clock));
  }

  @Override
  public FieldValidator get() {
    return createTimeFieldValidator(module, clockProvider. get());
  }
}
