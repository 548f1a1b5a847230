/*
 * Declares the Room database for three entities (TemplateModel, FaceInfo, FeatureConfig) at schema
 * version 4. Room generates the step from 2 to 3, and two hand-written migrations cover 2 to 4 and
 * 3 to 4. Each hand-written migration runs a fixed series of SQL statements, and each statement is
 * built at run time by a private decode routine that turns encoded text and a numeric key into the
 * String passed to execSQL. Those routines find helper methods by reflection through
 * CommonConfigBuilder.resolveClass and store them in the shared CommonConfigBuilder.methodCache
 * map under fixed integer keys, so later calls reuse the stored Method. Any failure inside a
 * migration leaves through rethrow unchanged.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ReverseDecodeState;
import com.telrofen.welcome_sdk.StreamDecodeState;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.FeatureConfig;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Room generates the 2 to 3 step from this annotation, but the two Migration fields below are not
 * discovered automatically and must be passed to the database builder for the 2 to 4 and 3 to 4
 * paths to exist.
 */
@Database(entities = {TemplateModel.class, FaceInfo.class, FeatureConfig.class}, version = 4, autoMigrations = {
        @AutoMigration(from = 2, to = 3)
})
public abstract class WelcomeDatabase extends RoomDatabase {
    private static int initCounter;
    // Assigned once in the static initializer below; the field is neither final nor private, so
    // other code can replace it before it is handed to Room.
    public static Migration MIGRATION_2_4;
    public static Migration MIGRATION_3_4;
    private static int initResult;

