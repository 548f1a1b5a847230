/*
 * Holds a numeric score, a text label, x and y values and a boolean flag, and renders them as
 * text. toString alternates five label strings from decodeString with the field values.
 * decodeString runs StringDecodeState.decode over a char sequence, then rewrites each char after
 * the first four through methods found by reflection and cached in
 * CommonConfigBuilder.methodCache. decodeName supplies the name for one of those lookups from
 * keyBytes, so the static initializer runs initKeys before any decoding can happen.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.StringDecodeState;

import java.lang.reflect.Method;
import java.util.Map;

public class ResponseRecognizeFace {
    /**
     * Bytes that decodeName subtracts one at a time from its running value; filled by initKeys.
     */
    private static byte[] keyBytes = null;
    private static int keySeed = 0;
    /**
     * These counters are updated modulo 128 as methods run, and the parity of a sum built from
     * them picks between two branches.
     */
    private static int decodeSeed;
    private static int decodeState;
    private static int flowSeed;
    private static int flowState;
    private static long decodeKey;
    private double score;
    private String label;
    private double y;
    private double x;
    private boolean flagged;

    static {
        initKeys();
        decodeSeed = 0;
        decodeState = 1;
        flowSeed = 0;
        flowState = 1;
        // decodeString XORs this key with a constant before passing it to
        // StringDecodeState.decode, and passes it unchanged to each per-char reflective call.
        decodeKey = -46878804861592064L;
    }

    // Decodes a method name from keyBytes.
    private static String decodeName(int count, byte start, byte base) {
        // Builds count*3+1 bytes. The first byte comes from base, and each later byte subtracts
        // the next keyBytes entry, starting at index 4 - start*2. With count 0, as at the call in
        // decodeString, last is 0, so one byte is written and the method returns before reading
        // keyBytes.
        int value = base * 3 + 116;
        int last = count * 3;
        byte[] key = keyBytes;
        int index = 4 - start * 2;
        byte[] decoded = new byte[last + 1];
        int position = -1;
        // The index is folded into the start value, and advanced once, only when keyBytes is null.
        if (key == null) {
            value = index++ + -value;
        }
        while (true) {
            position++;
            decoded[position] = (byte) value;
            if (position == last) {
                // With a high byte of 0, this String constructor maps each byte to the char with
                // the same low eight bits, so negative bytes become chars 128 to 255.
                return new String(decoded, 0);
            }
            byte next = key[index];
            index++;
            value += -next;
        }
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(String s, int length, Object[] out) {
        try {
            Object source = s;
            int branch = decodeSeed;
            decodeState = (branch + 19) % 128;
            if (s != null) {
                branch += 51;
                decodeState = branch % 128;
                if (branch % 2 == 0) {
                    s.toCharArray();
                    throw null;
                }
                source = s.toCharArray();
                decodeState = (decodeSeed + 23) % 128;
            }
            // source holds the char array of s, or stays null when s is null.
            char[] input = (char[]) source;
            StringDecodeState cursor = new StringDecodeState();
            // The first four decoded chars act as a prefix: they are mixed into every later char
            // below and are left out of the returned string.
            char[] decoded = StringDecodeState.decode(ResponseRecognizeFace.decodeKey ^ 0x8e22084c0e7873e5L,
                    input, length);
            // Work starts just past the prefix, and offset counts positions from the end of the
            // prefix.
            cursor.position = 4;
            while (true) {
                int position = cursor.position;
                if (position >= decoded.length) {
                    break;
                }
                int offset = cursor.offset = position - 4;
                // Each char is XORed with the prefix char at position % 4; for example, position 6
                // uses decoded[2].
                long mixed = decoded[position] ^ decoded[position % 4];
                long offsetValue = offset;
                long key = ResponseRecognizeFace.decodeKey;
                Throwable e;
                step: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        methodCache = CommonConfigBuilder.methodCache;
                        // Resolved methods are cached under an int key in the shared static map,
                        // so each lookup by reflection happens once per key.
                        Object method = methodCache.get(-1815179041);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass(79 - KeyEvent.normalizeMetaState(0),
                                    (char) (ExpandableListView.getPackedPositionType(0L) + 48234),
                                    445 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = type.getMethod("", parameterTypes);
                            methodCache.put(-1815179041, method);
                        }
                        // The reflective method maps the mixed value, the offset and decodeKey to
                        // the char stored back at this position.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        e = t;
                        break step;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // This call receives cursor twice. Nothing else in the loop changes
                        // cursor.position, so the loop relies on this call to move it forward.
                        Object method = methodCache.get(-510646515);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                                    >> 16) + 87, (char) TextUtils.getCapsMode("", 0, 0),
                                    955 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte nameCount = (byte) 0;
                            byte nameStart = (byte) nameCount;
                            method = type.getMethod(decodeName(nameCount, nameStart, (byte) nameStart), Object.class, Object.class);
                            methodCache.put(-510646515, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        e = t;
                    }
                }
                // Exceptions from reflective calls arrive wrapped. The underlying cause, when
                // there is one, is rethrown instead, so callers see the original exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The result skips the four-char prefix.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets keyBytes and keySeed. decodeName reads keyBytes, so this has to run before any
     * decoding.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 170;
    }

    @Override
    public String toString() {
        // Each label string is decoded again on every call and interned before it is appended. Its
        // length argument comes from a platform call plus a constant and is passed straight to
        // StringDecodeState.decode.
        StringBuilder builder = new StringBuilder();
        int firstLength = KeyEvent.keyCodeFromString("") + 1;
        Object[] first = new Object[1];
        decodeString("",
                firstLength, first);
        StringBuilder withX = builder.append(((String) first[0]).intern()).append(x);
        int secondLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
        Object[] second = new Object[1];
        decodeString("", secondLength,
                second);
        StringBuilder withY = withX.append(((String) second[0]).intern()).append(y);
        int thirdLength = -ExpandableListView.getPackedPositionChild(0L);
        Object[] third = new Object[1];
        decodeString("",
                thirdLength, third);
        StringBuilder withFlagged = withY.append(((String) third[0]).intern()).append(flagged);
        int fourthLength = (KeyEvent.getMaxKeyCode() >> 16) + 1;
        Object[] fourth = new Object[1];
        decodeString("",
                fourthLength, fourth);
        // The label value is followed by a closing quote, and the output ends with '}' after the
        // score.
        StringBuilder withLabel = withFlagged.append(((String) fourth[0]).intern()).append(label).append('\'');
        int fifthLength = View.MeasureSpec.getMode(0) + 1;
        Object[] fifth = new Object[1];
        decodeString("", fifthLength, fifth);
        String s = withLabel.append(((String) fifth[0]).intern()).append(score).append('}').toString();
        int branch = flowSeed + 97;
        flowState = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * T is inferred as RuntimeException at each call site, so any Throwable is thrown unchecked.
     * The return type only lets callers write throw rethrow(...), so the compiler sees that path
     * end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
