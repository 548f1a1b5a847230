/*
 * Builds exception messages by running char arrays through a 16-round pairwise decryption.
 * describe places modules.name() between a decoded prefix and a decoded suffix, and defaultMessage
 * decodes one fixed message. decryptChars does the work: it calls one reflected round helper twice
 * per round and calls a reflected advance helper after each pair. All resolved Methods are cached
 * in CommonConfigBuilder.reflectionCache, and decodeString builds their names from encodedTable.
 * The static block sets encodedTable and the four char keys that the rounds read.
 */
package com.telrofen.welcome_sdk.modules.exceptions;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CharPairCursor;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.modules.Modules;

import java.lang.reflect.Method;
import java.util.Map;

public class ModuleNotAvailableException extends ModuleConfigurationException {
    private static byte[] encodedTable;
    private static int encodedTableSeed;
    private static int flowState;
    private static int flowStep;
    /**
     * The shift keys are XORed with the long constant, narrowed to char and added to a shifted
     * half; the mix keys are passed raw as the fourth argument of the round helper.
     */
    private static char secondShiftKey;
    private static char secondMixKey;
    private static char firstShiftKey;
    private static char firstMixKey;

    static {
        initEncodedTable();
        flowState = 0;
        flowStep = 1;
        secondShiftKey = '\ube83';
        secondMixKey = '\u5c8d';
        firstShiftKey = '\uc589';
        firstMixKey = '\ue211';
    }

