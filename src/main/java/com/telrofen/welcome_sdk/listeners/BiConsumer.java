package com.telrofen.welcome_sdk.listeners;

/**
 * Receives two values at once.
 */
public interface BiConsumer<T, U> {

    void accept(T first, U second);
}
