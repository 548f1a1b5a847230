/*
 * Bundles the parts that Factories exposes for TokenPair values: a JSON codec built from
 * EventToJsonMapper and JsonPairParser, a LocationPoller as the transport, and a ComparatorAdapter
 * over the given LocationComparator as the equality check. Each part is created once in the
 * constructor and returned as-is by its getter. isEnabled is fixed to false, unlike
 * SensorRepository's true.
 */
package com.alvotia.internal;

public final class EventRepository implements Factories<TokenPair> {
    public final JsonConverter<TokenPair> cache;
    public final ComparatorAdapter localStorage;
    public final LocationPoller remoteSource;

    public EventRepository(RemoteConfig config, HandlerExecutor executor, EventCache eventCache, LocationController locationProvider, FlagStore storage, LocationComparator locationComparator) {
        // The poller gets every constructor argument except the comparator, which is used only for
        // the adapter below.
        LocationPoller locationPoller = new LocationPoller(config, executor, eventCache, locationProvider, storage);
        this.remoteSource = locationPoller;
        JsonConverter<TokenPair> jsonConverter = new JsonConverter<>(EventToJsonMapper.instance, JsonPairParser.INSTANCE);
        this.cache = jsonConverter;
        ComparatorAdapter comparatorAdapter = new ComparatorAdapter(locationComparator);
        this.localStorage = comparatorAdapter;
    }

    @Override
    public final StringCodec getSerializer() {
        return this.cache;
    }

    @Override
    public final Callbacks getTransport() {
        return this.remoteSource;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final EqualityChecker getComparator() {
        return this.localStorage;
    }
}
