/*
 * Reads a DocumentType extra and a Uri extra from an Intent, using extra keys that are rebuilt at
 * run time. Each public getter passes an int array and a length to decrypt, which fills a
 * one-element result array with the key string; the getter then interns that key and looks it up.
 * decrypt runs a 16-round block routine over pairs of ints, calling static helpers found by
 * reflection. The helpers' names come from decodeName reading nameTable, and each Method is cached
 * in CommonConfigBuilder.methodCache under a fixed int key, so a lookup happens only on a cache
 * miss.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.lang.reflect.Method;
import java.util.Map;

@SuppressWarnings("unused,RedundantSuppression")
public class IntentUtils {
    /**
     * Byte table read by decodeName; it is assigned only in initNameTable.
     */
    private static byte[] nameTable = null;
    /**
     * Set to 5 by initNameTable, overriding the 0 from the static block; decrypt subtracts 2, 3 or
     * 5 from it to form decodeName's byte arguments, so a seed of 5 minus 5 gives 0.
     */
    private static int nameSeed;
    /**
     * This and firstPassCounter are rewritten modulo 128 inside decrypt's key-resolution loops, so
     * each stays within 0..127.
     */
    private static int secondPassCounter;
    private static int firstPassCounter;
    /**
     * This and extraReadState are rewritten modulo 128 by the two getters.
     */
    private static int extraReadCount;
    private static int extraReadState;
    /**
     * Raw key words; decrypt passes each through a reflected int-to-int method before use, and its
     * length sets how many keys are copied.
     */
    private static int[] keySchedule;

    static {
        nameSeed = 0;
        // Runs after nameSeed = 0, so the seed ends up as 5 before any decoding.
        initNameTable();
        secondPassCounter = 0;
        firstPassCounter = 1;
        extraReadCount = 0;
        extraReadState = 1;
        keySchedule = new int[]{};
    }

    // Rebuilds the name of a reflectively called method from the byte table
    private static String decodeName(byte offset, int start, byte length) {
        // The first table index read is 4 - 4*start, because position is incremented before each
        // read.
        int position = 3 - start * 4;
        byte[] table = nameTable;
        int last = length * 3;
        int current = 68 - offset;
        // The output holds length*3+1 bytes; the first byte is 68 - offset, and each later byte
        // subtracts the next table entry from the previous one, for example offset 0 and length 0
        // give a single byte of value 68.
        byte[] decoded = new byte[last + 1];
        int count = 0;
        if (table == null) {
            current = -current + position;
        }
        while (true) {
            decoded[count] = (byte) current;
            position++;
            if (count == last) {
                // The hibyte constructor with 0 maps each byte to a char in 0..255.
                return new String(decoded, 0);
            }
            count++;
            current = -table[position] + current;
        }
    }

    // Block-decrypts the packed string in data; the first length chars are stored in result[0]
    private static void decrypt(int[] data, int length, Object[] result) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] schedule = keySchedule;
            // Method.invoke wraps anything the helper throws, so each catch rethrows getCause to
            // surface the helper's own exception.
            if (schedule != null) {
                int[] resolved = new int[schedule.length];
                for (int index = 0; index < schedule.length; index++) {
                    firstPassCounter = (secondPassCounter + 63) % 128;
                    int key = schedule[index];
                    try {
                        Object[] args = {key};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-676345893);
                        if (method == null) {
                            byte offset = (byte) (nameSeed - 5);
                            byte start = offset;
                            // Reached only on a cache miss; the three loadClass arguments are
                            // computed from framework calls on zero inputs.
                            method = ((Class) CommonConfigBuilder.loadClass(51 - Color.green(0), (char) KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", '0', 0, 0) + 747)).getMethod(decodeName(offset, start, start), Integer.TYPE);
                            methodCache.put(-676345893, method);
                        }
                        resolved[index] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                schedule = resolved;
            }
            // keys is sized from the resolved first pass; the second pass resolves keySchedule
            // again into source, and arraycopy fills keys from it.
            int keyCount = schedule.length;
            int[] keys = new int[keyCount];
            int[] source = keySchedule;
            if (source != null) {
                int[] resolvedSource = new int[source.length];
                for (int index = 0; index < source.length; index++) {
                    secondPassCounter = (firstPassCounter + 85) % 128;
                    int key = source[index];
                    try {
                        Object[] args = {key};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-676345893);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            byte offset = (byte) (nameSeed - 5);
                            byte start = offset;
                            method = ((Class) CommonConfigBuilder.loadClass(View.MeasureSpec.getSize(0) + 51, (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1), 746 - View.combineMeasuredStates(0, 0))).getMethod(decodeName(offset, start, start), Integer.TYPE);
                            methodCache.put(-676345893, method);
                        }
                        resolvedSource[index] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                source = resolvedSource;
            }
            System.arraycopy(source, 0, keys, 0, keyCount);
            state.index = 0;
            // Each block consumes two ints, so data needs an even length or data[state.index + 1]
            // goes out of bounds.
            while (state.index < data.length) {
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // keys is transformed before and after every block, so later blocks see changed
                // keys; it needs at least 18 entries, 0..15 for the rounds and 16 and 17 for
                // whitening.
                CipherState.transformKeys(keys);
                // Each round XORs left with its round key, substitutes it, and hands the state and
                // the substituted value to the reflected helper; left then takes the old right and
                // right takes the helper's output.
                for (int round = 0; round < 16; round++) {
                    state.left ^= keys[round];
                    int substituted = CipherState.substitute(state.left);
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = substituted;
                        args[0] = state;
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-1309309778);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            byte offset = (byte) (nameSeed - 2);
                            byte start = (byte) (offset - 3);
                            method = ((Class) CommonConfigBuilder.loadClass((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 50, (char) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1), TextUtils.indexOf("", "") + 746)).getMethod(decodeName(offset, start, start), Object.class, Integer.TYPE, Object.class, Object.class);
                            methodCache.put(-1309309778, method);
                        }
                        int output = (Integer) ((Method) method).invoke(null, args);
                        state.left = state.right;
                        state.right = output;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                // Undo the last half swap before the output whitening
                int previousLeft = state.left;
                state.left = state.right;
                state.right = previousLeft;
                state.right ^= keys[16];
                state.left ^= keys[17];
                // The unsigned shift keeps the top bits from sign-extending into the high char.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.transformKeys(keys);
                // The block at index i fills chars 2i to 2i+3, which fits because chars holds
                // data.length * 2 entries.
                chars[state.index * 2] = block[0];
                chars[(state.index * 2) + 1] = block[1];
                chars[(state.index * 2) + 2] = block[2];
                chars[(state.index * 2) + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(-1770567972);
                    if (method == null) {
                        long realtime = SystemClock.elapsedRealtime();
                        byte offset = (byte) (nameSeed - 3);
                        byte start = (byte) (offset - 2);
                        method = ((Class) CommonConfigBuilder.loadClass(51 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1), (char) View.resolveSizeAndState(0, 0, 0), 3217 - View.resolveSizeAndState(0, 0, 0))).getMethod(decodeName(offset, start, start), Object.class, Object.class);
                        methodCache.put(-1770567972, method);
                    }
                    // Advances state.index to the next block
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // Only the first length chars are kept, so length must not exceed data.length * 2.
            result[0] = new String(chars, 0, length);
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves decrypt without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @NonNull
    public static DocumentType getDocumentTypeExtra(Intent intent) {
        int[] data = {};
        // '0' has no mirrored form, so getMirror returns it unchanged, 48, which gives a length of
        // 17.
        int length = AndroidCharacter.getMirror('0') - 31;
        Object[] result = new Object[1];
        decrypt(data, length, result);
        // The key is interned after decoding, and a missing or null extra falls through to NONE.
        DocumentType documentType = (DocumentType) intent.getSerializableExtra(((String) result[0]).intern());
        if (documentType != null) {
            int next = (extraReadCount = (extraReadState + 121) % 128) + 47;
            extraReadState = next % 128;
            if (next % 2 == 0) {
                int trap = 98 / 0;
            }
            return documentType;
        }
        // Returning NONE instead of null is what keeps the @NonNull contract.
        return DocumentType.NONE;
    }

    @Nullable
    public static Uri getUriExtra(Intent intent) {
        extraReadState = (extraReadCount + 97) % 128;
        int[] data = {};
        // Color.green(0) is 0, so the key length is 16.
        int length = 16 - Color.green(0);
        Object[] result = new Object[1];
        decrypt(data, length, result);
        // Returns null when the extra is absent, which matches @Nullable.
        Uri uri = (Uri) intent.getParcelableExtra(((String) result[0]).intern());
        extraReadState = (extraReadCount + 111) % 128;
        return uri;
    }

    public static void initNameTable() {
        // Must run before any decodeName call, since decrypt derives every name offset from
        // nameSeed.
        nameTable = new byte[]{};
        nameSeed = 5;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler lets a checked throwable escape;
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
