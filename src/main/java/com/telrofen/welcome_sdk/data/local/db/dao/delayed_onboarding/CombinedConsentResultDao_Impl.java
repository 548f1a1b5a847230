/*
 * Implements the Room data-access contract for combined consent results: one call inserts an
 * entity and reports its row id, the other deletes the stored rows. Both operations are wrapped in
 * RxJava fromCallable sources, so no database work happens until something subscribes, and each
 * runs inside its own database transaction. Inserts go through an EntityInsertionAdapter whose
 * bind step writes a long value from the entity and its previous and next cursors into statement
 * slots. Deletes reuse one SharedSQLiteStatement. The SQL text for both statements is rebuilt at
 * runtime by private decrypt routines, which resolve helper methods reflectively and cache them in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentResultEntity;
import com.telrofen.welcome_sdk.CipherState;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Holds the database together with one insertion adapter and one shared delete statement, all
 * created once in the constructor. The same adapter and statement serve every insert and delete
 * made through this instance.
 */
public final class CombinedConsentResultDao_Impl implements CombinedConsentResultDao {
    /**
     * Static counters are kept in the range 0 to 127 by the modulo-128 updates throughout this
     * file. Their parity picks between branches.
     */
    private static int stateApi = 1;
    private static int stateDao;
    /**
     * Used by the two callables to open, mark and end transactions. It is also handed to the
     * adapter and the shared statement so that both compile against the same database.
     */
    final RoomDatabase database;
    /**
     * Adapter that turns a CombinedConsentResultEntity into an executed insert.
     * insertCombinedConsentResult calls it inside a transaction.
     */
    final EntityInsertionAdapter<CombinedConsentResultEntity> insertionAdapter;
    /**
     * Single reusable statement for deleteAll. Callers must pair acquire with release so the
     * compiled statement can be handed out again.
     */
    final SharedSQLiteStatement deleteAllStatement;

