/*
 * Formats a Locale as its language code, followed by a hyphen and the country code when the
 * country is non-empty.
 */
package com.alvotia.internal;

import java.util.Locale;

public final class LocaleFormatter implements Converter2<Locale, String> {
    @Override
    public String convert(Locale from) {
        String language = from.getLanguage();
        String country = from.getCountry();

        // For example, en with country US gives en-US, while en with no country gives just en.
        if (country != null && !country.isEmpty()) {
            country = "-";
        } else {
            country = "";
        }
        country = country + from.getCountry();

        return language + country;
    }

    /**
     * A static counterpart of convert with identical output, for callers that hold no instance.
     */
    public static String format(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();

        if (country != null && !country.isEmpty()) {
            country = "-";
        } else {
            country = "";
        }
        country = country + locale.getCountry();

        return language + country;
    }
}
