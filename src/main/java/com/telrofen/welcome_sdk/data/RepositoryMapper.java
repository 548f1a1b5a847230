/*
 * Adapts a key and a two-argument Kotlin function to an RxJava Function, forwarding both with each
 * input to IncodeWelcomeRepository.runWithCallbackUnchecked.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function2;

public final class RepositoryMapper implements Function {
    public final Function2 mapper;
    public final String key;

    public RepositoryMapper(String key, Function2 mapper) {
        this.key = key;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object templateKey) {
        // A non-String input fails here with ClassCastException.
        return IncodeWelcomeRepository.runWithCallbackUnchecked(key, mapper, (String) templateKey);
    }
}
