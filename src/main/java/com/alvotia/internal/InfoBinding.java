package com.alvotia.internal;

public final class InfoBinding implements PropertyBinding2 {

    public final StringPair info;
    public final String name;

    public InfoBinding(
            final String name,
            final StringPair info) {
        this.name = name;
        this.info = info;
    }

    @Override
    public final Object getValue() {
        return this.info;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void applyTo(final ConfigPayloadHolder payload) {
        // A null info clears both appVersion and hash instead of leaving earlier values in the
        // payload.
        final StringPair info = this.info;
        payload.appVersion = ((info != null) ? info.firstValue : null);
        payload.hash = ((info != null) ? info.secondValue : null);
    }
}
