package com.alvotia.internal;

/**
 * Binds a named TokenPair; applyTo stores it in the payload's fileInfo field.
 */
public final class ResultHolder implements PropertyBinding2 {
    public final String name;
    public final TokenPair pair;

    public ResultHolder(String name, TokenPair pair) {
        this.name = name;
        this.pair = pair;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Object getValue() {
        return this.pair;
    }

    @Override
    public final void applyTo(ConfigPayloadHolder payload) {
        payload.fileInfo = this.pair;
    }
}
