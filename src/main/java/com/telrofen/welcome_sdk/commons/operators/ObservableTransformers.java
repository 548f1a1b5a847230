/*
 * Wraps the external ObservableTransformers.valve operator. valve passes the lock source and
 * Flowable.bufferSize() to createValve. createValve requires a non-null lock and a positive buffer
 * size, then delegates with true as the second argument. The messages for those checks come from
 * decode, which turns a string and a seed into another string by calling methods found by
 * reflection through CommonConfigBuilder and kept in its methodCache. methodName builds one of
 * those method names from nameTable. The static counters are shared by all callers, rewritten
 * modulo 128 on each call, and their parity selects branches.
 */
package com.telrofen.welcome_sdk.commons.operators;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ThemeConfig;

import io.reactivex.internal.functions.ObjectHelper;

import java.lang.reflect.Method;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Operators that build {@link ObservableValve} transformers.
 */
public class ObservableTransformers {

    /**
     * Bytes that methodName subtracts one by one from a running value. Every call shown passes
     * length 0, so the table is never read.
     */
    private static byte[] nameTable = null;
    private static int nameTableKey = 0;
    private static int decodeState;
    private static int decodeSeed;
    private static int flowState;
    private static int flowSeed;
    /**
     * decode combines this mask with a fixed constant and XORs the result into each long returned
     * by the per-character reflective call.
     */
    private static long decodeKey;

    static {
        // Runs before any other initialiser, so nameTable is non-null before decode can reach
        // methodName.
        initNameTable();
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        decodeKey = -8956669348077163826L;
    }

