package com.alvotia.internal;

public final class StringSourceProvider3 implements Factories<String> {
    public final FilesDirProvider stringState;
    public final StringConverter stringFlow;

    public StringSourceProvider3(ContextHolder stringListener) {
        this.stringState = new FilesDirProvider(stringListener);
        this.stringFlow = new StringConverter();
    }

    @Override
    final public boolean isEnabled() {
        return true;
    }

    @Override
    final public Transport getTransport() {
        return this.stringState;
    }

    @Override
    final public Serializer getSerializer() {
        return this.stringFlow;
    }

    @Override
    final public EqualityChecker<String> getComparator() {
        return new InequalityComparator<>();
    }
}
