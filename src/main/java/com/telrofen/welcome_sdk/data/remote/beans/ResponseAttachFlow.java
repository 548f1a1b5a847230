/*
 * Parses a JSON response body into a holder of a single flow id and renders it as text; the JSON
 * key and the text label both come from decrypt. decrypt builds each char by adding an offset to
 * the input char and passing the sum, with charKey, to a static two-int method found by
 * reflection. It then advances a CipherState through a second reflected method, and afterwards can
 * rotate the result left and reverse it. decodeName names those methods from nameTable and
 * nameSeed, which the static initializer sets through initTables first. The static counters
 * sequence and parity are shared and updated by parse, getFlowId and toString.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keep tells the androidx shrinking rules to retain this class and its name.
 */
@Keep
public class ResponseAttachFlow {
    private static byte[] nameTable = null;
    private static int nameSeed;
    private static int decodeSequence;
    private static int decodeParity;
    private static int sequence;
    private static int parity;
    /**
     * Passed as the second argument of the per-char reflected method in decrypt.
     */
    private static int charKey;

    /**
     * Set only by the constructor; parse fills it from the JSON.
     */
    private String flowId;

    static {
        // Set to 0 here but immediately overwritten with 91 by initTables, so decodeName sees 91.
        nameSeed = 0;
        initTables();
        decodeSequence = 0;
        decodeParity = 1;
        sequence = 0;
        parity = 1;
        charKey = -778713614;
    }

