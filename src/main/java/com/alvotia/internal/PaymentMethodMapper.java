/*
 * Converts a PaymentMethod into an EventRecord2. Type, identifier and brand are copied, and the
 * credit and debit card infos each become an OAuthCredentials holding bin, last four digits,
 * expiry year and expiry month.
 */
package com.alvotia.internal;

import com.alvotia.CardInfo;
import com.alvotia.PaymentMethod;

public final class PaymentMethodMapper implements Converter2 {
    public final CardInfoMapper cardMapper;

    public PaymentMethodMapper() {
        super();
        this.cardMapper = new CardInfoMapper();
    }

    @Override
    public final Object convert(Object input) {
        PaymentMethod paymentMethod = (PaymentMethod) input;
        String type = paymentMethod.getType();
        String identifier = paymentMethod.getIdentifier();
        String brand = paymentMethod.getBrand();
        CardInfo creditCardInfo = paymentMethod.getCreditCardInfo();
        // A missing card info gives null for that slot rather than an empty record, so credit and
        // debit can each be absent on their own.
        OAuthCredentials credit = creditCardInfo == null ? null
                : new OAuthCredentials(creditCardInfo.getBin(), creditCardInfo.getLastFourDigits(),
                creditCardInfo.getExpiryYear(), creditCardInfo.getExpiryMonth());
        CardInfo debitCardInfo = paymentMethod.getDebitCardInfo();
        OAuthCredentials debit = debitCardInfo == null ? null
                : new OAuthCredentials(debitCardInfo.getBin(), debitCardInfo.getLastFourDigits(),
                debitCardInfo.getExpiryYear(), debitCardInfo.getExpiryMonth());
        // The constructor order differs from the read order: type, credit, debit, identifier,
        // brand.
        return new EventRecord2(type, credit, debit, identifier, brand);
    }
}
