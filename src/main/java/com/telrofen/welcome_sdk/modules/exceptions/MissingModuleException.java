/*
 * Builds an exception message from the numeric tables held in static fields. The no-argument
 * constructor calls defaultMessage, which computes five seeds and passes them to buildMessage.
 * buildMessage looks up helper methods by reflection and caches them in
 * CommonConfigBuilder.reflectionCache under fixed integer keys. It then steps a MessageDecodeState
 * through byteTable or shortTable, adding one char per step to a StringBuilder. decodeString
 * supplies the method names for getMethod from encodedTable. The static initializer must run first
 * because it fills the tables and keys, and flowState and flowStep are static counters rewritten
 * along most branches.
 */
package com.telrofen.welcome_sdk.modules.exceptions;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.MessageDecodeState;

import java.lang.reflect.Method;
import java.util.Map;

public class MissingModuleException extends ModuleConfigurationException {
    /**
     * Step table that decodeString adds to its running value; it is assigned only in
     * initEncodedTable.
     */
    private static byte[] encodedTable;
    private static int encodedTableSeed;
    private static short[] shortTable;
    /**
     * flowState and flowStep are kept modulo 128 by buildMessage, and the parity of their sums
     * chooses between branches, so each call leaves them changed for the next.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * The three keys below are XORed with the long constant before they index or adjust lengths,
     * or they are passed raw as arguments to the reflected helpers.
     */
    private static int tableOffsetKey;
    private static int lengthKey;
    private static int charKey;
    private static byte[] byteTable;

    static {
        // Runs before the other assignments so that encodedTable exists before any decodeString
        // call can read it.
        initEncodedTable();
        flowState = 0;
        flowStep = 1;
        tableOffsetKey = -428998820;
        lengthKey = -524716006;
        charKey = 1182560021;
        byteTable = new byte[]{};
    }

