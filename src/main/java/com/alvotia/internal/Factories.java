package com.alvotia.internal;

public interface Factories<T> {
    boolean isEnabled();

    EqualityChecker<T> getComparator();

    StringCodec<T> getSerializer();

    Callbacks<T> getTransport();
}