    public CombinedConsentResultDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Anonymous adapter. bind fills the statement parameters from the entity, and createQuery
        // supplies the SQL text, which decrypt produces.
        this.insertionAdapter = new EntityInsertionAdapter<CombinedConsentResultEntity>(roomDatabase){
            // Byte deltas that decodeString accumulates into reflective method names.
            // initEncodedBytes fills them from the static initializer, so they are set before any
            // decode runs.
            private static byte[] encodedBytes = null;
            private static int encodedSeed;
            private static int offsetA;
            private static int offsetB;
            private static int stateBuild;
            private static int stateApi;
            // Source characters for decrypt. Each one is passed through a reflective mapping
            // before a slice of the result is taken.
            private static char[] charTable;

            static {
                // Must run first, because decodeString reads encodedBytes while decrypt resolves
                // methods, and decrypt can run as soon as Room asks for the query.
                initEncodedBytes();
                offsetA = 0;
                offsetB = 1;
                stateBuild = 0;
                stateApi = 1;
                charTable = new char[]{};
            }

            /** Builds a reflective member name from the encoded byte table. */
            private static String decodeString(int count, int base, byte start) {
                // Starts from 111 minus base and appends one byte per step, adding the next delta
                // from encodedBytes each time. The buffer holds count times four plus one bytes,
                // so a count of 2 yields a 9-byte name.
                int position = start + 4;
                int value = 111 - base;
                int last = count * 4;
                byte[] source = encodedBytes;
                byte[] buffer = new byte[last + 1];
                int index = -1;
                // With no delta table, the starting byte is shifted by the full span instead.
                if (source == null) {
                    value += last;
                }
                while (true) {
                    position++;
                    index++;
                    buffer[index] = (byte) value;
                    if (index == last) {
                        // This String constructor sets the high byte of every char to zero, so
                        // each byte becomes the char with the same unsigned value.
                        return new String(buffer, 0);
                    }
                    value += source[position];
                }
            }

            // Writes the entity into the insert statement's positional parameters. Slot 1 takes
            // the long returned by CombinedConsentResultEntity.dispatch for this entity, whose
            // identity hash is passed along with it.
            private static void bindEntity(SupportSQLiteStatement supportSQLiteStatement, CombinedConsentResultEntity combinedConsentResultEntity) {
                supportSQLiteStatement.bindLong(1,
                        ((Long) CombinedConsentResultEntity.dispatch(new Object[]{combinedConsentResultEntity}, -1177748520, 1177748520,
                        System.identityHashCode(combinedConsentResultEntity))).longValue());
                if (combinedConsentResultEntity.getPreviousCursor() == null) {
                    int n = stateApi + 13;
                    stateBuild = n % 128;
                    if (n % 2 != 0) {
                        supportSQLiteStatement.bindNull(4);
                    } else {
                        supportSQLiteStatement.bindNull(2);
                    }
                } else {
                    // A non-null previous cursor is bound as text in slot 2.
                    supportSQLiteStatement.bindString(2, combinedConsentResultEntity.getPreviousCursor());
                }
                if (combinedConsentResultEntity.getNextCursor() == null) {
                    int n = stateBuild + 11;
                    stateApi = n % 128;
                    if (n % 2 != 0) {
                        supportSQLiteStatement.bindNull(3);
                        return;
                    }
                    supportSQLiteStatement.bindNull(4);
                    return;
                }
                // A non-null next cursor is bound as text in slot 3.
                supportSQLiteStatement.bindString(3, combinedConsentResultEntity.getNextCursor());
            }

            /** Decodes an obfuscated string through reflectively resolved helpers. */
            private static void decrypt(String input, int[] params, boolean reverse, Object[] result) {
                // The input string's ISO-8859-1 bytes become per-position flags. A byte of 1
                // selects one reflective transform and any other value selects the other. A null
                // input leaves the flags null, so the per-position pass is skipped.
                Object source = input;
                if (input != null) {
                    int step = offsetA + 47;
                    offsetB = step % 128;
                    if (step % 2 == 0) {
                        input.getBytes(StandardCharsets.ISO_8859_1);
                        throw null;
                    }
                    source = input.getBytes(StandardCharsets.ISO_8859_1);
                }
                byte[] flags = (byte[]) source;
                ReflectionCache cursor = new ReflectionCache();
                // params carries four values: a start offset into charTable, the slice length, a
                // subtractive shift, and a rotation count.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                Class<Integer> intType = int.class;
                Throwable error;
                decode: {
                    // Every table character is first remapped through a reflectively resolved
                    // one-argument helper. When the table is null, the later arraycopy receives
                    // null and fails.
                    if (table != null) {
                        int tableLength = table.length;
                        char[] mapped = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            offsetB = (offsetA + 29) % 128;
                            char value = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) value};
                                Map cache = CommonConfigBuilder.methodCache;
                                // Resolved Method objects are cached under fixed integer keys, so
                                // the class lookup and getMethod cost is paid once per key for the
                                // whole process.
                                Object method = cache.get(-988135443);
                                if (method == null) {
                                    int classId = 79 - Color.red(0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class target = (Class) CommonConfigBuilder.lookupClass(classId,
                                            (char) (11005
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1579);
                                    byte zero = (byte) 0;
                                    byte nameOffset = (byte) zero;
                                    method = target.getMethod(decodeString(zero, nameOffset, (byte) (nameOffset - 1)), intType);
                                    cache.put(-988135443, method);
                                }
                                // Passing a null receiver means the resolved helper must be
                                // static. Its Character result is unboxed into the mapped table.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                error = throwable;
                                // Any reflective failure leaves the labelled block and falls
                                // through to the rethrow code after it.
                                break decode;
                            }
                            mapped[index] = charValue;
                        }
                        table = mapped;
                    }
                    char[] chars = new char[length];
                    // Takes length characters starting at offset. If offset plus length runs past
                    // the table, arraycopy throws IndexOutOfBoundsException.
                    System.arraycopy(table, offset, chars, 0, length);
                    if (flags != null) {
                        char[] decoded = new char[length];
                        cursor.index = 0;
                        char previous = '\0';
                        while (true) {
                            int position = cursor.index;
                            if (position >= length) {
                                chars = decoded;
                                break;
                            }
                            // Both branches call a two-argument helper with the current character
                            // and the previously decoded one, so each output character depends on
                            // the one before it.
                            if (flags[position] == 1) {
                                offsetA = (offsetB + 29) % 128;
                                char current = chars[position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-1513621233);
                                    if (method == null) {
                                        int classId = 73 - ImageFormat.getBitsPerPixel(0);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) CommonConfigBuilder.lookupClass(classId,
                                                (char) (30966 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1)),
                                                371 - TextUtils.indexOf("", ""))).getMethod("", intType, intType);
                                        cache.put(-1513621233, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable throwable) {
                                    error = throwable;
                                    break decode;
                                }
                                decoded[position] = charValue;
                            } else {
                                char current = chars[position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-152933715);
                                    if (method == null) {
                                        Class target = (Class) CommonConfigBuilder.lookupClass(39
                                                - TextUtils.getTrimmedLength(""),
                                                (char) (17520 - (ViewConfiguration.getTouchSlop() >> 8)),
                                                1993 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        byte nameLength = (byte) encodedBytes.length;
                                        method = target.getMethod(decodeString((byte) 0, nameLength, (byte) (nameLength - 5)), intType, intType);
                                        cache.put(-152933715, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable throwable) {
                                    error = throwable;
                                    break decode;
                                }
                                decoded[position] = charValue;
                            }
                            // Carries this position's decoded character into the next iteration as
                            // the previous value.
                            previous = decoded[cursor.index];
                            // The cursor is passed to a third helper that moves cursor.index
                            // forward. Without that call the loop would never reach length.
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(656832001);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class target = (Class) CommonConfigBuilder.lookupClass((zoomControlsTimeout < 0L ? -1
                                            : zoomControlsTimeout == 0L ? 0 : 1) + 42,
                                            (char) (48504 - Drawable.resolveOpacity(0, 0)),
                                            2071 - MotionEvent.axisFromString(""));
                                    byte zero = (byte) 0;
                                    byte nameOffset = (byte) (zero + 1);
                                    method = target.getMethod(decodeString(zero, nameOffset, (byte) -nameOffset), Object.class, Object.class);
                                    cache.put(656832001, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                error = throwable;
                                break decode;
                            }
                        }
                    }
                    // Left-rotates by rotation places. With "abcde" and rotation 2, split is 3, so
                    // "ab" moves to positions 3 and 4 and "cde" moves to 0 through 2, giving
                    // "cdeab".
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    // Reverses the characters in place, so "abc" becomes "cba". The cursor index
                    // doubles as the loop counter.
                    if (reverse) {
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        offsetB = (offsetA + 7) % 128;
                        while (true) {
                            int position = cursor.index;
                            if (position >= length) {
                                break;
                            }
                            reversed[position] = chars[length - position - 1];
                            position++;
                            cursor.index = position;
                        }
                        chars = reversed;
                    }
                    // Subtracts params[2] from each character, starting at the cursor index set
                    // just above. For example, a shift of 3 turns 'd' into 'a'.
                    if (shift > 0) {
                        int step = offsetA + 53;
                        offsetB = step % 128;
                        if (step % 2 == 0) {
                            cursor.index = 1;
                        } else {
                            cursor.index = 0;
                        }
                        while (true) {
                            int position = cursor.index;
                            if (position >= length) {
                                break;
                            }
                            chars[position] -= params[2];
                            position++;
                            cursor.index = position;
                        }
                    }
                    // The decoded text is returned through result[0], since the method itself is
                    // void.
                    result[0] = new String(chars);
                    return;
                }
                // Reflective invoke wraps a helper's own exception in InvocationTargetException.
                // Rethrowing the cause surfaces the original error, and the wrapper is thrown only
                // when there is no cause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Resets the delta table and its seed. The static initializer calls it before the
            // offset and state fields are set.
            public static void initEncodedBytes() {
                encodedBytes = new byte[]{};
                encodedSeed = 213;
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CombinedConsentResultEntity combinedConsentResultEntity) {
                int n = stateBuild + 55;
                stateApi = n % 128;
                int parity = n % 2;
                // Binding itself is delegated to bindEntity. The surrounding counter updates do
                // not touch the statement.
                bindEntity(supportSQLiteStatement, combinedConsentResultEntity);
                if (parity == 0) {
                    throw null;
                }
                int n2 = stateBuild + 73;
                stateApi = n2 % 128;
                if (n2 % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                stateApi = (stateBuild + 57) % 128;
                int[] params = {};
                Object[] objectArray = new Object[1];
                decrypt("",
                        params, false, objectArray);
                // Interning returns the canonical pooled instance of the decoded SQL, so repeated
                // queries share one String object.
                String string = ((String) objectArray[0]).intern();
                int n = stateBuild + 21;
                stateApi = n % 128;
                if (n % 2 == 0) {
                    int n2 = 93 / 0;
                }
                return string;
            }
        };
        // Anonymous shared statement for deleteAll. Its createQuery decodes the SQL that Room
        // compiles for this statement.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase){
            private static byte[] encodedBytes = null;
            private static int encodedSeed;
            private static int offsetA;
            private static int offsetB;
            private static int stateDao;
            private static int stateApi;
            private static long seedValue;

