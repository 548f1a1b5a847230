package com.alvotia.internal;

public final class CellSignalCollector implements Factories<CountSnapshot> {
    public final DhcpInfoReader collector;
    public final JsonConverter<CountSnapshot> buffer;

    public CellSignalCollector(WifiScanner wifiCollector,
                               HandlerExecutor taskExecutor) {
        collector = new DhcpInfoReader(wifiCollector, taskExecutor);
        buffer = new JsonConverter<>(
            ResultMapper4.instance,
            IntsJsonParser.instance
        );
    }

    @Override
    public StringCodec getSerializer() {
        return buffer;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Callbacks getTransport() {
        return collector;
    }

    @Override
    public EqualityChecker<CountSnapshot> getComparator() {
        return new InequalityComparator<>();
    }
}
