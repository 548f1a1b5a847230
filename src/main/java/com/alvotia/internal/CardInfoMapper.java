package com.alvotia.internal;

import com.alvotia.CardInfo;

/**
 * Maps CardInfo to OAuthCredentials.
 */
public final class CardInfoMapper implements Converter2<CardInfo, OAuthCredentials> {
    @Override
    public OAuthCredentials convert(CardInfo card) {
        if (card == null) {
            return null;
        }
        return new OAuthCredentials(card.getBin(), card.getLastFourDigits(), card.getExpiryYear(), card.getExpiryMonth());
    }
}
