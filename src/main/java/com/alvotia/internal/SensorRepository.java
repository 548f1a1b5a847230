/*
 * Bundles the parts Factories exposes for string lists: a StringSetProvider built from the two
 * constructor arguments as the transport, a JsonStringListCodec keyed by
 * LazyStringCatalog.sensorListKey() as the serializer, and a ListEqualityChecker as the
 * comparator. Each part is built once in the constructor and returned by its getter. isEnabled is
 * fixed to true.
 */
package com.alvotia.internal;

import java.util.List;

public final class SensorRepository implements Factories<List<? extends String>> {
    public final ListEqualityChecker<String> keyHolder;
    public final JsonStringListCodec queue;
    public final StringSetProvider sensorReader;

    public SensorRepository(ConfigKeys4 repository, ListConfig local) {
        StringSetProvider sensorReader = new StringSetProvider(repository, local);
        this.sensorReader = sensorReader;
        JsonStringListCodec jsonStringListCodec = new JsonStringListCodec(LazyStringCatalog.sensorListKey());
        this.queue = jsonStringListCodec;
        ListEqualityChecker<String> listEqualityChecker = new ListEqualityChecker<>();
        this.keyHolder = listEqualityChecker;
    }

    @Override
    public final StringCodec getSerializer() {
        return this.queue;
    }

    @Override
    public final Callbacks getTransport() {
        return this.sensorReader;
    }

    @Override
    public final boolean isEnabled() {
        // Always true, unlike EventRepository, which returns false here.
        return true;
    }

    @Override
    public final EqualityChecker getComparator() {
        return this.keyHolder;
    }
}
