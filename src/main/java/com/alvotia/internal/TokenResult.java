package com.alvotia.internal;

/**
 * Binds a named NamedVersion; applyTo stores it in the payload's displayInfo field.
 */
public final class TokenResult implements PropertyBinding2 {
    public final String name;
    public final NamedVersion version;

    public TokenResult(String name, NamedVersion version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Object getValue() {
        return this.version;
    }

    @Override
    public final void applyTo(ConfigPayloadHolder payload) {
        payload.displayInfo = this.version;
    }
}
