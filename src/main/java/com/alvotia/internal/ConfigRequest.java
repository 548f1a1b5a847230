package com.alvotia.internal;

public final class ConfigRequest {
    public static final String DEFAULT_NAME = (String) LazyStringCatalog.defaultName.getValue();
    public final ExitReasonCollector source;
    public final String name;

    public ConfigRequest(ExitReasonCollector source) {
        this(source, DEFAULT_NAME);
    }

    public ConfigRequest(ExitReasonCollector source, String name) {
        this.source = source;
        this.name = name;
    }
}
