/*
 * Parses the JSON of an add-curp web service response into a bean holding a validity flag, an
 * error text, a curp and a map built from the whole object. The three JSON key names are not
 * literals. parse gets each one from decryptString, which builds the text from charTable and a
 * per-call shift. decryptString calls helper methods that it looks up through
 * CommonConfigBuilder.resolveClass and caches by integer id in CommonConfigBuilder.methodCache.
 * The static initializer runs initStringKeys first, because decodeString reads the table it
 * installs when naming those helpers. The getters and parse also advance the static counters stepA
 * and stepB, which all instances and calls share without synchronization.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Representa la respuesta de la llamada al Webservice que agrega un curp
 */
@Keep
public class ResponseAddCurpV2 {

    /**
     * Delta table read by decodeString; initStringKeys sets it during class initialization.
     */
    private static byte[] stringKeyBytes = null;
    /**
     * Stays 62 after initialization; decryptString masks it with 3, so the second helper lookup
     * uses 62 & 3 = 2 as its decodeString offset.
     */
    private static int keyOffset = 0;
    static {
        // Runs before any static method can call decryptString, so the table and offset are in
        // place when helper names are built.
        initStringKeys();
    }

    //region Class members
    private boolean valid;
    /**
     * Filled from optString in parse, so an absent key gives an empty string rather than null.
     */
    private String error;
    private String curp;
    /**
     * Map that JSONUtils.toMap builds from the whole response object.
     */
    private Map<String, Object> data;
    //endregion

    public ResponseAddCurpV2(final boolean valid, final String error, final String curp,
                             final Map<String, Object> data) {
        // Stores each argument as given; the map reference is shared with the caller and is not
        // copied here.
        this.valid = valid;
        this.error = error;
        this.curp = curp;
        this.data = data;
    }

    public boolean isValid() {
        // Writes stepA = (stepB + 109) % 128 and throws a NullPointerException when that sum is
        // odd. With the starting stepB of 1 the sum is 110, which is even, so the flag is
        // returned.
        int state = stepB;
        boolean valid = this.valid;
        int next = state + 109;
        stepA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return valid;
    }

    public String getError() {
        // stepA + 69 and stepA + 105 must both be odd or a NullPointerException is thrown; the
        // last sum mod 128 is left in stepB. Example: stepA 110 gives 179 and then 215, both odd,
        // which leaves stepB at 87.
        int state = stepA;
        int next = state + 69;
        stepB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String error = this.error;
        state += 105;
        stepB = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return error;
    }

    public String getCurp() {
        // Both branches read the same field. stepB + 35 and stepB + 69 always share a parity, so
        // an odd stepB ends in an ArithmeticException from the division by zero; stepA keeps the
        // last sum mod 128.
        int state = stepB;
        int next = state + 35;
        stepA = next % 128;
        String curp;
        if (next % 2 != 0) {
            curp = this.curp;
            int unused = 39 / 0;
        } else {
            curp = this.curp;
        }
        state += 69;
        stepA = state % 128;
        if (state % 2 != 0) {
            int unused = 95 / 0;
        }
        return curp;
    }

    public Map<String, Object> getData() {
        // Same counter rule as isValid with 17: stepA becomes (stepB + 17) % 128, and an odd sum
        // throws a NullPointerException.
        int state = stepB;
        Map<String, Object> data = this.data;
        int next = state + 17;
        stepA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return data;
    }

