package com.alvotia.internal;

/**
 * applyTo always overwrites payload.storageInfo with the bound holder, even when the holder is
 * null.
 */
public final class ParamBinding implements PropertyBinding2 {

    public final ListFlagHolder holder;
    public final String name;

    public ParamBinding(
            final String name,
            final ListFlagHolder holder) {
        this.name = name;
        this.holder = holder;
    }

    @Override
    public final Object getValue() {
        return this.holder;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void applyTo(final ConfigPayloadHolder payload) {
        payload.storageInfo = this.holder;
    }
}
