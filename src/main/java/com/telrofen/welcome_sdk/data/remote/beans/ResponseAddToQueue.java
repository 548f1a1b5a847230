/*
 * Parses an add-to-queue web service response into a bean holding a single int value. fromResponse
 * reads the body as JSON and takes the value under a key that decryptString produces at runtime.
 * decryptString passes its input through ByteDecoder.transform and then rewrites each char after
 * the first four through reflected helpers cached in CommonConfigBuilder.methodCache. toString
 * builds its prefix the same way. getValue, toString and fromResponse update the static counters
 * stateA and stateB, which every instance shares.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ByteDecoder;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representa la respuesta del WebService que agrega un proceso a una cola
 */
public class ResponseAddToQueue {

    /**
     * Delta table for decodeString, installed by initKeys from the static initializer.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    static {
        initKeys();
    }

    //region Class members
    private int value;
    //endregion

    private ResponseAddToQueue(final int value) {
        // Only fromResponse creates instances, because this constructor is private.
        this.value = value;
    }

    public final int getValue() {
        // Writes stateB = (stateA + 111) % 128; nothing in this getter can throw.
        int state = stateA;
        int value = this.value;
        stateB = (state + 111) % 128;
        return value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int shift = -1 - TextUtils.lastIndexOf("", '0');
        Object[] prefix = new Object[1];
        // The decoded prefix is followed by the value and a closing brace.
        decryptString("", shift, prefix);
        String text = builder
                .append(((String) prefix[0]).intern())
                .append(value)
                .append('}')
                .toString();
        // Sets stateA = (stateB + 59) % 128.
        stateA = (stateB + 59) % 128;
        return text;
    }

    public static ResponseAddToQueue fromResponse(final ResponseBody response) throws IOException, JSONException {
        final ResponseAddToQueue addToUploadQueueResponse;
        final String jsonStr = response.string();
        // Throws JSONException when the text is not a JSON object.
        JSONObject json = new JSONObject(jsonStr);
        // The high 16 bits of the tap timeout, so the shift is 0 for any timeout under 65536 ms.
        int shift = ViewConfiguration.getTapTimeout() >> 16;
        Object[] valueKey = new Object[1];
        decryptString("", shift, valueKey);
        // getInt throws JSONException when the key is missing or its value is not an int, so such
        // a response fails instead of taking a default.
        int value = json.getInt(((String) valueKey[0]).intern());
        addToUploadQueueResponse = new ResponseAddToQueue(value);
        stateA = (stateB + 15) % 128;
        return addToUploadQueueResponse;
    }

    public static void initKeys() {
        keyBytes = new byte[] {};
        keyOffset = 244;
    }

    // Builds a name from the key bytes, used to look up reflective helpers
    private static String decodeString(int position, short offset, short decLength) {
        byte[] stringKeys = keyBytes;
        // The output has 3 * decLength + 1 bytes, so decLength 2 gives 7 bytes. The read index
        // starts at 3 * position + 4 and the key at 3 * offset + 116.
        int last = decLength * 3;
        int index = position * 3 + 4;
        int key = offset * 3 + 116;
        byte[] result = new byte[last + 1];
        int seq;
        if (stringKeys == null) {
            seq = 0;
            // With no table, the start key becomes index + last and reading begins one index
            // further on.
            key = index + last;
            index++;
        } else {
            seq = 0;
        }
        while (true) {
            result[seq] = (byte) key;
            if (seq == last) {
                return new String(result, 0);
            }
            // Each later byte adds the next table delta to the running key, truncated to a byte.
            byte delta = stringKeys[index];
            seq++;
            key += delta;
            index++;
        }
    }

    /**
     * XORed with a constant for ByteDecoder.transform and passed unchanged to the per-char helper.
     */
    private static long seed = 8469991208711561837L;
    private static int recentIndex = 0;
    private static int nextIndex = 1;

    private static int stateA = 0;
    private static int stateB = 1;

    // Decodes an obfuscated string into result[0], resolving and caching its helper methods by id
    private static void decryptString(final String encoded, final int shift, final Object[] result) {
        try {
            char[] input = null;
            nextIndex = (recentIndex + 7) % 128;
            if (encoded != null) {
                input = encoded.toCharArray();
                nextIndex = (recentIndex + 49) % 128;
            }
            ByteDecoder decoder = new ByteDecoder();
            // chars holds a 4-char header followed by the payload; only chars from index 4 on are
            // rewritten and returned.
            final char[] chars = ByteDecoder.transform(seed ^ 0x8e22084c0e7873e5L, input, shift);
            decoder.cursor = 4;
            while (true) {
                int cursor = decoder.cursor;
                if (cursor >= chars.length) {
                    break;
                }
                nextIndex = (recentIndex + 9) % 128;
                int offset = decoder.offset = cursor - 4;
                // XORs the current char with header char cursor % 4: cursor 9 uses chars[1] and
                // passes 5 as the position.
                long k = chars[cursor] ^ chars[cursor % 4];
                long position = offset;
                long currentSeed = seed;
                Throwable error;
                step: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = currentSeed;
                        args[1] = position;
                        args[0] = k;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-1815179041);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass(79 - TextUtils.getOffsetBefore("", 0),
                                    (char) (48234 - View.resolveSize(0, 0)), View.MeasureSpec.getMode(0) + 445);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = type.getMethod("", parameterTypes);
                            methodCache.put(-1815179041, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // Written back in place; the header chars at 0 to 3 are never overwritten, so
                    // every position XORs against the same header.
                    chars[cursor] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = decoder;
                        args[0] = decoder;
                        Object method = methodCache.get(-510646515);
                        if (method == null) {
                            int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 88;
                            char classKey = (char) TextUtils.indexOf("", "", 0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 955);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = type.getMethod(decodeString(first, second, (short) second), Object.class, Object.class);
                            methodCache.put(-510646515, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The loop never advances decoder.cursor itself, so it ends only once the
                        // helper cached under -510646515 moves the shared decoder on.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflection wraps helper exceptions, so the cause is thrown when there is one,
                // and the caught throwable otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the 4-char header; the rest is the decoded text.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable unchanged, including checked exceptions that
        // decryptString does not declare.
        throw (T) thrown;
    }

}
