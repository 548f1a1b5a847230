/*
 * Pairs an app context with a name, and uses a catalog-supplied default name when only the context
 * is given.
 */
package com.alvotia.internal;

public final class ConfigRequest {
    public static final String DEFAULT_NAME = (String) LazyStringCatalog.defaultName.getValue();
    public final AppContext source;
    public final String name;

    public ConfigRequest(AppContext source) {
        this(source, DEFAULT_NAME);
    }

    public ConfigRequest(AppContext source, String name) {
        this.source = source;
        this.name = name;
    }
}
