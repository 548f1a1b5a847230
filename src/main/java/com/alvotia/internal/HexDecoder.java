/*
 * Converts a hexadecimal string into bytes, two characters per byte, rejecting strings of odd
 * length.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

public final class HexDecoder {
    public static final byte[] hexToBytes(String str) {
        if (str.length() % 2 != 0) {
            throw new IllegalStateException("Must have an even length");
        }
        Iterable chunks = kotlin.text.StringsKt.chunked(str, 2);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(chunks, 10));
        for (String str2 : (Iterable<String>) chunks) {
            // Each pair is parsed in base 16 and narrowed to a byte, so "0a" gives 10 and "ff"
            // gives 255, stored as -1. A non-hex pair throws NumberFormatException.
            arrayList.add(Byte.valueOf((byte) Integer.parseInt(str2, CharsKt.checkRadix(16))));
        }
        return CollectionsKt.toByteArray(arrayList);
    }
}
