/*
 * Supplies one FieldValidator from PaymentValidationModule.provideDefaultFieldValidator, which
 * takes no inputs; get() and the static createDefaultFieldValidator follow the same path and throw
 * NullPointerException if the module returns null.
 */
package com.cydaza.rider.presentation.payment.injector;

import app.payment.card.FieldValidator;
import di.Factory;
import dagger.internal.Preconditions;

public final class DefaultFieldValidatorFactory implements Factory<FieldValidator> {
  public final PaymentValidationModule module;

  public DefaultFieldValidatorFactory(PaymentValidationModule module) {
    this.module = module;
  }

  public static DefaultFieldValidatorFactory create(PaymentValidationModule module) {
    return new DefaultFieldValidatorFactory(module);
  }

  public static FieldValidator createDefaultFieldValidator(PaymentValidationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultFieldValidator());
  }

  @Override
  public FieldValidator get() {
    return createDefaultFieldValidator(module);
  }
}
