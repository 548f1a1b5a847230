/*
 * Supplies a FieldValidator from PaymentValidationModule.provideNumberFieldValidator, which takes
 * no inputs; get() defers to the static createNumberFieldValidator, which throws
 * NullPointerException when the module returns null.
 */
package com.cydaza.rider.presentation.payment.injector;

import app.payment.card.FieldValidator;
import di.Factory;
import dagger.internal.Preconditions;

public final class NumberFieldValidatorFactory implements Factory<FieldValidator> {
  public final PaymentValidationModule module;

  public NumberFieldValidatorFactory(PaymentValidationModule module) {
    this.module = module;
  }

  public static NumberFieldValidatorFactory create(PaymentValidationModule module) {
    return new NumberFieldValidatorFactory(module);
  }

  public static FieldValidator createNumberFieldValidator(PaymentValidationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNumberFieldValidator());
  }

  @Override
  public FieldValidator get() {
    return createNumberFieldValidator(module);
  }
}
