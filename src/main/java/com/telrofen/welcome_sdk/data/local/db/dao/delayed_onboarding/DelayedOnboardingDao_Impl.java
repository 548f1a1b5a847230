/*
 * Implements DelayedOnboardingDao over a Room database and returns deferred RxJava types. insert
 * and updateDelayedOnboarding run an entity adapter inside a transaction, and deleteAll runs a
 * shared statement the same way. getAll, getCompletedUnsyncedOnboardings, getDelayedOnboardingById
 * and getFlowConfigId acquire a RoomSQLiteQuery when called, read it through DBUtil.query on
 * subscription, and release it in the callable's finalize. SQL text and column names are decoded
 * at run time by static routines. These call static methods found through
 * CommonConfigBuilder.resolveClass and cached in CommonConfigBuilder.methodCache by integer key.
 * Each nested class keeps its own static counters, stepped modulo 128, whose parity selects
 * branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.ChainCipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.MaskCipherState;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.RotationCipherState;
import com.telrofen.welcome_sdk.XorCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Most fields below are static, so the decode table and counters are shared by every DAO instance.
 * The anonymous classes declare their own statics under the same names, and those shadow these
 * fields inside their bodies.
 */
public final class DelayedOnboardingDao_Impl implements DelayedOnboardingDao {
    /**
     * Byte table read by decodeName. Field initializers and the static block run in textual order,
     * so initDecoder replaces this null before any decode call can happen.
     */
    private static byte[] decodeBytes = null;
    /**
     * Seed that initDecoder sets to 47. For the same textual-order reason, that value overwrites
     * the 0 given here.
     */
    private static int decodeSeed = 0;
    /**
     * stepA and stepB are assigned only from each other. stepB becomes stepA + 21 in decodeText's
     * equal-pair step, and stepA becomes stepB + 91. Starting from 0 and 1, stepA therefore stays
     * even and stepB odd.
     */
    private static int stepA;
    private static int stepB;
    /**
     * Every assignment in the outer class sets one of these two counters to the other plus an odd
     * constant, modulo 128. Starting from branchState 0 and branchSeed 1, branchState stays even
     * and branchSeed odd. The parity checks in getCompletedUnsyncedOnboardings,
     * getDelayedOnboardingById, getFlowConfigId and updateDelayedOnboarding depend on that.
     */
    private static int branchState;
    private static int branchSeed;
    /**
     * Characters of the grid used by decodeText. decodeText maps each one through a reflected
     * int-to-Character method into a new array before indexing, and never changes this array.
     */
    private static char[] cipherAlphabet;
    /**
     * Stored grid width. decodeText maps it through the same reflected method and uses the result
     * as the row length in every row * width + column index.
     */
    private static char alphabetWidth;
    /**
     * Room database shared by every operation. The insert, update and delete callables open
     * transactions on it, and the query callables pass it to DBUtil.query.
     */
    final RoomDatabase database;
    /**
     * Binds an entity into the statement whose SQL its createQuery decodes. insert calls
     * insertAndReturnId on it inside a transaction.
     */
    final EntityInsertionAdapter<DelayedOnboardingEntity> insertionAdapter;
    /**
     * Binds an entity into the update statement. updateDelayedOnboarding passes the entity to its
     * handle method inside a transaction.
     */
    final EntityDeletionOrUpdateAdapter<DelayedOnboardingEntity> updateAdapter;
    /**
     * Statement with no bound arguments. deleteAllInternal acquires it on each run and releases it
     * in a finally block, so later runs can reuse it after success or failure.
     */
    final SharedSQLiteStatement sharedStatement;

    static {
        // initDecoder runs before any counter is set, so decodeBytes and decodeSeed hold their
        // working values before anything in the class can call decodeName.
        initDecoder();
        stepA = 0;
        stepB = 1;
        branchState = 0;
        branchSeed = 1;
        cipherAlphabet = new char[]{};
        alphabetWidth = '\u599c';
    }

