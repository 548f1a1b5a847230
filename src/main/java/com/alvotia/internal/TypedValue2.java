package com.alvotia.internal;

import kotlin.text.Charsets;

/* Valor etiquetado con un tipo entero y sus bytes; permite leerlo como número o como cadena.
*/
public final class TypedValue2 {
    public final int type;
    public final byte[] data;

    public TypedValue2(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public final Number asNumber() {
        return ByteUtils.bytesToNumber(data, (byte) 7);
    }

    public final String asString() {
        return new String(data, Charsets.UTF_8).intern();
    }
}
