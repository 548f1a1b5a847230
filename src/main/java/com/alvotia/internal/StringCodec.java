/*
 * Converts values of type T to and from strings, as returned by repository getSerializer methods.
 */
package com.alvotia.internal;

public interface StringCodec<T> {
    T decode(String str);

    String encode(T t);
}
