/*
 * Reads one integer field out of a JSON response body and wraps it, and renders it as text behind
 * a decoded prefix. Field names and prefixes are never held as literals: decode rebuilds them one
 * char at a time from a key string. It does this through two helper methods looked up by
 * reflection and cached in CommonConfigBuilder.methodCache. decryptString supplies those helpers'
 * method names from the keyBytes table. The static initializer must have filled keyBytes first.
 * Static counters are stepped modulo 128 on most calls and are shared by every instance.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CipherState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGovernmentValidation {
    /**
     * Set only by the constructor, which parse calls with the number read from JSON; returned by
     * getValue and appended in toString.
     */
    private int value;

    /**
     * Each update below is a sum taken modulo 128, so these stay within 0..127.
     */
    private static int stateValue;
    private static int counter;
    private static int seedKey;
    private static int toggleA;

    private static int toggleB;
    /**
     * Byte table that decryptString walks as a running sum; filled by initKeyBytes from the static
     * initializer.
     */
    private static byte[] keyBytes;
    private static int keyOffset;

    /**
     * Emits 1 - 3*value1 bytes: starts at 101 - 3*acc, writes the current running value, then adds
     * the next keyBytes entry starting at index 3*position + 4. With value1 = 0 the loop writes
     * one byte and returns before any key byte is read.
     */
    private static String decryptString(short value1, int position, byte acc) {
        int i2 = 101 - acc * 3;
        byte[] key = keyBytes;
        int i1 = position * 3 + 4;
        int len = value1 * 3;
        byte[] bytes = new byte[1 - len];
        int i = 0;
        if (key == null) {
            i2 = i1 + (0 - len);
            i1 = i1 + 1;
        }
        while (true) {
            bytes[i] = (byte) i2;
            if (i == 0 - len)
                return new String(bytes, 0);
            i2 += key[i1];
            ++i1;
            ++i;
        }
    }


    static {
        // Must run before anything else here, because decryptString reads keyBytes.
        initKeyBytes();
        toggleA = 0;
        toggleB = 1;
        counter = 0;
        stateValue = 1;
        // Passed with every char as the second argument to the first helper method in decode.
        seedKey = -778713732;
    }

    private ResponseGovernmentValidation(int value) {
        this.value = value;
    }

    // Decodes an obfuscated string and stores it in o[0]
    private static void decode(boolean b, int config1, int config2, int config3, String key, Object[] o) {
        // Fills o[0] instead of returning, so callers read result[0] afterwards. Any failure,
        // checked or not, escapes unchanged through sneakyThrow.
        try {
            char[] keyChars = (key != null) ? key.toCharArray() : null;
            char[] resultChars;
            CipherState state = new CipherState();
            resultChars = new char[config2];
            state.index = 0;
            // For each of config2 positions, adds config3 to the key char, stores it in
            // state.current and swaps in the char the helper returns. It then calls the second
            // helper, which receives state twice and may advance it.
            while (state.index < config2) {
                int index = state.index;
                toggleB = (toggleA + 87) % 128;
                char ch = resultChars[index] = (char) (config3 + (state.current = keyChars[index]));
                int currentSeedKey = seedKey;
                Map map;
                char decoded;
                try {
                    Object[] args = new Object[] {(int) ch, currentSeedKey};
                    map = CommonConfigBuilder.methodCache;
                    // The first call loads the class and resolves the method, then caches it under
                    // this int key; later calls, from any class using methodCache, reuse it.
                    Object step1 = map.get(597457832);
                    if (step1 == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> cls = (Class) CommonConfigBuilder.loadClass(45 - (android.os.Process.myPid() >> 22),
                                (char) (9459 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                TextUtils.getOffsetBefore("", 0) + 2397);
                        byte step0 = (byte) 0;
                        byte step = (byte) step0;
                        step1 = cls.getMethod(ResponseGovernmentValidation.decryptString(step0, step, (byte) (step + 1)), Integer.TYPE, Integer.TYPE);
                        map.put(597457832, step1);
                    }
                    decoded = (Character) ((Method) step1).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable e;
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the helper's own exception.
                    if ((ex.getCause()) != null) {
                        e = ex.getCause();
                    } else {
                        e = ex;
                    }
                    throw e;
                }
                resultChars[index] = decoded;

                try {
                    Object[] args = new Object[] {state, state};
                    Object obj = map.get(182075930);
                    if (obj == null) {
                        Class<?> cls = (Class) CommonConfigBuilder.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 49,
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                2531 - TextUtils.indexOf("", '0', 0));
                        byte step0 = (byte) 0;
                        byte step = (byte) step0;
                        obj = cls.getMethod(decryptString(step0, step, (byte) step), Object.class, Object.class);
                        map.put(182075930, obj);
                    }
                    ((Method) obj).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable e;
                    if ((ex.getCause()) != null) {
                        e = ex.getCause();
                    } else {
                        e = ex;
                    }
                    throw e;
                }
            }

            // Rotates left by config1: with config2 = 5, shift 2 and "abcde", buffer[0..2) goes to
            // the tail and buffer[2..5) to the front, giving "cdeab". A shift of 0 or less leaves
            // the chars as they are.
            int shift = config1;
            if (shift > 0) {
                state.shift = shift;
                char[] buffer = new char[config2];
                System.arraycopy(resultChars, 0, buffer, 0, config2);
                System.arraycopy(buffer, 0, resultChars, config2 - state.shift, state.shift);
                System.arraycopy(buffer, state.shift, resultChars, 0, config2 - state.shift);
            }

            // Reverses the chars, "cdeab" becoming "baedc", still stepping state once per char
            // through the second helper.
            if (b) {
                char[] reversed = new char[config2];
                state.index = 0;
                while (state.index < config2) {
                    int index = state.index;
                    toggleA = (toggleB + 71) % 128;
                    reversed[index] = resultChars[config2 - index - 1];
                    try {
                        Object[] args = new Object[] {state, state};
                        Map map = CommonConfigBuilder.methodCache;
                        Object obj = map.get(182075930);
                        if (obj == null) {
                            Class<?> cls = (Class) CommonConfigBuilder.loadClass(48 - View.combineMeasuredStates(0, 0),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (android.os.Process.myTid() >> 22) + 2532);
                            byte step0 = (byte) 0;
                            byte step = (byte) step0;
                            obj = cls.getMethod(decryptString(step0, step, (byte) step), Object.class, Object.class);
                            map.put(182075930, obj);
                        }
                        ((Method) obj).invoke(null, args);
                    } catch (Throwable ex) {
                        Throwable e;
                        if ((ex.getCause()) != null) {
                            e = ex.getCause();
                        } else {
                            e = ex;
                        }
                        throw e;
                    }
                }

                resultChars = reversed;
            }

            o[0] = new String(resultChars);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Also sets keyOffset, which no code shown here reads.
     */
    public static void initKeyBytes() {
        byte[] bytes = {};
        keyBytes = bytes;
        keyOffset = 207;
    }

    /**
     * Returns value; the static counters are advanced both before and after the read.
     */
    public final int getValue() {
        int tmp0;
        int tmp1;
        tmp1 = counter + 87;
        tmp0 = tmp1 % 128;
        stateValue = tmp0;

        if (tmp1 % 2 == 0) {
            throw null;
        }
        int temp = value;
        tmp0 += 119;
        counter = tmp0 % 128;
        if (tmp0 % 2 != 0) {
            throw null;
        }
        return temp;
    }

    @Override
    public String toString() {
        Object[] result;
        StringBuilder sb = new StringBuilder();

        // complexToFraction(0, 0, 0) yields 0, so shift is 18; Color.green(0) is 0, so offset is
        // 140; a positive CPU time makes length 40.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int shift = 18 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int length = 41 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        int offset = Color.green(0) + 140;
        result = new Object[1];
        // true here reverses the chars after rotating, unlike parse.
        decode(true, shift, length, offset, "", result);
        String s = sb.append(((String) result[0]).intern()).append(this.value).append('}').toString();
        stateValue = (counter + 27) % 128;
        return s;
    }

    /**
     * Reads one int from the JSON object under a decoded key; JSONException if the body is not a
     * JSON object or the key is absent or not numeric.
     */
    public static ResponseGovernmentValidation parse(ResponseBody body) throws IOException, JSONException {
        Object[] result;
        // string() reads the whole body into memory, so the body can't be read again afterwards.
        String decodedString = body.string();
        JSONObject json = new JSONObject(decodedString);
        // Color.green(0) and getOffsetAfter("", 0) are 0, so shift is 7 and length 10; a positive
        // zoom timeout makes offset 141.
        int shift = 7 - Color.green(0);
        int length = 10 - TextUtils.getOffsetAfter("", 0);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = 142 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        result = new Object[1];
        decode(false, shift, length, offset, "", result);

        ResponseGovernmentValidation responseGovernmentValidation = new ResponseGovernmentValidation(json.getInt(((String) result[0]).intern()));
        int result2 = counter + 103;
        stateValue = result2 % 128;
        if (result2 % 2 == 0) {
            throw null;
        }
        return responseGovernmentValidation;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
