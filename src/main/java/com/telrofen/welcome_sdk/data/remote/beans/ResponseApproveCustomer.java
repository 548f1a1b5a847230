/*
 * Turns a JSON response body into a holder of an approval flag, a customer id and a token, and
 * renders that holder as text. parse and toString get each JSON key or text label from decrypt.
 * decrypt processes its input two chars at a time through 16 rounds, and each round calls a static
 * four-int method that is looked up by reflection and cached in CommonConfigBuilder.methodCache.
 * decodeName supplies those method names from nameTable, so initTables has to run first, which the
 * static initializer ensures. The static counters sequence and parity are shared by all instances
 * and rewritten by parse and the accessors.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharIndex;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseApproveCustomer {
    /**
     * Read by decodeName; initTables replaces this null default with an array before any decrypt
     * call can run.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    private static int decodeSequence;
    private static int decodeParity;
    private static int sequence;
    private static int parity;
    /**
     * Keys for decrypt: key0 and key2 are XORed with a long constant and cut to their low 16 bits
     * before being added into the mix, while key1 and key3 go to the reflected method unchanged.
     */
    private static char key2;
    private static char key3;
    private static char key0;
    private static char key1;
    /**
     * Approval flag set by parse, returned by isApproved and printed by toString.
     */
    private boolean isB;
    private String customerId;
    private String token;

    static {
        initTables();
        decodeSequence = 0;
        decodeParity = 1;
        sequence = 0;
        parity = 1;
        key2 = '\u6867';
        key3 = '\ua7e9';
        key0 = '\u4393';
        key1 = '\uefc9';
    }

    // Builds a reflective method name from the name table.
    private static String decodeName(int offset, int base, byte length) {
        // Start position in nameTable; every call in this class passes offset 0, so it starts at
        // 4.
        int index = offset * 4 + 4;
        byte[] table = nameTable;
        // First output byte: 108 with base 0, and 114 with base 1, which the cursor-step lookup
        // uses.
        int value = base * 6 + 108;
        int size = length * 4;
        // The output holds 1 - 4*length bytes, so length must be zero or negative; with 0, as
        // every caller passes, exactly one byte is produced and the loop returns before reading
        // the table.
        byte[] result = new byte[1 - size];
        int last = 0 - size;
        int position;
        // Only when nameTable is null does the start move: value gains the old index and index
        // skips one entry.
        if (table == null) {
            int step = index;
            position = 0;
            index++;
            value += step;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor with high byte 0 maps each byte to a char with the same
                // unsigned value.
                return new String(result, 0);
            }
            position++;
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    private ResponseApproveCustomer(boolean isB, String customerId, String token) {
        this.isB = isB;
        this.customerId = customerId;
        this.token = token;
    }

    /**
     * Reads the whole body once and looks up three keys produced by decrypt. A missing or
     * non-boolean approval value throws JSONException, while a missing id or token becomes an
     * empty string through optString.
     */
    public static ResponseApproveCustomer parse(ResponseBody body) throws IOException, JSONException {
        String response = body.string();
        JSONObject json = new JSONObject(response);
        // Color.green(0) and Color.blue(0) are 0, so the id key is 4 chars long and the token key
        // 5.
        int approvedKeyLength = 7 - KeyEvent.keyCodeFromString("");
        Object[] approvedKey = new Object[1];
        decrypt("", approvedKeyLength, approvedKey);
        boolean approved = json.getBoolean(((String) approvedKey[0]).intern());
        int customerIdKeyLength = Color.green(0) + 4;
        Object[] customerIdKey = new Object[1];
        decrypt("", customerIdKeyLength, customerIdKey);
        String customerId = json.optString(((String) customerIdKey[0]).intern());
        int tokenKeyLength = Color.blue(0) + 5;
        Object[] tokenKey = new Object[1];
        decrypt("", tokenKeyLength, tokenKey);
        String token = json.optString(((String) tokenKey[0]).intern());
        ResponseApproveCustomer customer = new ResponseApproveCustomer(approved, customerId, token);
        parity = (sequence + 119) % 128;
        return customer;
    }

    // Decrypts an obfuscated string in 16-round blocks of two chars and stores it in out[0].
    private static void decrypt(String encoded, int length, Object[] out) {
        try {
            int step = decodeSequence + 79;
            decodeParity = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // A null encoded string leaves input null and fails at input.length; the failure
            // leaves through sneakyThrow.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CharIndex cursor = new CharIndex();
            // The output is sized to the whole input, but only the first length chars are returned
            // at the end, so length may not exceed the input length.
            char[] output = new char[input.length];
            cursor.index = 0;
            char[] block = new char[2];
            outer: while (true) {
                int position = cursor.index;
                if (position >= input.length) {
                    break;
                }
                block[0] = input[position];
                position++;
                // Input is read in pairs; with an odd input length this read throws
                // ArrayIndexOutOfBoundsException, which leaves through the outer catch.
                block[1] = input[position];
                // The round constant starts at 58224 and drops by 40503 per round, so round 1 uses
                // 17721 and round 2 uses -22782; it is never masked.
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        decodeParity = (decodeSequence + 9) % 128;
                        char right = block[1];
                        char left = block[0];
                        // By Java precedence this is (left + sum) XOR ((left << 4) + the low 16
                        // bits of key0 XOR the constant).
                        int mixed = left + sum ^ (left << 4) + (char) (int) (key0 ^ 0x1fb2fb6080829335L);
                        int shifted = left >>> 5;
                        char keyPart = ResponseApproveCustomer.key1;
                        Object[] args;
                        Map methodCache;
                        Object method;
                        try {
                            args = new Object[4];
                            args[3] = (int) keyPart;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            methodCache = CommonConfigBuilder.methodCache;
                            // Both halves share cache key 450110991. On a miss, the class is
                            // resolved and the method named by decodeName with four int parameters
                            // is fetched and stored, so later rounds skip the lookup.
                            method = methodCache.get(450110991);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char charValue;
                        try {
                            if (method == null) {
                                // Each platform call here gives a fixed value, so this branch and
                                // the one below both resolve the class arguments 37, 26629 and
                                // 3085.
                                int classIndex = 37 - (KeyEvent.getMaxKeyCode() >> 16);
                                char classKey = (char) (26629 - View.MeasureSpec.getMode(0));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3084);
                                byte zero = (byte) 0;
                                byte nameBase = (byte) zero;
                                method = type.getMethod(decodeName(zero, nameBase, (byte) nameBase), intType, intType, intType, intType);
                                methodCache.put(450110991, method);
                            }
                            // The method is invoked with a null receiver, so it must be static; a
                            // result that is not a Character fails the cast.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        // The right half is replaced first and its new value feeds the left half's
                        // mix, so swapping these two steps would change every output.
                        block[1] = charValue;
                        char first = block[0];
                        int mixedSecond = charValue + sum ^ (charValue << 4) + (char) (int) (key2 ^ 0x1fb2fb6080829335L);
                        int shiftedSecond = charValue >>> 5;
                        char keyPartSecond = key3;
                        char charValueSecond;
                        try {
                            Object[] argsSecond = new Object[4];
                            argsSecond[3] = (int) keyPartSecond;
                            argsSecond[2] = shiftedSecond;
                            argsSecond[1] = mixedSecond;
                            argsSecond[0] = (int) first;
                            Object methodSecond = methodCache.get(450110991);
                            if (methodSecond == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class type = (Class) CommonConfigBuilder.resolveClass((pointLength > 0.0F ? 1
                                        : pointLength == 0.0F ? 0 : -1) + 37,
                                        (char) (26629 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 3085);
                                byte zero = (byte) 0;
                                byte nameBase = (byte) zero;
                                methodSecond = type.getMethod(decodeName(zero, nameBase, (byte) nameBase), intType, intType, intType, intType);
                                methodCache.put(450110991, methodSecond);
                            }
                            charValueSecond = (Character) ((Method) methodSecond).invoke(null, argsSecond);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        block[0] = charValueSecond;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds the pair is written back at the cursor position it was read
                    // from.
                    int index = cursor.index;
                    output[index] = block[0];
                    output[index + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map methodCache = CommonConfigBuilder.methodCache;
                        // The cursor-step method has its own cache key and receives the cursor
                        // twice. Nothing else here changes cursor.index, so the outer loop moves
                        // forward and ends only through this call.
                        Object method = methodCache.get(2107310261);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass(36
                                    - ExpandableListView.getPackedPositionChild(0L),
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 26629),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3085);
                            byte zero = (byte) 0;
                            byte nameBase = (byte) (zero + 1);
                            // Same class arguments as the round method, but decodeName gets base
                            // 1, which yields a different name; the method takes two Object
                            // parameters.
                            method = type.getMethod(decodeName(zero, nameBase, (byte) (nameBase - 1)), Object.class, Object.class);
                            methodCache.put(2107310261, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue outer;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                    break;
                }
                // Reflection wraps callee exceptions in InvocationTargetException, so the cause is
                // rethrown when present to surface the original failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Takes the first length chars; a length above the output size throws
            // StringIndexOutOfBoundsException.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called by the static initializer; calling it again only restores the same table and resets
     * nameSeed to 152.
     */
    public static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 152;
    }

    /**
     * Returns the flag read by parse and also steps the shared sequence counter from parity.
     */
    public final boolean isApproved() {
        int current = parity;
        int next = current + 111;
        sequence = next % 128;
        boolean approved;
        if (next % 2 != 0) {
            approved = isB;
            int unused = 29 / 0;
        } else {
            approved = isB;
        }
        current += 25;
        sequence = current % 128;
        return approved;
    }

    /**
     * Returns the stored id, which is empty when the JSON lacked it, and updates parity.
     */
    public final String getCustomerId() {
        int current = ResponseApproveCustomer.sequence;
        String customerId = this.customerId;
        int next = current + 51;
        parity = next % 128;
        if (next % 2 == 0) {
            int unused = 58 / 0;
        }
        return customerId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Label lengths are 32, then 5, then 6 while elapsedRealtime is positive, as it is after
        // boot.
        int prefixLength = 32 - Color.green(0);
        Object[] prefix = new Object[1];
        decrypt("",
                prefixLength, prefix);
        StringBuilder withApproved = builder.append(((String) prefix[0]).intern()).append(isB);
        int customerIdLabelLength = Color.green(0) + 5;
        Object[] customerIdLabel = new Object[1];
        decrypt("", customerIdLabelLength, customerIdLabel);
        StringBuilder withCustomerId = withApproved.append(((String) customerIdLabel[0]).intern()).append(customerId);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int tokenLabelLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
        Object[] tokenLabel = new Object[1];
        decrypt("", tokenLabelLength, tokenLabel);
        // Output order: first label, flag, second label, id, third label, token, then a closing
        // brace.
        String result = withCustomerId.append(((String) tokenLabel[0]).intern()).append(token).append('}').toString();
        int next = sequence + 123;
        parity = next % 128;
        if (next % 2 == 0) {
            int unused = 49 / 0;
        }
        return result;
    }

    /**
     * Returns the stored token, which is empty when the JSON lacked it, and updates parity.
     */
    public final String getToken() {
        int next = sequence + 3;
        parity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return token;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any Throwable, checked or not, is thrown as is.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy
        // flow analysis.
        throw (T) thrown;
    }
}
