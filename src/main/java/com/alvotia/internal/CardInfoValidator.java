/*
 * Checks a card's fields against stored regex patterns and returns false at the first field that
 * fails, while a null card passes. The patterns are read once, at class load, from lazily
 * initialized strings.
 */
package com.alvotia.internal;

import com.alvotia.CardInfo;

import kotlin.Lazy;
import kotlin.text.Regex;

public final class CardInfoValidator {

    public static final String binPattern;
    public static final String lastFourPattern;
    public static final String expiryYearPattern;
    public static final String expiryMonthPattern;

    static {
        // The BIN, last-four and expiry-year fields all read this same lazy value, so those three
        // checks use one identical pattern.
        Lazy lazy = LazyStrings.cardFieldPattern;
        binPattern = (String) lazy.getValue();
        lastFourPattern = (String) lazy.getValue();
        expiryYearPattern = (String) lazy.getValue();
        expiryMonthPattern = (String) LazyStrings.expiryMonthPattern.getValue();
    }

    public static boolean isValidCard(CardInfo card) {
        if (card == null) return true;

        String bin = card.getBin();

        // The BIN may be at most six characters long, and the regex must match the whole string.
        // For example, "4242" passes the length test and then has to match the pattern in full.
        if (bin.length() > 6 || !new Regex(binPattern).matches(bin)) {
            return false;
        }

        String lastFour = card.getLastFourDigits();

        if (lastFour.length() != 4 || !new Regex(lastFourPattern).matches(lastFour)) {
            return false;
        }

        String expirationYear = card.getExpiryYear();

        // Expiry year and month are optional. A null value skips the check; otherwise the year
        // needs exactly four characters and the month exactly two.
        if (expirationYear != null && (expirationYear.length() != 4 || !new Regex(expiryYearPattern).matches(expirationYear))) {
            return false;
        }

        String expirationMonth = card.getExpiryMonth();

        return expirationMonth == null || expirationMonth.length() == 2
                && new Regex(expiryMonthPattern).matches(expirationMonth);
    }
}
