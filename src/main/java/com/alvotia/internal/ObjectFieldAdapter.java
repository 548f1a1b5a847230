/*
 * Pairs a FieldReaderImplB built from the given context source with a JsonSerializerImpl. Both are
 * created once and returned on every call, and the adapter reports itself always enabled.
 */
package com.alvotia.internal;

public final class ObjectFieldAdapter implements Factories<String> {
    public final FieldReaderImplB reader;
    public final JsonSerializerImpl serializer;

    public ObjectFieldAdapter(ContextSourceB contextSource) {
        this.reader = new FieldReaderImplB(contextSource);
        this.serializer = new JsonSerializerImpl();
    }

    @Override public final Callbacks getTransport() { return this.reader; }
    @Override public final StringCodec getSerializer() { return this.serializer; }
    @Override public final boolean isEnabled() { return true; }
    /**
     * Builds a new InequalityComparator on each call.
     */
    @Override public final EqualityChecker<String> getComparator() { return new InequalityComparator<>(); }
}
