package com.alvotia.internal;

public final class EventSourceProvider implements Factories<ResultBatch> {
    final public AsyncEventSource sourceState;
    final public JsonConverter<ResultBatch> sourceFlow;
    final public RecordEqualityChecker sourceListener;

    public EventSourceProvider(PackageScanner transport, HandlerExecutor taskExecutor) {
        this.sourceState = new AsyncEventSource(transport, taskExecutor);
        this.sourceFlow = new JsonConverter<>(BatchMapper.INSTANCE, BatchJsonParser.INSTANCE);
        this.sourceListener = new RecordEqualityChecker();
    }

    @Override
    final public boolean isEnabled() {
        return false;
    }

    @Override
    final public Transport getTransport() {
        return sourceState;
    }

    @Override
    final public Serializer getSerializer() {
        return sourceFlow;
    }

    @Override
    final public EqualityChecker<ResultBatch> getComparator() {
        return sourceListener;
    }
}
