package com.alvotia.internal;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TokenProvider<T> {
    void requestToken(Function1<? super Result<? extends T>, Unit> callback);
    String getToken() throws TokenException;
    final class TokenException extends Exception {
        public TokenException(final String message) {
            super(message);
        }
    }
}
