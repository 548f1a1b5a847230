/*
 * Holds a face-verification confidence score read from an HTTP response body, and turns encoded
 * int arrays into the JSON key names and the text prefix it needs. parse reads the body as JSON,
 * has decrypt produce a key string, checks for that key and reads a double, keeping -1.0 when the
 * key is absent. decrypt runs a 16-round Feistel block decode over int pairs, using round keys
 * taken from keySchedule and helper methods looked up by reflection, named by methodName and
 * cached in CommonConfigBuilder.methodCache. The static counters stepA, stepB, cipherStepA and
 * cipherStepB are shared by all calls, change modulo 128, and their parity picks between branches.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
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

@Keep
public class ResponseVerifyFace {
    /**
     * Byte table that methodName reads to build names; the static block fills it through
     * initNameTable before any name is built.
     */
    private static byte[] nameBytes;
    private static int nameBase;
    /**
     * Shared counters that decrypt updates modulo 128; the parity of their sums picks which branch
     * runs.
     */
    private static int cipherStepA;
    private static int cipherStepB;
    private static int stepA;
    private static int stepB;
    /**
     * Source of decrypt's round keys; each entry goes through the reflective int-to-int helper
     * before use.
     */
    private static int[] keySchedule;
    /**
     * Either the number found in the response or -1.0 when parse finds no key.
     */
    private double confidence;

    static {
        // Must run first, since every reflective lookup calls methodName, which reads nameBytes.
        initNameTable();
        cipherStepA = 0;
        cipherStepB = 1;
        stepA = 0;
        stepB = 1;
        keySchedule = new int[]{};
    }

    // Builds a reflective method name from the name table.
    private static String methodName(int offset, byte first, short size) {
        // The name has 1 - 3*size bytes and the loop stops once written equals -3*size, so callers
        // pass 0 or a negative size; with size 0 one byte, first + 65, is written and the method
        // returns before reading the table.
        int scaled = size * 3;
        byte[] table = nameBytes;
        int current = first + 65;
        int position = 3 - offset * 3;
        byte[] name = new byte[1 - scaled];
        int last = 0 - scaled;
        int written = -1;
        // With no table the starting char is reset from position and last instead of from first.
        if (table == null) {
            current = position + last;
            written = -1;
        }
        while (true) {
            written++;
            name[written] = (byte) current;
            position++;
            if (written == last) {
                // The hibyte constructor with 0 turns each byte into a char whose upper 8 bits are
                // zero.
                return new String(name, 0);
            }
            // Each later char is the previous char plus the next table byte, so the name is a
            // running sum over the table.
            current = table[position] + current;
        }
    }

    public ResponseVerifyFace(double confidence) {
        this.confidence = confidence;
    }

    // Decodes an encoded string with a 16-round Feistel cipher; helper steps are
    // resolved reflectively and cached in CommonConfigBuilder.methodCache.
    private static void decrypt(int[] data, int length, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int yields two chars, so the buffer has twice as many chars as data ints;
            // length trims it when the String is built.
            char[] result = new char[data.length * 2];
            int[] keys = keySchedule;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // Maps each keySchedule entry through the helper looked up under one cache key;
                // the branches differ only in the values passed to resolveClass.
                if (keys != null) {
                    cipherStepB = (cipherStepA + 41) % 128;
                    int keyCount = keys.length;
                    int[] resolved = new int[keyCount];
                    int k = 0;
                    while (k < keyCount) {
                        int step = cipherStepA + 75;
                        cipherStepB = step % 128;
                        if (step % 2 == 0) {
                            int raw = keys[k];
                            int value;
                            try {
                                Object[] args = {raw};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                // The helper Method is resolved once, with resolveClass and
                                // getMethod, then stored and reused by every later call under the
                                // same key.
                                Object method = methodCache.get(-676345893);
                                if (method == null) {
                                    int classId = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 51;
                                    char classFlag = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class helper = (Class) CommonConfigBuilder.resolveClass(classId, classFlag,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 745);
                                    byte nameOffset = (byte) 0;
                                    byte nameFirst = (byte) (nameOffset + 3);
                                    method = helper.getMethod(methodName(nameOffset, nameFirst, (byte) (nameFirst - 3)), intType);
                                    methodCache.put(-676345893, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Any failure leaves the labelled block so that the code after it
                                // rethrows the failure.
                                failure = t;
                                break decode;
                            }
                            resolved[k] = value;
                            continue;
                        }
                        int raw = keys[k];
                        int value;
                        try {
                            Object[] args = {raw};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                int classId = 51 - View.MeasureSpec.getSize(0);
                                char classFlag = (char) View.getDefaultSize(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class helper = (Class) CommonConfigBuilder.resolveClass(classId, classFlag,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 746);
                                byte nameOffset = (byte) 0;
                                byte nameFirst = (byte) (nameOffset + 3);
                                method = helper.getMethod(methodName(nameOffset, nameFirst, (byte) (nameFirst - 3)), intType);
                                methodCache.put(-676345893, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        resolved[k] = value;
                        k++;
                    }
                    cipherStepB = (cipherStepA + 1) % 128;
                    keys = resolved;
                }
                // roundKeys is as long as keys, and the copy below throws if source is shorter.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = keySchedule;
                if (source != null) {
                    int step = cipherStepB + 27;
                    cipherStepA = step % 128;
                    int sourceCount;
                    int[] decoded;
                    if (step % 2 != 0) {
                        sourceCount = source.length;
                        decoded = new int[sourceCount];
                    } else {
                        sourceCount = source.length;
                        decoded = new int[sourceCount];
                    }
                    for (int k = 0; k < sourceCount; k++) {
                        int raw = source[k];
                        int value;
                        try {
                            Object[] args = {raw};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                Class helper = (Class) CommonConfigBuilder.resolveClass(50 - ImageFormat.getBitsPerPixel(0),
                                        (char) TextUtils.getTrimmedLength(""),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 746);
                                byte nameOffset = (byte) 0;
                                byte nameFirst = (byte) (nameOffset + 3);
                                method = helper.getMethod(methodName(nameOffset, nameFirst, (byte) (nameFirst - 3)), intType);
                                methodCache.put(-676345893, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decoded[k] = value;
                    }
                    source = decoded;
                }
                // The block loop reads indices 16 and 17, so at least 18 round keys are needed.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.index = 0;
                cipherStepA = (cipherStepB + 71) % 128;
                blocks:
                while (true) {
                    // state.index is the cursor into data; each block uses data[index] and
                    // data[index + 1], two ints giving 64 bits.
                    int index = state.index;
                    if (index < data.length) {
                        int word = data[index];
                        // Splits each int into high and low 16-bit chars; left and right rebuild
                        // the first and second int from them.
                        char c1 = block[0] = (char) (word >> 16);
                        char c2 = block[1] = (char) word;
                        char c3 = block[2] = (char) (data[index + 1] >> 16);
                        index++;
                        char c4 = block[3] = (char) data[index];
                        state.left = (c1 << 16) + c2;
                        state.right = (c3 << 16) + c4;
                        // Reversing before the rounds and again after the block leaves the keys in
                        // reverse order during the rounds and restores them for the next block.
                        CipherState.reverse(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // Each round XORs left with its round key, mixes it, lets the helper
                            // combine the mixed value with state into the new right, and moves the
                            // old right to left.
                            int mixed = CipherState.mix(state.left ^= roundKeys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1309309778);
                                if (method == null) {
                                    float origin = PointF.length(0.0F, 0.0F);
                                    Class helper = (Class) CommonConfigBuilder.resolveClass(51
                                            - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1),
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            TextUtils.indexOf("", '0') + 747);
                                    byte nameOffset = (byte) 0;
                                    byte nameFirst = (byte) nameOffset;
                                    method = helper.getMethod(methodName(nameOffset, nameFirst, (byte) nameFirst), Object.class, intType, Object.class, Object.class);
                                    methodCache.put(-1309309778, method);
                                }
                                // The helper takes state three times and the mixed int, and
                                // returns the int that becomes the next right half.
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // Undoes the swap of the last round, then XORs the halves with keys 16 and
                        // 17.
                        int left = state.left;
                        int right = state.left = state.right;
                        state.right = left;
                        int outRight = left ^ roundKeys[16];
                        state.right = outRight;
                        int outLeft = right ^ roundKeys[17];
                        state.left = outLeft;
                        block[0] = (char) (outLeft >>> 16);
                        block[1] = (char) outLeft;
                        block[2] = (char) (outRight >>> 16);
                        block[3] = (char) outRight;
                        CipherState.reverse(roundKeys);
                        int position = state.index;
                        // The block at data index i fills chars 2i to 2i+3; if the helper moves
                        // index from 0 to 2, the second block fills chars 4 to 7.
                        result[position * 2] = block[0];
                        result[position * 2 + 1] = block[1];
                        result[position * 2 + 2] = block[2];
                        result[position * 2 + 3] = block[3];
                        // The reflective step advances state.index to the next block.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1770567972);
                            if (method == null) {
                                Class helper = (Class) CommonConfigBuilder.resolveClass(TextUtils.getCapsMode("", 0, 0) + 50,
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        3217 - (android.os.Process.myPid() >> 22));
                                byte nameOffset = (byte) 0;
                                byte nameFirst = (byte) (nameOffset + 1);
                                method = helper.getMethod(methodName(nameOffset, nameFirst, (byte) (nameFirst - 1)), Object.class, Object.class);
                                methodCache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes on to the next block; the loop ends once state.index reaches
                            // data.length.
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // Only the first length chars become the result, so any extra decoded chars
                    // are dropped.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the helper, so the wrapped cause is thrown
            // when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, pass without wrapping or a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Public, so a call after class setup resets the table that methodName reads.
     */
    public static void initNameTable() {
        nameBytes = new byte[]{};
        nameBase = 208;
    }

    public static ResponseVerifyFace parse(ResponseBody responseBody) throws IOException, JSONException {
        // string() reads the whole body at once; invalid JSON makes the next line throw
        // JSONException.
        String string = responseBody.string();
        JSONObject json = new JSONObject(string);
        // Kept as the result when the response lacks the key.
        double d = -1.0d;
        Object[] name = new Object[1];
        // Linux process ids stay below 2^22, so the shift gives 0 and the requested length is 10.
        decrypt(new int[]{}, (android.os.Process.myPid() >> 22) + 10, name);
        if (json.has(((String) name[0]).intern())) {
            int i = stepB + 107;
            stepA = i % 128;
            Object key;
            // Both branches decode the key used to read the value and differ only in how the
            // length argument is computed.
            if (i % 2 != 0) {
                Object[] result = new Object[1];
                decrypt(new int[]{}, 120 % (ViewConfiguration.getScrollDefaultDelay() >> 1), result);
                key = result[0];
            } else {
                Object[] result = new Object[1];
                decrypt(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10, result);
                key = result[0];
            }
            // getDouble throws JSONException when the value is neither a number nor a numeric
            // string.
            d = json.getDouble(((String) key).intern());
            stepB = (stepA + 67) % 128;
        }
        return new ResponseVerifyFace(d);
    }

    /**
     * Returns the stored score; the counter update does not change it.
     */
    public double getConfidence() {
        int i = stepA;
        double d = this.confidence;
        stepB = (i + 123) % 128;
        return d;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        Object[] prefix = new Object[1];
        // Packed position 0 is a group position, so getPackedPositionChild returns -1 and the
        // prefix length is 32.
        decrypt(new int[]{}, 31 - ExpandableListView.getPackedPositionChild(0L), prefix);
        stringBuilder.append(((String) prefix[0]).intern());
        stringBuilder.append(this.confidence);
        // Closes the text after the appended confidence value.
        stringBuilder.append('}');
        String text = stringBuilder.toString();
        stepB = (stepA + 75) % 128;
        return text;
    }

    /**
     * The cast to the type variable is unchecked and erased, so a checked exception escapes
     * without being declared; the return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        T t = (T) th;
        throw t;
    }
}
