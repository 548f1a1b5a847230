/*
 * Provides string serialization through a StringConverter and transport through a TimedRequest
 * built from remote config, package info and a handler executor. The channel reports itself as
 * disabled.
 */
package com.alvotia.internal;

public final class ManagedStringChannel implements Factories<String> {
    public final TimedRequest dataStore;
    public final StringConverter converter;

    public ManagedStringChannel(RemoteConfig RemoteConfig, PackageInfoProvider PackageInfoProvider, HandlerExecutor HandlerExecutor) {
        // The TimedRequest is built once per channel and returned as the transport on every call.
        this.dataStore = new TimedRequest(RemoteConfig, PackageInfoProvider, HandlerExecutor);
        this.converter = new StringConverter();
    }

    @Override // com.alvotia.internal.Factories
    public final StringCodec getSerializer() {
        return this.converter;
    }

    @Override // com.alvotia.internal.Factories
    public final Callbacks getTransport() {
        return this.dataStore;
    }

    @Override // com.alvotia.internal.Factories
    public final boolean isEnabled() {
        // Unlike StringChannel2, this channel always reports itself as disabled.
        return false;
    }

    @Override // com.alvotia.internal.Factories
    public final EqualityChecker<String> getComparator() {
        // A new comparator instance is returned on each call, rather than a shared one.
        return new InequalityComparator<>();
    }
}
