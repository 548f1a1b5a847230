/*
 * Checks strings and lists against limits read from RemoteConfig, under keys resolved from
 * LazyStringCatalog once at class initialization. Null or empty inputs pass every check unchanged.
 * A string that fails a check yields null, while a list over the limit is cut down instead.
 */
package com.alvotia.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class InputValidator {

    public static final String lengthLimitKey =
            (String) LazyStringCatalog.lengthLimitKey.getValue();
    public static final String listLimitKey = (String) LazyStringCatalog.listLimitKey.getValue();
    public final RemoteConfig limits;

    public InputValidator(RemoteConfig limits) {
        this.limits = limits;
    }

    public static String validatePattern(String input) {
        if (input != null && input.length() != 0 && !new Regex(StringConstants3.BASE_URL).matches(input)) {
            return null;
        }
        return input;
    }

    public final String validateLength(String value) {
        if (value == null || value.length() == 0) {
            return value;
        }
        // getInt receives 250 along with the key; if the limit comes back as 250, a 251-character
        // value yields null.
        int maxLength = limits.getInt(250, lengthLimitKey);
        return value.length() <= maxLength ? value : null;
    }

    public final List<String> limitList(List<String> items, List<String> fallback) {
        if (items != null && !items.isEmpty()) {
            int maxLength = limits.getInt(3, listLimitKey);
            if (items.size() <= maxLength) {
                return items;
            }
            // Example: items [a,b,c,d,e] with limit 3 and fallback [b] drops every b and keeps
            // [a,c,d]; with an empty fallback, the first three items are kept. fallback must be
            // non-null once the list is over the limit.
            return fallback.isEmpty()
                    ? CollectionsKt.take(items, maxLength)
                    : CollectionsKt.take(
                            CollectionsKt.minus(
                                    items, CollectionsKt.toSet(fallback)),
                            maxLength);
        }
        return items;
    }
}