    public static ResponseAddCurpV2 parse(final ResponseBody response) throws IOException, JSONException {
        // ResponseBody.string reads the whole body into memory, and a body can only be consumed
        // once, so the caller must not have read it already.
        final String jsonStr = response.string();
        // Throws JSONException when the text is not a JSON object.
        JSONObject json = new JSONObject(jsonStr);
        final ResponseAddCurpV2 addCurpResponse;
        // The timeout is shifted right by 16 bits, so any value under 65536 ms adds nothing and
        // the shift is 127.
        int validShift = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] validKey = new Object[1];
        decryptString(null, null, "", validShift, validKey);
        // optBoolean gives false when the key is absent or its value cannot be read as a boolean.
        boolean valid = json.optBoolean(((String) validKey[0]).intern());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the global action key timeout plus 126: a positive timeout gives 127, zero
        // gives 126 and a negative one gives 125.
        int errorShift = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126;
        Object[] errorKey = new Object[1];
        decryptString(null, null, "", errorShift, errorKey);
        String error = json.optString(((String) errorKey[0]).intern());
        // Same high-bits rule as validShift applied to KeyEvent.getMaxKeyCode, giving 127 for any
        // max key code below 65536.
        int curpShift = 127 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] curpKey = new Object[1];
        decryptString(null, null, "", curpShift, curpKey);
        String curp = json.optString(((String) curpKey[0]).intern());
        // Receives the same JSONObject the three fields were read from, not a sub-object.
        Map<String, Object> data = JSONUtils.toMap(json);
        addCurpResponse = new ResponseAddCurpV2(valid, error, curp, data);
        // stepB becomes (stepA + 89) % 128, and an even sum throws a NullPointerException before
        // the response is returned.
        int step = stepA + 89;
        stepB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return addCurpResponse;
    }

    public static void initStringKeys() {
        // Installs the delta table and the key offset that decryptString and decodeString read
        // when naming helpers.
        stringKeyBytes = new byte[] {};
        keyOffset = 62;
    }

    // Builds a name from the key bytes, used to look up reflective helpers
    private static String decodeString(int offset, int position, byte decLength) {
        // The index is incremented before each read, so the first delta comes from index 4 - 3 *
        // position.
        int index = 3 - position * 3;
        // Higher offsets lower the starting byte: offset 1 starts at 120 and offset 2 at 119.
        int key = 121 - offset;
        // The output length is 4 * decLength + 1; decLength 0 gives a single byte that is the
        // starting key, and the loop returns before reading the table.
        int resultLength = decLength * 4 + 1;
        byte[] stringKeys = stringKeyBytes;
        byte[] result = new byte[resultLength];
        int seq;
        // With no table, the start key is raised by the result length.
        if (stringKeys == null) {
            key = resultLength + key;
            seq = 0;
        } else {
            seq = 0;
        }
        while (true) {
            index++;
            int next = seq + 1;
            // Each output byte is the start key plus the deltas read so far, truncated to a byte.
            result[seq] = (byte) key;
            if (next == resultLength) {
                // new String(bytes, 0) sets each char's high byte to zero, so every byte becomes a
                // char from 0 to 255.
                return new String(result, 0);
            }
            key += stringKeys[index];
            seq = next;
        }
    }

    /**
     * Character table that decryptString maps through a reflected helper into a fresh array before
     * indexing it.
     */
    private static char[] charTable = new char[]{};

    /**
     * Passed to a reflected helper whose Integer result, codeConvert, is subtracted from or
     * multiplied with each looked-up character.
     */
    private static int multiplier = 1317680171;
    /**
     * decryptString advances this pair of counters; the parity of their sums picks a branch or a
     * formula.
     */
    private static int recentIndex = 0;
    private static int nextIndex = 1;

    /**
     * decryptString reads these flags to choose its input: with flagB true it uses the encodedStr
     * bytes, otherwise encoded chars (flagA) or keyIndices.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;
    /**
     * Counters shared by the getters and parse; each call writes one from the other, modulo 128.
     */
    private static int stepA = 0;
    private static int stepB = 1;

    // Decodes an obfuscated string into result[0], resolving and caching its helper methods by id
    private static void decryptString(String encoded, int[] keyIndices, String encodedStr, int length, Object[] result) {
        try {
            // A null encodedStr leaves source null; otherwise it becomes ISO-8859-1 bytes, one
            // byte per char.
            Object source = encodedStr;
            if (encodedStr != null) {
                // recentIndex takes (nextIndex + 109) % 128; an odd sum throws a
                // NullPointerException after the conversion.
                int step = nextIndex + 109;
                recentIndex = step % 128;
                if (step % 2 != 0) {
                    encodedStr.getBytes("ISO-8859-1");
                    throw null;
                }
                source = encodedStr.getBytes("ISO-8859-1");
            }
            byte[] encodedBytes = (byte[]) source;
            // Null when encoded is null; only the flagA branch reads it.
            char[] myArr = encoded != null ? encoded.toCharArray() : null;
            // DecodeState carries index and length through the loops and is passed to the stepping
            // helper, which sees the same object.
            DecodeState state = new DecodeState();
            char[] theCharArray = charTable;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // Each char of charTable goes through the helper cached under 74796453 into a new
                // array, so charTable itself keeps its contents.
                if (theCharArray != null) {
                    int count = theCharArray.length;
                    char[] chars = new char[count];
                    for (int i = 0; i < count; i++) {
                        char current = theCharArray[i];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(74796453);
                            // On a cache miss, the class comes from
                            // CommonConfigBuilder.resolveClass and the one-int method name from
                            // decodeString; later calls reuse the cached Method.
                            if (method == null) {
                                int classId = 40 - TextUtils.indexOf("", '0');
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                        Color.green(0) + 3611);
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                method = type.getMethod(decodeString(first, second, (byte) second), intType);
                                methodCache.put(74796453, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        chars[i] = charValue;
                    }
                    theCharArray = chars;
                }
                int codeConvert;
                try {
                    // codeConvert is the Integer the helper cached under 1504177578 returns for
                    // multiplier.
                    Object[] args = {multiplier};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(1504177578);
                    if (method == null) {
                        int classId = View.resolveSizeAndState(0, 0, 0) + 67;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                TextUtils.getOffsetBefore("", 0) + 1926);
                        // 62 & 3 = 2, so this lookup names its method with decodeString(2, 0, 0).
                        byte first = (byte) (keyOffset & 3);
                        byte second = (byte) (first - 2);
                        method = type.getMethod(decodeString(first, second, (byte) second), intType);
                        methodCache.put(1504177578, method);
                    }
                    codeConvert = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                if (!flagB) {
                    if (flagA) {
                        char[] theCharArray2 = new char[state.length = myArr.length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            int last = state.length;
                            if (position >= last) {
                                result[0] = new String(theCharArray2);
                                return;
                            }
                            last--;
                            // Reads the input from its end: position 0 uses the last char and
                            // position 1 the one before it. Each char minus length indexes the
                            // prepared table, and codeConvert is subtracted from the result.
                            theCharArray2[position] = (char) (theCharArray[myArr[last - position] - length] - codeConvert);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1362111163);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getJumpTapTimeout()
                                            >> 16) + 34, (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2646);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = type.getMethod(decodeString(first, second, (byte) second), Object.class, Object.class);
                                    methodCache.put(-1362111163, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                    }
                    // This loop advances state.index itself, unlike the other two loops.
                    char[] theCharArray2 = new char[state.length = keyIndices.length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        int last = state.length;
                        if (position >= last) {
                            break;
                        }
                        last--;
                        theCharArray2[position] = (char) (theCharArray[keyIndices[last - position] - length] - codeConvert);
                        position++;
                        state.index = position;
                    }
                    result[0] = new String(theCharArray2);
                    return;
                }
                // The output has one char per encoded byte.
                char[] theCharArray2 = new char[state.length = encodedBytes.length];
                state.index = 0;
                // This loop never advances state.index, so it ends only once the helper cached
                // under -1362111163 changes the shared DecodeState.
                while (true) {
                    int position = state.index;
                    int last = state.length;
                    if (position >= last) {
                        result[0] = new String(theCharArray2);
                        return;
                    }
                    // The parity of recentIndex + 23 picks the formula for each char and leaves
                    // the sum mod 128 in nextIndex.
                    int step = recentIndex + 23;
                    nextIndex = step % 128;
                    if (step % 2 == 0) {
                        last--;
                        theCharArray2[position] = (char) (theCharArray[encodedBytes[last * position] >>> length] * codeConvert);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(34 - Color.green(0),
                                        (char) (48 - AndroidCharacter.getMirror('0')),
                                        2646 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = type.getMethod(decodeString(first, second, (byte) second), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    } else {
                        last--;
                        // Mirrored read: with 5 bytes, position 0 reads byte 4 and position 1
                        // reads byte 3. Each byte plus length indexes the prepared table, and
                        // codeConvert is subtracted from the result.
                        theCharArray2[position] = (char) (theCharArray[encodedBytes[last - position] + length] - codeConvert);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(34 - (KeyEvent.getMaxKeyCode() >> 16),
                                        (char) TextUtils.getOffsetAfter("", 0), 2646 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = type.getMethod(decodeString(first, second, (byte) second), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
            }
            // Reflection wraps helper exceptions, so the cause is thrown when there is one, and
            // the caught throwable otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Passes every throwable through rethrow, so checked exceptions leave decryptString
            // without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
