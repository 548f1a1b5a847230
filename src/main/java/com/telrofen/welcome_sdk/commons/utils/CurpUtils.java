/*
 * Checks whether a text matches a regular expression that is not written literally but rebuilt
 * when the class loads. The static initializer fills the key tables and flags, then runs
 * decodeToOutput, which maps each input code through the key characters, subtracts a value from a
 * reflectively resolved seed method and writes the resulting String into a one-slot array; that
 * string is compiled once into pattern. isValid then rejects blank input and matches the
 * uppercased text against the whole pattern. Reflected methods are looked up once and kept in
 * CommonConfigBuilder.methodCache under fixed integer keys. All state is static, so initKeyBytes
 * and resetState must run before the decode, as the initializer orders them.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.Strings;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

public class CurpUtils {

    /**
     * Step table for decodeString: each byte is added to the running value to give the next output
     * byte.
     */
    private static byte[] keyBytes = null;
    private static int keySeed;
    /**
     * Lookup table indexed by shifted input codes in decodeToOutput; a non-empty table is first
     * passed char by char through a reflected method.
     */
    private static char[] keyChars;
    private static int seedValue;
    private static boolean flagA;
    private static boolean flagB;
    /**
     * Counters rewritten during decoding; every update is taken modulo 128, so they stay in 0 to
     * 127.
     */
    private static int stateA;
    private static int stateB;
    private static int indexA;
    private static int indexB;

    private static Pattern pattern;

    static {
        // keyBytes must be set before any decodeString call made while resolving reflected methods
        // during the decode below.
        initKeyBytes();

        stateA = 0;
        stateB = 1;
        indexA = 0;
        indexB = 1;

        // Sets keyChars, seedValue and both flags, which decodeToOutput reads to pick its branch;
        // with flagB true the byte-input branch is taken, so the null dataMap and maybeRawData
        // passed below are never read.
        resetState();

        // The offset l is added to each byte code, or subtracted from each char or map code, to
        // form a key index.
        int offset = android.os.Process.getGidForName("") + 128;
        Object[] decoded = new Object[1];
        decodeToOutput(null, null, "", offset, decoded);
        // intern() returns the canonical copy of the decoded text before it is compiled.
        pattern = Pattern.compile(((String) decoded[0]).intern());
    }

    /**
     * Builds bytes by running accumulation: output starts at base plus 119 and each later byte
     * adds the next keyBytes entry from index 4 - 4*offset; the result has count*2+1 bytes. With
     * count 0, as in every call here, the output is one byte and the table is never read.
     */
    private static String decodeString(short offset, short base, int count) {
        byte[] bytes = keyBytes;
        int last = count * 2;
        int value = base + 119;
        int idx = 4 - offset * 4;
        byte[] out = new byte[last + 1];
        int i;

        // With a null table, value restarts at idx + last and idx moves one step ahead; bytes are
        // then read only if last is above zero.
        if (bytes == null) {
            int next = idx;
            i = 0;
            next++;
            value = idx + last;
            idx = next;
        } else {
            i = 0;
        }

        while (true) {
            out[i] = (byte) value;
            if (i == last) {
                // The String(byte[], int hibyte) constructor forms each char from hibyte 0 and the
                // byte's low eight bits.
                return new String(out, 0);
            }
            i++;
            byte step = bytes[idx];
            idx++;
            value += step;
        }
    }

    // Decodes one of the three encoded inputs through the key table and stores the result in tied[0]
    private static void decodeToOutput(String maybeRawData, int[] dataMap, String inputResourceId, int l, Object[] tied) {
        try {
            byte[] inputBytes = inputResourceId != null ? inputResourceId.getBytes(Charset.forName("ISO-8859-1")) : null;
            char[] inputChars = maybeRawData != null ? maybeRawData.toCharArray() : null;

            DecodeCursor params = new DecodeCursor();

            // decode the key characters through the reflectively resolved method
            char[] key = keyChars;
            // The transformed copy replaces key for this call only; the stored keyChars array is
            // not changed.
            if (key != null) {
                int previousState = stateB;
                stateA = (previousState + 37) % 128;
                char[] keyChars2 = new char[key.length];
                stateA = (previousState + 119) % 128;
                int currentIndex = 0;
                while (currentIndex < key.length) {
                    stateB = (stateA + 9) % 128;
                    Object[] args = {(int) key[currentIndex]};
                    // A cache miss resolves the class and method once; later calls reuse the
                    // Method stored under the same integer key.
                    Object method = CommonConfigBuilder.methodCache.get(74796453);
                    if (method == null) {
                        Class<?> decoderClass = (Class<?>) CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 41,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 3610);
                        method = decoderClass.getMethod(decodeString((byte) 0, (byte) 1, (byte) 0), int.class);
                        CommonConfigBuilder.methodCache.put(74796453, method);
                    }
                    keyChars2[currentIndex] = (Character) ((Method) method).invoke(null, args);
                    currentIndex++;
                }

                key = keyChars2;
            }

            Object[] seedArgs = {seedValue};
            Object seedMethod = CommonConfigBuilder.methodCache.get(1504177578);
            if (seedMethod == null) {
                Class<?> seedClass = (Class<?>) CommonConfigBuilder.resolveClass(
                        67 - TextUtils.indexOf("", "", 0, 0),
                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1926);
                seedMethod = seedClass.getMethod(decodeString((byte) 0, (byte) 0, (byte) 0), int.class);
                CommonConfigBuilder.methodCache.put(1504177578, seedMethod);
            }
            // Subtracted from every looked-up key char; derived from seedValue through another
            // reflected static method.
            int baseXorByte = (Integer) ((Method) seedMethod).invoke(null, seedArgs);

            // flagB is tested first, so flagA matters only when flagB is false.
            if (CurpUtils.flagB) {
                stateB = (stateA + 59) % 128;
                char[] chars2 = new char[params.length = inputBytes.length];
                params.position = 0;
                while (true) {
                    int position = params.position;
                    int length = params.length;
                    if (position >= length) {
                        String decoded = new String(chars2);
                        stateB = (stateA + 69) % 128;
                        tied[0] = decoded;
                        return;
                    }
                    length--;
                    // Reads input from the end: with length 3, position 0 reads index 2 and
                    // position 2 reads index 0, so the output reverses the input. Bytes are
                    // signed, so codes above 127 turn negative before l is added.
                    chars2[position] = (char) (key[inputBytes[length - position] + l] - baseXorByte);

                    // advances the cursor
                    Object[] advanceArgs = {params, params};
                    // This loop has no increment of its own and relies on the reflected call below
                    // to move params.position.
                    Object advanceMethod = CommonConfigBuilder.methodCache.get(-1362111163);
                    if (advanceMethod == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> advanceClass = (Class<?>) CommonConfigBuilder.resolveClass(
                                33 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                2646 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        advanceMethod = advanceClass.getMethod(decodeString((byte) 0, (byte) 2, (byte) 0), Object.class, Object.class);
                        CommonConfigBuilder.methodCache.put(-1362111163, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                }
            } else if (!CurpUtils.flagA) {
                // Integer-map branch: indices are dataMap values minus l, and position advances
                // inline rather than through the reflected method.
                char[] chars = new char[params.length = dataMap.length];
                params.position = 0;
                while (true) {
                    int position = params.position;
                    int length = params.length;
                    if (position >= length) {
                        break;
                    }
                    stateB = (stateA + 1) % 128;
                    length--;
                    // Same reversed walk as the byte branch; an index outside key throws
                    // ArrayIndexOutOfBoundsException, which the catch rethrows.
                    chars[position] = (char) (key[dataMap[length - position] - l] - baseXorByte);
                    position++;
                    params.position = position;
                }
                tied[0] = new String(chars);
                return;
            } else {
                stateB = (stateA + 79) % 128;
                // Taken when flagB is false and flagA is true; maybeRawData must then be non-null,
                // or reading inputChars.length throws NullPointerException.
                char[] chars3 = new char[params.length = inputChars.length];
                params.position = 0;
                while (true) {
                    int position = params.position;
                    int length = params.length;
                    if (position >= length) {
                        tied[0] = new String(chars3);
                        return;
                    }
                    length--;
                    chars3[position] = (char) (key[inputChars[length - position] - l] - baseXorByte);

                    // advances the cursor
                    Object[] advanceArgs = {params, params};
                    Object advanceMethod = CommonConfigBuilder.methodCache.get(-1362111163);
                    if (advanceMethod == null) {
                        Class<?> advanceClass = (Class<?>) CommonConfigBuilder.resolveClass(
                                33 - TextUtils.lastIndexOf("", '0'),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                2646 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        advanceMethod = advanceClass.getMethod(decodeString((byte) 0, (byte) 2, (byte) 0), Object.class, Object.class);
                        CommonConfigBuilder.methodCache.put(-1362111163, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                }
            }
        } catch (Throwable t) {
            // Reflective calls wrap failures in InvocationTargetException; unwrapping surfaces the
            // original exception, falling back to t when it has no cause.
            Throwable cause = t.getCause();
            throw rethrow(cause != null ? cause : t);
        }
    }

    public static void initKeyBytes() {
        // Replaces the step table on each call; decodeString reads it only when count is above
        // zero.
        keyBytes = new byte[]{};
        keySeed = 169;
    }

    public static boolean isValid(CharSequence value) {
        boolean isValid = false;

        // value must be non-null since toString is called on it; blank or whitespace-only text
        // returns false without consulting the pattern.
        if (Strings.isEmptyOrWhitespace(value.toString())) return isValid;

        // Uppercasing with the default locale makes letter matching case-insensitive, and
        // matches() requires the whole string to fit, not just a substring.
        if (pattern.matcher(((CharSequence) value.toString().toUpperCase())).matches())
            isValid = true;

        return isValid;
    }

    public static void resetState() {
        // Public and static, so calling it later changes the key and flags used by any decode that
        // runs afterwards.
        keyChars = new char[]{};
        seedValue = 1317680189;
        flagA = true;
        flagB = true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