            static {
                initEncodedBytes();
                offsetA = 0;
                offsetB = 1;
                stateDao = 0;
                stateApi = 1;
                // Mixed into both the CipherState.transform call and every per-character helper
                // call in decrypt.
                seedValue = 568723970371526812L;
            }

            /** Builds a reflective member name from the encoded byte table. */
            private static String decodeString(byte first, byte second, byte third) {
                // Builds a name of one minus three times third bytes, so a third of -2 gives 7
                // bytes. The first byte is 116 minus twice first, and each following byte adds a
                // delta read from encodedBytes.
                int value = 116 - first * 2;
                int position = 4 - second * 4;
                int span = third * 3;
                byte[] source = encodedBytes;
                byte[] buffer = new byte[1 - span];
                int last = 0 - span;
                int index = -1;
                if (source == null) {
                    value += position;
                    position++;
                    index = -1;
                }
                while (true) {
                    index++;
                    buffer[index] = (byte) value;
                    if (index == last) {
                        return new String(buffer, 0);
                    }
                    value = source[position] + value;
                    position++;
                }
            }

            /** Decodes an obfuscated string through reflectively resolved helpers. */
            private static void decrypt(String input, int key, Object[] result) {
                // Turns the input into chars, runs them through CipherState.transform with a key
                // derived from seedValue, and then rewrites every character from index 4 onward.
                Object source;
                if (input != null) {
                    int step = offsetA + 99;
                    offsetB = step % 128;
                    if (step % 2 == 0) {
                        input.toCharArray();
                        throw null;
                    }
                    source = input.toCharArray();
                } else {
                    source = input;
                }
                char[] chars = (char[]) source;
                CipherState cipher = new CipherState();
                char[] decoded = CipherState.transform(seedValue ^ 0x8e22084c0e7873e5L, chars, key);
                // The first four transformed characters act as a header. Decoding starts at index
                // 4, and the header is dropped from the result.
                cipher.state = 4;
                while (true) {
                    int position = cipher.state;
                    if (position >= decoded.length) {
                        break;
                    }
                    // lastIndex records the zero-based output position, which is position minus 4.
                    int index = cipher.lastIndex = position - 4;
                    // Each body character is XORed with one of the four header characters, chosen
                    // by position modulo 4. Position 4 uses header 0, position 5 uses header 1,
                    // and position 8 returns to header 0.
                    long mixed = decoded[position] ^ decoded[position % 4];
                    long indexValue = index;
                    long seed = seedValue;
                    Throwable error;
                    decode: {
                        Map cache;
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            // The helper receives the mixed value, the output index and the seed,
                            // all as longs, and returns the plain character.
                            args[2] = seed;
                            args[1] = indexValue;
                            args[0] = mixed;
                            cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1815179041);
                            if (method == null) {
                                int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 79;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class target = (Class) CommonConfigBuilder.lookupClass(classId,
                                        (char) (48233
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        (android.os.Process.myTid() >> 22) + 445);
                                Class[] types = new Class[3];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                method = target.getMethod("", types);
                                cache.put(-1815179041, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            error = throwable;
                            break decode;
                        }
                        decoded[position] = charValue;
                        // This second helper receives the CipherState and advances cipher.state.
                        // Otherwise the while loop would never end.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Object method = cache.get(-510646515);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.lookupClass(87
                                        - (android.os.Process.myPid() >> 22), (char) Color.red(0),
                                        955 - TextUtils.indexOf("", "", 0));
                                byte zero = (byte) 0;
                                byte nameOffset = (byte) zero;
                                method = target.getMethod(decodeString(zero, nameOffset, (byte) nameOffset), Object.class, Object.class);
                                cache.put(-510646515, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            error = throwable;
                            break decode;
                        }
                        offsetB = (offsetA + 57) % 128;
                        continue;
                    }
                    // Same unwrapping as in the adapter's decrypt: the underlying cause is thrown
                    // when there is one, otherwise the reflective error itself.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(error);
                }
                // Skips the four header characters. Ten transformed characters therefore yield a
                // six-character string.
                result[0] = new String(decoded, 4, decoded.length - 4);
            }