    // Builds a reflective method name from the name table.
    private static String decodeName(int offset, short start, byte length) {
        // The first byte is 101 for offset 0 and 98 for offset 1.
        int value = 101 - offset * 3;
        int index = 3 - start * 2;
        // The result holds length*2 + 1 bytes; every caller passes length 0, which gives one byte
        // and no table reads.
        int last = length * 2;
        byte[] table = nameTable;
        byte[] result = new byte[last + 1];
        int position;
        // Only when nameTable is null does value grow by last and index skip one entry.
        if (table == null) {
            position = 0;
            value = last + value;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor with high byte 0 maps each byte to a char of the same
                // unsigned value.
                return new String(result, 0);
            }
            position++;
            value += table[index];
            index++;
        }
    }

    public ResponseAttachFlow(String  flowId) {
        this.flowId = flowId;
    }

    // Decrypts an obfuscated string, optionally rotating and reversing it, and stores it in out[0].
    private static void decrypt(boolean reverse, int rotation, int length, int offset, String encoded, Object[] out) {
        try {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CipherState state = new CipherState();
            // The output is sized by length, not by the input: extra input chars are ignored, and
            // a shorter input throws at the read below.
            char[] output = new char[length];
            state.index = 0;
            decodeParity = (decodeSequence + 75) % 128;
            Throwable error;
            outer: while (true) {
                int position = state.index;
                if (position >= length) {
                    // Rotates left by rotation, so chars from index rotation move to the front and
                    // the first rotation chars move to the end. With parse's length 6 and rotation
                    // 5, abcdef becomes fabcde. rotation must not exceed length.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int shift = state.rotation;
                        System.arraycopy(copy, 0, output, length - shift, shift);
                        int shiftAgain = state.rotation;
                        System.arraycopy(copy, shiftAgain, output, 0, length - shiftAgain);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        // The fill loop left state.index at length, so it is reset here; the
                        // reverse pass again relies on the reflected step to advance it.
                        state.index = 0;
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                output = reversed;
                                break;
                            }
                            int step = decodeSequence + 91;
                            decodeParity = step % 128;
                            if (step % 2 == 0) {
                                reversed[reverseIndex] = output[(length << reverseIndex) / 0];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(182075930);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass(48
                                                - TextUtils.getOffsetAfter("", 0),
                                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                                2532 - Color.red(0));
                                        byte zero = (byte) 0;
                                        byte nameBase = (byte) zero;
                                        method = type.getMethod(decodeName(zero, nameBase, (byte) nameBase), Object.class, Object.class);
                                        methodCache.put(182075930, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break outer;
                                }
                            } else {
                                // Mirrors positions: with length 6, index 0 takes output[5] and
                                // index 5 takes output[0].
                                reversed[reverseIndex] = output[length - reverseIndex - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(182075930);
                                    if (method == null) {
                                        // All these platform calls give fixed results, so every
                                        // lookup of key 182075930 resolves the class arguments 48,
                                        // 0 and 2532.
                                        int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 48;
                                        char classKey = (char) Color.green(0);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class type = (Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                                + 2532);
                                        byte zero = (byte) 0;
                                        byte nameBase = (byte) zero;
                                        method = type.getMethod(decodeName(zero, nameBase, (byte) nameBase), Object.class, Object.class);
                                        methodCache.put(182075930, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break outer;
                                }
                            }
                        }
                    }
                    String result = new String(output);
                    // Updates the shared counter before the result is published in out[0].
                    decodeSequence = (decodeParity + 115) % 128;
                    out[0] = result;
                    return;
                }
                // Adds offset to the raw char and records the raw char in state.current; the char
                // cast wraps the sum to 16 bits.
                char shiftedChar = output[position] = (char) (offset + (state.current = input[position]));
                int key = ResponseAttachFlow.charKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shiftedChar;
                    methodCache = CommonConfigBuilder.methodCache;
                    // The per-char method is cached under 597457832. Its name comes from
                    // decodeName with nameSeed & 5, which is 1 for nameSeed 91, and it takes two
                    // ints.
                    Object method = methodCache.get(597457832);
                    if (method == null) {
                        int classIndex = 45 - TextUtils.indexOf("", "");
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) CommonConfigBuilder.resolveClass(classIndex,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9461),
                                KeyEvent.normalizeMetaState(0) + 2397);
                        byte nameOffset = (byte) (nameSeed & 5);
                        byte nameBase = (byte) (nameOffset - 1);
                        String name = decodeName(nameOffset, nameBase, (byte) nameBase);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(name, parameterTypes);
                        methodCache.put(597457832, method);
                    }
                    // Called statically with the shifted char and charKey; a result that is not a
                    // Character fails the cast.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                output[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Same step method and cache key as the reverse pass; the fill loop ends only
                    // once this call has moved state.index up to length.
                    Object method = methodCache.get(182075930);
                    if (method == null) {
                        Class type = (Class) CommonConfigBuilder.resolveClass(AndroidCharacter.getMirror('0'),
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                View.MeasureSpec.getSize(0) + 2532);
                        byte zero = (byte) 0;
                        byte nameBase = (byte) zero;
                        method = type.getMethod(decodeName(zero, nameBase, (byte) nameBase), Object.class, Object.class);
                        methodCache.put(182075930, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Reflection wraps callee exceptions in InvocationTargetException, so the cause is
            // rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs from the static initializer and sets nameSeed to 91, which decodeName's per-char lookup
     * depends on.
     */
    public static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 91;
    }

    /**
     * Reads the body once, decrypts one key with rotation 5, length 6 and offset 272, and builds
     * the instance from that key's string value; a missing key throws JSONException.
     */
    public static ResponseAttachFlow parse(ResponseBody responseBody) throws IOException, JSONException {
        final String response = responseBody.string();
        final JSONObject json = new JSONObject(response);
        // TextUtils.indexOf over an empty range returns -1, so rotation is 5 and length is 6;
        // Color.red(0) is 0, giving offset 272.
        int rotation = TextUtils.indexOf("", '0', 0, 0) + 6;
        int length = 5 - TextUtils.indexOf("", '0', 0, 0);
        int offset = 272 - Color.red(0);
        Object[] key = new Object[1];
        decrypt(false, rotation, length, offset, "", key);

        final String id;
        id = json.getString(((String) key[0]).intern());
        ResponseAttachFlow flow = new ResponseAttachFlow(id);
        int next = sequence + 59;
        parity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return flow;
    }

    /**
     * Returns the stored id and updates parity.
     */
    public String getFlowId() {
        int current = sequence;
        String flowId = this.flowId;
        parity = (current + 57) % 128;
        return flowId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild(0, 0) has its sign bit set, so rotation is 11; length is 27
        // and offset is 269 while both clocks are positive.
        int rotation = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 26;
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = 270 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] prefix = new Object[1];
        decrypt(false, rotation, length, offset,
                "",
                prefix);
        // The result is the decrypted prefix, the id, a single quote and a closing brace.
        String result = builder.append(((String) prefix[0]).intern()).append(flowId).append('\'').append('}').toString();
        sequence = (parity + 93) % 128;
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so checked throwables from decrypt leave undeclared.
        throw (T) thrown;
    }
}
