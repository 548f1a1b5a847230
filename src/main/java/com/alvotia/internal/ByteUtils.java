/*
 * Converts between primitive data and byte arrays: it packs ints into big-endian bytes, XORs two
 * arrays, parses UTF-8 bytes as a JSON object, and folds bytes into the narrowest boxed Number
 * that holds the value. The methods share no state and can be called in any order.
 */
package com.alvotia.internal;

import kotlin.UByte;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class ByteUtils {
    /**
     * Each of the first count ints becomes four bytes, most significant first, so 0x01020304 is
     * written as 1, 2, 3, 4. targetBytes needs at least 4 * count entries or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final void intsToBytes(int count, byte[] targetBytes, int[] sourceInts) {
        int writeIndex = 0;
        for (int sourceIndex = 0; sourceIndex < count; ++sourceIndex) {
            int currentInt = sourceInts[sourceIndex];
            targetBytes[writeIndex] = (byte) (currentInt >>> 24);
            targetBytes[writeIndex + 1] = (byte) (currentInt >>> 16);
            targetBytes[writeIndex + 2] = (byte) (currentInt >>> 8);
            targetBytes[writeIndex + 3] = (byte) currentInt;
            writeIndex += 4;
        }
    }

    /**
     * The result is as long as the shorter input, and the longer array's extra bytes are dropped;
     * lengths 5 and 3 give 3 bytes.
     */
    public static final byte[] xorBytes(byte[] array1, byte[] array2) {
        int commonLength = Math.min(array1.length, array2.length);
        byte[] resultArray = new byte[commonLength];

        for (int currentIndex = 0; currentIndex < commonLength; ++currentIndex) {
            resultArray[currentIndex] = (byte) (array1[currentIndex] ^ array2[currentIndex]);
        }
        return resultArray;
    }

    public static final JSONObject bytesToJson(byte[] byteArray) {
        try {
            return new JSONObject(new String(byteArray, Charsets.UTF_8));
        } catch (org.json.JSONException e) {
            // A body that is not a JSON object fails the read; callers catch it.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Reads the bytes as unsigned and little-endian: the first byte is lowest, and each later byte
     * is shifted bitsPerByte further. With bitsPerByte 8, {0x34, 0x12} gives 0x1234 = 4660.
     */
    public static final Number bytesToNumber(byte[] byteArray, byte bitsPerByte){
        long value = 0L;
        byte bitShiftCount = 0;
        for (byte byteVal : byteArray) {
            value += (255L & byteVal) << bitShiftCount;
            bitShiftCount += bitsPerByte;
        }
        // The first range that holds the value decides the boxed type, so 4660 comes back as a
        // Short and 200 as a Short rather than a Byte.
        if (-128L <= value && value <= 127L)
            return (byte) value;
        if (-32768L <= value && value <= 32767L)
            return (short) value;
        if (-2147483648L <= value && value <= 2147483647L)
            return (int) value;
        return value;
    }
}
