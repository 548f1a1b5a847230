/*
 * A named value that can write itself into one slot of a ConfigPayloadHolder.
 */
package com.alvotia.internal;

public interface PropertyBinding2<T> {
    T getValue();

    String getName();

    void applyTo(ConfigPayloadHolder configPayloadHolder);
}
