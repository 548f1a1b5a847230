/*
 * Builds two dotted names from a catalog prefix, the caller's base and one of two suffixes. For
 * example, base x gives prefix.x.firstSuffix and prefix.x.secondSuffix.
 */
package com.alvotia.internal;

public final class ServiceNames {
    public static final String prefix = (String) LazyStringCatalog.prefix.getValue();
    public static final String firstSuffix = (String) LazyStringCatalog.firstSuffix.getValue();
    public static final String secondSuffix = (String) LazyStringCatalog.secondSuffix.getValue();

    public final String firstName;
    public final String secondName;

    public ServiceNames(String base) {
        this.firstName = prefix + "." + base + "." + firstSuffix;
        this.secondName = prefix + "." + base + "." + secondSuffix;
    }
}
