/*
 * Builds a CardValidator from a set of FieldValidator instances by passing the set to
 * PaymentValidationModule.provideCreditCardValidator; get() takes the set from validatorsProvider
 * on each call and routes it through the static createCardValidator, which throws
 * NullPointerException on a null result.
 */
package com.cydaza.rider.presentation.payment.injector;

import app.payment.card.CardValidator;
import app.payment.card.FieldValidator;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

public final class CardValidatorFactory implements Factory<CardValidator> {
  public final PaymentValidationModule module;

  /**
   * The set is passed on as received; what it contains, including whether it is empty, is decided
   * by the binding behind this provider.
   */
  public final Provider<Set<FieldValidator>> validatorsProvider;

  public CardValidatorFactory(PaymentValidationModule module,
      Provider<Set<FieldValidator>> validatorsProvider) {
    this.module = module;
    this.validatorsProvider = validatorsProvider;
  }

  public static CardValidatorFactory create(PaymentValidationModule module,
      Provider<Set<FieldValidator>> validatorsProvider) {
    return new CardValidatorFactory(module, validatorsProvider);
  }

  public static CardValidator createCardValidator(PaymentValidationModule instance,
      Set<FieldValidator> validators) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardValidator(validators));
  }

  @Override
  public CardValidator get() {
    return createCardValidator(module, validatorsProvider. get());
  }
}