    // Builds a reflected method name from the encoded table.
    private static String decodeString(short sizeSeed, int valueSeed, int positionSeed) {
        // The result has 1 - sizeSeed*3 bytes. Every call passes sizeSeed 0, so one byte is
        // produced, 114 - valueSeed*6, which is 108 when valueSeed is one, and the table is not
        // read.
        int value = 114 - valueSeed * 6;
        int position = positionSeed + 4;
        byte[] table = encodedTable;
        int scaledSize = sizeSeed * 3;
        byte[] result = new byte[1 - scaledSize];
        int lastIndex = 0 - scaledSize;
        int index;
        if (table == null) {
            index = 0;
            value += lastIndex;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == lastIndex) {
                return new String(result, 0);
            }
            index++;
            value += table[position];
        }
    }

    public ModuleNotAvailableException(Modules modules) {
        super(describe(modules));
    }

    private static String describe(Modules modules) {
        StringBuilder builder = new StringBuilder();
        // resolveSizeAndState(0, 0, 0) is 0, so 7 chars of the prefix are kept; getDefaultSize(0,
        // 0) below is 0, so 74 chars of the suffix are kept.
        int prefixLength = View.resolveSizeAndState(0, 0, 0) + 7;
        Object[] prefixResult = new Object[1];
        decryptChars("", prefixLength, prefixResult);
        StringBuilder withName = builder.append(((String) prefixResult[0]).intern()).append(modules.name());
        int suffixLength = View.getDefaultSize(0, 0) + 74;
        Object[] suffixResult = new Object[1];
        decryptChars("",
                suffixLength, suffixResult);
        return withName.append(((String) suffixResult[0]).intern()).toString();
    }

    // Decrypts the input two chars at a time in 16 rounds through reflectively resolved helpers.
    private static void decryptChars(String encoded, int length, Object[] result) {
        try {
            // The parity of flowStep+29 chooses how the input is converted; both paths turn a
            // non-null string into its char array.
            int step = flowStep + 29;
            flowState = step % 128;
            Object chars;
            if (step % 2 != 0) {
                int trap = 82 / 0;
                if (encoded == null) {
                    chars = encoded;
                } else {
                    chars = encoded.toCharArray();
                }
            } else if (encoded == null) {
                chars = encoded;
            } else {
                chars = encoded.toCharArray();
            }
            char[] input = (char[]) chars;
            // cursor.position is set here and is otherwise changed only by the reflected advance
            // call, so the pairs loop depends on that call to progress.
            CharPairCursor cursor = new CharPairCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            pairs: while (true) {
                int position = cursor.position;
                if (position >= input.length) {
                    break;
                }
                int loopStep = flowStep + 87;
                flowState = loopStep % 128;
                int parity = loopStep % 2;
                // sum falls by 40503 after each of the 16 rounds. For example, it is 58224 in
                // round 1 and 17721 in round 2.
                int sum = 58224;
                if (parity != 0) {
                    pair[0] = input[position];
                    pair[0] = input[position % 1];
                } else {
                    // Reads the chars at position and position+1, so the input must have an even
                    // length.
                    pair[0] = input[position];
                    position++;
                    pair[1] = input[position];
                }
                int round = 0;
                Throwable e;
                while (true) {
                    if (round < 16) {
                        char high = pair[1];
                        char low = pair[0];
                        // Because + binds tighter than ^, this is (low + sum) ^ ((low << 4) +
                        // key).
                        int mixed = low + sum ^ (low << 4) + (char) (int) (firstShiftKey ^ 0x1fb2fb6080829335L);
                        int shifted = low >>> 5;
                        char mixKey = firstMixKey;
                        Object[] firstArgs;
                        Map cache;
                        Object roundMethod;
                        try {
                            firstArgs = new Object[4];
                            firstArgs[3] = (int) mixKey;
                            firstArgs[2] = shifted;
                            firstArgs[1] = mixed;
                            firstArgs[0] = (int) high;
                            cache = CommonConfigBuilder.reflectionCache;
                            roundMethod = cache.get(450110991);
                        } catch (Throwable caught) {
                            e = caught;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char charValue;
                        try {
                            if (roundMethod == null) {
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0') + 38,
                                        (char) (26629 - (KeyEvent.getMaxKeyCode() >> 16)),
                                        3084 - TextUtils.indexOf("", '0'));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                roundMethod = decoderClass.getMethod(decodeString(zero, one, (byte) -one), intType, intType, intType, intType);
                                cache.put(450110991, roundMethod);
                            }
                            // The round helper takes (half, mixed, shifted, mixKey) and returns
                            // the new value of that half as a Character.
                            charValue = (Character) ((Method) roundMethod).invoke(null, firstArgs);
                        } catch (Throwable caught) {
                            e = caught;
                            break;
                        }
                        // The updated pair[1] is stored before pair[0] is mixed, so the second
                        // half-round in each round uses this new value.
                        pair[1] = charValue;
                        char first = pair[0];
                        int mixedSecond = charValue + sum ^ (charValue << 4) + (char) (int) (secondShiftKey ^ 0x1fb2fb6080829335L);
                        int shiftedSecond = charValue >>> 5;
                        char secondKey = secondMixKey;
                        char secondValue;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) secondKey;
                            secondArgs[2] = shiftedSecond;
                            secondArgs[1] = mixedSecond;
                            secondArgs[0] = (int) first;
                            Object secondMethod = cache.get(450110991);
                            if (secondMethod == null) {
                                // These arguments evaluate to the same values as the first lookup,
                                // and both cache under 450110991, so both half-rounds use one
                                // helper.
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(36 - TextUtils.lastIndexOf("", '0'),
                                        (char) (MotionEvent.axisFromString("") + 26630),
                                        3084 - TextUtils.indexOf("", '0', 0));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                secondMethod = decoderClass.getMethod(decodeString(zero, one, (byte) -one), intType, intType, intType, intType);
                                cache.put(450110991, secondMethod);
                            }
                            secondValue = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable caught) {
                            e = caught;
                            break;
                        }
                        pair[0] = secondValue;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // Writes the decrypted pair back at the index it was read from, so output
                    // stays the same length as input.
                    int outIndex = cursor.position;
                    output[outIndex] = pair[0];
                    output[outIndex + 1] = pair[1];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Map advanceCache = CommonConfigBuilder.reflectionCache;
                        Object advanceMethod = advanceCache.get(2107310261);
                        // The advance helper receives the cursor twice and is cached under
                        // 2107310261.
                        if (advanceMethod == null) {
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 37, (char) (26629 - TextUtils.indexOf("", "")),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 3085);
                            byte zero = (byte) 0;
                            byte zeroSize = (byte) zero;
                            advanceMethod = decoderClass.getMethod(decodeString(zero, zeroSize, (byte) (zeroSize - 1)), Object.class, Object.class);
                            advanceCache.put(2107310261, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                        continue pairs;
                    } catch (Throwable caught) {
                        e = caught;
                    }
                    break;
                }
                // Unwraps the cause of a reflective failure before rethrowing it.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only the first length decrypted chars become the result string.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer; calling it again resets encodedTable and its seed.
     */
    public static void initEncodedTable() {
        encodedTable = new byte[]{};
        encodedTableSeed = 75;
    }

    public ModuleNotAvailableException() {
        super(defaultMessage());
    }

    private static String defaultMessage() {
        // MeasureSpec.getMode(0) is 0, so 80 decrypted chars form the message.
        int length = View.MeasureSpec.getMode(0) + 80;
        Object[] result = new Object[1];
        decryptChars("",
                length, result);
        return ((String) result[0]).intern();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable leaves undeclared; the return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
