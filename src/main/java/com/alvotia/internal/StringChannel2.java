/*
 * Pairs a StringConverter serializer with a StringResultProvider transport, each created once per
 * channel instance, and reports itself as enabled.
 */
package com.alvotia.internal;

public final class StringChannel2 implements Factories<String> {
    public final StringResultProvider store = new StringResultProvider();
    public final StringConverter callbacks = new StringConverter();

    @Override // com.alvotia.internal.Factories
    public final StringCodec getSerializer() {
        return this.callbacks;
    }

    @Override // com.alvotia.internal.Factories
    public final Callbacks getTransport() {
        return this.store;
    }

    @Override // com.alvotia.internal.Factories
    public final boolean isEnabled() {
        // Always enabled, unlike ManagedStringChannel, which returns false here.
        return true;
    }

    @Override // com.alvotia.internal.Factories
    public final EqualityChecker<String> getComparator() {
        // A new comparator instance is returned on each call, rather than a shared one.
        return new InequalityComparator<>();
    }
}
