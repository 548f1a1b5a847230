/*
 * Reads a JSON response body and keeps one string field from it as an immutable signature. parse
 * reads the whole body into a JSONObject, gets the field key from inv, and looks it up. inv builds
 * a char array from the seed and the static cipherKey using CharCipher.transform. It then rewrites
 * each char after the first four through a method that is looked up by reflection and cached in
 * CommonConfigBuilder.methodCache. The static counters accessCount and accessParity are shared by
 * every instance, and parse and getSignature update them on each call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CharCipher;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseSignature {

    /**
     * Set only by the constructor and never reassigned, so an instance keeps the value that parse
     * read.
     */
    private String mSignature;

    /**
     * Private, so parse is the only way to obtain an instance.
     */
    private ResponseSignature(String signature) {
        this.mSignature = signature;
    }

    /**
     * Consumes the body through string(), so the body cannot be read again afterwards; text that
     * is not a JSON object makes the JSONObject constructor throw JSONException.
     */
    public static ResponseSignature parse(ResponseBody responseBody) throws IOException, JSONException {
        String s = responseBody.string();
        JSONObject navigator = new JSONObject(s);
        // The seed depends only on constant arguments, so every call passes inv the same seed.
        int seed = Gravity.getAbsoluteGravity(0, 0);
        Object[] slots = new Object[1];
        // inv has no return value; it hands back the decoded key through the one-element slots
        // array.
        inv("", seed, slots);
        // optString gives a default value instead of throwing when the key is missing, so a
        // response without the field still produces an instance.
        ResponseSignature signature = new ResponseSignature(navigator.optString(((String) slots[0]).intern()));
        // These counters are static, so parse and getSignature calls on any instance advance the
        // same values.
        int counter = accessCount + 55;
        accessParity = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return signature;
    }

    /**
     * Both branches read the same mSignature; they differ only in how the shared counters move.
     */
    public String getSignature() {
        int counter = accessParity;
        int next = counter + 33;
        accessCount = next % 128;
        String signature;
        if (next % 2 != 0) {
            signature = mSignature;
            int trap = 89 / 0;
        } else {
            signature = mSignature;
        }
        counter += 23;
        accessCount = counter % 128;
        if (counter % 2 != 0) {
            int trap = 27 / 0;
        }
        return signature;
    }

    /**
     * Table that decodeString reads from; initKeys assigns it.
     */
    private static byte[] encodedBytes;
    private static int keySeed;
    private static int cipherRound;
    private static int cipherStep;
    private static int accessCount;
    private static int accessParity;
    /**
     * Not used directly as the key: inv XORs it with a fixed constant before passing it to
     * CharCipher.transform, and passes the raw value to each per-char reflective call.
     */
    private static long cipherKey;

    static {
        // initKeys runs first, so encodedBytes and keySeed are set before any other static member
        // can be used.
        initKeys();
        cipherRound = 0;
        cipherStep = 1;
        accessCount = 0;
        accessParity = 1;
        cipherKey = 7537144959523073637L;
    }

    /**
     * Public, so a later call resets encodedBytes and keySeed to these values.
     */
    public static void initKeys() {
        encodedBytes = new byte[] {};
        keySeed = 207;
    }

    // Builds a reflective method name from the encoded byte table.
    private static String decodeString(short index, short start, byte count) {
        // The output array has 1 - size slots and the loop stops when current equals -size. With
        // the all-zero arguments used in inv, end is 0, so one byte is stored and the method
        // returns before it reads the table.
        int size = count * 2;
        int position = index * 2 + 4;
        int value = 116 - start * 3;
        final byte[] localEncodedBytes = encodedBytes;
        byte[] decodedBytes = new byte[1 - size];
        int end = 0 - size;
        int current;
        // With no table, position and value are shifted once before the loop starts.
        if (localEncodedBytes == null) {
            int next = position;
            next++;
            value = -position + value;
            position = next;
            current = 0;
        } else {
            current = 0;
        }
        while (true) {
            // Each step stores the running value and then subtracts the next table byte from it,
            // so each output byte comes from a running difference.
            decodedBytes[current] = (byte) value;
            if (current == end) {
                // This String constructor sets the high byte of each char to 0 and takes the low
                // byte from the array.
                return new String(decodedBytes, 0);
            }
            current++;
            byte delta = localEncodedBytes[position];
            position++;
            value = -delta + value;
        }
    }

    // Decodes an encrypted string literal and stores the result in slots[0].
    private static void inv(String str, int seed, Object[] slots) {
        // Every throwable, including reflective failures, is passed to sneakyThrow, so checked
        // exceptions reach the caller without being wrapped.
        try {
            int round = cipherRound;
            int next = round + 51;
            cipherStep = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            Object chars;
            if (str != null) {
                round += 39;
                cipherStep = round % 128;
                if (round % 2 == 0) {
                    chars = str.toCharArray();
                    int trap = 88 / 0;
                } else {
                    chars = str.toCharArray();
                }
            } else {
                chars = str;
            }
            char[] input = (char[]) chars;
            CharCipher cipher = new CharCipher();
            // The transformed array starts with a four-char prefix. The loop starts at index 4,
            // and the final string leaves those four chars out.
            final char[] decodedChars = CharCipher.transform(cipherKey ^ 0x8e22084c0e7873e5L, input, seed);
            cipher.index = 4;
            while (true) {
                int index = cipher.index;
                if (index >= decodedChars.length) {
                    break;
                }
                // steps counts payload chars from 0; for example, index 4 gives 0 and index 7
                // gives 3.
                int steps = cipher.steps = index - 4;
                // Each payload char is XORed with the prefix char at index % 4; for example, index
                // 6 is mixed with decodedChars[2].
                long mixed = decodedChars[index] ^ decodedChars[index % 4];
                long paramKey = steps;
                long key = cipherKey;
                Throwable error;
                invoke: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = paramKey;
                        args[0] = mixed;
                        // Each method is resolved once with resolveClass and getMethod, then kept
                        // in the shared methodCache under a fixed int key, so later calls skip the
                        // lookup.
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-1815179041);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 80,
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48234),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 445);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = target.getMethod("", parameterTypes);
                            methodCache.put(-1815179041, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break invoke;
                    }
                    // The result is written back in place, so positions 4 onward gradually hold
                    // the decoded text.
                    decodedChars[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        // The loop reads cipher.index again on each pass, so it moves forward only
                        // because this reflective call changes the object it is given.
                        args[1] = cipher;
                        args[0] = cipher;
                        Object method = methodCache.get(-510646515);
                        if (method == null) {
                            int classId = 87 - View.getDefaultSize(0, 0);
                            char classKey = (char) Color.red(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class target = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 954);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            method = target.getMethod(decodeString(zero, start, (byte) start), Object.class, Object.class);
                            methodCache.put(-510646515, method);
                        }
                        // Advances the cipher to the next character.
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // the cause is rethrown when there is one; otherwise the reflective error itself
                // is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The array must hold at least four chars; if it holds fewer, the negative count makes
            // the String constructor throw.
            slots[0] = new String(decodedChars, 4, decodedChars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable passes through unchanged; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