    // Builds a reflected method name from the encoded table.
    private static String decodeString(byte positionSeed, short sizeSeed, byte valueSeed) {
        // The result has sizeSeed*4+1 bytes. Each pass writes the current value and then adds the
        // next table byte to it. Every call in this class passes sizeSeed 0, so lastIndex is 0 and
        // the loop returns a one-char string without reading the table.
        byte[] table = encodedTable;
        int lastIndex = sizeSeed * 4;
        int position = 3 - positionSeed * 4;
        int value = 122 - valueSeed;
        byte[] result = new byte[lastIndex + 1];
        int index;
        // Both branches start at index 0; only the null-table branch folds the starting position
        // into the first value.
        if (table == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == lastIndex) {
                // The hibyte constructor maps each byte to a char with a zero high byte.
                return new String(result, 0);
            }
            byte step = table[position];
            index++;
            value += step;
        }
    }

    /**
     * Hands the caller's message straight to the superclass unchanged.
     */
    public MissingModuleException(String message) {
        super(message);
    }

    // Decodes the message through reflectively resolved helper methods.
    private static void buildMessage(int decoderArg, byte xorKey, short addKey, int lengthSeed, int offsetSeed, Object[] result) {
        // Wraps all the work so that any Throwable, checked or not, leaves through sneakyThrow.
        try {
            MessageDecodeState state = new MessageDecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable e;
            // Every failure inside this block breaks out with e set. The code after the block then
            // rethrows the cause, such as the target exception wrapped by Method.invoke, and falls
            // back to e itself.
            decode: {
                Object[] lengthArgs;
                Map cache;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKeyValue;
                    lengthArgs[0] = lengthSeed;
                    cache = CommonConfigBuilder.reflectionCache;
                    lengthMethod = cache.get(-1293342587);
                } catch (Throwable caught) {
                    e = caught;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    // On the first use the class is resolved and the two-int method is looked up
                    // by name, then cached under -1293342587. Later calls, including the offset
                    // lookup below, reuse the cached Method.
                    if (lengthMethod == null) {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class decoderClass = (Class) CommonConfigBuilder.resolveClass(38
                                - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17520),
                                1992 - TextUtils.indexOf("", '0', 0));
                        byte zero = (byte) 0;
                        lengthMethod = decoderClass.getMethod(decodeString(zero, (byte) zero, (byte) encodedTable[0]), intType, intType);
                        cache.put(-1293342587, lengthMethod);
                    }
                    // Calls the static helper with (lengthSeed, lengthKey); the Integer it returns
                    // is the message length.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable caught) {
                    e = caught;
                    break decode;
                }
                int useTable;
                // A length of -1 leads to table-based recomputation only when flowStep+15 is even;
                // any other value keeps length as returned.
                if (length == -1) {
                    int step = flowStep + 15;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        useTable = 1;
                    } else {
                        useTable = 0;
                    }
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Copies byteTable into a new array, byte by byte, through a second reflected
                    // one-int helper cached under -987807742.
                    byte[] table = byteTable;
                    if (table != null) {
                        int step = flowState + 105;
                        flowStep = step % 128;
                        int tableLength;
                        byte[] decoded;
                        int index;
                        if (step % 2 == 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            index = 1;
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            index = 0;
                        }
                        while (index < tableLength) {
                            int loopStep = flowState + 79;
                            flowStep = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                byte raw = table[index];
                                byte byteValue;
                                try {
                                    Object[] byteArgs = {(int) raw};
                                    Map byteCache = CommonConfigBuilder.reflectionCache;
                                    Object byteMethod = byteCache.get(-987807742);
                                    if (byteMethod == null) {
                                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int classIndex = (packedGroup < 0L ? -1
                                                : packedGroup == 0L ? 0 : 1) + 79;
                                        char classKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 11005);
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1579);
                                        byte zero = (byte) 0;
                                        byte zeroSize = (byte) zero;
                                        byteMethod = decoderClass.getMethod(decodeString(zero, zeroSize, (byte) zeroSize), intType);
                                        byteCache.put(-987807742, byteMethod);
                                    }
                                    byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable caught) {
                                    e = caught;
                                    break decode;
                                }
                                decoded[index] = byteValue;
                                index <<= 1;
                                continue;
                            }
                            byte raw = table[index];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Map byteCache = CommonConfigBuilder.reflectionCache;
                                Object byteMethod = byteCache.get(-987807742);
                                if (byteMethod == null) {
                                    // This lookup uses different platform calls from the one
                                    // above, but it caches under the same key, so whichever branch
                                    // runs first supplies the Method for both.
                                    Class decoderClass = (Class) CommonConfigBuilder.resolveClass(View.getDefaultSize(0, 0) + 79,
                                            (char) (11005 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            1579 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte zero = (byte) 0;
                                    byte zeroSize = (byte) zero;
                                    byteMethod = decoderClass.getMethod(decodeString(zero, zeroSize, (byte) zeroSize), intType);
                                    byteCache.put(-987807742, byteMethod);
                                }
                                byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable caught) {
                                e = caught;
                                break decode;
                            }
                            decoded[index] = byteValue;
                            index++;
                        }
                        table = decoded;
                    }
                    // Recomputes length from a single table entry chosen by a reflected index
                    // call. The entry is XORed with the long constant and then offset by the XORed
                    // lengthKey, and the sum is narrowed to a byte.
                    if (table != null) {
                        byte[] source = byteTable;
                        int tableOffsetValue = MissingModuleException.tableOffsetKey;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = tableOffsetValue;
                            indexArgs[0] = offsetSeed;
                            Map indexCache = CommonConfigBuilder.reflectionCache;
                            Object indexMethod = indexCache.get(-1293342587);
                            if (indexMethod == null) {
                                int classIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 39;
                                char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 17521);
                                float minVolume = AudioTrack.getMinVolume();
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1993);
                                byte zero = (byte) 0;
                                indexMethod = decoderClass.getMethod(decodeString(zero, (byte) zero, (byte) encodedTable[0]), intType, intType);
                                indexCache.put(-1293342587, indexMethod);
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable caught) {
                            e = caught;
                            break decode;
                        }
                        // Indexes byteTable itself rather than the copy built above.
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0x8c09094e0b97869L)
                                + (int) (lengthKey ^ 0x8c09094e0b97869L));
                    } else {
                        // With no byteTable the length comes from shortTable, at offsetSeed
                        // shifted by the XORed tableOffsetKey, and is narrowed to a short.
                        length = (short) ((short) (int) (shortTable[offsetSeed
                                + (int) (MissingModuleException.tableOffsetKey ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                                + (int) (lengthKey ^ 0x8c09094e0b97869L));
                    }
                }
                // A length of zero or less skips all decoding, so result[0] becomes the empty
                // string.
                if (length > 0) {
                    // Decoding starts at the far end of the entry range and the loop below walks
                    // it backwards by decrementing state.index.
                    int start = offsetSeed + length - 2 + (int) (MissingModuleException.tableOffsetKey ^ 0x8c09094e0b97869L);
                    int extra;
                    if (useTable != 0) {
                        flowState = (flowStep + 87) % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = start + extra;
                    int charKeyValue = charKey;
                    Object firstResult;
                    try {
                        // The char helper takes (state, decoderArg, charKey, builder), sets
                        // state.current to the first char and returns the builder it was given, to
                        // which that char is appended.
                        Object[] charArgs = new Object[4];
                        charArgs[3] = builder;
                        charArgs[2] = charKeyValue;
                        charArgs[1] = decoderArg;
                        charArgs[0] = state;
                        Map charCache = CommonConfigBuilder.reflectionCache;
                        Object charMethod = charCache.get(1823500468);
                        if (charMethod == null) {
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(32
                                    - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    2157 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte zero = (byte) 0;
                            byte zeroSize = (byte) zero;
                            charMethod = decoderClass.getMethod(decodeString(zero, zeroSize, (byte) (zeroSize | 0x33)), Object.class, intType, intType, Object.class);
                            charCache.put(1823500468, charMethod);
                        }
                        firstResult = ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable caught) {
                        e = caught;
                        break decode;
                    }
                    ((StringBuilder) firstResult).append(state.current);
                    state.previous = state.current;
                    // This XOR copy is used only to test for null; the loop below reads byteTable
                    // directly.
                    byte[] table = byteTable;
                    if (table != null) {
                        flowState = (flowStep + 1) % 128;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            flowState = (flowStep + 27) % 128;
                            decoded[index] = (byte) (int) (table[index] ^ 0x8c09094e0b97869L);
                        }
                        table = decoded;
                    }
                    int position;
                    int hasTable;
                    if (table != null) {
                        position = 1;
                        hasTable = 1;
                    } else {
                        position = 1;
                        hasTable = 0;
                    }
                    // state.count runs from 1 up to length-1, so together with the first char the
                    // builder ends with length chars. For example, length 3 gives the first char
                    // plus counts 1 and 2.
                    while (true) {
                        state.count = position;
                        if (state.count >= length) {
                            break;
                        }
                        int step = (flowStep + 43) % 128;
                        flowState = step;
                        if (hasTable != 0) {
                            step += 11;
                            flowStep = step % 128;
                            char next;
                            if (step % 2 == 0) {
                                byte raw = (byte) (int) (byteTable[state.index = state.index]
                                        | 0x8c09094e0b97869L);
                                next = (char) (state.previous >> ((byte) (raw / addKey) ^ xorKey));
                            } else {
                                // Each char is a delta on the previous one: the table byte is
                                // XORed with the constant, addKey is added, the result is XORed
                                // with xorKey and then added to state.previous.
                                byte raw = (byte) (int) (byteTable[state.index--] ^ 0x8c09094e0b97869L);
                                next = (char) (state.previous + ((byte) (raw + addKey) ^ xorKey));
                            }
                            state.current = next;
                        } else {
                            // Same delta rule as the byte path, but with 16-bit table entries.
                            short raw = (short) (int) (shortTable[state.index--] ^ 0x8c09094e0b97869L);
                            state.current = (char) (state.previous + ((short) (raw + addKey) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        position = state.count + 1;
                    }
                }
                // The caller reads the message from slot 0 of its one-element array.
                result[0] = builder.toString();
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer; calling it again resets encodedTable and its seed.
     */
    public static void initEncodedTable() {
        encodedTable = new byte[]{};
        encodedTableSeed = 213;
    }

    /**
     * Gives the exception a message computed once per construction by defaultMessage.
     */
    public MissingModuleException() {
        super(defaultMessage());
    }

    private static String defaultMessage() {
        // Each seed combines a fixed constant with a platform call. For example, a right shift by
        // 16 of any value below 65536 is 0, which leaves decoderArg at 1497032909.
        int decoderArg = 1497032909 - (ViewConfiguration.getEdgeSlop() >> 16);
        byte xorKey = (byte) (TextUtils.indexOf("", "", 0, 0) + 78);
        short addKey = (short) (android.os.Process.myPid() >> 22);
        int lengthSeed = -58 - MotionEvent.axisFromString("");
        int offsetSeed = -114591541 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] result = new Object[1];
        buildMessage(decoderArg, xorKey, addKey, lengthSeed, offsetSeed, result);
        // Interning returns the canonical pooled instance of the decoded string.
        return ((String) result[0]).intern();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable propagates unchanged and
        // undeclared; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