            public static void initEncodedBytes() {
                encodedBytes = new byte[]{};
                encodedSeed = 152;
            }

            @Override
            public String createQuery() {
                // The key handed to decrypt depends on the branch taken and on the device's touch
                // slop. Both branches intern the decoded text.
                int step = stateApi + 67;
                stateDao = step % 128;
                Object query;
                if (step % 2 != 0) {
                    AudioTrack.getMaxVolume();
                    int n = ViewConfiguration.getTouchSlop() / 111;
                    Object[] objectArray = new Object[1];
                    decrypt("",
                            n, objectArray);
                    query = objectArray[0];
                } else {
                    AudioTrack.getMaxVolume();
                    int n = 1 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] objectArray = new Object[1];
                    decrypt("",
                            n, objectArray);
                    query = objectArray[0];
                }
                return ((String) query).intern();
            }
        };
    }

    /** Rethrows any throwable without requiring a checked declaration. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Generic type inference lets callers throw a checked Throwable without declaring it.
        // Writing "throw rethrow(x)" at the call site tells the compiler that the statement never
        // completes normally.
        throw (T) throwable;
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers cannot add to it.
     */
    public static List<Class<?>> emptyClassList() {
        List<Class<?>> list = Collections.emptyList();
        int n = stateApi + 13;
        stateDao = n % 128;
        if (n % 2 != 0) {
            int n2 = 70 / 0;
        }
        return list;
    }

    @Override
    public final Completable deleteAll() {
        // fromCallable defers the delete until subscription, and each subscription runs the delete
        // again.
        Completable result = Completable.fromCallable(new Callable<Void>(){
            private static int stateApi;
            private static int stateDao = 1;

            private Void performDelete() throws Exception {
                stateApi = (stateDao + 39) % 128;
                // Acquiring hands out the cached compiled statement, or compiles a new one through
                // createQuery if the cached one is in use.
                SupportSQLiteStatement supportSQLiteStatement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // executeUpdateDelete runs the compiled delete.
                    supportSQLiteStatement.executeUpdateDelete();
                    // Marks the transaction successful only after the delete returns, so a thrown
                    // exception leads to rollback.
                    database.setTransactionSuccessful();
                }
                finally {
                    // Ending the transaction commits only if it was marked successful. The
                    // statement is released afterwards, even on failure, so later deletes can
                    // reuse it.
                    database.endTransaction();
                    deleteAllStatement.release(supportSQLiteStatement);
                }
                stateApi = (stateDao + 75) % 128;
                return null;
            }

            @Override
            public Void call() throws Exception {
                int n = stateApi + 29;
                stateDao = n % 128;
                if (n % 2 == 0) {
                    performDelete();
                    throw null;
                }
                return performDelete();
            }
        });
        int n = stateApi + 5;
        stateDao = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final Single<Long> insertCombinedConsentResult(CombinedConsentResultEntity combinedConsentResultEntity) {
        // Wraps the insert so it runs on subscription. The Single emits the row id reported by the
        // adapter, or signals the exception if the insert fails.
        Single<Long> result = Single.fromCallable(new Callable<Long>(){
            private static int stateDao;
            private static int sequenceA = 1;

            private Long performInsert() throws Exception {
                sequenceA = (stateDao + 119) % 128;
                // The transaction is opened before the adapter runs, so the insert and its success
                // mark are atomic.
                CombinedConsentResultDao_Impl.this.database.beginTransaction();
                Long rowId;
                try {
                    // The adapter acquires its statement, calls bind with this entity, executes
                    // the insert and returns the row id from the statement.
                    long insertedId = CombinedConsentResultDao_Impl.this.insertionAdapter.insertAndReturnId(combinedConsentResultEntity);
                    CombinedConsentResultDao_Impl.this.database.setTransactionSuccessful();
                    rowId = insertedId;
                }
                finally {
                    // Ending the transaction without the success mark rolls back a failed insert,
                    // and the exception then propagates out of the callable.
                    CombinedConsentResultDao_Impl.this.database.endTransaction();
                }
                sequenceA = (stateDao + 77) % 128;
                return rowId;
            }

            @Override
            public Long call() throws Exception {
                int n = stateDao + 23;
                sequenceA = n % 128;
                if (n % 2 == 0) {
                    performInsert();
                    throw null;
                }
                Long l = performInsert();
                int n2 = sequenceA + 5;
                stateDao = n2 % 128;
                if (n2 % 2 != 0) {
                    throw null;
                }
                return l;
            }
        });
        int n = stateApi + 83;
        stateDao = n % 128;
        if (n % 2 != 0) {
            int n2 = 54 / 0;
        }
        return result;
    }

}
