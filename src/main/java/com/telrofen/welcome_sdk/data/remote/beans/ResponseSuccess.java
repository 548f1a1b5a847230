/*
 * Reads a JSON response body into a mutable success flag and builds a text form of that flag.
 * parse gets its JSON key from inv, and toString gets its text prefix from inv. inv works in two
 * passes. The first pass sends each input char, together with a CharDecoder, to a method found by
 * reflection and XORs each result with a mask derived from cipherKey. The second pass copies the
 * results into a char array. Reflected methods are cached in CommonConfigBuilder.methodCache, and
 * the accessors and parse update the static counters that all instances share.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CharDecoder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseSuccess {

    /**
     * Unlike the signature bean, this value can change later through setSuccess, and the
     * constructor is public.
     */
    private boolean success;
    public ResponseSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Consumes the body through string(); getBoolean throws JSONException when the key is missing
     * or its value cannot be read as a boolean.
     */
    public static ResponseSuccess parse(ResponseBody responseBody) throws IOException, JSONException {
        String s = responseBody.string();
        JSONObject navigator = new JSONObject(s);
        // The seed is stored in the CharDecoder before the first reflective call, so that call can
        // read it from the decoder.
        int seed = 23356 - TextUtils.indexOf("", '0', 0, 0);
        Object[] slots = new Object[1];
        inv("", seed, slots);
        ResponseSuccess success = new ResponseSuccess(navigator.getBoolean(((String) slots[0]).intern()));
        int counter = accessCount + 47;
        accessParity = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return success;
    }

    /**
     * Both paths return the current field value; the branch only changes the shared counters.
     */
    public boolean isSuccess() {
        int counter = accessCount + 111;
        accessParity = counter % 128;
        if (counter % 2 == 0) {
            boolean result = success;
            int trap = 68 / 0;
            return result;
        }
        return success;
    }

    /**
     * The field is assigned on both branches; the branches differ only in how accessCount and
     * accessParity move.
     */
    public void setSuccess(boolean success) {
        int counter = accessParity + 21;
        int next = counter % 128;
        accessCount = next;
        if (counter % 2 != 0) {
            this.success = success;
            int trap = 52 / 0;
        } else {
            this.success = success;
        }
        next += 59;
        accessParity = next % 128;
        if (next % 2 == 0) {
            int trap = 47 / 0;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int seed = 26538 - TextUtils.lastIndexOf("", '0');
        Object[] slots = new Object[1];
        inv("", seed, slots);
        // The result is the decoded prefix, then the flag as true or false, then a closing brace.
        String result = builder.append(((String) slots[0]).intern()).append(success).append('}').toString();
        int counter = accessCount + 101;
        accessParity = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * decodeString reads this table; initKeys assigns it.
     */
    private static byte[] encodedBytes;
    private static int keySeed;
    private static int cipherRound;
    private static int cipherStep;
    private static int accessCount;
    private static int accessParity;
    /**
     * inv XORs this with a fixed constant to form the mask it applies to every decoded value.
     */
    private static long cipherKey;

    static {
        // initKeys runs first in the static initializer, so the table is set before any decode can
        // happen.
        initKeys();
        cipherRound = 0;
        cipherStep = 1;
        accessCount = 0;
        accessParity = 1;
        cipherKey = 7934833686996521063L;
    }

    public static void initKeys() {
        encodedBytes = new byte[] {};
        keySeed = 80;
    }

    // Builds a reflective method name from the encoded byte table.
    private static String decodeString(short count, int index, int start) {
        // Here each step adds the next table byte to a running value, and the output has count * 2
        // + 1 bytes. The callers pass count 0, index -1 and start 0, so lastIndex is 0 and one
        // byte is stored before the method returns without reading the table.
        int value = 105 - start * 4;
        int position = index + 4;
        final byte[] localEncodedBytes = encodedBytes;
        int lastIndex = count * 2;
        byte[] decodedBytes = new byte[lastIndex + 1];
        int current;
        if (localEncodedBytes == null) {
            current = 0;
            value += lastIndex;
        } else {
            current = 0;
        }
        while (true) {
            position++;
            decodedBytes[current] = (byte) value;
            if (current == lastIndex) {
                return new String(decodedBytes, 0);
            }
            current++;
            value += localEncodedBytes[position];
        }
    }

    // Decodes an encrypted string literal and stores the result in slots[0].
    private static void inv(String str, int seed, Object[] slots) {
        try {
            Object chars;
            if (str != null) {
                // This is reached only for non-null input, and it records a new cipherStep from
                // cipherRound.
                cipherStep = (cipherRound + 27) % 128;
                chars = str.toCharArray();
            } else {
                chars = str;
            }
            char[] input = (char[]) chars;
            CharDecoder cipher = new CharDecoder();
            cipher.seed = seed;
            int length = input.length;
            // The first pass stores one long per input char here, and the second pass reads those
            // values back by position.
            long[] decodedChars = new long[length];
            cipher.index = 0;
            Throwable error;
            while (true) {
                int index = cipher.index;
                if (index < input.length) {
                    char c = input[index];
                    Map methodCache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cipher;
                        args[1] = cipher;
                        // The char is passed widened to an int, with the decoder passed twice so
                        // the invoked method can read and update its state.
                        args[0] = (int) c;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-889751658);
                        if (method == null) {
                            int classId = TextUtils.indexOf("", '0', 0, 0) + 72;
                            char classKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))
                                    .getMethod("", int.class, Object.class, Object.class);
                            methodCache.put(-889751658, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // Every char is XORed with the same mask, cipherKey ^ constant, so the mask
                    // does not change from one position to the next.
                    decodedChars[index] = longValue ^ (cipherKey ^ 0x7924f04176545a52L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        Object method = methodCache.get(-693219838);
                        if (method == null) {
                            int classId = KeyEvent.getDeadChar(0, 0) + 87;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class target = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    955 - (android.os.Process.myPid() >> 22));
                            byte zero = (byte) 0;
                            byte start = (byte) (zero - 1);
                            method = target.getMethod(decodeString(zero, start, (byte) (start + 1)), Object.class, Object.class);
                            methodCache.put(-693219838, method);
                        }
                        // Advances the decoder to the next character.
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // After each char the two static counters are advanced from each other.
                    cipherRound = (cipherStep + 93) % 128;
                    continue;
                }
                // The second pass starts cipher.index at 0 again, so it relies on the same advance
                // call to move through the positions.
                char[] charArray = new char[length];
                cipher.index = 0;
                while (true) {
                    int position = cipher.index;
                    if (position >= input.length) {
                        // The loop ends once every position is copied; an input with no chars
                        // skips both passes.
                        slots[0] = new String(charArray);
                        return;
                    }
                    int counter = cipherStep + 7;
                    cipherRound = counter % 128;
                    // Both branches store the same value and call the same advance method; only
                    // the arguments used to find the class differ.
                    if (counter % 2 != 0) {
                        // The (char) (int) cast keeps the low 16 bits of the long.
                        charArray[position] = (char) (int) decodedChars[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-693219838);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class target = (Class) CommonConfigBuilder.resolveClass(88
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        View.MeasureSpec.getMode(0) + 955);
                                byte zero = (byte) 0;
                                byte start = (byte) (zero - 1);
                                method = target.getMethod(decodeString(zero, start, (byte) (start + 1)), Object.class, Object.class);
                                methodCache.put(-693219838, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        throw null;
                    }
                    charArray[position] = (char) (int) decodedChars[position];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-693219838);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass(TextUtils.getCapsMode("", 0, 0) + 87,
                                    (char) (-1 - TextUtils.indexOf("", '0')), TextUtils.lastIndexOf("", '0') + 956);
                            byte zero = (byte) 0;
                            byte start = (byte) (zero - 1);
                            method = target.getMethod(decodeString(zero, start, (byte) (start + 1)), Object.class, Object.class);
                            methodCache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                }
                break;
            }
            // The invoked method's exception arrives wrapped in InvocationTargetException, so its
            // cause is rethrown when there is one; otherwise the reflective error itself is
            // thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generic erasure turns the cast into a no-op, so the original Throwable is thrown unchanged
     * while inv declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
