package com.alvotia.internal;

/**
 * Maps one value to another (the mappers of this package: intents, platform records, JSON bodies).
 */
public interface Converter2<In, Out> {
    Out convert(In input);
}