    static {
        initResult = 1;
        MIGRATION_2_4 = new Migration(2, 4) {
            // Delta table read by methodName; it stays null until initNameData runs from the
            // static block, and methodName takes a different start path while it is null.
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int flowCounter;
            private static int flowResult;
            private static int migrateCounter;
            private static int migrateResult;
            // Substitution table for decode: each entry is first passed through a reflectively
            // found int-to-char method, and the mapped copy is indexed by the shifted input
            // values.
            private static char[] alphabet;
            // Passed to a reflectively found int-to-int method inside decode; its result is
            // subtracted from every table entry that decode picks.
            private static int alphabetKey;
            // Selects the input that decode reads: byte text first, then char text, and the int
            // array only when both flags are false.
            private static boolean useCharInput;
            private static boolean useByteInput;

            static {
                nameSeed = 0;
                initNameData();
                flowCounter = 0;
                flowResult = 1;
                migrateCounter = 0;
                migrateResult = 1;
                alphabet = new char[]{};
                alphabetKey = 1317680156;
                useCharInput = true;
                useByteInput = true;
            }

            // Builds the name of a reflectively looked-up method from the encoded name bytes.
            private static String methodName(int start, short offset, byte count) {
                // The result has count*4+1 bytes: the first is 121 minus start, and each later
                // byte adds the next nameBytes entry starting at offset*3+4. Every call in this
                // class passes count 0 (for instance nameSeed 157 gives first 157&3 = 1 and second
                // 0), so the loop returns after one byte and nameBytes is never read.
                int position = offset * 3 + 4;
                int value = 121 - start;
                int length = count * 4 + 1;
                byte[] source = nameBytes;
                byte[] result = new byte[length];
                int index;
                // With nameBytes null the first value and position are shifted before the loop;
                // after initNameData the array is non-null and the else path runs.
                if (source == null) {
                    value = position + value;
                    position++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    result[index] = (byte) value;
                    if (next == length) {
                        // The deprecated String(byte[], int hibyte) constructor turns each byte
                        // into one char with a zero high byte, so no charset is involved.
                        return new String(result, 0);
                    }
                    value += source[position];
                    position++;
                    index = next;
                }
            }

            // Decodes an encoded SQL statement into out[0].
            private static void decode(String charText, int[] codes, String byteText, int offset, Object[] out)
                    throws Throwable {
                // The result is written into out[0] rather than returned. Each output char i takes
                // the input element at length-1-i, shifts it by offset (added for bytes,
                // subtracted for chars and codes), uses that as an index into the mapped table and
                // subtracts the key value.
                flowResult = (flowCounter + 13) % 128;
                byte[] textBytes = (byte[]) (byteText != null ? byteText.getBytes("") : byteText);
                char[] textChars = (char[]) (charText != null ? charText.toCharArray() : charText);
                ReverseDecodeState state = new ReverseDecodeState();
                char[] table = alphabet;
                Class<Integer> intType = int.class;
                Throwable error;
                decoding: {
                    // A copy is built so that alphabet itself keeps its original entries between
                    // calls; a null table skips the mapping and goes straight to the key lookup.
                    if (table != null) {
                        int length = table.length;
                        char[] mapped = new char[length];
                        for (int index = 0; index < length; index++) {
                            char entry = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) entry};
                                Map cache = CommonConfigBuilder.methodCache;
                                // On a cache miss the class is resolved through
                                // CommonConfigBuilder.resolveClass, the method is found by the
                                // name methodName builds, and it is stored under the same key so
                                // later calls skip reflection.
                                Object method = cache.get(74796453);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollBarSize()
                                            >> 8) + 41, (char) (-16777216 - Color.rgb(0, 0, 0)),
                                            3610 - TextUtils.indexOf("", '0', 0));
                                    byte first = (byte) (nameSeed & 3);
                                    byte second = (byte) (first - 1);
                                    method = type.getMethod(methodName(first, second, (byte) second), intType);
                                    cache.put(74796453, method);
                                }
                                // invoke is called with a null receiver, so the resolved method
                                // must be static; any throwable jumps out of the labeled block to
                                // the unwrapping code at its end.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            mapped[index] = charValue;
                        }
                        table = mapped;
                    }
                    // The key method is resolved and called once per decode call, and its result
                    // is subtracted from every output char in whichever branch runs.
                    int key = alphabetKey;
                    int intValue;
                    try {
                        Object[] args = {key};
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(1504177578);
                        if (method == null) {
                            int classId = 67 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1926);
                            byte first = (byte) 2;
                            byte second = (byte) (first - 2);
                            method = type.getMethod(methodName(first, second, (byte) second), intType);
                            cache.put(1504177578, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decoding;
                    }
                    // Both flags are set to true in the static initializer and nothing here
                    // changes them, so this byte branch runs and returns; the later branches are
                    // reached only if a flag is cleared.
                    if (useByteInput) {
                        flowCounter = (flowResult + 85) % 128;
                        // The assignment inside the array size also records the input length in
                        // state, which the loop reads as its bound.
                        char[] result = new char[state.length = textBytes.length];
                        state.position = 0;
                        while (true) {
                            int position = state.position;
                            int remaining = state.length;
                            if (position >= remaining) {
                                break;
                            }
                            flowCounter = (flowResult + 81) % 128;
                            remaining--;
                            // Bytes are signed in Java, so values above 127 read as negative
                            // before offset is added. Because remaining was just decremented to
                            // length-1, position 0 reads the last byte; with three bytes,
                            // positions 0, 1 and 2 read indexes 2, 1 and 0.
                            result[position] = (char) (table[textBytes[remaining - position] + offset] - intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1362111163);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(34
                                            - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                            2646 - TextUtils.indexOf("", "", 0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = type.getMethod(methodName(first, second, (byte) second), Object.class,
                                            Object.class);
                                    cache.put(-1362111163, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            flowResult = (flowCounter + 35) % 128;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    if (useCharInput) {
                        // Same reversed walk as the byte branch, but over chars and with offset
                        // subtracted rather than added.
                        char[] result = new char[state.length = textChars.length];
                        state.position = 0;
                        while (true) {
                            int position = state.position;
                            int remaining = state.length;
                            if (position >= remaining) {
                                out[0] = new String(result);
                                return;
                            }
                            remaining--;
                            result[position] = (char) (table[textChars[remaining - position] - offset] - intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1362111163);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(35 - (currentThreadTimeMillis
                                            < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (char) Color.green(0),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 2646);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = type.getMethod(methodName(first, second, (byte) second), Object.class,
                                            Object.class);
                                    cache.put(-1362111163, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                        }
                    }
                    // Only this fallback over codes advances position directly, so it ends after
                    // codes.length steps with no reflective call.
                    char[] result = new char[state.length = codes.length];
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        int remaining = state.length;
                        if (position >= remaining) {
                            break;
                        }
                        remaining--;
                        result[position] = (char) (table[codes[remaining - position] - offset] - intValue);
                        position++;
                        state.position = position;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // thrown when present and the caller sees the underlying exception rather than the
                // wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Installs an empty delta array and the seed; run from the static block before any
            // decode call, so methodName always sees a non-null array.
            public static void initNameData() {
                nameBytes = new byte[]{};
                nameSeed = 157;
            }

            // Runs three statements in a fixed order on the same database; each is decoded with
            // its own key and interned before execSQL, and an exception from any step stops the
            // rest.
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                try {
                    migrateResult = (migrateCounter + 55) % 128;
                    // Color.argb(0, 0, 0, 0) is 0, so the first key is 127.
                    int firstKey = Color.argb(0, 0, 0, 0) + 127;
                    Object[] firstResult = new Object[1];
                    decode(null, null,
                            "",
                            firstKey, firstResult);
                    // The intern call gives execSQL the canonical instance of the decoded text;
                    // the SQL itself is unchanged.
                    database.execSQL(((String) firstResult[0]).intern());
                    int secondKey = 126 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] secondResult = new Object[1];
                    decode(null, null,
                            "",
                            secondKey, secondResult);
                    database.execSQL(((String) secondResult[0]).intern());
                    int thirdKey = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] thirdResult = new Object[1];
                    decode(null, null,
                            "",
                            thirdKey, thirdResult);
                    database.execSQL(((String) thirdResult[0]).intern());
                    migrateResult = (migrateCounter + 3) % 128;
                } catch (Throwable throwable) {
                    // rethrow never returns; its RuntimeException return type only lets this line
                    // be a throw statement so that the method compiles without a return.
                    throw rethrow(throwable);
                }
            }
        };
        // Used by databases already at version 3; it runs two statements instead of the three in
        // the 2 to 4 path.
        MIGRATION_3_4 = new Migration(3, 4) {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int flowCounter;
            private static int flowResult;
            private static int migrateCounter;
            private static int migrateResult;
            // Combined with a constant mask in decode and applied by XOR to every value that the
            // first pass produces.
            private static long keySeed;

            static {
                initNameData();
                flowCounter = 0;
                flowResult = 1;
                migrateCounter = 0;
                migrateResult = 1;
                keySeed = 6520510700451661360L;
            }

            // Builds the name of a reflectively looked-up method from the encoded name bytes.
            private static String methodName(short offset, byte start, int count) {
                // The first byte is 105 minus start*4, and each later byte subtracts the next
                // nameBytes entry from position 4-offset*2; every call here passes 0 for all three
                // arguments, so the result has one byte and nameBytes is not read.
                int value = 105 - start * 4;
                byte[] source = nameBytes;
                int position = 4 - offset * 2;
                int last = count * 4;
                byte[] result = new byte[last + 1];
                int index;
                if (source == null) {
                    value = -value + last;
                    position++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    index++;
                    value = -source[position] + value;
                    position++;
                }
            }

            // Decodes an encoded SQL statement into out[0].
            private static void decode(String text, int key, Object[] out) throws Throwable {
                // Works in two passes. The first turns each input char into a long through a
                // reflected method that also receives state, then XORs it with the key mask. The
                // second narrows each long to a char. Text must be non-null, since a null value
                // fails at textChars.length.
                int step = flowCounter + 51;
                flowResult = step % 128;
                Object chars;
                if (step % 2 == 0) {
                    int trap = 3 / 0;
                    if (text == null) {
                        chars = text;
                    } else {
                        chars = text.toCharArray();
                        flowCounter = (flowResult + 89) % 128;
                    }
                } else if (text == null) {
                    chars = text;
                } else {
                    chars = text.toCharArray();
                    flowCounter = (flowResult + 89) % 128;
                }
                char[] textChars = (char[]) chars;
                StreamDecodeState state = new StreamDecodeState();
                // The key is stored in state before the first reflective call, so the per-char
                // method can read it along with the current position.
                state.key = key;
                int length = textChars.length;
                long[] decoded = new long[length];
                state.position = 0;
                Throwable error;
                while (true) {
                    int position = state.position;
                    if (position >= textChars.length) {
                        char[] result = new char[length];
                        state.position = 0;
                        while (true) {
                            int resultPosition = state.position;
                            if (resultPosition >= textChars.length) {
                                String value = new String(result);
                                flowCounter = (flowResult + 103) % 128;
                                out[0] = value;
                                return;
                            }
                            flowResult = (flowCounter + 59) % 128;
                            // The int and char casts keep only the low 16 bits of each decoded
                            // long.
                            result[resultPosition] = (char) (int) decoded[resultPosition];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-693219838);
                                if (method == null) {
                                    int classId = 87 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                            TextUtils.indexOf("", "", 0) + 955);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = type.getMethod(methodName(first, second, (byte) second), Object.class,
                                            Object.class);
                                    cache.put(-693219838, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                        }
                        // Reached only after a failure in the second pass; it joins the unwrapping
                        // code below.
                        break;
                    }
                    char current = textChars[position];
                    Map cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(-889751658);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) CommonConfigBuilder.resolveClass(72
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (char) View.MeasureSpec.getSize(0), ViewConfiguration.getScrollDefaultDelay() >> 16))
                                    .getMethod("", int.class, Object.class, Object.class);
                            cache.put(-889751658, method);
                        }
                        // The return value is unboxed as a Long, so the resolved method must
                        // return a long or Long, or this line throws ClassCastException.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // XOR is its own inverse, so the combined mask (keySeed XORed with the
                    // constant) is applied once to each value from the first pass.
                    decoded[position] = longValue ^ (keySeed ^ 0x7924f04176545a52L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(-693219838);
                        if (method == null) {
                            int classId = AndroidCharacter.getMirror('0') + 39;
                            char classKey = (char) View.getDefaultSize(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    956 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = type.getMethod(methodName(first, second, (byte) second), Object.class,
                                    Object.class);
                            cache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Goes back to the top of the loop for the next char, which the reflected
                        // call should have made current by moving state.position.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                    // Reached only when the advance call failed, so error is always set before the
                    // unwrapping below.
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Runs from the static block and replaces the null array with an empty one before any
            // methodName call.
            public static void initNameData() {
                nameBytes = new byte[]{};
                nameSeed = 191;
            }

            // Runs two statements. The branch depends on the parity of migrateCounter+107;
            // migrateCounter starts at 0 and is never written here, so the sum is 107, which is
            // odd, and the else branch runs.
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                try {
                    int step = migrateCounter + 107;
                    migrateResult = step % 128;
                    Object statement;
                    if (step % 2 == 0) {
                        int firstKey = 3851 - (ViewConfiguration.getPressedStateDuration() + 98);
                        Object[] firstResult = new Object[1];
                        decode("",
                                firstKey, firstResult);
                        database.execSQL(((String) firstResult[0]).intern());
                        float complexToFraction = TypedValue.complexToFraction(1, 1.0F, 1.0F);
                        int secondKey = 46199 / (complexToFraction > 1.0F ? 1 : complexToFraction == 1.0F ? 0 : -1);
                        Object[] secondResult = new Object[1];
                        decode("",
                                secondKey, secondResult);
                        statement = secondResult[0];
                    } else {
                        // getPressedStateDuration() >> 16 removes the low 16 bits of the platform
                        // value before it is subtracted.
                        int firstKey = 22807 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        Object[] firstResult = new Object[1];
                        decode("",
                                firstKey, firstResult);
                        database.execSQL(((String) firstResult[0]).intern());
                        // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and the second
                        // key is 46199.
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int secondKey = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 46199;
                        Object[] secondResult = new Object[1];
                        decode("",
                                secondKey, secondResult);
                        statement = secondResult[0];
                    }
                    // Executes the second statement from whichever branch ran, after the first one
                    // was executed inside that branch.
                    database.execSQL(((String) statement).intern());
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }
        };
        int step = initCounter + 87;
        initResult = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Room generates the implementation; each accessor returns the DAO for one of the three
    // entities listed in the annotation.
    public abstract TemplateModelDao templateModelDao();

    public abstract FaceInfoDao faceInfoDao();

    public abstract FeatureConfigDao featureConfigDao();

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call sites, so checked exceptions pass through
        // without a throws clause; the cast to T is erased and does not check the type at run
        // time.
        throw (T) throwable;
    }
}
