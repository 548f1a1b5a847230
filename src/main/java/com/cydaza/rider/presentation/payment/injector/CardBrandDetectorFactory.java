/*
 * Supplies a CardBrandDetector by calling PaymentValidationModule.provideCreditCardTypeManager
 * with no other inputs; get() and the static createCardBrandDetector share that path, and a null
 * result is rejected with a NullPointerException.
 */
package com.cydaza.rider.presentation.payment.injector;

import app.payment.creditcard.CardBrandDetector;
import di.Factory;
import dagger.internal.Preconditions;

public final class CardBrandDetectorFactory implements Factory<CardBrandDetector> {
  public final PaymentValidationModule module;

  public CardBrandDetectorFactory(PaymentValidationModule module) {
    this.module = module;
  }

  public static CardBrandDetectorFactory create(PaymentValidationModule module) {
    return new CardBrandDetectorFactory(module);
  }

  public static CardBrandDetector createCardBrandDetector(PaymentValidationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardTypeManager());
  }

  @Override
  public CardBrandDetector get() {
    return createCardBrandDetector(module);
  }
}
