/*
 * Wraps one string from a JSON reply, which parse reads under a key produced by decode; decode
 * also builds the toString prefix. decode runs 16 rounds on blocks of two ints using subkeys 0 to
 * 17. The subkeys come from keySchedule after a reflective int-to-int transform, and the round and
 * step methods are also found by reflection and cached in CommonConfigBuilder.methodCache. The
 * static block runs initTable, which creates the verifyInc table that methodName reads, before it
 * sets the counters and keySchedule.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CipherEngine;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseDecryptedData {

    private String payload;

    /**
     * Private, so payload always holds the string that parse read.
     */
    private ResponseDecryptedData(String payload) {
        this.payload = payload;
    }

    public static ResponseDecryptedData parse(ResponseBody responseBody) throws IOException, JSONException {
        // string() consumes and closes the body, so one body can be parsed only once.
        String raw = responseBody.string();
        JSONObject json = new JSONObject(raw);
        int[] encodedKey = {};
        int keyLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 9;
        Object[] objArr = new Object[1];
        decode(encodedKey, keyLength, objArr);
        // getString throws JSONException for an absent key and turns numbers or booleans into
        // their text form.
        String value = json.getString(((String) objArr[0]).intern());
        ResponseDecryptedData data = new ResponseDecryptedData(value);
        int next = lemniscateSegment + 125;
        dbThroughput = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return data;
    }

    private static byte[] verifyInc;
    private static int tableSeed;
    private static int lossBudget;
    private static int transverseMode;
    private static int dbThroughput;
    private static int lemniscateSegment;
    /**
     * Source of the subkeys; each entry passes through the reflective int transform before decode
     * uses it.
     */
    private static int[] keySchedule;

    static {
        initTable();
        lossBudget = 0;
        transverseMode = 1;
        dbThroughput = 0;
        lemniscateSegment = 1;
        keySchedule = new int[]{};
    }

    // Builds a reflective method name from the byte table.
    private static String methodName(byte start, byte positionOffset, short size) {
        // With positionOffset -1, position starts at 3. size 0 makes last 0, so one byte is
        // written and returned before any table read.
        int position = positionOffset + 4;
        // Callers pass start 0, 2 and 3, so the three names begin with different bytes.
        int value = 68 - start;
        int last = size * 4;
        byte[] table = verifyInc;
        byte[] bytes = new byte[last + 1];
        int written = 0;
        if (table == null) {
            value += -position;
        }
        while (true) {
            position++;
            bytes[written] = (byte) value;
            // written is checked before it is incremented, so size * 4 + 1 bytes are produced.
            if (written == last) {
                return new String(bytes, 0);
            }
            written++;
            value += -table[position];
        }
    }

    @Override
    public String toString() {
        StringBuilder xq = new StringBuilder();
        int[] encodedPrefix = {};
        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216 as an int, so the prefix length is 33.
        int prefixLength = Color.rgb(0, 0, 0) + 16777249;
        Object[] objArr = new Object[1];
        decode(encodedPrefix, prefixLength, objArr);
        // The result is the prefix, the payload, a quote and a closing brace.
        String str3 = xq.append(((String) objArr[0]).intern()).append(payload).append('\'').append('}').toString();
        int next = lemniscateSegment + 111;
        dbThroughput = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return str3;
    }

    // Decodes an obfuscated literal and stores its first length characters in out[0].
    private static void decode(int[] encoded, int length, Object[] out) {
        try {
            CipherEngine cryptoEngine = new CipherEngine();
            char[] block = new char[4];
            // Each int carries two chars, so int position p maps to char positions 2p and 2p + 1.
            char[] output = new char[encoded.length * 2];
            int[] keys = keySchedule;
            try {
                // This first pass transforms keySchedule into keys, and the length of keys sets
                // the size of the subkey array.
                if (keys != null) {
                    int count = keys.length;
                    int[] transformed = new int[count];
                    int k = 0;
                    while (k < count) {
                        Object[] args = {keys[k]};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-676345893);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass(51 - TextUtils.indexOf("", "", 0, 0),
                                    (char) TextUtils.getOffsetAfter("", 0), View.resolveSizeAndState(0, 0, 0) + 746);
                            method = type.getMethod(methodName((byte) 0, (byte) -1, (byte) 0), int.class);
                            methodCache.put(-676345893, method);
                        }
                        transformed[k] = (Integer) ((Method) method).invoke(null, args);
                        k++;
                        transverseMode = (lossBudget + 11) % 128;
                    }
                    keys = transformed;
                }
                int count = keys.length;
                int[] subkeys = new int[count];
                // A second, separate pass over keySchedule produces the values that are actually
                // copied into subkeys.
                int[] source = keySchedule;
                if (source != null) {
                    lossBudget = (transverseMode + 1) % 128;
                    int sourceLength = source.length;
                    int[] transformed = new int[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        Object[] args = {source[k]};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-676345893);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getTouchSlop()
                                    >> 8) + 51, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    745 - ImageFormat.getBitsPerPixel(0));
                            method = type.getMethod(methodName((byte) 0, (byte) -1, (byte) 0), int.class);
                            methodCache.put(-676345893, method);
                        }
                        transformed[k] = (Integer) ((Method) method).invoke(null, args);
                    }
                    source = transformed;
                }
                // source and keys both have the length of keySchedule, so copying count entries
                // fits exactly.
                System.arraycopy(source, 0, subkeys, 0, count);
                cryptoEngine.index = 0;
                while (cryptoEngine.index < encoded.length) {
                    int index = cryptoEngine.index;
                    int first = encoded[index];
                    // Each block is two ints split into four chars, with the high half of each int
                    // first.
                    char c1 = block[0] = (char) (first >> 16);
                    char c2 = block[1] = (char) first;
                    char c3 = block[2] = (char) (encoded[index + 1] >> 16);
                    char c4 = block[3] = (char) encoded[index + 1];
                    // Rebuilding from the unsigned char halves gives back the two input ints
                    // unchanged.
                    cryptoEngine.left = (c1 << 16) + c2;
                    cryptoEngine.right = (c3 << 16) + c4;
                    // Called once before the rounds and again after the block, so every block sees
                    // the same pair of calls.
                    CipherEngine.reverseKeys(subkeys);
                    for (int round = 0; round < 16; round++) {
                        lossBudget = (transverseMode + 95) % 128;
                        // left is XORed in place with the subkey for this round and passed to
                        // roundFunction; the reflective call turns that result and the engine
                        // state into the next value.
                        int mixed = CipherEngine.roundFunction(cryptoEngine.left ^= subkeys[round]);
                        Object[] args = {cryptoEngine, mixed, cryptoEngine, cryptoEngine};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-1309309778);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) CommonConfigBuilder.resolveClass((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 52,
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    746 - TextUtils.getOffsetAfter("", 0));
                            method = type.getMethod(methodName((byte) 3, (byte) -1, (byte) 0), Object.class, int.class,
                                    Object.class, Object.class);
                            methodCache.put(-1309309778, method);
                        }
                        int value = (Integer) ((Method) method).invoke(null, args);
                        // The old right half becomes left and the call result becomes right, which
                        // swaps the halves each round.
                        cryptoEngine.left = cryptoEngine.right;
                        cryptoEngine.right = value;
                    }
                    // Undo the last swap, then apply the final two subkeys.
                    int left = cryptoEngine.left;
                    int right = cryptoEngine.left = cryptoEngine.right;
                    cryptoEngine.right = left;
                    // subkeys[16] goes into the right half and subkeys[17] into the left half, so
                    // the array needs at least 18 entries.
                    int newRight = left ^ subkeys[16];
                    cryptoEngine.right = newRight;
                    int newLeft = right ^ subkeys[17];
                    cryptoEngine.left = newLeft;
                    // The halves are split back into chars in the order they were read, high 16
                    // bits first.
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    CipherEngine.reverseKeys(subkeys);
                    int position = cryptoEngine.index;
                    output[position * 2] = block[0];
                    output[position * 2 + 1] = block[1];
                    output[position * 2 + 2] = block[2];
                    output[position * 2 + 3] = block[3];
                    Object[] args = {cryptoEngine, cryptoEngine};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(-1770567972);
                    if (method == null) {
                        // TextUtils.getTrimmedLength("") and Color.green(0) are both 0, so the
                        // arguments become 50 and 3217.
                        Class type = (Class) CommonConfigBuilder.resolveClass(TextUtils.getTrimmedLength("") + 50,
                                (char) Color.argb(0, 0, 0, 0), 3217 - Color.green(0));
                        method = type.getMethod(methodName((byte) 2, (byte) -1, (byte) 0), Object.class, Object.class);
                        methodCache.put(-1770567972, method);
                    }
                    // Advances the engine to the next block.
                    ((Method) method).invoke(null, args);
                }
            } catch (Throwable t) {
                // Reflection wraps an exception thrown by the invoked method, so its cause is
                // rethrown instead.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // Keeps the first length chars; a length above the output size makes the constructor
            // throw.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets verifyInc and tableSeed; the static block calls it before assigning the counters.
     */
    public static void initTable() {
        verifyInc = new byte[]{};
        tableSeed = 141;
    }

    /**
     * The unchecked cast lets any throwable leave unchanged; the RuntimeException return type only
     * lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
