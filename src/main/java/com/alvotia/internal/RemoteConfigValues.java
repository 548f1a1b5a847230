/*
 * Holds three strings read from LazyStringCatalog entries once, when this class is first
 * initialized, so later reads reuse them.
 */
package com.alvotia.internal;

public final class RemoteConfigValues {

    public static final String remoteValueA = (String) LazyStringCatalog.remoteValueAKey.getValue();
    public static final String remoteValueB = (String) LazyStringCatalog.remoteValueBKey.getValue();
    public static final String remoteValueC = (String) LazyStringCatalog.remoteValueCKey.getValue();
}