    // Builds a reflective member name from the obfuscated byte table.
    private static String decodeName(int offset, byte seed, byte length) {
        // Builds a string one byte at a time. The first byte is 104 - 2 * seed, and each further
        // byte subtracts the next table byte from the previous value. The loop stops after writing
        // index -4 * length, so length must be 0 or negative. A positive length makes new byte[1 -
        // 4 * length] throw NegativeArraySizeException. Length 0 gives a one-character result
        // without reading the table.
        byte[] source = decodeBytes;
        // Table bytes are read from offset * 3 + 4 onwards, one per output byte after the first.
        int position = offset * 3 + 4;
        int lengthScaled = length * 4;
        int value = 104 - seed * 2;
        byte[] result = new byte[1 - lengthScaled];
        int last = 0 - lengthScaled;
        int index;
        // With a null table, the start value becomes last - value and reading would begin one byte
        // later. Later bytes still read the table, so only length 0 works without one.
        if (source == null) {
            value = -value + last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The String(byte[], int) constructor places hibyte 0 above each byte, so every
                // char is the unsigned byte value, from 0 to 255.
                return new String(result, 0);
            }
            value = -source[position] + value;
            position++;
            index = next;
        }
    }

    /**
     * Creates the three Room helpers on the given database. Each anonymous subclass supplies
     * createQuery, and the two adapters also supply bind. Room calls createQuery when it builds a
     * statement, so the SQL is decoded then and not here.
     */
    public DelayedOnboardingDao_Impl(RoomDatabase database) {
        this.database = database;
        // Insert adapter. bind writes six parameters from the entity, and createQuery produces the
        // insert SQL through decodeField.
        insertionAdapter = new EntityInsertionAdapter(database) {
            // These statics belong to this anonymous class alone. Within its body they shadow the
            // outer class's fields of the same names, so their counters and tables are
            // independent.
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int stepA;
            private static int stepB;
            private static int branchState;
            private static int branchSeed;
            private static char[] cipherAlphabet;
            // Long passed as the third argument of the reflected combining method in decodeField.
            private static long cipherKey;

            static {
                // Runs first so decodeName finds its table. initDecoder here sets decodeSeed to
                // 139.
                initDecoder();
                stepA = 0;
                stepB = 1;
                branchState = 0;
                branchSeed = 1;
                cipherAlphabet = new char[]{};
                cipherKey = -2071870980738830768L;
            }

            private static String decodeName(byte offset, short seed, byte length) {
                // Same scheme as the outer decodeName with another layout. The first byte is seed
                // + 97, and there are two output bytes per unit of negative length. Each further
                // byte subtracts the next table byte, read from 4 - 3 * offset because position is
                // incremented before each read. Length must again be 0 or below.
                int lengthScaled = length * 2;
                byte[] source = decodeBytes;
                int value = seed + 97;
                int position = 3 - offset * 3;
                byte[] result = new byte[1 - lengthScaled];
                int last = 0 - lengthScaled;
                // index starts at -1 because the loop increments it before each write.
                int index = -1;
                // With a null table, the start becomes last - value. Only length 0 then avoids
                // reading the table.
                if (source == null) {
                    value = -value + last;
                    index = -1;
                }
                while (true) {
                    index++;
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    position++;
                    value = -source[position] + value;
                }
            }

            // Decodes an obfuscated string through reflective long mixing into out[0].
            private static void decodeField(char key, int offset, int count, Object[] out) {
                // Two passes over count positions. The first turns each grid character into a long
                // through two reflected calls and stores it in decoded. The second narrows each
                // long to a char. A failure in either pass leaves the loops and is rethrown below.
                try {
                    // state.index counts both passes but is only reset to 0 here. Of the reflected
                    // calls, only the one under key -889968282 receives state, so each iteration
                    // depends on that call moving state.index forward; otherwise the loop would
                    // not end.
                    LongCipherState state = new LongCipherState();
                    long[] decoded = new long[count];
                    state.index = 0;
                    Throwable error;
                    while (true) {
                        int index = state.index;
                        // When all count longs exist, the second pass runs, and out[0] gets a
                        // string of exactly count characters.
                        if (index >= count) {
                            char[] chars = new char[count];
                            state.index = 0;
                            while (true) {
                                int charIndex = state.index;
                                if (charIndex >= count) {
                                    out[0] = new String(chars);
                                    return;
                                }
                                stepA = (stepB + 3) % 128;
                                // The int cast and then the char cast keep only the low 16 bits of
                                // each long, so higher bits produced by the combining method are
                                // dropped.
                                chars[charIndex] = (char) (int) decoded[charIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // Looks up the reflected advance method in the shared cache.
                                    // On a miss, the method is resolved as a static two-Object
                                    // method on the class returned by
                                    // CommonConfigBuilder.resolveClass and stored under the same
                                    // key for later calls.
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-889968282);
                                    if (method == null) {
                                        int classId = 39 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                                (char) (17521 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1)),
                                                1993 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                        byte nameSeed = (byte) 0;
                                        byte nameSize = (byte) (nameSeed + 3);
                                        // decodeName(0, 3, 0) uses length 0, so the method name is
                                        // a single character built without reading the table.
                                        method = type.getMethod(decodeName(nameSeed, nameSize, (byte) (nameSize - 3)),
                                                Object.class, Object.class);
                                        methodCache.put(-889968282, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    // Any throwable, including the InvocationTargetException that
                                    // Method.invoke uses to wrap a target's exception, is kept and
                                    // the loops are left so the code below can unwrap and rethrow
                                    // it.
                                    error = caught;
                                    break;
                                }
                            }
                            break;
                        }
                        // Branch choice. stepB is 1 from the static block and is not reassigned in
                        // this class, so counter is 22 and parity 0, and the else branch that
                        // reads cipherAlphabet[offset + index] is the one taken.
                        int counter = stepB + 21;
                        stepA = counter % 128;
                        int parity = counter % 2;
                        Class<Integer> intType = int.class;
                        if (parity != 0) {
                            char symbol = cipherAlphabet[offset >>> index];
                            Map methodCache;
                            Long mixed;
                            try {
                                Object[] args = {(int) symbol};
                                methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(276083759);
                                if (method == null) {
                                    int classId = TextUtils.lastIndexOf("", '0', 0) + 49;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 2532);
                                    byte nameSeed = (byte) 0;
                                    byte nameSize = (byte) nameSeed;
                                    method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize), intType);
                                    methodCache.put(276083759, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                                mixed.longValue();
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            long position = state.index;
                            long keyValue = cipherKey;
                            long longValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = position;
                                args[0] = mixed;
                                Object method = methodCache.get(-408333954);
                                if (method == null) {
                                    int classId = Color.alpha(0) + 50;
                                    char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3217);
                                    byte nameSeed = (byte) 0;
                                    byte nameSize = (byte) (nameSeed + 2);
                                    String methodName = decodeName(nameSeed, nameSize, (byte) (nameSize - 2));
                                    Class[] parameterTypes = new Class[4];
                                    Class<Long> longType = long.class;
                                    parameterTypes[0] = longType;
                                    parameterTypes[1] = longType;
                                    parameterTypes[2] = longType;
                                    parameterTypes[3] = intType;
                                    method = type.getMethod(methodName, parameterTypes);
                                    methodCache.put(-408333954, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            decoded[index] = longValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = methodCache.get(-889968282);
                                if (method == null) {
                                    int classId = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 17520),
                                            1993 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte nameSeed = (byte) 0;
                                    byte nameSize = (byte) (nameSeed + 3);
                                    method = type.getMethod(decodeName(nameSeed, nameSize, (byte) (nameSize - 3)),
                                            Object.class, Object.class);
                                    methodCache.put(-889968282, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable caught) {
                                error = caught;
                            }
                        } else {
                            // The grid character for this position is read at offset + index.
                            // offset therefore selects where in cipherAlphabet this string's
                            // characters start, and count of them are read.
                            char symbol = cipherAlphabet[offset + index];
                            Map methodCache;
                            Long mixed;
                            try {
                                Object[] args = {(int) symbol};
                                methodCache = CommonConfigBuilder.methodCache;
                                // The reflected one-int method under key 276083759 turns the
                                // character into a boxed Long. Like the advance method, it is
                                // resolved and cached on first use.
                                Object method = methodCache.get(276083759);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) CommonConfigBuilder.resolveClass((packedPositionForChild < 0L
                                            ? -1 : packedPositionForChild == 0L ? 0 : 1) + 49,
                                            (char) View.MeasureSpec.getMode(0),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2532);
                                    byte nameSeed = (byte) 0;
                                    byte nameSize = (byte) nameSeed;
                                    method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize), intType);
                                    methodCache.put(276083759, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                                mixed.longValue();
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            // The combining call receives the mapped value, the current position,
                            // this class's cipherKey and the caller's key char, in that order.
                            // This matches the long, long, long, int parameter types looked up
                            // below.
                            long position = state.index;
                            long keyValue = cipherKey;
                            long longValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = position;
                                args[0] = mixed;
                                Object method = methodCache.get(-408333954);
                                if (method == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    Class type = (Class) CommonConfigBuilder.resolveClass((length > 0.0F ? 1
                                            : length == 0.0F ? 0 : -1) + 50,
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                            3217 - View.resolveSize(0, 0));
                                    byte nameSeed = (byte) 0;
                                    byte nameSize = (byte) (nameSeed + 2);
                                    String methodName = decodeName(nameSeed, nameSize, (byte) (nameSize - 2));
                                    Class[] parameterTypes = new Class[4];
                                    Class<Long> longType = long.class;
                                    parameterTypes[0] = longType;
                                    parameterTypes[1] = longType;
                                    parameterTypes[2] = longType;
                                    parameterTypes[3] = intType;
                                    method = type.getMethod(methodName, parameterTypes);
                                    methodCache.put(-408333954, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            // Stores the combined value at this position, then advances state so
                            // the next iteration reads the following character.
                            decoded[index] = longValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = methodCache.get(-889968282);
                                if (method == null) {
                                    int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 39;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 17519), Color.rgb(0, 0, 0) + 16779209);
                                    byte nameSeed = (byte) 0;
                                    byte nameSize = (byte) (nameSeed + 3);
                                    method = type.getMethod(decodeName(nameSeed, nameSize, (byte) (nameSize - 3)),
                                            Object.class, Object.class);
                                    methodCache.put(-889968282, method);
                                }
                                ((Method) method).invoke(null, args);
                                // continue returns to the top of the first pass. The break below
                                // is reached only after a caught failure.
                                continue;
                            } catch (Throwable caught) {
                                error = caught;
                            }
                        }
                        break;
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the original failure.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    // sneakyThrow rethrows the throwable unchanged without declaring it, which
                    // lets this void method propagate checked exceptions.
                    throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
                }
            }

            // Sets the table and seed read by decodeName. The static block calls it before
            // anything else.
            public static void initDecoder() {
                decodeBytes = new byte[]{};
                decodeSeed = 139;
            }

            // Binds the six insert parameters in 1-based SQLite order: id, session config id, flow
            // config id, completed as 1 or 0, synced as 1 or 0, and the payload string or SQL
            // NULL. The order must match the column list in the SQL from createQuery.
            private static void bindEntity(SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
                long id = entity.getId();
                // Starts at 1 and is cleared only when the entity is not synced.
                int syncedValue = 1;
                statement.bindLong(1, id);
                statement.bindLong(2, entity.getSessionConfigId());
                statement.bindLong(3, entity.getFlowConfigId());
                int completedValue;
                // SQLite has no boolean type, so flags are bound as integers. The branchSeed
                // updates in these branches do not affect what is bound.
                if (entity.isCompleted()) {
                    branchSeed = (branchState + 85) % 128;
                    completedValue = 1;
                } else {
                    completedValue = 0;
                }
                statement.bindLong(4, completedValue);
                if (entity.isSynced()) {
                    branchSeed = (branchState + 89) % 128;
                } else {
                    syncedValue = 0;
                }
                statement.bindLong(5, syncedValue);
                // A null payload goes through bindNull because the framework statement's
                // bindString rejects null.
                if (entity.getPayload() == null) {
                    statement.bindNull(6);
                    return;
                }
                statement.bindString(6, entity.getPayload());
            }

            // Room passes its own statement. The cast expects only DelayedOnboardingEntity objects
            // to reach this adapter; anything else throws ClassCastException.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // In this class, every counter assignment adds an odd constant to the other
                // counter, starting from branchState 0 and branchSeed 1. branchState therefore
                // stays even and branchSeed odd, so counter below is even and the throw is not
                // reached.
                branchSeed = (branchState + 19) % 128;
                bindEntity(statement, (DelayedOnboardingEntity) entity);
                int counter = branchSeed + 23;
                branchState = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
            }

            // Produces the insert SQL with decodeField, using a key char, grid offset and count
            // computed from platform calls, and interns the result. Room calls this when it builds
            // a new statement for the adapter.
            @Override
            public String createQuery() {
                branchState = (branchSeed + 99) % 128;
                char key = (char) KeyEvent.getDeadChar(0, 0);
                // Shifting a small platform value right by 16 gives 0 for anything below 65536, so
                // terms like this add nothing to the constants they adjust.
                int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                int count = 159 - TextUtils.indexOf("", '0');
                Object[] out = new Object[1];
                decodeField(key, offset, count, out);
                // intern returns the canonical pooled instance of the decoded text, and that
                // instance is returned as the SQL.
                String query = ((String) out[0]).intern();
                int counter = branchSeed + 59;
                branchState = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                return query;
            }
        };
        // Update adapter. bind fills seven parameters, and createQuery decodes the update SQL with
        // the grid routine decodeText.
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            // Statics private to this anonymous class. Inside it they shadow the outer fields of
            // the same names.
            private static byte[] decodeBytes = null;
            private static int decodeSeed;
            private static int stepA;
            private static int stepB;
            private static int branchState;
            private static int branchSeed;
            private static char[] cipherAlphabet;
            private static char alphabetWidth;

            static {
                // decodeSeed is zeroed and then set to 169 by initDecoder, which also installs the
                // table, before the counters are initialised.
                decodeSeed = 0;
                initDecoder();
                stepA = 0;
                stepB = 1;
                branchState = 0;
                branchSeed = 1;
                cipherAlphabet = new char[]{};
                alphabetWidth = '\u599c';
            }

            // Unlike the other decodeName variants, this one grows with length and writes 3 *
            // length + 1 bytes. The first byte is 2 * seed + 102, and each further byte subtracts
            // the next table byte, read from 4 - 3 * offset onwards.
            private static String decodeName(int seed, int offset, byte length) {
                int position = 3 - offset * 3;
                int value = seed * 2 + 102;
                int last = length * 3;
                byte[] source = decodeBytes;
                byte[] result = new byte[last + 1];
                int index;
                // With a null table, the start becomes last - position. Only length 0 then avoids
                // reading the table.
                if (source == null) {
                    value = last + -position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    position++;
                    int next = index + 1;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    value += -source[position];
                    index = next;
                }
            }

            // Binds the six column values at 1 to 6 in the same order as the insert adapter, then
            // binds the id again at 7, after all column values. The SQL from createQuery needs its
            // seventh placeholder where that id belongs.
            private static void bindEntity(SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
                // Every counter assignment in this class adds an odd constant to the other
                // counter, from branchSeed 1 and branchState 0. branchSeed stays odd, so counter
                // is even, and the else branch binding positions 1, 2 and 3 runs.
                int counter = branchSeed + 99;
                branchState = counter % 128;
                int parity = counter % 2;
                int completedValue = 0;
                if (parity != 0) {
                    statement.bindLong(0, entity.getId());
                    statement.bindLong(4, entity.getSessionConfigId());
                    statement.bindLong(2, entity.getFlowConfigId());
                    if (entity.isCompleted()) {
                        completedValue = 1;
                    }
                } else {
                    statement.bindLong(1, entity.getId());
                    statement.bindLong(2, entity.getSessionConfigId());
                    statement.bindLong(3, entity.getFlowConfigId());
                    if (entity.isCompleted()) {
                        completedValue = 1;
                    }
                }
                // completedValue starts at 0 and becomes 1 only for a completed entity, so both
                // branches bind the same value at 4.
                statement.bindLong(4, completedValue);
                statement.bindLong(5, (long) (entity.isSynced() ? 1 : 0));
                if (entity.getPayload() == null) {
                    // nullCounter is branchSeed plus an odd constant, so it is even, and a null
                    // payload binds NULL at position 6.
                    int nullCounter = branchSeed + 89;
                    branchState = nullCounter % 128;
                    if (nullCounter % 2 != 0) {
                        statement.bindNull(33);
                    } else {
                        statement.bindNull(6);
                    }
                } else {
                    statement.bindString(6, entity.getPayload());
                }
                // Trailing parameter after the six column values. It carries the entity's id a
                // second time.
                statement.bindLong(7, entity.getId());
                branchSeed = (branchState + 69) % 128;
            }

            // Decodes an obfuscated pair-substituted string into out[0].
            private static void decodeText(int length, String text, byte shift, Object[] out) {
                // Decodes length characters of text in pairs over a grid of width columns. In
                // order, it maps the grid, maps the width, handles an odd last character,
                // substitutes each pair, then XORs every character with 0x359a.
                try {
                    // stepA is only set to stepB plus an odd constant, and stepB only to stepA
                    // plus an odd constant. From stepB 1 and stepA 0, stepB stays odd and stepA
                    // even, so counter is even and the throw is skipped.
                    int counter = stepB + 121;
                    stepA = counter % 128;
                    if (counter % 2 != 0) {
                        throw null;
                    }
                    // With a null text, chars is null, and only length 0 avoids reading it.
                    char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                    PairCipherState state = new PairCipherState();
                    char[] alphabet = cipherAlphabet;
                    Class<Integer> intType = int.class;
                    Throwable error;
                    decode: {
                        // Each grid character is mapped through the reflected int-to-Character
                        // method under key 136519697 into a new array. The stored cipherAlphabet
                        // is not changed.
                        if (alphabet != null) {
                            int alphabetLength = alphabet.length;
                            char[] decodedAlphabet = new char[alphabetLength];
                            for (int index = 0; index < alphabetLength; index++) {
                                stepB = (stepA + 43) % 128;
                                char symbol = alphabet[index];
                                char charValue;
                                try {
                                    Object[] args = {(int) symbol};
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(136519697);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass(
                                                android.os.Process.getGidForName("") + 48,
                                                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                                2717 - TextUtils.indexOf("", '0'));
                                        // The method name comes from decodeSeed & 7, which is 1
                                        // here, and the table's second byte. On a cache miss,
                                        // decodeBytes must therefore hold at least two bytes.
                                        byte nameSeed = (byte) (decodeSeed & 7);
                                        byte nameSize = (byte) decodeBytes[1];
                                        method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize), intType);
                                        methodCache.put(136519697, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                                decodedAlphabet[index] = charValue;
                            }
                            alphabet = decodedAlphabet;
                        }
                        // The width goes through the same mapping method as the grid characters
                        // and serves as the row length in every row * width + column index below.
                        char widthSource = alphabetWidth;
                        char width;
                        try {
                            Object[] args = {(int) widthSource};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(136519697);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) CommonConfigBuilder.resolveClass(47
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (Color.rgb(0, 0, 0) + 16777216), Gravity.getAbsoluteGravity(0, 0) + 2718);
                                byte nameSeed = (byte) (decodeSeed & 7);
                                byte nameSize = (byte) decodeBytes[1];
                                method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize), intType);
                                methodCache.put(136519697, method);
                            }
                            width = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        char[] result = new char[length];
                        int pairLimit;
                        // For an odd length, the last character is not part of any pair. It is
                        // decoded alone by subtracting shift, and the pair loop stops before it.
                        if (length % 2 != 0) {
                            // stepA is even here, so oddCounter is odd and the else branch sets
                            // pairLimit to length - 1.
                            int oddCounter = stepA + 71;
                            stepB = oddCounter % 128;
                            if (oddCounter % 2 == 0) {
                                pairLimit = length + 5;
                                result[pairLimit] = (char) (chars[pairLimit] / shift);
                            } else {
                                pairLimit = length - 1;
                                result[pairLimit] = (char) (chars[pairLimit] - shift);
                            }
                        } else {
                            pairLimit = length;
                        }
                        // The pair loop needs at least one full pair. With pairLimit 0 or 1 it is
                        // skipped and only the XOR step runs.
                        if (pairLimit > 1) {
                            state.index = 0;
                            while (true) {
                                int pairIndex = state.index;
                                if (pairIndex >= pairLimit) {
                                    break;
                                }
                                char first = chars[pairIndex];
                                state.first = first;
                                char second = chars[pairIndex + 1];
                                state.second = second;
                                // Two equal characters are decoded without the grid by subtracting
                                // shift from each. For example, shift 3 turns 'g' (103) into 'd'
                                // (100) before the final XOR.
                                if (first == second) {
                                    result[pairIndex] = (char) (first - shift);
                                    pairIndex++;
                                    result[pairIndex] = (char) (second - shift);
                                } else {
                                    Map methodCache;
                                    int pairCode;
                                    try {
                                        // The 13-argument reflected call under key -249127856
                                        // receives state and width several times and returns a
                                        // code compared with state.firstColumn. The row and column
                                        // fields of state are read right after it and are not set
                                        // beforehand in this code, so this call is what fills
                                        // them.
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
                                            int classId = 50 - Color.red(0);
                                            char classKey = (char) (android.os.Process.myTid() >> 22);
                                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                                    (convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 3217);
                                            byte nameSeed = (byte) decodeBytes[1];
                                            byte nameSize = (byte) nameSeed;
                                            String methodName = decodeName(nameSeed, nameSize, (byte) nameSize);
                                            Class[] parameterTypes = new Class[13];
                                            parameterTypes[0] = Object.class;
                                            parameterTypes[1] = Object.class;
                                            Class<Integer> intParam = int.class;
                                            parameterTypes[2] = intParam;
                                            parameterTypes[3] = Object.class;
                                            parameterTypes[4] = Object.class;
                                            parameterTypes[5] = intParam;
                                            parameterTypes[6] = Object.class;
                                            parameterTypes[7] = Object.class;
                                            parameterTypes[8] = intParam;
                                            parameterTypes[9] = Object.class;
                                            parameterTypes[10] = Object.class;
                                            parameterTypes[11] = intParam;
                                            parameterTypes[12] = Object.class;
                                            method = type.getMethod(methodName, parameterTypes);
                                            methodCache.put(-249127856, method);
                                        }
                                        pairCode = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break decode;
                                    }
                                    int firstColumn = state.firstColumn;
                                    // If the code equals the first column, a second reflected call
                                    // under key 348145677 gives the grid index of the first output
                                    // character. The second output character comes from secondRow
                                    // combined with firstColumn.
                                    if (pairCode == firstColumn) {
                                        int mappedIndex;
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
                                                int classId = 73 - TextUtils.lastIndexOf("", '0');
                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                                        (KeyEvent.getMaxKeyCode() >> 16) + 145);
                                                Class[] parameterTypes = new Class[11];
                                                parameterTypes[0] = Object.class;
                                                parameterTypes[1] = Object.class;
                                                Class<Integer> intParam = int.class;
                                                parameterTypes[2] = intParam;
                                                parameterTypes[3] = intParam;
                                                parameterTypes[4] = Object.class;
                                                parameterTypes[5] = Object.class;
                                                parameterTypes[6] = intParam;
                                                parameterTypes[7] = intParam;
                                                parameterTypes[8] = Object.class;
                                                parameterTypes[9] = intParam;
                                                parameterTypes[10] = Object.class;
                                                method = type.getMethod("", parameterTypes);
                                                methodCache.put(348145677, method);
                                            }
                                            mappedIndex = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable caught) {
                                            error = caught;
                                            break decode;
                                        }
                                        int secondIndex = state.secondRow * width + state.firstColumn;
                                        int position = state.index;
                                        result[position] = alphabet[mappedIndex];
                                        result[position + 1] = alphabet[secondIndex];
                                    } else {
                                        int firstRow = state.firstRow;
                                        int secondRow = state.secondRow;
                                        // Same row: both columns move one step left with
                                        // wrap-around and are stored back into state. Each output
                                        // takes its own row with the other character's shifted
                                        // column. With width 5, column 0 becomes (0 + 5 - 1) % 5 =
                                        // 4; adding width first keeps the value non-negative.
                                        if (firstRow == secondRow) {
                                            stepB = (stepA + 73) % 128;
                                            int secondColumn = state.secondColumn = (state.secondColumn + width
                                                    - 1) % width;
                                            int shiftedFirstColumn = state.firstColumn = (firstColumn + width - 1)
                                                    % width;
                                            int position = state.index;
                                            result[position] = alphabet[firstRow * width + secondColumn];
                                            result[position + 1] = alphabet[secondRow * width + shiftedFirstColumn];
                                        } else {
                                            // Different rows and a code other than the first
                                            // column: each character is taken from its own row and
                                            // column exactly as state now holds them, with no
                                            // shift applied here.
                                            int secondIndex = secondRow * width + state.secondColumn;
                                            int position = state.index;
                                            result[position] = alphabet[firstRow * width + firstColumn];
                                            result[position + 1] = alphabet[secondIndex];
                                        }
                                    }
                                }
                                // Moves to the next pair. The increment of pairIndex in the
                                // equal-character branch does not affect this counter.
                                state.index += 2;
                            }
                        }
                        // The XOR covers every character, including the odd last one decoded
                        // separately. XOR with 0x359a is its own inverse and turns 'A' (0x41) into
                        // 0x35db.
                        for (int index = 0; index < length; index++) {
                            stepB = (stepA + 35) % 128;
                            result[index] ^= 0x359a;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
                }
            }

            // Installs the table and sets decodeSeed to 169. decodeText then derives the name seed
            // 169 & 7 = 1 from it.
            public static void initDecoder() {
                decodeBytes = new byte[]{};
                decodeSeed = 169;
            }

            // Casts the entity and delegates to bindEntity. Room calls this for each entity passed
            // to handle.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                branchState = (branchSeed + 47) % 128;
                bindEntity(statement, (DelayedOnboardingEntity) entity);
                branchState = (branchSeed + 91) % 128;
            }

            // Decodes the update SQL through decodeText, with a length and shift computed from
            // platform calls, and returns the interned result.
            @Override
            public String createQuery() {
                branchSeed = (branchState + 115) % 128;
                int length = 162 - KeyEvent.keyCodeFromString("");
                byte shift = (byte) (79 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                Object[] out = new Object[1];
                decodeText(length, "",
                        shift, out);
                String query = ((String) out[0]).intern();
                branchState = (branchSeed + 109) % 128;
                return query;
            }
        };
        // Statement run by deleteAllInternal. Its SQL comes from the rotation decoder below, and
        // nothing is bound to it before execution.
        sharedStatement = new SharedSQLiteStatement(database) {
            private static byte[] decodeBytes = null;
            private static int decodeSeed;
            private static int stepA;
            private static int stepB;
            private static int branchState;
            private static int branchSeed;
            // Int key passed with each shifted character to the reflected two-int mapping method
            // in decodeText.
            private static int cipherKey;

            static {
                // decodeSeed is zeroed, then initDecoder sets it to 3. decodeText derives its name
                // seeds from it as decodeSeed - 2 and decodeSeed - 3.
                decodeSeed = 0;
                initDecoder();
                stepA = 0;
                stepB = 1;
                branchState = 0;
                branchSeed = 1;
                cipherKey = -778713849;
            }

            // Writes 3 * length + 1 bytes. The first byte is 3 * seed + 98, and each further byte
            // subtracts the next table byte, read from 2 * offset + 4 onwards. decodeText passes
            // length 0, so each call yields one character without reading the table.
            private static String decodeName(short seed, int offset, int length) {
                byte[] source = decodeBytes;
                int last = length * 3;
                int position = offset * 2 + 4;
                int value = seed * 3 + 98;
                byte[] result = new byte[last + 1];
                int index;
                // With a null table, the start becomes last - value and reading would begin one
                // byte later. Only length 0 avoids reading the table.
                if (source == null) {
                    position++;
                    value = -value + last;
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
                    byte step = source[position];
                    position++;
                    value = -step + value;
                }
            }

            // Decodes an obfuscated, optionally rotated and reversed string into out[0].
            private static void decodeText(boolean reverse, int rotation, int length, int shift, String text,
                    Object[] out) {
                // Shifts each character by shift, maps it with cipherKey through a reflected
                // method, then optionally rotates the result left by rotation and reverses it.
                // out[0] receives exactly length characters.
                try {
                    // stepA is only set to stepB plus an odd constant, and stepB only to stepA
                    // plus an odd constant, from stepB 1 and stepA 0. stepB stays odd, so counter
                    // is even and the division by zero, which would throw ArithmeticException, is
                    // skipped.
                    int counter = stepB + 19;
                    stepA = counter % 128;
                    Object source;
                    if (counter % 2 != 0) {
                        int trap = 72 / 0;
                        if (text == null) {
                            source = text;
                        } else {
                            source = text.toCharArray();
                        }
                    } else if (text == null) {
                        source = text;
                    } else {
                        source = text.toCharArray();
                    }
                    // chars is read at every index below length, so text must have at least length
                    // characters.
                    char[] chars = (char[]) source;
                    RotationCipherState state = new RotationCipherState();
                    char[] result = new char[length];
                    // state.index drives the main loop but is only reset here. The reflected
                    // advance call under key 182075930, which receives state as both arguments, is
                    // what moves it forward.
                    state.index = 0;
                    Throwable error;
                    decode: while (true) {
                        int index = state.index;
                        if (index >= length) {
                            // Rotation moves the first rotation characters to the end. For length
                            // 5, rotation 2 and ABCDE, copy[0..2) goes to positions 3 and 4 and
                            // copy[2..5) to positions 0 to 2, giving CDEAB. A rotation larger than
                            // length gives System.arraycopy a negative position, and it throws
                            // IndexOutOfBoundsException.
                            if (rotation > 0) {
                                stepA = (stepB + 125) % 128;
                                state.rotation = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(result, 0, copy, 0, length);
                                int tail = state.rotation;
                                System.arraycopy(copy, 0, result, length - tail, tail);
                                int head = state.rotation;
                                System.arraycopy(copy, head, result, 0, length - head);
                            }
                            // Reversal fills a new array from the end of result. Like the main
                            // loop, it relies on the reflected advance call to move state.index.
                            if (reverse) {
                                char[] reversed = new char[length];
                                state.index = 0;
                                stepB = (stepA + 35) % 128;
                                while (true) {
                                    int reverseIndex = state.index;
                                    if (reverseIndex >= length) {
                                        result = reversed;
                                        break;
                                    }
                                    reversed[reverseIndex] = result[length - reverseIndex - 1];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        Map methodCache = CommonConfigBuilder.methodCache;
                                        Object method = methodCache.get(182075930);
                                        if (method == null) {
                                            Class type = (Class) CommonConfigBuilder.resolveClass(Color.green(0) + 48,
                                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                    2532 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                            byte nameSeed = (byte) (decodeSeed - 2);
                                            byte nameSize = (byte) (nameSeed - 1);
                                            method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize),
                                                    Object.class, Object.class);
                                            methodCache.put(182075930, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break decode;
                                    }
                                }
                            }
                            out[0] = new String(result);
                            return;
                        }
                        stepB = (stepA + 29) % 128;
                        // The character is shifted, kept in state.current and written to result.
                        // The reflected two-int mapping of the shifted value and cipherKey then
                        // replaces it below.
                        char symbol = result[index] = (char) (shift + (state.current = chars[index]));
                        int keyValue = cipherKey;
                        Map methodCache;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyValue;
                            args[0] = (int) symbol;
                            methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(597457832);
                            if (method == null) {
                                int classId = 45 - Color.argb(0, 0, 0, 0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                        (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 9460),
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2396);
                                byte nameSeed = (byte) (decodeSeed - 3);
                                byte nameSize = (byte) nameSeed;
                                String methodName = decodeName(nameSeed, nameSize, (byte) nameSize);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = type.getMethod(methodName, parameterTypes);
                                methodCache.put(597457832, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        result[index] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = methodCache.get(182075930);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class type = (Class) CommonConfigBuilder.resolveClass((complexToFloat > 0.0F ? 1
                                        : complexToFloat == 0.0F ? 0 : -1) + 48, (char) View.resolveSize(0, 0),
                                        View.combineMeasuredStates(0, 0) + 2532);
                                byte nameSeed = (byte) (decodeSeed - 2);
                                byte nameSize = (byte) (nameSeed - 1);
                                method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize),
                                        Object.class, Object.class);
                                methodCache.put(182075930, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
                }
            }

            public static void initDecoder() {
                decodeBytes = new byte[]{};
                decodeSeed = 3;
            }

            // branchState is never assigned in this class, so it stays 0. counter below is 101,
            // which is odd, so the throw for an even counter is skipped.
            @Override
            public String createQuery() {
                branchSeed = (branchState + 63) % 128;
                ViewConfiguration.getZoomControlsTimeout();
                ViewConfiguration.getScrollDefaultDelay();
                AndroidCharacter.getMirror('0');
                // decodeText is called with reverse false, so only the shift, mapping and rotation
                // steps apply.
                int rotation = TextUtils.getOffsetAfter("", 0) + 26;
                // AndroidCharacter.getMirror returns its argument for a character with no mirror
                // form, so length is '0' (48) minus 18, which is 30.
                int length = AndroidCharacter.getMirror('0') - 18;
                int shift = 184 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] out = new Object[1];
                decodeText(false, rotation, length, shift,
                        "",
                        out);
                String query = ((String) out[0]).intern();
                int counter = branchState + 101;
                branchSeed = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                return query;
            }
        };
    }

    /**
     * Builds the delete-all Completable for the DAO in args[0]. Completable.fromCallable runs the
     * body on each subscription, so each subscription acquires the statement again.
     */
    public static Object deleteAllInternal(Object[] args, int seed, int check, int identityHash) {
        DelayedOnboardingDao_Impl dao = (DelayedOnboardingDao_Impl) args[0];
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired before the transaction opens. The finally block ends
                // the transaction and releases the statement whether or not execution throws.
                SupportSQLiteStatement statement = dao.sharedStatement.acquire();
                dao.database.beginTransaction();
                try {
                    // The affected-row count is discarded. Completable.fromCallable ignores the
                    // returned null.
                    statement.executeUpdateDelete();
                    // Reached only if executeUpdateDelete did not throw. Without this mark,
                    // endTransaction rolls the delete back.
                    dao.database.setTransactionSuccessful();
                    return null;
                } finally {
                    dao.database.endTransaction();
                    dao.sharedStatement.release(statement);
                }
            }
        });
        // branchSeed is odd, so branchState becomes even again, which keeps the outer parity rule
        // intact.
        branchState = (branchSeed + 29) % 128;
        return completable;
    }

    // Decodes an obfuscated pair-substituted string into out[0].
    private static void decodeText(int length, String text, byte shift, Object[] out) {
        // Same grid decoding as the update adapter's decodeText, but it uses the outer class's
        // cipherAlphabet and alphabetWidth and always handles an odd length by subtracting shift
        // from the last character.
        try {
            // chars is read up to index length - 1, so text must hold at least length characters.
            // A null text works only for length 0.
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            PairCipherState state = new PairCipherState();
            char[] alphabet = DelayedOnboardingDao_Impl.cipherAlphabet;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // Maps each grid character through the reflected method under key 136519697 into a
                // fresh array, leaving the static cipherAlphabet untouched.
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        char symbol = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) symbol};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(136519697);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(46
                                        - TextUtils.lastIndexOf("", '0', 0, 0), (char) TextUtils.indexOf("", "", 0),
                                        2718 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte nameSeed = (byte) 0;
                                byte nameSize = (byte) nameSeed;
                                method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize), intType);
                                methodCache.put(136519697, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        decodedAlphabet[index] = charValue;
                    }
                    alphabet = decodedAlphabet;
                }
                // The width is mapped with the same method and then used as the row length for
                // every grid index.
                char widthSource = DelayedOnboardingDao_Impl.alphabetWidth;
                char width;
                try {
                    Object[] args = {(int) widthSource};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(136519697);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int classId = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 47;
                        char classKey = (char) TextUtils.getTrimmedLength("");
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                2717 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte nameSeed = (byte) 0;
                        byte nameSize = (byte) nameSeed;
                        method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize), intType);
                        methodCache.put(136519697, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decode;
                }
                char[] result = new char[length];
                int pairLimit;
                // For length 7, pairLimit is 6: characters 0 to 5 are decoded as three pairs and
                // character 6 alone by subtracting shift.
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    result[pairLimit] = (char) (chars[pairLimit] - shift);
                } else {
                    pairLimit = length;
                }
                if (pairLimit > 1) {
                    state.index = 0;
                    while (true) {
                        int pairIndex = state.index;
                        if (pairIndex >= pairLimit) {
                            break;
                        }
                        char first = chars[pairIndex];
                        state.first = first;
                        char second = chars[pairIndex + 1];
                        state.second = second;
                        if (first == second) {
                            // stepA is always stepB + 91 and stepB always stepA + 21, from 0 and
                            // 1, so stepA stays even. counter is therefore odd, and the else
                            // branch subtracts shift from both equal characters.
                            int counter = stepA + 21;
                            stepB = counter % 128;
                            if (counter % 2 == 0) {
                                result[pairIndex] = (char) (first + shift);
                                result[pairIndex >> 1] = (char) (second - shift);
                            } else {
                                result[pairIndex] = (char) (first - shift);
                                pairIndex++;
                                result[pairIndex] = (char) (second - shift);
                            }
                        } else {
                            Map methodCache;
                            int pairCode;
                            try {
                                // The reflected 13-argument call returns a code and fills state's
                                // row and column fields, which are read right after it.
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
                                    Class type = (Class) CommonConfigBuilder.resolveClass(View.MeasureSpec.getSize(0) + 50,
                                            (char) TextUtils.indexOf("", "", 0, 0),
                                            3217 - View.resolveSizeAndState(0, 0, 0));
                                    byte nameSeed = (byte) 0;
                                    byte nameSize = (byte) (nameSeed + 1);
                                    String methodName = decodeName(nameSeed, nameSize, (byte) (nameSize - 1));
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intParam = int.class;
                                    parameterTypes[2] = intParam;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intParam;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intParam;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intParam;
                                    parameterTypes[12] = Object.class;
                                    method = type.getMethod(methodName, parameterTypes);
                                    methodCache.put(-249127856, method);
                                }
                                pairCode = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            int firstColumn = state.firstColumn;
                            // If the code equals the first column, the first output comes from a
                            // reflected index call and the second from secondRow with firstColumn.
                            if (pairCode == firstColumn) {
                                stepA = (stepB + 91) % 128;
                                int mappedIndex;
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
                                        int classId = TextUtils.indexOf("", "") + 74;
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                                145 - Color.blue(0));
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intParam = int.class;
                                        parameterTypes[2] = intParam;
                                        parameterTypes[3] = intParam;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intParam;
                                        parameterTypes[7] = intParam;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intParam;
                                        parameterTypes[10] = Object.class;
                                        method = type.getMethod("", parameterTypes);
                                        methodCache.put(348145677, method);
                                    }
                                    mappedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                int position = state.index;
                                result[position] = alphabet[mappedIndex];
                                result[position + 1] = alphabet[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: both columns shift one step left with wrap-around, so
                                // column 0 in width 5 becomes 4. Each output then takes its own
                                // row with the other character's shifted column.
                                if (firstRow == secondRow) {
                                    int secondColumn = state.secondColumn = (state.secondColumn + width - 1)
                                            % width;
                                    int shiftedFirstColumn = state.firstColumn = (firstColumn + width - 1)
                                            % width;
                                    int position = state.index;
                                    result[position] = alphabet[firstRow * width + secondColumn];
                                    result[position + 1] = alphabet[secondRow * width + shiftedFirstColumn];
                                } else {
                                    int secondIndex = secondRow * width + state.secondColumn;
                                    int position = state.index;
                                    result[position] = alphabet[firstRow * width + firstColumn];
                                    result[position + 1] = alphabet[secondIndex];
                                }
                            }
                        }
                        // Pairs advance by two through state.index, which this loop increments
                        // itself.
                        state.index += 2;
                    }
                }
                // XOR with 0x359a flips bits in both bytes of every char and is its own inverse.
                // For example, 0x41 becomes 0x35db.
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Unwraps the InvocationTargetException that Method.invoke throws, so callers see the
            // target's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets decodeBytes and decodeSeed. The static block calls it first, so decodeName never sees
     * the null initializer.
     */
    public static void initDecoder() {
        decodeBytes = new byte[]{};
        decodeSeed = 47;
    }

    /**
     * Delegates to deleteAllInternal with this in args[0]. The returned Completable deletes
     * through the shared statement when subscribed.
     */
    @Override
    public final Completable deleteAll() {
        return (Completable) deleteAllInternal(new Object[]{this}, 1411730868, -1411730868, System.identityHashCode(this));
    }

    /**
     * Decodes the SQL and acquires the RoomSQLiteQuery immediately. The Maybe runs readAll on
     * subscription, and the query is released only in the callable's finalize.
     */
    @Override
    public final Maybe<List<DelayedOnboardingEntity>> getAll() {
        android.os.Process.myTid();
        TextUtils.lastIndexOf("", '0', 0, 0);
        // A double-tap timeout below 65536 shifted right by 16 gives 0, so the length is 32.
        int textLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 32;
        // getTouchSlop shifted right by 8 is 0 for any slop below 256, leaving a shift of 17.
        byte shift = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 17);
        Object[] out = new Object[1];
        decodeText(textLength, "",
                shift, out);
        // The interned text becomes the SQL. The argument 0 says the query binds no parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        DelayedOnboardingDao_Impl dao = this;
        // Maybe.fromCallable runs call on each subscription. readAll returns a list or throws, so
        // the Maybe emits the list, even when it is empty.
        Maybe maybe = Maybe.fromCallable(new Callable() {
            // Statics private to this callable class. They shadow the outer fields of the same
            // names.
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int stepA;
            private static int stepB;
            private static int branchState;
            private static int branchSeed;
            private static char[] cipherAlphabet;

            static {
                initDecoder();
                stepA = 0;
                stepB = 1;
                branchState = 0;
                branchSeed = 1;
                cipherAlphabet = new char[]{};
            }

            // Writes -4 * length + 1 bytes, so length must be 0 or negative. The first byte is 111
            // - seed, and each further byte subtracts the next table byte, read from 4 - 4 *
            // offset onwards.
            private static String decodeName(int length, short offset, byte seed) {
                byte[] source = decodeBytes;
                int value = 111 - seed;
                int lengthScaled = length * 4;
                int position = 3 - offset * 4;
                byte[] result = new byte[1 - lengthScaled];
                int last = 0 - lengthScaled;
                int index;
                if (source == null) {
                    value = -value + last;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    position++;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    index++;
                    value = -source[position] + value;
                }
            }

            // Decodes an obfuscated column name, masked by the given bytes, into out[0].
            private static void decodeColumn(String maskText, int[] params, boolean reverse, Object[] out) {
                // Copies count characters of the mapped grid starting at params[0]. It then, in
                // order, remaps each character through one of two reflected two-int methods chosen
                // by its mask byte, rotates left by params[3], reverses when asked, and subtracts
                // params[2] from every character when that value is positive.
                try {
                    Object source = maskText;
                    // stepA is only set to stepB + 123, and stepB only to stepA plus an odd
                    // constant, from 0 and 1. stepA stays even, so counter is odd and the branch
                    // with the division by zero is skipped.
                    int counter = stepA + 81;
                    stepB = counter % 128;
                    if (counter % 2 == 0) {
                        int trap = 12 / 0;
                        if (maskText != null) {
                            source = maskText.getBytes("");
                        }
                    } else if (maskText != null) {
                        source = maskText.getBytes("");
                    }
                    // mask holds the bytes of maskText. A null maskText leaves mask null, and the
                    // masking step is skipped.
                    byte[] mask = (byte[]) source;
                    MaskCipherState state = new MaskCipherState();
                    // params needs at least four entries: start index in the grid, character
                    // count, the amount subtracted at the end when positive, and the rotation.
                    int start = params[0];
                    int count = params[1];
                    int shiftFlag = params[2];
                    int rotation = params[3];
                    char[] alphabet = cipherAlphabet;
                    Class<Integer> intType = int.class;
                    Throwable error;
                    decode: {
                        if (alphabet != null) {
                            stepB = (stepA + 45) % 128;
                            int alphabetLength = alphabet.length;
                            char[] decodedAlphabet = new char[alphabetLength];
                            int index = 0;
                            while (index < alphabetLength) {
                                // stepB is odd here, so loopCounter is even and the else branch
                                // runs, mapping each grid character and advancing index by one.
                                int loopCounter = stepB + 123;
                                stepA = loopCounter % 128;
                                if (loopCounter % 2 != 0) {
                                    char symbol = alphabet[index];
                                    char charValue;
                                    try {
                                        Object[] args = {(int) symbol};
                                        Map methodCache = CommonConfigBuilder.methodCache;
                                        Object method = methodCache.get(-988135443);
                                        if (method == null) {
                                            int classId = (ViewConfiguration.getScrollBarSize() >> 8) + 79;
                                            float minVolume = AudioTrack.getMinVolume();
                                            Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11005),
                                                    android.os.Process.getGidForName("") + 1580);
                                            byte nameSeed = (byte) 0;
                                            byte nameSize = (byte) nameSeed;
                                            method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize), intType);
                                            methodCache.put(-988135443, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break decode;
                                    }
                                    decodedAlphabet[index] = charValue;
                                    index <<= 1;
                                } else {
                                    char symbol = alphabet[index];
                                    char charValue;
                                    try {
                                        Object[] args = {(int) symbol};
                                        Map methodCache = CommonConfigBuilder.methodCache;
                                        Object method = methodCache.get(-988135443);
                                        if (method == null) {
                                            Class type = (Class) CommonConfigBuilder.resolveClass(79
                                                    - ExpandableListView.getPackedPositionGroup(0L),
                                                    (char) (KeyEvent.getDeadChar(0, 0) + 11005),
                                                    ImageFormat.getBitsPerPixel(0) + 1580);
                                            byte nameSeed = (byte) 0;
                                            byte nameSize = (byte) nameSeed;
                                            method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize), intType);
                                            methodCache.put(-988135443, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break decode;
                                    }
                                    decodedAlphabet[index] = charValue;
                                    index++;
                                }
                            }
                            alphabet = decodedAlphabet;
                        }
                        char[] chars = new char[count];
                        // The window of count characters starting at start must lie inside the
                        // mapped grid, or System.arraycopy throws IndexOutOfBoundsException.
                        System.arraycopy(alphabet, start, chars, 0, count);
                        // Masking is chained: each character is mapped with the previously
                        // produced one, which starts as '\0', so a change early on alters every
                        // later output. A mask byte of 1 selects the method under key -1513621233,
                        // and any other value selects key -152933715. mask must cover count bytes.
                        if (mask != null) {
                            char[] masked = new char[count];
                            state.index = 0;
                            char previous = '\0';
                            while (true) {
                                int index = state.index;
                                if (index >= count) {
                                    chars = masked;
                                    break;
                                }
                                if (mask[index] == 1) {
                                    char symbol = chars[index];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) symbol;
                                        Map methodCache = CommonConfigBuilder.methodCache;
                                        Object method = methodCache.get(-1513621233);
                                        if (method == null) {
                                            int classId = TextUtils.indexOf("", '0', 0) + 75;
                                            char classKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 30965);
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                            method = ((Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                    + 372)).getMethod("", intType, intType);
                                            methodCache.put(-1513621233, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break decode;
                                    }
                                    masked[index] = charValue;
                                } else {
                                    char symbol = chars[index];
                                    char charValue;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) symbol;
                                        Map methodCache = CommonConfigBuilder.methodCache;
                                        Object method = methodCache.get(-152933715);
                                        if (method == null) {
                                            int classId = 39 - Color.green(0);
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                                    (char) (17521 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                    TextUtils.getOffsetAfter("", 0) + 1993);
                                            byte nameSeed = (byte) 0;
                                            method = type.getMethod(decodeName(nameSeed, (byte) nameSeed,
                                                    (byte) decodeBytes.length), intType, intType);
                                            methodCache.put(-152933715, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break decode;
                                    }
                                    masked[index] = charValue;
                                }
                                // previous takes the value just written, before the advance call.
                                // That reflected call under key 656832001 is what moves
                                // state.index in this loop.
                                previous = masked[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(656832001);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class type = (Class) CommonConfigBuilder.resolveClass(44
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                (char) (48504 - Color.green(0)), 2071 - TextUtils.indexOf("", '0'));
                                        byte nameSeed = (byte) 0;
                                        byte nameSize = (byte) nameSeed;
                                        method = type.getMethod(decodeName(nameSeed, nameSize, (byte) (nameSize + 1)),
                                                Object.class, Object.class);
                                        methodCache.put(656832001, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                            }
                        }
                        // Here head is count - rotation. copy[0..rotation) goes to the end and
                        // copy[rotation..count) to the front, so ABCDE with rotation 2 becomes
                        // CDEAB.
                        if (rotation > 0) {
                            char[] copy = new char[count];
                            System.arraycopy(chars, 0, copy, 0, count);
                            int head = count - rotation;
                            System.arraycopy(copy, 0, chars, head, rotation);
                            System.arraycopy(copy, rotation, chars, 0, head);
                        }
                        // Reverses into a new array. Unlike the masking loop, this loop advances
                        // state.index itself.
                        if (reverse) {
                            stepB = (stepA + 55) % 128;
                            char[] reversed = new char[count];
                            state.index = 0;
                            while (true) {
                                int index = state.index;
                                if (index >= count) {
                                    break;
                                }
                                reversed[index] = chars[count - index - 1];
                                index++;
                                state.index = index;
                            }
                            chars = reversed;
                        }
                        // Every character is lowered by params[2], the same entry as shiftFlag, so
                        // a zero or negative value skips this step. For example, with 1, 'f'
                        // becomes 'e'.
                        if (shiftFlag > 0) {
                            state.index = 0;
                            while (true) {
                                int index = state.index;
                                if (index >= count) {
                                    break;
                                }
                                chars[index] -= params[2];
                                index++;
                                state.index = index;
                            }
                        }
                        out[0] = new String(chars);
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
                }
            }

            // Installs the table and sets decodeSeed to 216. The static block calls it before the
            // counters are set.
            public static void initDecoder() {
                decodeBytes = new byte[]{};
                decodeSeed = 216;
            }

            // Runs the query, finds the six column indexes by decoded name and builds one entity
            // per row. The cursor is closed on every path: after a failed lookup, after the last
            // row, and after a failure while reading.
            private List<DelayedOnboardingEntity> readAll() throws Exception {
                try {
                    // Passing false skips copying the result into a separate cursor, and the null
                    // argument supplies no cancellation signal.
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    int idColumn;
                    int flowConfigIdColumn;
                    int createdAtColumn;
                    int completedColumn;
                    int syncedColumn;
                    int payloadColumn;
                    List<DelayedOnboardingEntity> list;
                    Throwable error;
                    try {
                        int[] idParams = {};
                        Object[] idName = new Object[1];
                        // Each name is decoded with its own parameters and reverse flag and
                        // interned. getColumnIndexOrThrow throws when the cursor lacks that
                        // column, and the catch below then closes the cursor and rethrows.
                        decodeColumn("", idParams, true, idName);
                        idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                        int[] flowConfigIdParams = {};
                        Object[] flowConfigIdName = new Object[1];
                        decodeColumn("", flowConfigIdParams, false, flowConfigIdName);
                        flowConfigIdColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) flowConfigIdName[0]).intern());
                        int[] createdAtParams = {};
                        Object[] createdAtName = new Object[1];
                        decodeColumn("", createdAtParams, false, createdAtName);
                        createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) createdAtName[0]).intern());
                        int[] completedParams = {};
                        Object[] completedName = new Object[1];
                        decodeColumn("", completedParams, true, completedName);
                        completedColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) completedName[0]).intern());
                        int[] syncedParams = {};
                        Object[] syncedName = new Object[1];
                        decodeColumn("", syncedParams, true, syncedName);
                        syncedColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) syncedName[0]).intern());
                        int[] payloadParams = {};
                        Object[] payloadName = new Object[1];
                        decodeColumn("", payloadParams, true, payloadName);
                        payloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) payloadName[0]).intern());
                        // Presized to the row count the cursor reports.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable caught) {
                        error = caught;
                        cursor.close();
                        throw error;
                    }
                    // Every counter assignment in this class adds an odd constant to the other
                    // counter, from branchState 0 and branchSeed 1. branchState stays even and
                    // branchSeed odd, and the row reading below relies on that.
                    branchState = (branchSeed + 17) % 128;
                    while (true) {
                        boolean moveToNext;
                        try {
                            moveToNext = cursor.moveToNext();
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        if (!moveToNext) {
                            cursor.close();
                            branchSeed = (branchState + 97) % 128;
                            return list;
                        }
                        // With branchSeed odd, counter is even and parity is 0, so each row is
                        // read through the normal path.
                        int counter = branchSeed + 73;
                        branchState = counter % 128;
                        int parity = counter % 2;
                        long id;
                        long flowConfigId;
                        long createdAt;
                        boolean completed;
                        boolean synced;
                        readFlags: {
                            try {
                                if (parity != 0) {
                                    cursor.getLong(idColumn);
                                    cursor.getLong(flowConfigIdColumn);
                                    cursor.getLong(createdAtColumn);
                                    cursor.getInt(completedColumn);
                                    throw null;
                                }
                                id = cursor.getLong(idColumn);
                                flowConfigId = cursor.getLong(flowConfigIdColumn);
                                createdAt = cursor.getLong(createdAtColumn);
                                completed = cursor.getInt(completedColumn) != 0;
                                // A stored 0 gives false. Any other value sets synced from
                                // syncedParity; branchState is even, so syncedCounter is odd and
                                // synced becomes true.
                                if (cursor.getInt(syncedColumn) == 0) {
                                    synced = false;
                                    break readFlags;
                                }
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            int syncedCounter = branchState + 21;
                            branchSeed = syncedCounter % 128;
                            int syncedParity = syncedCounter % 2;
                            try {
                                synced = syncedParity != 0;
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                        }
                        try {
                            // A NULL payload column yields a null payload string instead of
                            // calling getString.
                            String payload = cursor.isNull(payloadColumn) ? null : cursor.getString(payloadColumn);
                            // The constructor takes the six values in lookup order: id, the next
                            // two longs, completed, synced and payload.
                            list.add(new DelayedOnboardingEntity(id, flowConfigId, createdAt, completed, synced, payload));
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    // Reached only when a cursor call or the entity creation threw. The cursor is
                    // closed before the error is rethrown.
                    cursor.close();
                    throw error;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // branchState is even, so counter is odd and readAll runs once through the else
            // branch.
            @Override
            public Object call() throws Exception {
                int counter = branchState + 67;
                branchSeed = counter % 128;
                List<DelayedOnboardingEntity> list;
                if (counter % 2 == 0) {
                    list = readAll();
                    int trap = 73 / 0;
                } else {
                    list = readAll();
                }
                branchSeed = (branchState + 87) % 128;
                return list;
            }

            // Releases the RoomSQLiteQuery back to Room's pool when the garbage collector
            // finalizes this callable, not when the read finishes.
            @Override
            public void finalize() {
                branchState = (branchSeed + 85) % 128;
                query.release();
                branchState = (branchSeed + 9) % 128;
            }

            // The cast to the type parameter is erased at run time, so the original throwable is
            // thrown as it is, checked or not. The RuntimeException return type only lets callers
            // write throw sneakyThrow(e).
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        branchState = (branchSeed + 69) % 128;
        return maybe;
    }

    /**
     * Follows the getAll pattern, but the result is a Single from RxRoom.createSingle, and column
     * names come from the XOR-based decodeColumn.
     */
    @Override
    public final Single<List<DelayedOnboardingEntity>> getCompletedUnsyncedOnboardings() {
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getDoubleTapTimeout();
        // getPackedPositionChild returns -1 for a position that is not a child, and 0L is not one,
        // so the length is 73 and the shift 47.
        int textLength = 72 - ExpandableListView.getPackedPositionChild(0L);
        byte shift = (byte) (46 - ExpandableListView.getPackedPositionChild(0L));
        Object[] out = new Object[1];
        decodeText(textLength, "",
                shift, out);
        // The query binds no parameters, and it is acquired now, before any subscription.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        DelayedOnboardingDao_Impl dao = this;
        // RxRoom.createSingle runs call on subscription and emits the list it returns.
        Single single = RxRoom.createSingle(new Callable() {
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int stepA;
            private static int stepB;
            private static int branchState;
            private static int branchSeed;
            // Mixed with a fixed constant and then XORed into each value decoded by decodeColumn.
            private static long cipherKey;

            static {
                initDecoder();
                stepA = 0;
                stepB = 1;
                branchState = 0;
                branchSeed = 1;
                cipherKey = -2669749531994975823L;
            }

            // Writes -3 * length + 1 bytes, so length must be 0 or negative. The first byte is 105
            // - 4 * seed, and each further byte adds the next table byte, read from 4 - 3 * offset
            // onwards.
            private static String decodeName(short length, byte offset, short seed) {
                int position = 3 - offset * 3;
                int value = 105 - seed * 4;
                int lengthScaled = length * 3;
                byte[] source = decodeBytes;
                byte[] result = new byte[1 - lengthScaled];
                int last = 0 - lengthScaled;
                int index;
                if (source == null) {
                    value = last + value;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    int next = index + 1;
                    position++;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    value += source[position];
                    index = next;
                }
            }

            // Decodes an obfuscated column name with the given key into out[0].
            private static void decodeColumn(String text, int key, Object[] out) {
                // One output character per character of text. Each character becomes a long
                // through a reflected call given the character and state, is XORed with cipherKey
                // ^ 0x7924f04176545a52L, and is narrowed to its low 16 bits in a second pass.
                try {
                    char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                    XorCipherState state = new XorCipherState();
                    state.key = key;
                    // chars.length is read immediately, so a null text throws NullPointerException
                    // here.
                    int length = chars.length;
                    long[] decoded = new long[length];
                    state.index = 0;
                    Throwable error;
                    while (true) {
                        int index = state.index;
                        // Both passes test state.index but never increment it. The reflected call
                        // under key -693219838, given state, is what advances it.
                        if (index < chars.length) {
                            char symbol = chars[index];
                            Map methodCache;
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) symbol;
                                methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-889751658);
                                if (method == null) {
                                    method = ((Class) CommonConfigBuilder.resolveClass(71 - View.combineMeasuredStates(0, 0),
                                            (char) View.MeasureSpec.getMode(0),
                                            ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    methodCache.put(-889751658, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            // XOR is associative and order-free, so this equals XORing the
                            // reflected result, cipherKey and the constant together.
                            decoded[index] = longValue ^ (cipherKey ^ 0x7924f04176545a52L);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = methodCache.get(-693219838);
                                if (method == null) {
                                    int classId = 87 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 955);
                                    byte nameSeed = (byte) 0;
                                    byte nameSize = (byte) nameSeed;
                                    method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize),
                                            Object.class, Object.class);
                                    methodCache.put(-693219838, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            stepB = (stepA + 57) % 128;
                            continue;
                        }
                        char[] result = new char[length];
                        state.index = 0;
                        while (true) {
                            int resultIndex = state.index;
                            if (resultIndex >= chars.length) {
                                out[0] = new String(result);
                                return;
                            }
                            stepA = (stepB + 5) % 128;
                            // Keeps the low 16 bits of each decoded long as the output character.
                            result[resultIndex] = (char) (int) decoded[resultIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-693219838);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(Drawable.resolveOpacity(0, 0) + 87,
                                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            Color.green(0) + 955);
                                    byte nameSeed = (byte) 0;
                                    byte nameSize = (byte) nameSeed;
                                    method = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize),
                                            Object.class, Object.class);
                                    methodCache.put(-693219838, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
                }
            }

            // Same cursor handling as readAll, with column names from the XOR decoder. completed
            // and synced are true for any nonzero stored integer, and payload is null for a NULL
            // column.
            private List<DelayedOnboardingEntity> readUnsynced() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    int idColumn;
                    int flowConfigIdColumn;
                    int createdAtColumn;
                    int completedColumn;
                    int syncedColumn;
                    int payloadColumn;
                    List<DelayedOnboardingEntity> list;
                    Throwable error;
                    try {
                        // Each column has its own key, a constant adjusted by platform calls. A
                        // small velocity shifted right by 16 contributes 0.
                        int idKey = 11483 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        Object[] idName = new Object[1];
                        decodeColumn("", idKey, idName);
                        idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                        int flowConfigIdKey = 3546 - (byte) KeyEvent.getModifierMetaStateMask();
                        Object[] flowConfigIdName = new Object[1];
                        decodeColumn("",
                                flowConfigIdKey, flowConfigIdName);
                        flowConfigIdColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) flowConfigIdName[0]).intern());
                        int createdAtKey = 28901 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] createdAtName = new Object[1];
                        decodeColumn("", createdAtKey,
                                createdAtName);
                        createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) createdAtName[0]).intern());
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // A positive zoom-controls timeout gives a sign of 1, so the key is 3 - 1
                        // = 2.
                        int completedKey = 3 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] completedName = new Object[1];
                        decodeColumn("", completedKey, completedName);
                        completedColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) completedName[0]).intern());
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the key
                        // is 65203.
                        int syncedKey = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 65203;
                        Object[] syncedName = new Object[1];
                        decodeColumn("", syncedKey, syncedName);
                        syncedColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) syncedName[0]).intern());
                        int payloadKey = 14813 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        Object[] payloadName = new Object[1];
                        decodeColumn("", payloadKey, payloadName);
                        payloadColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) payloadName[0]).intern());
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable caught) {
                        error = caught;
                        cursor.close();
                        throw error;
                    }
                    while (true) {
                        readRow: {
                            long id;
                            long flowConfigId;
                            long createdAt;
                            int completedValue;
                            try {
                                // Rows are read until moveToNext returns false. The labelled break
                                // then leads to the close-and-return after the loop.
                                if (!cursor.moveToNext()) {
                                    break readRow;
                                }
                                id = cursor.getLong(idColumn);
                                flowConfigId = cursor.getLong(flowConfigIdColumn);
                                createdAt = cursor.getLong(createdAtColumn);
                                completedValue = cursor.getInt(completedColumn);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            boolean completed;
                            // Any nonzero stored value means completed. The branchSeed updates do
                            // not affect the value.
                            if (completedValue != 0) {
                                branchSeed = (branchState + 41) % 128;
                                completed = true;
                            } else {
                                branchSeed = (branchState + 83) % 128;
                                completed = false;
                            }
                            boolean synced;
                            String payload;
                            readPayload: {
                                try {
                                    synced = cursor.getInt(syncedColumn) != 0;
                                    // A NULL payload column gives null instead of a getString
                                    // call.
                                    if (cursor.isNull(payloadColumn)) {
                                        payload = null;
                                        break readPayload;
                                    }
                                    payload = cursor.getString(payloadColumn);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break;
                                }
                                branchSeed = (branchState + 115) % 128;
                            }
                            try {
                                list.add(new DelayedOnboardingEntity(id, flowConfigId, createdAt, completed, synced,
                                        payload));
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            branchState = (branchSeed + 59) % 128;
                            continue;
                        }
                        // Normal end: the cursor is closed and the list, possibly empty, is
                        // returned.
                        cursor.close();
                        return list;
                    }
                    // Reached only after a caught failure. The cursor is closed before the error
                    // is rethrown.
                    cursor.close();
                    throw error;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            public static void initDecoder() {
                decodeBytes = new byte[]{};
                decodeSeed = 237;
            }

            // Runs readUnsynced once and returns its list for RxRoom to emit.
            @Override
            public Object call() throws Exception {
                branchState = (branchSeed + 109) % 128;
                List<DelayedOnboardingEntity> list = readUnsynced();
                branchSeed = (branchState + 35) % 128;
                return list;
            }

            // branchSeed stays odd in this class, because each assignment adds an odd constant to
            // an even branchState and branchState is only set from branchSeed plus an odd
            // constant. counter is therefore even, and the query is released once without the
            // throw.
            @Override
            public void finalize() {
                int counter = branchSeed + 115;
                branchState = counter % 128;
                if (counter % 2 != 0) {
                    query.release();
                    throw null;
                }
                query.release();
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        // branchSeed is odd, so counter is even and the division by zero is skipped, and
        // branchState stays even.
        int counter = branchSeed + 81;
        branchState = counter % 128;
        if (counter % 2 != 0) {
            int trap = 65 / 0;
        }
        return single;
    }

    /**
     * Binds the id at index 1. The returned Maybe completes empty when no row matches, because
     * readEntity then returns null and Maybe.fromCallable treats null as empty.
     */
    @Override
    public final Maybe<DelayedOnboardingEntity> getDelayedOnboardingById(long id) {
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getTouchSlop();
        // A double-tap timeout below 65536 shifted right by 16 gives 0, so the length is 45.
        int textLength = 45 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the shift is 12.
        byte shift = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12);
        Object[] out = new Object[1];
        decodeText(textLength, "",
                shift, out);
        // One parameter: the id bound at 1-based index 1 on the next line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        query.bindLong(1, id);
        DelayedOnboardingDao_Impl dao = this;
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            // Short table that decodeColumn reads when the byte table is absent.
            private static short[] cipherShorts;
            private static int stepA;
            private static int stepB;
            private static int branchState;
            private static int branchSeed;
            // keyOffset, keyBase and keyStep feed decodeColumn. keyBase goes into the length call,
            // keyOffset into the table index, and keyStep into the reflected append call. Before
            // keyOffset and keyBase are used as numbers, they are XORed with a long constant.
            private static int keyOffset;
            private static int keyBase;
            private static int keyStep;
            private static byte[] cipherBytes;

            static {
                initDecoder();
                stepA = 0;
                stepB = 1;
                branchState = 0;
                branchSeed = 1;
                keyOffset = 961501785;
                keyBase = -524715993;
                keyStep = -357952747;
                cipherBytes = new byte[]{};
            }

            // Writes -4 * length + 1 bytes, so length must be 0 or negative. The first byte is 122
            // - seed, and each further byte adds the next table byte, read from 4 - 3 * offset
            // onwards. decodeColumn always passes length 0.
            private static String decodeName(byte seed, byte length, byte offset) {
                int value = 122 - seed;
                int lengthScaled = length * 4;
                byte[] source = decodeBytes;
                int position = 4 - offset * 3;
                byte[] result = new byte[1 - lengthScaled];
                int last = 0 - lengthScaled;
                int index;
                if (source == null) {
                    value += position;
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
                    value = source[position] + value;
                    position++;
                }
            }

            // Looks up the six columns, moves to the first row only and builds one entity from it.
            // With no rows, entity stays null and null is returned, and every exit closes the
            // cursor.
            private DelayedOnboardingEntity readEntity() throws Exception {
                try {
                    RoomDatabase database = dao.database;
                    RoomSQLiteQuery roomQuery = query;
                    String nullPayload = null;
                    DelayedOnboardingEntity entity = null;
                    Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                    readDone: {
                        int syncedColumn;
                        int payloadColumn;
                        long entityId;
                        long flowConfigId;
                        long createdAt;
                        boolean completed;
                        Throwable error;
                        readCompleted: {
                            try {
                                // Each column name comes from five numbers: a step, a mask, a
                                // shift, a length seed and a start position in the table. Each is
                                // a constant adjusted by platform calls.
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int idStep = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        - 169044756;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                byte idMask = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                short idShift = (short) (ImageFormat.getBitsPerPixel(0) + 1);
                                int idLengthSeed = View.combineMeasuredStates(0, 0) - 76;
                                int idStart = 638180816 - (ViewConfiguration.getEdgeSlop() >> 16);
                                Object[] idName = new Object[1];
                                decodeColumn(idStep, idMask, idShift, idLengthSeed, idStart, idName);
                                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) idName[0]).intern());
                                int flowConfigIdStep = -169044745 - (KeyEvent.getMaxKeyCode() >> 16);
                                byte flowConfigIdMask = (byte) TextUtils.indexOf("", "");
                                short flowConfigIdShift = (short) (ViewConfiguration.getEdgeSlop() >> 16);
                                int flowConfigIdLengthSeed = Color.green(0) - 61;
                                int flowConfigIdStart = View.MeasureSpec.getSize(0) + 638180817;
                                Object[] flowConfigIdName = new Object[1];
                                decodeColumn(flowConfigIdStep, flowConfigIdMask, flowConfigIdShift, flowConfigIdLengthSeed,
                                        flowConfigIdStart, flowConfigIdName);
                                int flowConfigIdColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) flowConfigIdName[0]).intern());
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int createdAtStep = -169044757 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                byte createdAtMask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                short createdAtShift = (short) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                                int createdAtLengthSeed = -65 - TextUtils.lastIndexOf("", '0', 0);
                                int createdAtStart = TextUtils.lastIndexOf("", '0', 0) + 638180834;
                                Object[] createdAtName = new Object[1];
                                decodeColumn(createdAtStep, createdAtMask, createdAtShift, createdAtLengthSeed,
                                        createdAtStart, createdAtName);
                                int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) createdAtName[0]).intern());
                                int completedStep = (ViewConfiguration.getEdgeSlop() >> 16) - 169044755;
                                byte completedMask = (byte) TextUtils.getOffsetAfter("", 0);
                                short completedShift = (short) KeyEvent.keyCodeFromString("");
                                int completedLengthSeed = (android.os.Process.myPid() >> 22) - 66;
                                int completedStart = View.resolveSizeAndState(0, 0, 0) + 638180846;
                                Object[] completedName = new Object[1];
                                decodeColumn(completedStep, completedMask, completedShift, completedLengthSeed,
                                        completedStart, completedName);
                                int completedColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) completedName[0]).intern());
                                int syncedStep = TextUtils.indexOf("", '0') - 169044754;
                                byte syncedMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                short syncedShift = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int syncedLengthSeed = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 69;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int syncedStart = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 638180856;
                                Object[] syncedName = new Object[1];
                                decodeColumn(syncedStep, syncedMask, syncedShift, syncedLengthSeed, syncedStart, syncedName);
                                syncedColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) syncedName[0]).intern());
                                int payloadStep = -169044746 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                byte payloadMask = (byte) (android.os.Process.myTid() >> 22);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                short payloadShift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                int payloadLengthSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) - 67;
                                float maxVolume = AudioTrack.getMaxVolume();
                                int payloadStart = 638180866 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                Object[] payloadName = new Object[1];
                                decodeColumn(payloadStep, payloadMask, payloadShift, payloadLengthSeed, payloadStart,
                                        payloadName);
                                payloadColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) payloadName[0]).intern());
                                // No row: the labelled break skips straight to closing the cursor
                                // and returning null.
                                if (!cursor.moveToFirst()) {
                                    break readDone;
                                }
                                entityId = cursor.getLong(idColumn);
                                flowConfigId = cursor.getLong(flowConfigIdColumn);
                                createdAt = cursor.getLong(createdAtColumn);
                                // Any nonzero stored value sets completed to true after this
                                // block.
                                if (cursor.getInt(completedColumn) == 0) {
                                    completed = false;
                                    break readCompleted;
                                }
                            } catch (Throwable caught) {
                                error = caught;
                                cursor.close();
                                throw error;
                            }
                            branchState = (branchSeed + 27) % 128;
                            completed = true;
                        }
                        boolean synced;
                        readSynced: {
                            try {
                                if (cursor.getInt(syncedColumn) == 0) {
                                    synced = false;
                                    break readSynced;
                                }
                            } catch (Throwable caught) {
                                error = caught;
                                cursor.close();
                                throw error;
                            }
                            branchState = (branchSeed + 47) % 128;
                            synced = true;
                        }
                        try {
                            // A NULL payload column yields null through nullPayload.
                            String payload = !cursor.isNull(payloadColumn) ? cursor.getString(payloadColumn)
                                    : nullPayload;
                            entity = new DelayedOnboardingEntity(entityId, flowConfigId, createdAt, completed, synced,
                                    payload);
                            break readDone;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                        // Reached only when building the entity threw. The cursor is closed and
                        // the error rethrown.
                        cursor.close();
                        throw error;
                    }
                    cursor.close();
                    return entity;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Decodes an obfuscated column name from the byte or short table into out[0].
            private static void decodeColumn(int step, byte mask, short shift, int lengthSeed, int start, Object[] out) {
                // Builds the name with a StringBuilder. A reflected call gives the length, the
                // first character comes from a reflected append call, and each later character is
                // the previous one plus a table value adjusted by shift and mask.
                try {
                    ChainCipherState state = new ChainCipherState();
                    StringBuilder builder = new StringBuilder();
                    int base = keyBase;
                    Throwable error;
                    decode: {
                        Object[] args;
                        Map methodCache;
                        Object method;
                        try {
                            args = new Object[2];
                            args[1] = base;
                            args[0] = lengthSeed;
                            methodCache = CommonConfigBuilder.methodCache;
                            method = methodCache.get(-1293342587);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        Class<Integer> intType = int.class;
                        int count;
                        try {
                            if (method == null) {
                                int classId = 39 - Color.blue(0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 17521), TextUtils.getOffsetBefore("", 0) + 1993);
                                byte nameSize = (byte) 0;
                                method = type.getMethod(decodeName((byte) 55, nameSize, (byte) nameSize), intType, intType);
                                methodCache.put(-1293342587, method);
                            }
                            // The length comes from a reflected two-int method given lengthSeed
                            // and keyBase. A result of -1 means the length must be read from a
                            // table, so fromTable is set to 1.
                            count = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        int fromTable;
                        if (count == -1) {
                            fromTable = 1;
                        } else {
                            fromTable = 0;
                        }
                        if (fromTable != 0) {
                            // The byte table is mapped through a reflected one-int method into a
                            // new array. Only whether that array exists matters next, since the
                            // following read uses the original cipherBytes.
                            byte[] bytes = cipherBytes;
                            if (bytes != null) {
                                int bytesLength = bytes.length;
                                byte[] decodedBytes = new byte[bytesLength];
                                stepA = (stepB + 113) % 128;
                                for (int index = 0; index < bytesLength; index++) {
                                    byte symbol = bytes[index];
                                    byte byteValue;
                                    try {
                                        Object[] byteArgs = {(int) symbol};
                                        Map byteMethodCache = CommonConfigBuilder.methodCache;
                                        Object byteMethod = byteMethodCache.get(-987807742);
                                        if (byteMethod == null) {
                                            Class type = (Class) CommonConfigBuilder.resolveClass(79
                                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                                    (char) (11005 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                                    1579 - (android.os.Process.myTid() >> 22));
                                            byte nameSeed = (byte) 0;
                                            byte nameSize = (byte) nameSeed;
                                            byteMethod = type.getMethod(decodeName(nameSeed, nameSize, (byte) nameSize),
                                                    intType);
                                            byteMethodCache.put(-987807742, byteMethod);
                                        }
                                        byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break decode;
                                    }
                                    decodedBytes[index] = byteValue;
                                }
                                bytes = decodedBytes;
                            }
                            // With a byte table, a reflected call maps start and keyOffset to an
                            // index. The table byte there, XORed with the constant, plus keyBase
                            // XORed with the constant, gives the length, truncated to a byte.
                            // Without one, the short table is read at start plus the XORed
                            // keyOffset and truncated to a short.
                            if (bytes != null) {
                                stepB = (stepA + 85) % 128;
                                byte[] source = cipherBytes;
                                int offset = keyOffset;
                                int mappedIndex;
                                try {
                                    Object[] indexArgs = new Object[2];
                                    indexArgs[1] = offset;
                                    indexArgs[0] = start;
                                    Map indexMethodCache = CommonConfigBuilder.methodCache;
                                    Object indexMethod = indexMethodCache.get(-1293342587);
                                    if (indexMethod == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass(39
                                                - Gravity.getAbsoluteGravity(0, 0),
                                                (char) (17519 - android.os.Process.getGidForName("")),
                                                View.resolveSizeAndState(0, 0, 0) + 1993);
                                        byte nameSize = (byte) 0;
                                        indexMethod = type.getMethod(decodeName((byte) 55, nameSize, (byte) nameSize),
                                                intType, intType);
                                        indexMethodCache.put(-1293342587, indexMethod);
                                    }
                                    mappedIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                                // The int and byte casts drop the high bits, so only the lowest
                                // byte of the long constant affects the table value.
                                count = (byte) ((byte) (int) (source[mappedIndex] ^ 0x8c09094e0b97869L)
                                        + (int) (keyBase ^ 0x8c09094e0b97869L));
                            } else {
                                count = (short) ((short) (int) (cipherShorts[start
                                        + (int) (keyOffset ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                                        + (int) (keyBase ^ 0x8c09094e0b97869L));
                            }
                        }
                        // A length of 0 or below appends nothing, and out[0] gets an empty string.
                        if (count > 0) {
                            // Characters are read backwards from start + count - 2 plus the XORed
                            // keyOffset, one further on when the length came from the table.
                            state.position = start + count - 2 + (int) (keyOffset ^ 0x8c09094e0b97869L)
                                    + fromTable;
                            int stepValue = keyStep;
                            Object appended;
                            // The reflected append call takes state, step, keyStep and the builder
                            // and returns a StringBuilder. state.current is appended to that
                            // builder and is not set anywhere else in this code, so the call must
                            // set the first character.
                            try {
                                Object[] appendArgs = new Object[4];
                                appendArgs[3] = builder;
                                appendArgs[2] = stepValue;
                                appendArgs[1] = step;
                                appendArgs[0] = state;
                                Map appendMethodCache = CommonConfigBuilder.methodCache;
                                Object appendMethod = appendMethodCache.get(1823500468);
                                if (appendMethod == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(32 - Color.green(0),
                                            (char) View.MeasureSpec.getSize(0), 2156 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte nameSize = (byte) 0;
                                    appendMethod = type.getMethod(decodeName((byte) 51, nameSize, (byte) nameSize),
                                            Object.class, intType, intType, Object.class);
                                    appendMethodCache.put(1823500468, appendMethod);
                                }
                                appended = ((Method) appendMethod).invoke(null, appendArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            ((StringBuilder) appended).append(state.current);
                            // previous chains the characters: each later one is computed by adding
                            // to it.
                            state.previous = state.current;
                            byte[] bytes = cipherBytes;
                            // Here the table is XORed byte by byte with the constant instead of
                            // mapped reflectively. Only whether the result exists picks the byte
                            // table over the short table, and the loop below reads the raw tables.
                            if (bytes != null) {
                                int bytesLength = bytes.length;
                                byte[] decodedBytes = new byte[bytesLength];
                                stepA = (stepB + 5) % 128;
                                for (int index = 0; index < bytesLength; index++) {
                                    decodedBytes[index] = (byte) (int) (bytes[index] ^ 0x8c09094e0b97869L);
                                }
                                bytes = decodedBytes;
                            }
                            int useBytes;
                            int nextIndex;
                            if (bytes != null) {
                                useBytes = 1;
                                nextIndex = 1;
                            } else {
                                nextIndex = 1;
                                useBytes = 0;
                            }
                            // Starts at index 1 because the first character is already appended.
                            // The loop stops once count characters exist.
                            while (true) {
                                state.index = nextIndex;
                                if (state.index >= count) {
                                    break;
                                }
                                stepA = (stepB + 59) % 128;
                                if (useBytes != 0) {
                                    // The table is read backwards through state.position--. The
                                    // new character is previous + ((symbol + shift) ^ mask), with
                                    // symbol + shift narrowed to the table's width before the XOR.
                                    // For example, previous 100, symbol 3, shift 0 and mask 0 give
                                    // 103.
                                    byte symbol = (byte) (int) (cipherBytes[state.position--] ^ 0x8c09094e0b97869L);
                                    state.current = (char) (state.previous + ((byte) (symbol + shift) ^ mask));
                                } else {
                                    short symbol = (short) (int) (cipherShorts[state.position--]
                                            ^ 0x8c09094e0b97869L);
                                    state.current = (char) (state.previous + ((short) (symbol + shift) ^ mask));
                                }
                                builder.append(state.current);
                                state.previous = state.current;
                                nextIndex = state.index + 1;
                            }
                        }
                        // The built name goes to out[0] for the caller to intern and look up.
                        out[0] = builder.toString();
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
                }
            }

            // Installs the table and sets decodeSeed to 219. The static block calls it first.
            public static void initDecoder() {
                decodeBytes = new byte[]{};
                decodeSeed = 219;
            }

            // Runs readEntity once. Its null result for a missing row becomes an empty Maybe.
            @Override
            public Object call() throws Exception {
                branchSeed = (branchState + 117) % 128;
                DelayedOnboardingEntity entity = readEntity();
                branchState = (branchSeed + 19) % 128;
                return entity;
            }

            @Override
            public void finalize() {
                // branchState stays even and branchSeed odd in this class, so counter is odd and
                // the first throw is skipped. The query is then released once, and releaseCounter
                // = branchSeed + 7 is even, so the second throw is skipped too.
                int counter = branchState + 87;
                branchSeed = counter % 128;
                if (counter % 2 == 0) {
                    query.release();
                    throw null;
                }
                query.release();
                int releaseCounter = branchSeed + 7;
                branchState = releaseCounter % 128;
                if (releaseCounter % 2 != 0) {
                    throw null;
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        // branchState is even, so counter is odd and branchSeed stays odd, and the throw for an
        // even counter is skipped.
        int counter = branchState + 9;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return maybe;
    }

    /**
     * Binds the id at index 1. The returned Single emits one long read from the first column of
     * the first row, and fails with EmptyResultSetException when there is no row or that value is
     * NULL.
     */
    @Override
    public final Single<Long> getFlowConfigId(long id) {
        ViewConfiguration.getTapTimeout();
        View.resolveSizeAndState(0, 0, 0);
        int textLength = 58 - TextUtils.indexOf("", "");
        // An edge slop below 65536 shifted right by 16 gives 0, so the shift is 99.
        byte shift = (byte) (99 - (ViewConfiguration.getEdgeSlop() >> 16));
        Object[] out = new Object[1];
        decodeText(textLength, "",
                shift, out);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        query.bindLong(1, id);
        DelayedOnboardingDao_Impl dao = this;
        // RxRoom.createSingle runs call on subscription and passes on whatever it throws,
        // including the empty-result exception.
        Single single = RxRoom.createSingle(new Callable() {
            private static byte[] decodeBytes = null;
            private static int decodeSeed = 0;
            private static int stepA;
            private static int stepB;
            private static int branchState;
            private static int branchSeed;
            // Int key passed with each shifted character to the reflected mapping in decodeText.
            private static int cipherKey;

            static {
                initDecoder();
                stepA = 0;
                stepB = 1;
                branchState = 0;
                branchSeed = 1;
                cipherKey = -778713626;
            }

            // Writes 4 * length + 1 bytes. The first byte is 3 * seed + 98, and each further byte
            // adds the next table byte, read from 4 - 3 * offset onwards. The calls below pass
            // length 0, yielding one character.
            private static String decodeName(short length, int seed, short offset) {
                int position = 3 - offset * 3;
                int last = length * 4;
                byte[] source = decodeBytes;
                int value = seed * 3 + 98;
                byte[] result = new byte[last + 1];
                int index;
                if (source == null) {
                    value += position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    position++;
                    byte step = source[position];
                    index++;
                    value += step;
                }
            }

            // Decodes an obfuscated, optionally rotated and reversed string into out[0].
            private static void decodeText(boolean reverse, int rotation, int length, int shift, String text,
                    Object[] out) {
                // Same shift, map, rotate and reverse sequence as the shared statement's
                // decodeText, but with this class's cipherKey.
                try {
                    Object source;
                    if (text != null) {
                        // stepA is never assigned in this class, so counter is 25, which is odd,
                        // and the branch with the division by zero is skipped.
                        int counter = stepA + 25;
                        stepB = counter % 128;
                        if (counter % 2 == 0) {
                            source = text.toCharArray();
                            int trap = 79 / 0;
                        } else {
                            source = text.toCharArray();
                        }
                    } else {
                        source = text;
                    }
                    // chars is read at every index below length, so text must have at least length
                    // characters.
                    char[] chars = (char[]) source;
                    RotationCipherState state = new RotationCipherState();
                    char[] result = new char[length];
                    state.index = 0;
                    Throwable error;
                    decode: while (true) {
                        int index = state.index;
                        if (index >= length) {
                            // Moves the first rotation characters to the end, so ABCDE with
                            // rotation 2 becomes CDEAB. rotation must not exceed length.
                            if (rotation > 0) {
                                state.rotation = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(result, 0, copy, 0, length);
                                int tail = state.rotation;
                                System.arraycopy(copy, 0, result, length - tail, tail);
                                int head = state.rotation;
                                System.arraycopy(copy, head, result, 0, length - head);
                                stepB = (stepA + 85) % 128;
                            }
                            // Reverses into a new array. Each step depends on the reflected
                            // advance call to move state.index.
                            if (reverse) {
                                stepB = (stepA + 47) % 128;
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (true) {
                                    int reverseIndex = state.index;
                                    if (reverseIndex >= length) {
                                        result = reversed;
                                        break;
                                    }
                                    reversed[reverseIndex] = result[length - reverseIndex - 1];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        Map methodCache = CommonConfigBuilder.methodCache;
                                        Object method = methodCache.get(182075930);
                                        if (method == null) {
                                            Class type = (Class) CommonConfigBuilder.resolveClass(48
                                                    - KeyEvent.normalizeMetaState(0),
                                                    (char) (ViewConfiguration.getTouchSlop() >> 8),
                                                    TextUtils.getOffsetBefore("", 0) + 2532);
                                            byte nameSeed = (byte) 0;
                                            byte nameSize = (byte) (nameSeed + 1);
                                            method = type.getMethod(decodeName(nameSeed, nameSize, (byte) (nameSize - 1)),
                                                    Object.class, Object.class);
                                            methodCache.put(182075930, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break decode;
                                    }
                                }
                            }
                            out[0] = new String(result);
                            return;
                        }
                        // The shifted character is stored, then replaced by the reflected two-int
                        // mapping of it with cipherKey.
                        char symbol = result[index] = (char) (shift + (state.current = chars[index]));
                        int keyValue = cipherKey;
                        Map methodCache;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyValue;
                            args[0] = (int) symbol;
                            methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(597457832);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) CommonConfigBuilder.resolveClass((minVolume > 0.0F ? 1
                                        : minVolume == 0.0F ? 0 : -1) + 45,
                                        (char) (9460 - View.combineMeasuredStates(0, 0)),
                                        2397 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte nameSeed = (byte) 0;
                                byte nameSize = (byte) nameSeed;
                                String methodName = decodeName(nameSeed, nameSize, (byte) nameSize);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = type.getMethod(methodName, parameterTypes);
                                methodCache.put(597457832, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        result[index] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = methodCache.get(182075930);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(View.resolveSize(0, 0) + 48,
                                        (char) TextUtils.getCapsMode("", 0, 0), 2531 - TextUtils.indexOf("", '0', 0));
                                byte nameSeed = (byte) 0;
                                byte nameSize = (byte) (nameSeed + 1);
                                method = type.getMethod(decodeName(nameSeed, nameSize, (byte) (nameSize - 1)),
                                        Object.class, Object.class);
                                methodCache.put(182075930, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(undeclared);
                }
            }

            public static void initDecoder() {
                decodeBytes = new byte[]{};
                decodeSeed = 187;
            }

            // Reads column 0 of the first row as a Long. Both parity branches open the cursor the
            // same way, and the cursor is closed whether a value is returned or an exception
            // escapes.
            private Long readFlowConfigId() throws Exception {
                try {
                    int counter = branchState + 43;
                    branchSeed = counter % 128;
                    // The two branches below run the same code, so parity does not change the
                    // result.
                    int parity = counter % 2;
                    Long flowConfigId = null;
                    Cursor cursor;
                    Throwable error;
                    readValue: {
                        if (parity == 0) {
                            cursor = DBUtil.query(dao.database, query, false, null);
                            try {
                                // No row leaves flowConfigId null, which the code below reports as
                                // an empty result.
                                if (!cursor.moveToFirst()) {
                                    break readValue;
                                }
                            } catch (Throwable caught) {
                                error = caught;
                                cursor.close();
                                throw error;
                            }
                        } else {
                            cursor = DBUtil.query(dao.database, query, false, null);
                            try {
                                if (!cursor.moveToFirst()) {
                                    break readValue;
                                }
                            } catch (Throwable caught) {
                                error = caught;
                                cursor.close();
                                throw error;
                            }
                        }
                        int rowCounter = branchState + 5;
                        branchSeed = rowCounter % 128;
                        int rowParity = rowCounter % 2;
                        try {
                            // Both sides of the conditional make the same test. A NULL in column 0
                            // also leaves flowConfigId null.
                            if (rowParity == 0 ? !cursor.isNull(0) : !cursor.isNull(0)) {
                                flowConfigId = cursor.getLong(0);
                            }
                        } catch (Throwable caught) {
                            error = caught;
                            cursor.close();
                            throw error;
                        }
                    }
                    try {
                        // null means no row or a NULL value. The message is the decoded text
                        // followed by the query's SQL, and the catch below closes the cursor
                        // before the exception propagates.
                        if (flowConfigId == null) {
                            StringBuilder builder = new StringBuilder();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // getPackedPositionForGroup(0) is 0, so rotation is 17. A key-repeat
                            // delay below 65536 gives length 33, and a positive action-key timeout
                            // gives shift 286.
                            int rotation = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17;
                            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 33;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int shift = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 285;
                            Object[] out = new Object[1];
                            decodeText(false, rotation, length, shift,
                                    "",
                                    out);
                            // Appends the query's own SQL after the decoded prefix, so the message
                            // identifies the query that found nothing.
                            String message = builder.append(((String) out[0]).intern()).append(query.getSql()).toString();
                            throw new EmptyResultSetException(message);
                        }
                    } catch (Throwable caught) {
                        error = caught;
                        cursor.close();
                        throw error;
                    }
                    cursor.close();
                    return flowConfigId;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Runs readFlowConfigId once and returns its non-null Long for RxRoom to emit.
            @Override
            public Object call() throws Exception {
                branchState = (branchSeed + 79) % 128;
                Long flowConfigId = readFlowConfigId();
                branchSeed = (branchState + 81) % 128;
                return flowConfigId;
            }

            // branchSeed stays odd in this class, so counter is even and the first throw is
            // skipped. The query is released once, and releaseCounter = branchState + 49 is odd,
            // so the second throw is skipped too.
            @Override
            public void finalize() {
                int counter = branchSeed + 7;
                branchState = counter % 128;
                if (counter % 2 != 0) {
                    query.release();
                    throw null;
                }
                query.release();
                int releaseCounter = branchState + 49;
                branchSeed = releaseCounter % 128;
                if (releaseCounter % 2 == 0) {
                    throw null;
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        // branchState is even, so counter is odd, the throw is skipped, and branchSeed stays odd.
        int counter = branchState + 41;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return single;
    }

    /**
     * Returns a Single that, on each subscription, inserts the entity inside a transaction and
     * emits the row id from insertAndReturnId.
     */
    @Override
    public final Single<Long> insert(DelayedOnboardingEntity entity) {
        DelayedOnboardingDao_Impl dao = this;
        Single single = Single.fromCallable(new Callable() {
            // branchState is never assigned in this class and stays 0. insertEntity's counter is
            // 111 and call's is 31; both are odd, so neither throw runs and the insert happens
            // once per subscription.
            private static int branchSeed = 1;
            private static int branchState;

            private Long insertEntity() throws Exception {
                branchSeed = (branchState + 57) % 128;
                // Order: begin, insert, mark successful, then end in finally. If insertAndReturnId
                // throws, the transaction ends without the mark and is rolled back.
                dao.database.beginTransaction();
                Long id;
                try {
                    // Binds the entity through insertionAdapter's bind and returns the new row id,
                    // or -1 when the statement inserted no row.
                    long insertAndReturnId = dao.insertionAdapter.insertAndReturnId(entity);
                    dao.database.setTransactionSuccessful();
                    id = insertAndReturnId;
                } finally {
                    dao.database.endTransaction();
                }
                int counter = branchState + 111;
                branchSeed = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                return id;
            }

            @Override
            public Object call() throws Exception {
                int counter = branchState + 31;
                branchSeed = counter % 128;
                if (counter % 2 == 0) {
                    insertEntity();
                    throw null;
                }
                return insertEntity();
            }
        });
        // branchSeed is odd, so branchState becomes even again, which keeps the outer parity rule
        // intact.
        branchState = (branchSeed + 115) % 128;
        return single;
    }

    /**
     * Returns a Completable that, on each subscription, updates the entity's row inside a
     * transaction.
     */
    @Override
    public final Completable updateDelayedOnboarding(DelayedOnboardingEntity entity) {
        DelayedOnboardingDao_Impl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            // branchState is never assigned in this class and stays 0. updateEntity's counter is
            // 115 and call's is 27; both are odd, so only the single-update path runs.
            private static int branchState;
            private static int branchSeed = 1;

            private Void updateEntity() throws Exception {
                try {
                    int counter = branchState + 115;
                    branchSeed = counter % 128;
                    Throwable error;
                    if (counter % 2 == 0) {
                        dao.database.beginTransaction();
                        try {
                            dao.updateAdapter.handle(entity);
                            dao.database.setTransactionSuccessful();
                        } catch (Throwable caught) {
                            error = caught;
                            dao.database.endTransaction();
                            throw error;
                        }
                        dao.database.endTransaction();
                        int trap = 48 / 0;
                        return null;
                    }
                    // On failure the transaction ends without the success mark, so the update is
                    // rolled back and the error rethrown.
                    dao.database.beginTransaction();
                    try {
                        // handle binds the entity through updateAdapter's bind and runs the
                        // statement. The affected-row count it returns is dropped.
                        dao.updateAdapter.handle(entity);
                        dao.database.setTransactionSuccessful();
                    } catch (Throwable caught) {
                        error = caught;
                        dao.database.endTransaction();
                        throw error;
                    }
                    dao.database.endTransaction();
                    return null;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int counter = branchState + 27;
                branchSeed = counter % 128;
                if (counter % 2 == 0) {
                    updateEntity();
                    throw null;
                }
                return updateEntity();
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        // branchState is even, so counter is odd, the division by zero is skipped, and branchSeed
        // stays odd.
        int counter = branchState + 3;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            int trap = 66 / 0;
        }
        return completable;
    }

    /**
     * Returns the immutable empty list from Collections, so no converter classes are reported. The
     * two counter updates keep branchState even.
     */
    public static List<Class<?>> getRequiredConverters() {
        branchState = (branchSeed + 67) % 128;
        List list = Collections.EMPTY_LIST;
        branchState = (branchSeed + 21) % 128;
        return list;
    }

    /**
     * The generic cast is erased, so the throwable is rethrown unchanged and undeclared. Callers
     * write throw sneakyThrow(e) so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
