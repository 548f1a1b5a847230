/*
 * Builds credit card validation. Three field validators (CVV, an expiry date checker using Clock2,
 * and card number) are each contributed with @IntoSet to one Set<FieldValidator>, which
 * CardValidator receives as a list. Brand detection is bound separately.
 */
package com.cydaza.rider.presentation.payment.injector

import app.injection.Clock2
import app.payment.card.CardValidator
import app.payment.card.FieldValidator
import app.payment.creditcard.CardBrandDetector
import app.payment.creditcard.DefaultCardBrandDetector
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import payment5.CardNumberValidator
import payment5.CvvValidator
import payment5.ExpirationDateValidator

@Module
class PaymentValidationModule {

    @Provides
    @IntoSet
    fun provideDefaultFieldValidator(): FieldValidator {
        return CvvValidator()
    }

    @Provides
    @IntoSet
    fun provideTimeFieldValidator(timeProvider: Clock2): FieldValidator {
        return ExpirationDateValidator(timeProvider)
    }

    @Provides
    @IntoSet
    fun provideNumberFieldValidator(): FieldValidator {
        return CardNumberValidator()
    }

    @Provides
    fun provideCreditCardTypeManager(): CardBrandDetector {
        return DefaultCardBrandDetector()
    }

    @Provides
    fun provideCreditCardValidator(fieldValidators: Set<@JvmSuppressWildcards FieldValidator>) =
        CardValidator(fieldValidators.toList())

}