    // Builds a reflective method name from the bytes of nameTable.
    private static String methodName(short length, int start, byte offset) {
        // Trace with length, start and offset all 0, as decode passes them: position is 4 and size
        // 0, so result has one slot and last is 0. The loop stores value in slot 0, finds index
        // equal to last and returns a one-character string before reading the table.
        int position = offset * 3 + 4;
        byte[] table = nameTable;
        int value = start * 2 + 105;
        int size = length * 4;
        byte[] result = new byte[1 - size];
        int last = 0 - size;
        int index;
        // A null table lowers value by the start position and moves position forward by one before
        // the loop starts.
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            value += -position;
            position = nextPosition;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with high byte 0 turns each byte b into the
                // char b & 0xff.
                return new String(result, 0);
            }
            index++;
            // For longer results, each further char is the previous value minus the next table
            // byte.
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }

    /**
     * Wraps the source in an {@link ObservableValve} controlled by {@code lock}.
     */
    public static <T> ObservableTransformer<T, T> valve(ObservableSource<Boolean> lock) {
        // From flowState 0 and flowSeed 1 this sets flowSeed to 99. createValve then computes 118,
        // which is even, and here 99 plus 113 is 212, also even, so the transformer is returned
        // with flowState 84.
        flowSeed = (flowState + 99) % 128;
        // Flowable.bufferSize() is RxJava's default buffer size, so callers of valve cannot choose
        // their own.
        ObservableTransformer valve = createValve(lock, Flowable.bufferSize());
        int state = flowSeed + 113;
        flowState = state % 128;
        if (state % 2 != 0) {
            int trap = 91 / 0;
        }
        return valve;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decode(String encoded, int seed, Object[] out) {
        try {
            // From decodeState 0 the state is 91, which is stored in decodeSeed. For a non-null
            // string, 91 plus 103 is 194, which is even, so the else branch copies the characters.
            int state = (decodeState + 91) % 128;
            decodeSeed = state;
            Object chars;
            if (encoded != null) {
                state += 103;
                decodeState = state % 128;
                if (state % 2 != 0) {
                    chars = encoded.toCharArray();
                    int trap = 18 / 0;
                } else {
                    chars = encoded.toCharArray();
                }
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            // ThemeConfig is the mutable cursor shared with the reflective calls: seed carries the
            // caller's seed, and index is the position both loops read.
            ThemeConfig config = new ThemeConfig();
            config.seed = seed;
            int length = input.length;
            long[] values = new long[length];
            config.index = 0;
            Throwable failure;
            while (true) {
                // Each pass re-reads config.index instead of keeping its own counter, so the loop
                // moves on only when the second reflective call changes that field.
                int index = config.index;
                if (index >= input.length) {
                    // Once every input char has been handled, a second pass narrows each stored
                    // long to a char, again advancing through the same reflective call, and the
                    // finished string goes to out[0] for the caller.
                    char[] output = new char[length];
                    config.index = 0;
                    while (true) {
                        int outIndex = config.index;
                        if (outIndex >= input.length) {
                            out[0] = new String(output);
                            return;
                        }
                        int next = decodeSeed + 99;
                        decodeState = next % 128;
                        if (next % 2 != 0) {
                            output[outIndex] = (char) (int) values[outIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = config;
                                args[0] = config;
                                // This uses the same cache key as the first pass, so whichever
                                // path resolves the method first fills the cache for the others.
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-693219838);
                                if (method == null) {
                                    Class owner = (Class) CommonConfigBuilder.resolveClass(android.os.Process.getGidForName("")
                                            + 88, (char) View.resolveSize(0, 0),
                                            954 - android.os.Process.getGidForName(""));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = owner.getMethod(methodName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                                    cache.put(-693219838, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            throw null;
                        }
                        output[outIndex] = (char) (int) values[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = config;
                            args[0] = config;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-693219838);
                            if (method == null) {
                                int classSeed = 87 - View.MeasureSpec.getMode(0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class owner = (Class) CommonConfigBuilder.resolveClass(classSeed,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                        954 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = owner.getMethod(methodName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                                cache.put(-693219838, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                decodeState = (decodeSeed + 103) % 128;
                char current = input[index];
                Map cache;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = config;
                    args[1] = config;
                    // Each character is boxed as an int and passed with the cursor twice. The
                    // method is resolved once and then served from methodCache under the same
                    // integer key.
                    args[0] = (int) current;
                    cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(-889751658);
                    if (method == null) {
                        int classSeed = 71 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) CommonConfigBuilder.resolveClass(classSeed,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                KeyEvent.normalizeMetaState(0))).getMethod("", int.class, Object.class, Object.class);
                        cache.put(-889751658, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Any failure during lookup or invocation leaves the loop and is handled after
                    // it.
                    failure = thrown;
                    break;
                }
                // The XOR result is kept as the raw value for this position and is narrowed to a
                // char only in the second pass.
                values[index] = longValue ^ (decodeKey ^ 0x7924f04176545a52L);
                try {
                    Object[] args = new Object[2];
                    args[1] = config;
                    args[0] = config;
                    Object method = cache.get(-693219838);
                    if (method == null) {
                        int classSeed = TextUtils.indexOf("", '0') + 88;
                        char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class owner = (Class) CommonConfigBuilder.resolveClass(classSeed, classKey,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 954);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = owner.getMethod(methodName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                        cache.put(-693219838, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the original error. Otherwise the
            // lookup or reflection failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables escape even though decode declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Checks the arguments before delegating, so a null lock fails here with a
     * NullPointerException and a zero or negative bufferSize fails with an
     * IllegalArgumentException, each carrying a decoded message.
     */
    private static <T> ObservableTransformer<T, T> createValve(ObservableSource<Boolean> lock, int bufferSize) {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int lockNameSeed = 54152 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] lockName = new Object[1];
        decode("", lockNameSeed, lockName);
        // intern() returns the canonical shared copy of the decoded message.
        ObjectHelper.requireNonNull(lock, ((String) lockName[0]).intern());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int bufferNameSeed = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 42486;
        Object[] bufferName = new Object[1];
        decode("", bufferNameSeed, bufferName);
        ObjectHelper.verifyPositive(bufferSize, ((String) bufferName[0]).intern());
        // The lock source opens and closes the valve, and true makes it start open, so items flow
        // until lock emits false.
        ObservableTransformer valve = hu.akarnokd.rxjava2.operators.ObservableTransformers.valve(lock, true, bufferSize);
        int state = flowSeed + 19;
        flowState = state % 128;
        if (state % 2 != 0) {
            int trap = 92 / 0;
        }
        return valve;
    }

    /**
     * Public, so a later call replaces nameTable with a new empty array.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameTableKey = 234;
    }

    /**
     * The unchecked cast to the erased type T lets any Throwable, checked or not, leave without
     * being declared. The RuntimeException return type exists only so callers can write throw
     * rethrow(x), since the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
