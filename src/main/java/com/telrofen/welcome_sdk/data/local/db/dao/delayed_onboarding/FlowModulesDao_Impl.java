/*
 * Implements the flow-modules data access object on a Room database. The constructor builds one
 * entity-insertion adapter and one shared delete statement once. Each DAO method wraps its
 * database work in an RxJava Completable or Maybe, so no query runs until a subscriber arrives.
 * Inserts pass through invokeDispatch to insertFlowModules, which hands the entity to a
 * FlowModulesInsertTask that uses the package-visible database and insertionAdapter fields. SQL
 * text and cursor column names are produced at run time by decodeSqlString helpers. Those helpers
 * call methods found by reflection and cached in CommonConfigBuilder.methodCache under integer
 * keys, and any failure is unwrapped to its cause and rethrown unchecked through rethrow.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharPairState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.GridCipherState;
import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public final class FlowModulesDao_Impl implements FlowModulesDao {

    /**
     * Byte table read by decodeCipherString. It must be assigned before any name is built, which
     * the static initializer ensures by calling initCipher first.
     */
    private static byte[] cipherKey;
    private static int cipherSeed;
    /**
     * stateCounter and stateNext are stepped modulo 128 by the table-based decodeSqlString. Their
     * parity chooses between loop branches, and neither value is written into decoded output.
     */
    private static int stateCounter;
    private static int stateNext;
    /**
     * spoofState and maskState are stepped modulo 128 by the DAO methods and getEmptyClasses.
     * Their parity only picks a branch, and they never reach a query or a returned value.
     */
    private static int spoofState;
    private static int maskState;
    /**
     * Substitution table for the grid decoder. When it is non-null, each entry is remapped through
     * a reflected helper before use, and the remapped copy is indexed as row * width + column.
     */
    private static char[] cipherChars;
    /**
     * Passed through the same reflected helper as the table entries; the resulting char is the
     * grid width for every row and column calculation in decodeSqlString.
     */
    private static char cipherChar;

    /**
     * Room database that owns every transaction opened here and in FlowModulesInsertTask; it is
     * package-private so that task can reach it.
     */
    final RoomDatabase database;

    /**
     * Adapter that FlowModulesInsertTask uses to bind a FlowModulesEntity and run the insert; its
     * SQL comes from its own createQuery.
     */
    final EntityInsertionAdapter<FlowModulesEntity> insertionAdapter;

    /**
     * Reusable compiled statement for deleteAll. Every acquire must be paired with a release so
     * the next caller can get the statement back.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // initCipher runs before the other assignments, so cipherKey is set before anything in
        // this class can call decodeCipherString.
        initCipher();
        stateCounter = 0;
        stateNext = 1;
        spoofState = 0;
        maskState = 1;
        cipherChars = new char[]{};
        cipherChar = '\u599d';
    }

    /**
     * Builds a short string from cipherKey. The byte array length is 1 - 3 * lengthBase
     * (lengthBase 0 gives one byte, -2 gives seven), the first byte comes from valueBase, and each
     * later byte adds the key byte at the next offset. The bytes become chars with a zero high
     * byte, so every char lies between 0 and 255.
     */
    private static String decodeCipherString(byte lengthBase, byte offsetBase, int valueBase) {
        int offset = offsetBase + 4;
        int lengthFactor = lengthBase * 3;
        byte[] key = cipherKey;
        int value = 104 - valueBase * 2;
        byte[] decoded = new byte[1 - lengthFactor];
        int last = 0 - lengthFactor;
        int index;
        // With no key table, the first value is shifted by last instead of starting from the plain
        // valueBase result.
        if (key == null) {
            index = 0;
            value += last;
        } else {
            index = 0;
        }
        while (true) {
            offset++;
            decoded[index] = (byte) value;
            // last is the final index of the array, so this check after each store ends the loop
            // exactly when the array is full.
            if (index == last) {
                return new String(decoded, 0);
            }
            index++;
            value += key[offset];
        }
    }

    /**
     * Resets the shared key table and seed; the static initializer calls it before any other
     * static field is used.
     */
    public static void initCipher() {
        cipherKey = new byte[]{};
        cipherSeed = 244;
    }

    /**
     * Builds the two Room helpers once per DAO instance, so every insert and delete made through
     * this object reuses the same adapter and compiled statement bound to roomDatabase.
     */
    public FlowModulesDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<FlowModulesEntity>(roomDatabase) {
            // These static fields shadow the outer fields of the same names, so this adapter's
            // decoder state and key table are separate from the DAO's.
            private static byte[] cipherKey;
            private static int cipherSeed;
            private static int stateCounter;
            private static int stateNext;
            private static int callCounter;
            private static int callNext;
            private static char thirdKey;
            private static char fourthKey;
            private static char firstKey;
            private static char secondKey;

            static {
                initCipher();
                stateCounter = 0;
                stateNext = 1;
                callCounter = 0;
                callNext = 1;
                thirdKey = '\ud063';
                fourthKey = '\u9e34';
                firstKey = '\u2bd9';
                secondKey = '\ufe12';
            }

            // Uses the same byte-building scheme as the outer helper but with this adapter's own
            // key table. The length is 1 - 3 * lengthBase, the first byte is 114 - 6 * valueBase,
            // and the first key byte read sits at offsetBase + 5, because offset is incremented
            // before each read.
            private static String decodeCipherString(short lengthBase, byte valueBase, short offsetBase) {
                int value = 114 - (valueBase * 6);
                int length = 1 - (lengthBase * 3);
                byte[] key = cipherKey;
                int offset = offsetBase + 4;
                byte[] decoded = new byte[length];
                int index = 0;
                if (key == null) {
                    index = 0;
                    value += offset;
                }
                while (true) {
                    int next = index + 1;
                    decoded[index] = (byte) value;
                    if (next == length) {
                        return new String(decoded, 0);
                    }
                    offset++;
                    value += key[offset];
                    index = next;
                }
            }

            // Binds the entity to positions 1 through 5 in this order: id, flow config id, module
            // type name, module id, module index. The placeholders in the insert SQL from
            // createQuery must follow the same order. A null module type name is bound as SQL NULL
            // instead of being passed to bindString.
            private static void bindValues(SupportSQLiteStatement statement, FlowModulesEntity entity) {
                callNext = (callCounter + 5) % 128;
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getFlowConfigId());
                if (entity.getModuleTypeName() == null) {
                    callNext = (callCounter + 55) % 128;
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getModuleTypeName());
                }
                statement.bindLong(4, entity.getModuleId());
                statement.bindLong(5, entity.getModuleIndex());
            }

            // Decodes an obfuscated string pair by pair and stores it in out[0].
            private static void decodeSqlString(String encoded, int length, Object[] out) {
                // Input is read two chars at a time, and position + 1 is read with no bounds
                // check, so the encoded text needs an even number of chars.
                Object chars;
                if (encoded != null) {
                    int step = stateNext + 93;
                    stateCounter = step % 128;
                    if (step % 2 != 0) {
                        chars = encoded.toCharArray();
                        int trap = 22 / 0;
                    } else {
                        chars = encoded.toCharArray();
                    }
                } else {
                    chars = encoded;
                }
                char[] encodedChars = (char[]) chars;
                // CharPairState holds the write position. A reflected helper advances it after
                // each pair, so the outer loop ends only through that helper's updates.
                CharPairState state = new CharPairState();
                char[] decoded = new char[encodedChars.length];
                state.position = 0;
                char[] pair = new char[2];
                stateCounter = (stateNext + 5) % 128;
                pairs:
                while (true) {
                    int position = state.position;
                    if (position >= encodedChars.length) {
                        break;
                    }
                    stateNext = (stateCounter + 11) % 128;
                    pair[0] = encodedChars[position];
                    position++;
                    pair[1] = encodedChars[position];
                    // Each pair goes through 16 rounds. sum starts at 58224 and drops by 40503 per
                    // round in int arithmetic, so it is 17721 after the first round and -22782
                    // after the second.
                    int sum = 58224;
                    int round = 0;
                    Throwable error;
                    while (true) {
                        if (round < 16) {
                            stateNext = (stateCounter + 109) % 128;
                            char target = pair[1];
                            char source = pair[0];
                            // The second char is replaced by a reflected helper that takes it
                            // together with a mix built from the first char. The mix uses the
                            // first char plus sum, XORed with its left shift by four plus
                            // firstKey, and the helper also gets the first char's right shift by
                            // five and secondKey. The first char is then replaced the same way
                            // from the new second char, using thirdKey and fourthKey.
                            int mix = source + sum ^ (source << 4) + (char) (int) (firstKey ^ 0x1fb2fb6080829335L);
                            int shifted = source >>> 5;
                            char key = secondKey;
                            Object[] args;
                            Map methodCache;
                            Object method;
                            try {
                                args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mix;
                                args[0] = (int) target;
                                methodCache = CommonConfigBuilder.methodCache;
                                // The helper Method is looked up once by class index and a name
                                // built by decodeCipherString, then stored in the shared
                                // methodCache under this key, so later rounds and later calls skip
                                // the reflection lookup.
                                method = methodCache.get(450110991);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            Class<Integer> intType = int.class;
                            char newTarget;
                            try {
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.loadClass(36
                                            - ImageFormat.getBitsPerPixel(0),
                                            (char) ((android.os.Process.myTid() >> 22) + 26629),
                                            3084 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = type.getMethod(decodeCipherString(zero, one, (byte) -one), intType, intType, intType, intType);
                                    methodCache.put(450110991, method);
                                }
                                // The helper returns a Character that becomes the new second char.
                                // Any failure, including an exception thrown inside the helper,
                                // breaks out to the rethrow at the end of the method.
                                newTarget = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            pair[1] = newTarget;
                            char nextTarget = pair[0];
                            int nextMix = newTarget + sum
                                    ^ (newTarget << 4) + (char) (int) (thirdKey ^ 0x1fb2fb6080829335L);
                            int nextShifted = newTarget >>> 5;
                            char nextKey = fourthKey;
                            char newNextTarget;
                            try {
                                Object[] nextArgs = new Object[4];
                                nextArgs[3] = (int) nextKey;
                                nextArgs[2] = nextShifted;
                                nextArgs[1] = nextMix;
                                nextArgs[0] = (int) nextTarget;
                                Object nextMethod = methodCache.get(450110991);
                                if (nextMethod == null) {
                                    Class type = (Class) CommonConfigBuilder.loadClass(37
                                            - TextUtils.getTrimmedLength(""),
                                            (char) (TextUtils.indexOf("", '0') + 26630), Color.green(0) + 3085);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    String name = decodeCipherString(zero, one, (byte) -one);
                                    Class[] parameterTypes = new Class[4];
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    nextMethod = type.getMethod(name, parameterTypes);
                                    methodCache.put(450110991, nextMethod);
                                }
                                newNextTarget = (Character) ((Method) nextMethod).invoke(null, nextArgs);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            pair[0] = newNextTarget;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the rounds, the pair is written at the current position, and a
                        // second reflected helper moves position forward before the next pair
                        // starts.
                        int start = state.position;
                        decoded[start] = pair[0];
                        decoded[start + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(2107310261);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass(37
                                        - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) (26629 - View.MeasureSpec.getMode(0)),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 3085);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = type.getMethod(decodeCipherString(zero, same, (byte) (same - 1)), Object.class, Object.class);
                                methodCache.put(2107310261, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue pairs;
                        } catch (Throwable e) {
                            error = e;
                        }
                        break;
                    }
                    // Method.invoke wraps helper exceptions in InvocationTargetException, so the
                    // cause is rethrown when present and the caller sees the helper's own
                    // exception type.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(error);
                }
                // Only the first length chars are kept, so length cannot exceed the decoded
                // buffer, whose size equals the encoded input's length.
                out[0] = new String(decoded, 0, length);
            }

            // Sets this adapter's own key table; its static block calls it before any method name
            // is built.
            public static void initCipher() {
                cipherKey = new byte[]{};
                cipherSeed = 249;
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, FlowModulesEntity entity) {
                callNext = (callCounter + 101) % 128;
                bindValues(statement, entity);
                int step = callNext + 27;
                callCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                callNext = (callCounter + 41) % 128;
                int length = TextUtils.lastIndexOf("", '0', 0, 0) + 136;
                Object[] result = new Object[1];
                decodeSqlString("", length, result);
                String query = ((String) result[0]).intern();
                int step = callNext + 39;
                callCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return query;
            }
        };
        // Shared statement for deleteAll. Room compiles it from createQuery and hands it out
        // through acquire and release.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] cipherKey;
            private static int cipherSeed;
            private static int stateCounter;
            private static int stateNext;
            private static int callCounter;
            private static int callNext;
            // XORed with a fixed constant to form the mask applied to every long that the char
            // helper returns.
            private static long cipherLong;

            static {
                initCipher();
                stateCounter = 0;
                stateNext = 1;
                callCounter = 0;
                callNext = 1;
                cipherLong = 5188963754403024713L;
            }

            // Builds a name from this statement's key table. The length is 1 - 3 * lengthBase and
            // the first byte is 105 - 2 * valueBase. Each later byte subtracts the key byte at an
            // offset that starts at 4 - 4 * offsetBase and grows by one per byte.
            private static String decodeCipherString(short offsetBase, short valueBase, short lengthBase) {
                byte[] key = cipherKey;
                int value = 105 - (valueBase * 2);
                int length = 1 - (lengthBase * 3);
                int offset = 3 - (offsetBase * 4);
                byte[] decoded = new byte[length];
                int index = 0;
                if (key == null) {
                    index = 0;
                    value = offset + (-length);
                }
                while (true) {
                    int next = index + 1;
                    decoded[index] = (byte) value;
                    offset++;
                    if (next == length) {
                        return new String(decoded, 0);
                    }
                    value += -key[offset];
                    index = next;
                }
            }

            // Decodes an obfuscated string char by char and stores it in out[0].
            private static void decodeSqlString(String encoded, int seed, Object[] out) {
                // Decodes in two passes over the same LongCipherState, seeded with seed. The first
                // pass asks a reflected helper for a long per input char and masks it. The second
                // pass turns each stored long back into a char.
                char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                LongCipherState state = new LongCipherState();
                state.seed = seed;
                int length = encodedChars.length;
                // Holds one masked long per input char. Both passes read and write at
                // state.position, which a reflected helper advances.
                long[] mixedValues = new long[length];
                state.position = 0;
                Throwable error;
                while (true) {
                    int position = state.position;
                    if (position < encodedChars.length) {
                        char encodedChar = encodedChars[position];
                        Map methodCache;
                        long mixed;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) encodedChar;
                            methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-889751658);
                            if (method == null) {
                                method = ((Class) CommonConfigBuilder.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                        + 71, (char) TextUtils.indexOf("", "", 0, 0), android.os.Process.myPid() >> 22))
                                        .getMethod("", int.class, Object.class, Object.class);
                                methodCache.put(-889751658, method);
                            }
                            // The lookup and the invocation share one try block, so a missing
                            // class, a missing method or a failure inside the helper all leave
                            // through the rethrow at the end.
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        // The mask is cipherLong XOR a constant. It is recomputed on every char
                        // but is fixed for the life of the class.
                        mixedValues[position] = mixed ^ (cipherLong ^ 0x7924f04176545a52L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = methodCache.get(-693219838);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) CommonConfigBuilder.loadClass(87
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                        955 - ExpandableListView.getPackedPositionType(0L));
                                byte first = (byte) cipherKey[1];
                                byte same = (byte) first;
                                method = type.getMethod(decodeCipherString(first, same, (byte) same), Object.class, Object.class);
                                methodCache.put(-693219838, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        stateCounter = (stateNext + 37) % 128;
                        continue;
                    }
                    char[] decoded = new char[length];
                    // position is reset so the second pass starts again at char zero and steps
                    // forward through the same state helper.
                    state.position = 0;
                    while (true) {
                        int index = state.position;
                        if (index >= encodedChars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int step = stateCounter + 1;
                        stateNext = step % 128;
                        if (step % 2 == 0) {
                            // The cast through int keeps only the low 16 bits of the masked long;
                            // for example, 0x12345678 becomes the char 0x5678.
                            decoded[index] = (char) (int) mixedValues[index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-693219838);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getPressedStateDuration()
                                            >> 16) + 87, (char) KeyEvent.getDeadChar(0, 0),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 955);
                                    byte first = (byte) cipherKey[1];
                                    byte same = (byte) first;
                                    method = type.getMethod(decodeCipherString(first, same, (byte) same), Object.class, Object.class);
                                    methodCache.put(-693219838, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            throw null;
                        }
                        decoded[index] = (char) (int) mixedValues[index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-693219838);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass(87 - Color.alpha(0),
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        954 - android.os.Process.getGidForName(""));
                                byte first = (byte) cipherKey[1];
                                byte same = (byte) first;
                                method = type.getMethod(decodeCipherString(first, same, (byte) same), Object.class, Object.class);
                                methodCache.put(-693219838, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // An InvocationTargetException is unwrapped so the caller sees the helper's own
                // exception, not the reflection wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Sets this statement's own key table; its static block runs it before any name is
            // built.
            public static void initCipher() {
                cipherKey = new byte[]{};
                cipherSeed = 157;
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                callCounter = (callNext + 101) % 128;
                ExpandableListView.getPackedPositionChild(0L);
                // Color.red(0) takes bits 16 to 23 of zero, which is 0, so the seed passed to the
                // decoder is 36307 on every call.
                int seed = Color.red(0) + 36307;
                Object[] result = new Object[1];
                decodeSqlString("", seed, result);
                String query = ((String) result[0]).intern();
                callNext = (callCounter + 21) % 128;
                return query;
            }
        };
    }

    @Override // com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
    public final Completable setFlowModules(FlowModulesEntity entity) {
        return (Completable) invokeDispatch(new Object[]{this, entity}, 787732474, -787732474, System.identityHashCode(this));
    }

    /**
     * Expects args[0] to be the DAO and args[1] the entity. Completable.fromCallable calls the
     * same FlowModulesInsertTask on every subscription, so each subscription runs another
     * transactional insert of the same entity.
     */
    private static Object insertFlowModules(Object[] args) {
        FlowModulesDao_Impl dao = (FlowModulesDao_Impl) args[0];
        FlowModulesEntity entity = (FlowModulesEntity) args[1];
        Completable completable = Completable.fromCallable(new FlowModulesInsertTask(dao, entity));
        int step = maskState + 65;
        spoofState = step % 128;
        if (step % 2 != 0) {
            int trap = 16 / 0;
        }
        return completable;
    }

    @Override // com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
    public final Completable deleteAll() {
        // Callable that the Completable invokes on each subscription; call forwards to
        // deleteAllRows.
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int callCounter;
            private static int callNext = 1;

            private Void deleteAllRows() throws Exception {
                callCounter = (callNext + 77) % 128;
                // The statement is acquired before the transaction begins and released in the
                // finally block after the transaction ends, so a failed update still hands it back
                // to Room for reuse.
                SupportSQLiteStatement statement = FlowModulesDao_Impl.this.deleteAllStatement.acquire();
                FlowModulesDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // endTransaction commits only if setTransactionSuccessful ran first; an
                    // exception from executeUpdateDelete skips it and the delete is rolled back.
                    FlowModulesDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    FlowModulesDao_Impl.this.database.endTransaction();
                    FlowModulesDao_Impl.this.deleteAllStatement.release(statement);
                }
                int step = callCounter + 27;
                callNext = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return null;
            }

            @Override // java.util.concurrent.Callable
            public Void call() throws Exception {
                callCounter = (callNext + 41) % 128;
                Void result = deleteAllRows();
                callNext = (callCounter + 37) % 128;
                return result;
            }
        });
        int step = maskState + 35;
        spoofState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return completable;
    }

    @Override // com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
    public final Maybe<List<FlowModulesEntity>> getFlowModulesByConfigId(long configId) {
        ViewConfiguration.getWindowTouchSlop();
        TextUtils.indexOf("", "", 0);
        int i = 50 - TextUtils.indexOf("", '0', 0);
        byte windowTouchSlop = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 119);
        Object[] result = new Object[1];
        decodeSqlString(i, "", windowTouchSlop, result);
        // acquire takes a pooled query sized for one argument. The matching release happens in the
        // callable's finalize, so the query stays held while the callable is reachable.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
        // Position 1 is the query's only argument; configId is bound once here and reused on every
        // run.
        roomSQLiteQuery.bindLong(1, configId);
        // The callable captures roomSQLiteQuery. Each subscription runs it through
        // queryFlowModules, and only finalize hands it back to the pool.
        Maybe<List<FlowModulesEntity>> modules = Maybe.fromCallable(new Callable<List<FlowModulesEntity>>() {
            private static byte[] cipherKey;
            private static int cipherSeed;
            private static int stateCounter;
            private static int stateNext;
            private static int callCounter;
            private static int callNext;
            private static long cipherLong;

            static {
                initCipher();
                stateCounter = 0;
                stateNext = 1;
                callCounter = 0;
                callNext = 1;
                cipherLong = -7732025010755415940L;
            }

            private static String decodeCipherString(short valueBase, short offsetBase, byte lengthBase) {
                int lengthFactor = lengthBase * 3;
                int value = (valueBase * 4) + 105;
                int offset = 3 - offsetBase * 3;
                byte[] key = cipherKey;
                byte[] decoded = new byte[1 - lengthFactor];
                int last = 0 - lengthFactor;
                int index = -1;
                if (key == null) {
                    value = (-value) + last;
                    index = -1;
                }
                while (true) {
                    index++;
                    decoded[index] = (byte) value;
                    offset++;
                    if (index == last) {
                        return new String(decoded, 0);
                    }
                    value = -key[offset] + value;
                }
            }

            // Runs the query inside a transaction and maps each row to a FlowModulesEntity. The
            // transaction is marked successful only after the whole cursor has been read, and the
            // cursor is closed before the transaction ends.
            private List<FlowModulesEntity> queryFlowModules() throws Exception {
                FlowModulesDao_Impl.this.database.beginTransaction();
                try {
                    // false tells DBUtil not to copy the cursor, so rows are read straight from
                    // the database cursor while the transaction is still open.
                    Cursor cursor = DBUtil.query(FlowModulesDao_Impl.this.database, roomSQLiteQuery, false, null);
                    try {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        // complexToFraction of 0 is 0.0, so the sign term is 0 and the seed for
                        // the first column name is 54367.
                        int idSeed = (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 54367;
                        Object[] idName = new Object[1];
                        decodeSqlString("", idSeed, idName);
                        // Column indexes are resolved by name once per run. getColumnIndexOrThrow
                        // throws if the result has no such column, so a missing column fails
                        // before any row is read.
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                        int configIdSeed = (byte) KeyEvent.getModifierMetaStateMask() + 17882;
                        Object[] configIdName = new Object[1];
                        decodeSqlString("", configIdSeed, configIdName);
                        int configIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) configIdName[0]).intern());
                        int moduleCodeSeed = 3556 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] moduleCodeName = new Object[1];
                        decodeSqlString("", moduleCodeSeed, moduleCodeName);
                        int moduleCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) moduleCodeName[0]).intern());
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // complexToFloat of 0 is 0.0, so the sign term is 0 and this seed is 3079.
                        int valueSeed = (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 3079;
                        Object[] valueName = new Object[1];
                        decodeSqlString("", valueSeed, valueName);
                        int valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) valueName[0]).intern());
                        // The tap timeout is far below 65536, so the shift adds 0 and this seed is
                        // 59771.
                        int positionSeed = (ViewConfiguration.getTapTimeout() >> 16) + 59771;
                        Object[] positionName = new Object[1];
                        decodeSqlString("", positionSeed, positionName);
                        int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) positionName[0]).intern());
                        // The list is presized to the row count. An empty result returns an empty
                        // list, not null, so the Maybe emits an empty list instead of completing
                        // empty.
                        List<FlowModulesEntity> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idColumn);
                            long moduleConfigId = cursor.getLong(configIdColumn);
                            String moduleCode;
                            // A SQL NULL in the module code column becomes a null moduleCode;
                            // getString is called only when the column holds a value.
                            if (cursor.isNull(moduleCodeColumn)) {
                                int step = callCounter + 25;
                                callNext = step % 128;
                                if (step % 2 == 0) {
                                    throw null;
                                }
                                callNext = (callCounter + 21) % 128;
                                moduleCode = null;
                            } else {
                                moduleCode = cursor.getString(moduleCodeColumn);
                            }
                            // The constructor takes id, config id, module code, the long from the
                            // fourth column and the int from the fifth, in the same order that
                            // bindValues uses for inserts.
                            list.add(new FlowModulesEntity(id, moduleConfigId, moduleCode, cursor.getLong(valueColumn), cursor.getInt(positionColumn)));
                            callCounter = (callNext + 13) % 128;
                        }
                        // This is reached only after every row has been read, so an exception
                        // while mapping rows leaves the transaction for endTransaction to roll
                        // back.
                        FlowModulesDao_Impl.this.database.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    FlowModulesDao_Impl.this.database.endTransaction();
                }
            }

            // Decodes an obfuscated string char by char and stores it in out[0].
            private static void decodeSqlString(String encoded, int seed, Object[] out) {
                // Uses the same two-pass scheme as the delete statement's decoder, but with this
                // callable's own cipherLong as the mask source. Inside the shared loop, the check
                // for the end of input comes first and starts the second pass.
                stateCounter = (stateNext + 79) % 128;
                char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                LongCipherState state = new LongCipherState();
                state.seed = seed;
                int length = encodedChars.length;
                long[] mixedValues = new long[length];
                state.position = 0;
                Throwable error;
                while (true) {
                    int position = state.position;
                    if (position >= encodedChars.length) {
                        char[] decoded = new char[length];
                        state.position = 0;
                        while (true) {
                            int index = state.position;
                            if (index >= encodedChars.length) {
                                out[0] = new String(decoded);
                                return;
                            }
                            // Keeps the low 16 bits of the masked long as the output char, the
                            // same conversion the delete statement's decoder uses.
                            decoded[index] = (char) (int) mixedValues[index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-693219838);
                                if (method == null) {
                                    int classIndex = 86 - TextUtils.indexOf("", '0');
                                    char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) CommonConfigBuilder.loadClass(classIndex, classKey,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                            + 954);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = type.getMethod(decodeCipherString(zero, same, (byte) same), Object.class, Object.class);
                                    methodCache.put(-693219838, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                        break;
                    }
                    stateNext = (stateCounter + 11) % 128;
                    char encodedChar = encodedChars[position];
                    Map methodCache;
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) encodedChar;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-889751658);
                        if (method == null) {
                            method = ((Class) CommonConfigBuilder.loadClass(Color.argb(0, 0, 0, 0) + 71,
                                    (char) Color.argb(0, 0, 0, 0), KeyEvent.getMaxKeyCode() >> 16))
                                    .getMethod("", int.class, Object.class, Object.class);
                            methodCache.put(-889751658, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // This callable's cipherLong XOR the shared constant gives the mask applied to
                    // every helper result.
                    mixedValues[position] = mixed ^ (cipherLong ^ 0x7924f04176545a52L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(-693219838);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.loadClass(TextUtils.lastIndexOf("", '0') + 88,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                                    TextUtils.lastIndexOf("", '0') + 956);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = type.getMethod(decodeCipherString(zero, same, (byte) same), Object.class, Object.class);
                            methodCache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Sets this callable's own key table; its static block runs it before any name is
            // built.
            public static void initCipher() {
                cipherKey = new byte[]{};
                cipherSeed = 205;
            }

            @Override // java.util.concurrent.Callable
            public List<FlowModulesEntity> call() throws Exception {
                int step = callNext + 13;
                callCounter = step % 128;
                if (step % 2 != 0) {
                    queryFlowModules();
                    throw null;
                }
                return queryFlowModules();
            }

            @Override // java.lang.Object
            public void finalize() {
                int step = callCounter + 103;
                callNext = step % 128;
                if (step % 2 == 0) {
                    roomSQLiteQuery.release();
                    throw null;
                }
                roomSQLiteQuery.release();
            }
        });
        int step = maskState + 65;
        spoofState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return modules;
    }

    @Override // com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
    public final Maybe<Long> getModuleIdByConfigId(long configId, String moduleCode) {
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getWindowTouchSlop();
        // normalizeMetaState(0) and getPackedPositionGroup(0) are both 0, so the decoder is asked
        // for 84 chars with a shift of 73.
        int i = KeyEvent.normalizeMetaState(0) + 84;
        byte packedPositionGroup = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 73);
        Object[] result = new Object[1];
        decodeSqlString(i, "", packedPositionGroup, result);
        // acquire reserves two argument slots, and position 1 gets configId.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 2);
        roomSQLiteQuery.bindLong(1, configId);
        if (moduleCode == null) {
            int step = spoofState + 97;
            maskState = step % 128;
            if (step % 2 == 0) {
                roomSQLiteQuery.bindNull(4);
            } else {
                roomSQLiteQuery.bindNull(2);
            }
        } else {
            // A non-null moduleCode is bound as text at position 2.
            roomSQLiteQuery.bindString(2, moduleCode);
            maskState = (spoofState + 13) % 128;
        }
        // The callable captures roomSQLiteQuery and releases it from finalize, so repeated
        // subscriptions reuse the bound arguments.
        return Maybe.fromCallable(new Callable<Long>() {
            private static int callCounter;
            private static int callNext = 1;

            private Long queryModuleId() throws Exception {
                int step = callCounter + 79;
                callNext = step % 128;
                Long moduleId;
                // The copy flag passed to DBUtil.query follows the parity of the call counter;
                // either way the cursor is closed in the finally block.
                Cursor cursor = DBUtil.query(FlowModulesDao_Impl.this.database, roomSQLiteQuery, step % 2 == 0, null);
                try {
                    // Only the first column of the first row is read. No row, or a NULL value,
                    // gives null, which Maybe.fromCallable turns into an empty completion instead
                    // of an error.
                    if (!cursor.moveToFirst()) {
                        moduleId = null;
                    } else if (cursor.isNull(0)) {
                        moduleId = null;
                    } else {
                        int next = callCounter + 17;
                        callNext = next % 128;
                        moduleId = next % 2 == 0 ? cursor.getLong(0) : cursor.getLong(0);
                    }
                    return moduleId;
                } finally {
                    cursor.close();
                }
            }

            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                callNext = (callCounter + 9) % 128;
                Long moduleId = queryModuleId();
                callCounter = (callNext + 109) % 128;
                return moduleId;
            }

            @Override // java.lang.Object
            public void finalize() {
                callNext = (callCounter + 117) % 128;
                roomSQLiteQuery.release();
                int step = callNext + 23;
                callCounter = step % 128;
                if (step % 2 != 0) {
                    int trap = 54 / 0;
                }
            }
        });
    }

    /**
     * Returns the shared immutable Collections.EMPTY_LIST, so callers cannot add to it.
     */
    public static List<Class<?>> getEmptyClasses() {
        spoofState = (maskState + 35) % 128;
        List list = Collections.EMPTY_LIST;
        int step = spoofState + 77;
        maskState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Sends every call to insertFlowModules whatever the selector, inverse and hash are, and
     * returns its Completable as an Object.
     */
    public static Object invokeDispatch(Object[] args, int selector, int inverse, int hash) {
        return insertFlowModules(args);
    }

    // Decodes an obfuscated string through the cipher table and stores it in out[0].
    private static void decodeSqlString(int length, String encoded, byte shift, Object[] out) {
        // Maps pairs of chars through a grid whose cells come from cipherChars and whose width
        // comes from cipherChar. A pair of equal chars just has shift subtracted, a pair in one
        // row moves one column left, and other pairs swap columns. An odd final char only has
        // shift subtracted, and a last pass XORs chars in place.
        try {
            char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            GridCipherState state = new GridCipherState();
            // cipherChars is read once into a local, and the remapped table goes into a new array,
            // so the static table itself is never changed by decoding.
            char[] table = FlowModulesDao_Impl.cipherChars;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                if (table != null) {
                    stateNext = (stateCounter + 3) % 128;
                    // Each table entry goes through the reflected char helper into a fresh array,
                    // and table then points at that copy for every grid lookup below.
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = stateCounter + 93;
                        stateNext = step % 128;
                        if (step % 2 == 0) {
                            char tableChar = table[index];
                            char mapped;
                            try {
                                Object[] args = {(int) tableChar};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(136519697);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.loadClass(47
                                            - Gravity.getAbsoluteGravity(0, 0),
                                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 2718);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = type.getMethod(decodeCipherString(zero, minusOne, (byte) (minusOne + 1)), intType);
                                    methodCache.put(136519697, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decodedTable[index] = mapped;
                            continue;
                        }
                        char tableChar = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) tableChar};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(136519697);
                            if (method == null) {
                                int classIndex = 46 - TextUtils.lastIndexOf("", '0', 0);
                                char classKey = (char) View.resolveSizeAndState(0, 0, 0);
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class type = (Class) CommonConfigBuilder.loadClass(classIndex, classKey,
                                        2719 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = type.getMethod(decodeCipherString(zero, minusOne, (byte) (minusOne + 1)), intType);
                                methodCache.put(136519697, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedTable[index] = mapped;
                        index++;
                    }
                    table = decodedTable;
                }
                // cipherChar goes through the same helper, and the resulting char is the width
                // used for every row * width + column index below.
                char keyChar = cipherChar;
                char width;
                try {
                    Object[] args = {(int) keyChar};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(136519697);
                    if (method == null) {
                        int classIndex = View.getDefaultSize(0, 0) + 47;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) CommonConfigBuilder.loadClass(classIndex,
                                (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 2718);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = type.getMethod(decodeCipherString(zero, minusOne, (byte) (minusOne + 1)), intType);
                        methodCache.put(136519697, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLength;
                // An odd length leaves one char without a partner. For example, length 5 gives
                // pairLength 4, so decoded[4] is encoded[4] minus shift, and only positions 0 to 3
                // go through the pair loop.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encodedChars[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // A pairLength of 0 or 1 skips the pair loop, so the output then holds at most the
                // unpaired tail before the XOR pass.
                if (pairLength > 1) {
                    stateNext = (stateCounter + 5) % 128;
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        if (position >= pairLength) {
                            break;
                        }
                        int step = stateCounter + 41;
                        stateNext = step % 128;
                        if (step % 2 == 0
                                ? (state.firstChar = encodedChars[position])
                                == (state.secondChar = encodedChars[position % 1])
                                : (state.firstChar = encodedChars[position])
                                == (state.secondChar = encodedChars[position + 1])) {
                            // Equal chars bypass the grid, and each just has shift subtracted.
                            decoded[position] = (char) (state.firstChar - shift);
                            position++;
                            decoded[position] = (char) (state.secondChar - shift);
                        } else {
                            Map methodCache;
                            int column;
                            try {
                                // Passes state and width to a reflected helper that returns a
                                // column. After this call, the code reads firstRow, secondRow,
                                // firstColumn and secondColumn from state, so this helper sets
                                // those fields.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-249127856);
                                if (method == null) {
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) CommonConfigBuilder.loadClass(51
                                            - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                            (char) TextUtils.indexOf("", ""),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3217);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    String name = decodeCipherString(zero, minusOne, (byte) -minusOne);
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intClass = int.class;
                                    parameterTypes[2] = intClass;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intClass;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intClass;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intClass;
                                    parameterTypes[12] = Object.class;
                                    method = type.getMethod(name, parameterTypes);
                                    methodCache.put(-249127856, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // When the returned column matches secondColumn, another helper
                            // supplies the first char's table index. The second char is read at
                            // secondRow * width + secondColumn; with width 5, row 2 and column 3,
                            // that is table[13].
                            if (column == secondColumn) {
                                stateCounter = (stateNext + 51) % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methodCache.get(348145677);
                                    if (method == null) {
                                        int classIndex = 74 - (ViewConfiguration.getEdgeSlop() >> 16);
                                        char classKey = (char) View.resolveSize(0, 0);
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class type = (Class) CommonConfigBuilder.loadClass(classIndex, classKey,
                                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                                + 145);
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intClass = int.class;
                                        parameterTypes[2] = intClass;
                                        parameterTypes[3] = intClass;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intClass;
                                        parameterTypes[7] = intClass;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intClass;
                                        parameterTypes[10] = Object.class;
                                        method = type.getMethod("", parameterTypes);
                                        methodCache.put(348145677, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int start = state.position;
                                decoded[start] = table[firstIndex];
                                decoded[start + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // For a pair in the same row, both columns move one step left with
                                // wraparound, and the new columns are written back into state.
                                // Adding width - 1 before the modulo keeps the result
                                // non-negative, so with width 5 column 0 becomes 4 and column 3
                                // becomes 2.
                                if (firstRow == secondRow) {
                                    stateNext = (stateCounter + 113) % 128;
                                    int firstColumn = state.firstColumn = (state.firstColumn + width - 1)
                                            % width;
                                    int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1)
                                            % width;
                                    int start = state.position;
                                    decoded[start] = table[firstRow * width + firstColumn];
                                    decoded[start + 1] = table[secondRow * width + shiftedSecondColumn];
                                } else {
                                    // For different rows and columns, each char takes the other's
                                    // column in its own row. With width 5, rows 1 and 3 and
                                    // columns 0 and 2 read table[7] for the first char and
                                    // table[15] for the second.
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int start = state.position;
                                    decoded[start] = table[firstRow * width + secondColumn];
                                    decoded[start + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Each pair moves position forward by two, whichever branch wrote it.
                        state.position += 2;
                    }
                }
                // The final pass XORs chars in place, and counter parity picks both the mask and
                // the step size, so consecutive chars are covered only while the step is one.
                int index = 0;
                while (index < length) {
                    int step = stateNext + 91;
                    stateCounter = step % 128;
                    if (step % 2 != 0) {
                        decoded[index] ^= 0x3afd;
                        index += 57;
                        continue;
                    }
                    decoded[index] ^= 0x359a;
                    index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // A reflection wrapper is replaced by its cause, and the outer catch passes whatever
            // was thrown to rethrow without wrapping it again.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails, and the original throwable,
        // checked or not, propagates unchanged. Callers write throw rethrow(...) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
