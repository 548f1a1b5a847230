/*
 * Converts a nullable PaymentValue into a Measurement; null input gives null output.
 */
package com.alvotia.internal;

import com.alvotia.PaymentValue;

public final class PaymentValueConverter implements Converter2 {
    @Override
    public final Object convert(Object obj) {
        PaymentValue paymentValue = (PaymentValue) obj;
        if (paymentValue == null) {
            return null;
        }
        // Copies the amount, currency, installments and discount amount in that order.
        return new Measurement(paymentValue.getAmount(), paymentValue.getCurrency(), paymentValue.getInstallments(), paymentValue.getDiscountAmount());
    }
}
