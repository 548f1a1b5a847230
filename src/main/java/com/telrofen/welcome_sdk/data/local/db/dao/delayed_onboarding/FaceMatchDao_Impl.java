/*
 * Stores and reads FaceMatchEntity rows through Room. It can insert one row and return its id,
 * update one row, delete every row, or load one row by id, each wrapped in an RxJava 2 Single,
 * Completable or Maybe whose database work runs only when someone subscribes. All three writes
 * begin a transaction on the RoomDatabase given to the constructor, run an adapter or shared
 * statement, mark the transaction successful, and end it in a finally block, so an exception rolls
 * the write back. SQL text, column names and match-type strings are built at run time by
 * decodeString routines that call helper methods found by reflection and cached in
 * CommonConfigBuilder.methodCache. Two static helpers convert FaceMatch.MatchType to and from its
 * stored string.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IdBlurThreshold;
import com.telrofen.welcome_sdk.RecognitionThreshold;
import com.telrofen.welcome_sdk.ShowCloseButton;
import com.telrofen.welcome_sdk.SpoofThreshold;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity;
import com.telrofen.welcome_sdk.modules.FaceMatch;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public final class FaceMatchDao_Impl implements FaceMatchDao {
    /**
     * Byte table read by methodName. It stays null until the static block runs initNameBytes, and
     * decodeString passes its length as the seed for one method-name lookup.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed;
    /**
     * stringStep and stringToggle are static counters that decodeString advances. Each update
     * takes a remainder mod 128, so they stay in 0..127 and are shared by every caller.
     */
    private static int stringStep;
    private static int stringToggle;
    /**
     * recognitionFlow and maskFlow are static counters shared by the DAO methods and the two
     * MatchType helpers. Each writer updates one from the other mod 128, so both stay in 0..127
     * across all DAO instances.
     */
    private static int recognitionFlow;
    private static int maskFlow;
    /**
     * Source character table for the static decodeString. When it is non-null, each entry is first
     * passed through a reflected char conversion into a fresh array, and then a params-defined
     * span of that array is sliced out.
     */
    private static char[] encodedChars;
    /**
     * Package-private so the static updateFaceMatchTask can reach it through the dao reference it
     * is handed. Every write callable calls beginTransaction, setTransactionSuccessful and
     * endTransaction on this same instance.
     */
    final RoomDatabase database;
    /**
     * Binds and runs the four-value insert statement. insertFaceMatch is its only user, through
     * insertAndReturnId inside a transaction.
     */
    final EntityInsertionAdapter<FaceMatchEntity> insertionAdapter;
    /**
     * Binds five values per entity, with the id both first and last, then runs the statement
     * through handle. Only the Completable built in updateFaceMatchTask drives it.
     */
    final EntityDeletionOrUpdateAdapter<FaceMatchEntity> updateAdapter;
    /**
     * Statement that Room pools and reuses across calls. Each acquire must be matched by a
     * release, which deleteAll does in its finally block so a failed delete still returns the
     * statement.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // initNameBytes has to run before anything calls methodName, because methodName reads
        // nameBytes. Putting it first in the static block fixes that order.
        initNameBytes();
        stringStep = 0;
        stringToggle = 1;
        recognitionFlow = 0;
        maskFlow = 1;
        encodedChars = new char[]{};
    }

    // Builds a reflected method name from the byte table.
    private static String methodName(short offset, short count, byte seed) {
        // Output length is 1 - 3*count, so count must be zero or negative: count 0 yields one byte
        // and count -2 yields seven. The first byte is seed + 107. Each later byte adds the next
        // table entry, read after index is pre-incremented from offset + 4, so offset 0 first
        // reads table[5]. new String(out, 0) gives each char a zero high byte and the byte's
        // unsigned low byte, so negative bytes become chars 128..255.
        int size = 1 - count * 3;
        int index = offset + 4;
        byte[] table = nameBytes;
        int value = seed + 107;
        byte[] out = new byte[size];
        int position;
        if (table == null) {
            position = 0;
            value = size + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (++position == size) {
                return new String(out, 0);
            }
            value += table[index];
        }
    }

    /**
     * Creates the three statement holders once per DAO and keeps the database reference. Room
     * calls each holder's createQuery when a statement is first acquired, not here, so the
     * decoding inside createQuery runs at that later point.
     */
    public FaceMatchDao_Impl(RoomDatabase database) {
        this.database = database;
        // Insert adapter. Room's insertAndReturnId acquires the compiled statement, calls bind
        // below for the entity, executes the insert and returns the new row id.
        insertionAdapter = new EntityInsertionAdapter<FaceMatchEntity>(database) {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int stringStep;
            private static int stringToggle;
            // stepCounter and stepParity are static fields of this anonymous class, so every
            // adapter instance shares them. Each update takes a remainder mod 128.
            private static int stepCounter;
            private static int stepParity;
            // These three fields are never used as they are. decodeString XORs each one with the
            // same 64-bit constant and folds all three results into every output char, and only
            // the low 16 bits of each survive the final char cast. Changing any one of them
            // changes every decoded character.
            private static long keyMask;
            private static int keyOffset;
            private static char keyChar;

            static {
                initNameBytes();
                stringStep = 0;
                stringToggle = 1;
                stepCounter = 0;
                stepParity = 1;
                keyMask = -6347918340708178871L;
                keyOffset = -555293623;
                keyChar = '\ub385';
            }

            // Output length is 1 - 3*count and the loop stops when position reaches -3*count, so
            // count 0 gives one byte. The first byte is 117 - seed. Unlike the outer variant, each
            // table entry is read before index moves, starting at offset*2 + 4, so offset 1 first
            // reads table[6]. Each read delta is added to the running value.
            private static String methodName(short offset, int count, byte seed) {
                int index = offset * 2 + 4;
                int value = 117 - seed;
                byte[] table = nameBytes;
                int scaled = count * 3;
                byte[] out = new byte[1 - scaled];
                int last = 0 - scaled;
                int position = -1;
                if (table == null) {
                    int next = index;
                    next++;
                    value = index + last;
                    index = next;
                    position = -1;
                }
                while (true) {
                    position++;
                    out[position] = (byte) value;
                    if (position == last) {
                        return new String(out, 0);
                    }
                    byte delta = table[index];
                    index++;
                    value = delta + value;
                }
            }

            // Fills the insert placeholders in order: 1 the id, 2 isResultSaved, 3 isSynced, 4
            // isCompleted. Booleans go in as 1 or 0 because SQLite stores them as integers. The
            // locals nfc and liveness hold the synced and completed flags, not values with those
            // names.
            private void bindEntity(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                long id = entity.getId();
                // liveness defaults to 1 and is cleared only on the not-completed path, so a
                // completed entity binds 1 at position 4.
                int liveness = 1;
                statement.bindLong(1, id);
                statement.bindLong(2, entity.isResultSaved() ? 1 : 0);
                int nfc;
                if (entity.isSynced()) {
                    stepCounter = (stepParity + 119) % 128;
                    nfc = 1;
                } else {
                    stepParity = (stepCounter + 69) % 128;
                    nfc = 0;
                }
                statement.bindLong(3, nfc);
                if (entity.isCompleted()) {
                    stepCounter = (stepParity + 81) % 128;
                } else {
                    liveness = 0;
                }
                statement.bindLong(4, liveness);
            }

            // Decodes an obfuscated string literal.
            private static void decodeString(String stateData, int adjust, char mask, String keyData, String data,
                    Object[] out) {
                // Decodes data into a string using two working tables built from keyData and
                // stateData. The tables are copies, so the input char arrays are never written.
                // The result goes back through out[0] because the method returns void. keyCopy
                // needs at least four chars, since it is indexed by index % 4, and stateCopy at
                // least three, since index 2 is adjusted. A shorter table throws
                // ArrayIndexOutOfBoundsException before any char is produced.
                int toggle = stringToggle;
                stringStep = (toggle + 43) % 128;
                Object dataChars;
                if (data != null) {
                    toggle += 57;
                    stringStep = toggle % 128;
                    dataChars = data.toCharArray();
                } else {
                    dataChars = data;
                }
                char[] cipher = (char[]) dataChars;
                Object keyChars;
                if (keyData != null) {
                    int step = stringToggle + 61;
                    stringStep = step % 128;
                    if (step % 2 != 0) {
                        keyData.toCharArray();
                        throw null;
                    }
                    keyChars = keyData.toCharArray();
                } else {
                    keyChars = keyData;
                }
                char[] key = (char[]) keyChars;
                Object stateChars;
                if (stateData != null) {
                    stringStep = (stringToggle + 39) % 128;
                    stateChars = stateData.toCharArray();
                } else {
                    stateChars = stateData;
                }
                char[] state = (char[]) stateChars;
                // Mutable holder handed to the reflected helpers. Its index field is the loop
                // cursor over cipher. Its value field is read after the helpers run and becomes
                // both the key char for this step and part of the output, so only those helpers
                // can set it.
                RecognitionThreshold position = new RecognitionThreshold();
                int keyLength = key.length;
                char[] keyCopy = new char[keyLength];
                int stateLength = state.length;
                char[] stateCopy = new char[stateLength];
                System.arraycopy(key, 0, keyCopy, 0, keyLength);
                System.arraycopy(state, 0, stateCopy, 0, stateLength);
                // mask and adjust tweak the copied tables per call, so the same data, key and
                // state strings decode differently when a caller passes different mask or adjust
                // values.
                keyCopy[0] ^= mask;
                stateCopy[2] += (char) adjust;
                int length = cipher.length;
                char[] result = new char[length];
                position.index = 0;
                while (position.index < length) {
                    Throwable error;
                    // A reflected call that fails leaves this labelled block with error set, and
                    // falls through to the unwrap-and-rethrow code after it. A successful pass
                    // ends with continue, so that code runs only on failure.
                    round: {
                        Map cache;
                        int first;
                        int second;
                        try {
                            Object[] args = {position};
                            // The cache is a static map keyed by fixed ints, and the update
                            // adapter's decoder uses the same four keys. Whichever decoder runs
                            // first resolves the Method objects, and later calls from either
                            // decoder skip resolveClass and getMethod.
                            cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-741942535);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getLongPressTimeout()
                                        >> 16) + 45, (char) (View.resolveSize(0, 0) + 4878),
                                        3304 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte b = (byte) 0;
                                method = type.getMethod(methodName(b, (byte) b, (byte) nameBytes.length), Object.class);
                                cache.put(-741942535, method);
                            }
                            // first is an index into stateCopy, and second, computed next, indexes
                            // both stateCopy and keyCopy. Both come from helpers that see only the
                            // position holder, so they depend on position's current fields.
                            first = (Integer) ((Method) method).invoke(null, args);
                            Object[] args2 = {position};
                            Object method2 = cache.get(-926250207);
                            if (method2 == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(Color.argb(0, 0, 0, 0) + 79,
                                        (char) (View.MeasureSpec.getMode(0) + 12796),
                                        ExpandableListView.getPackedPositionType(0L) + 876);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method2 = type.getMethod(methodName(b, b1, (byte) (b1 + 5)), Object.class);
                                cache.put(-926250207, method2);
                            }
                            second = (Integer) ((Method) method2).invoke(null, args2);
                        } catch (Throwable caught) {
                            error = caught;
                            break round;
                        }
                        // A key char times 32718 always fits in an int: the largest char, 65535,
                        // gives 65535 * 32718 = 2,144,174,130, which is below 2,147,483,647.
                        int product = keyCopy[position.index % 4] * 32718;
                        char stateChar = stateCopy[first];
                        Object[] args;
                        Object method;
                        try {
                            args = new Object[3];
                            args[2] = (int) stateChar;
                            args[1] = product;
                            args[0] = position;
                            method = cache.get(-1287371856);
                        } catch (Throwable caught) {
                            error = caught;
                            break round;
                        }
                        // The third helper's return value is ignored, so any effect it has reaches
                        // this loop through the position object it receives.
                        Class<Integer> intType = int.class;
                        try {
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) CommonConfigBuilder.resolveClass(78
                                        - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getTouchSlop() >> 8),
                                        3799 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("", Object.class, intType, intType);
                                cache.put(-1287371856, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break round;
                        }
                        // The second product uses the key char at index second rather than at
                        // index % 4. The state char passed with it is still the one at index
                        // first.
                        int product2 = keyCopy[second] * 32718;
                        char stateChar2 = stateCopy[first];
                        char mixed;
                        try {
                            Object[] args2 = new Object[2];
                            args2[1] = (int) stateChar2;
                            args2[0] = product2;
                            Object method2 = cache.get(-1881309358);
                            if (method2 == null) {
                                int classId = ExpandableListView.getPackedPositionType(0L) + 37;
                                char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3467);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method2 = type.getMethod(methodName(b, b1, (byte) b1), intType, intType);
                                cache.put(-1881309358, method2);
                            }
                            mixed = (Character) ((Method) method2).invoke(null, args2);
                        } catch (Throwable caught) {
                            error = caught;
                            break round;
                        }
                        // Both tables are written back before the next character is decoded, so
                        // each output char depends on every step before it. Decoding from the
                        // middle of cipher would not reproduce the same text.
                        stateCopy[second] = mixed;
                        char value = keyCopy[second] = position.value;
                        int index = position.index;
                        // Each output char is position.value XOR the cipher char XOR the three
                        // field-derived constants. The whole expression is cast to int and then to
                        // char, so only its low 16 bits are kept.
                        result[index] = (char) (int) (value ^ cipher[index] ^ (keyMask ^ 0xa7e7a9e6dee6e449L)
                                ^ (int) (keyOffset ^ 0xa7e7a9e6dee6e449L)
                                ^ (char) (int) (keyChar ^ 0xa7e7a9e6dee6e449L));
                        position.index = index + 1;
                        continue;
                    }
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so the cause is rethrown when there is one. sneakyThrow lets a checked
                    // Throwable leave a method that declares none.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw FaceMatchDao_Impl.sneakyThrow(cause);
                    }
                    throw FaceMatchDao_Impl.sneakyThrow(error);
                }
                out[0] = new String(result);
            }

            // Resets this class's byte table and seed. Only the static block above calls it,
            // before any methodName lookup.
            public static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 175;
            }

            // Room calls this with the compiled insert statement for each entity it inserts. The
            // actual binding is delegated to bindEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                int step = stepParity + 37;
                stepCounter = step % 128;
                int parity = step % 2;
                bindEntity(statement, entity);
                if (parity != 0) {
                    throw null;
                }
            }

            // Supplies the SQL that Room compiles for the insert statement. elapsedRealtimeNanos
            // counts from boot, so it is positive once the device is running and adjust becomes 1
            // - 1 = 0. The decoded text is interned, so repeated calls return one shared String
            // instance.
            @Override
            public String createQuery() {
                stepCounter = (stepParity + 75) % 128;
                long realtime = SystemClock.elapsedRealtimeNanos();
                int adjust = 1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                char mask = (char) (TextUtils.getOffsetAfter("", 0) + 28072);
                Object[] out = new Object[1];
                decodeString("", adjust, mask, "",
                        "",
                        out);
                String query = ((String) out[0]).intern();
                int step = stepCounter + 21;
                stepParity = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return query;
            }
        };
        // Update adapter. Room's handle(entity) acquires the statement, calls bind below, runs
        // executeUpdateDelete and returns the number of rows changed.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FaceMatchEntity>(database) {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int stringStep;
            private static int stringToggle;
            private static int stepCounter;
            private static int stepParity;
            // Same roles as in the insertion adapter, but keyOffset and keyChar differ, so the
            // same input strings would decode to different text here.
            private static long keyMask;
            private static int keyOffset;
            private static char keyChar;

            static {
                initNameBytes();
                stringStep = 0;
                stringToggle = 1;
                stepCounter = 0;
                stepParity = 1;
                keyMask = -6347918340708178871L;
                keyOffset = -812508568;
                keyChar = '\ue449';
            }

            // Output length is 3*count + 1, so count must be zero or positive. The first byte is
            // seed + 112. Each later byte subtracts a table entry, read starting at offset*2 + 4
            // before index moves, and the loop returns once position equals 3*count.
            private static String methodName(int seed, byte offset, byte count) {
                int index = offset * 2 + 4;
                int value = seed + 112;
                byte[] table = nameBytes;
                int last = count * 3;
                byte[] out = new byte[last + 1];
                int position;
                if (table == null) {
                    value = -value + last;
                    index++;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    out[position] = (byte) value;
                    if (position == last) {
                        return new String(out, 0);
                    }
                    position++;
                    value = -table[index] + value;
                    index++;
                }
            }

            // Binds the four entity values in the same order as the insert adapter, then binds the
            // id again at position 5. The compiled statement therefore has five placeholders, and
            // the entity's id fills both the first and the last.
            private void bindEntity(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, (long) (entity.isResultSaved() ? 1 : 0));
                statement.bindLong(3, (long) (entity.isSynced() ? 1 : 0));
                statement.bindLong(4, (long) (entity.isCompleted() ? 1 : 0));
                statement.bindLong(5, entity.getId());
                int step = stepParity + 27;
                stepCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated string literal.
            private static void decodeString(String stateData, int adjust, char mask, String keyData, String data,
                    Object[] out) {
                // Same table-driven scheme as the insertion adapter's decoder. It uses this
                // class's keyMask, keyOffset and keyChar, and the four reflected helpers it
                // reaches through the shared cache keys.
                Object dataChars;
                if (data != null) {
                    dataChars = data.toCharArray();
                    stringToggle = (stringStep + 21) % 128;
                } else {
                    dataChars = data;
                }
                char[] cipher = (char[]) dataChars;
                // A null keyData or stateData leaves the array null. The following .length read
                // then throws NullPointerException, so both strings must be supplied.
                char[] key = keyData != null ? keyData.toCharArray() : null;
                char[] state = stateData != null ? stateData.toCharArray() : null;
                RecognitionThreshold position = new RecognitionThreshold();
                int keyLength = key.length;
                char[] keyCopy = new char[keyLength];
                int stateLength = state.length;
                char[] stateCopy = new char[stateLength];
                System.arraycopy(key, 0, keyCopy, 0, keyLength);
                System.arraycopy(state, 0, stateCopy, 0, stateLength);
                keyCopy[0] ^= mask;
                stateCopy[2] += (char) adjust;
                int length = cipher.length;
                char[] result = new char[length];
                position.index = 0;
                stringStep = (stringToggle + 37) % 128;
                while (position.index < length) {
                    stringStep = (stringToggle + 27) % 128;
                    Throwable error;
                    round: {
                        Map cache;
                        int first;
                        int second;
                        try {
                            Object[] args = {position};
                            cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-741942535);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass((android.os.Process.myPid() >> 22)
                                        + 45, (char) (4878 - View.MeasureSpec.getSize(0)),
                                        3304 - TextUtils.indexOf("", ""));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                method = type.getMethod(methodName(b, b1, (byte) b1), Object.class);
                                cache.put(-741942535, method);
                            }
                            first = (Integer) ((Method) method).invoke(null, args);
                            Object[] args2 = {position};
                            Object method2 = cache.get(-926250207);
                            if (method2 == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(78
                                        - ExpandableListView.getPackedPositionChild(0L),
                                        (char) (TextUtils.getOffsetAfter("", 0) + 12796),
                                        KeyEvent.getDeadChar(0, 0) + 876);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method2 = type.getMethod(methodName(b, b1, (byte) b1), Object.class);
                                cache.put(-926250207, method2);
                            }
                            second = (Integer) ((Method) method2).invoke(null, args2);
                        } catch (Throwable caught) {
                            error = caught;
                            break round;
                        }
                        int product = keyCopy[position.index % 4] * 32718;
                        char stateChar = stateCopy[first];
                        Object[] args;
                        Object method;
                        try {
                            args = new Object[3];
                            args[2] = (int) stateChar;
                            args[1] = product;
                            args[0] = position;
                            method = cache.get(-1287371856);
                        } catch (Throwable caught) {
                            error = caught;
                            break round;
                        }
                        Class<Integer> intType = int.class;
                        try {
                            if (method == null) {
                                method = ((Class) CommonConfigBuilder.resolveClass(76 - TextUtils.lastIndexOf("", '0'),
                                        (char) (TextUtils.indexOf("", '0') + 1), 3799 - View.MeasureSpec.getMode(0)))
                                        .getMethod("", Object.class, intType, intType);
                                cache.put(-1287371856, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break round;
                        }
                        int product2 = keyCopy[second] * 32718;
                        char stateChar2 = stateCopy[first];
                        char mixed;
                        try {
                            Object[] args2 = new Object[2];
                            args2[1] = (int) stateChar2;
                            args2[0] = product2;
                            Object method2 = cache.get(-1881309358);
                            if (method2 == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) CommonConfigBuilder.resolveClass(37
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (char) (48 - AndroidCharacter.getMirror('0')),
                                        TextUtils.indexOf("", "", 0, 0) + 3468);
                                byte b = (byte) 5;
                                byte b1 = (byte) (b - 5);
                                method2 = type.getMethod(methodName(b, b1, (byte) b1), intType, intType);
                                cache.put(-1881309358, method2);
                            }
                            mixed = (Character) ((Method) method2).invoke(null, args2);
                        } catch (Throwable caught) {
                            error = caught;
                            break round;
                        }
                        stateCopy[second] = mixed;
                        char value = keyCopy[second] = position.value;
                        int index = position.index;
                        result[index] = (char) (int) (value ^ cipher[index] ^ (keyMask ^ 0xa7e7a9e6dee6e449L)
                                ^ (int) (keyOffset ^ 0xa7e7a9e6dee6e449L)
                                ^ (char) (int) (keyChar ^ 0xa7e7a9e6dee6e449L));
                        position.index = index + 1;
                        continue;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw FaceMatchDao_Impl.sneakyThrow(cause);
                    }
                    throw FaceMatchDao_Impl.sneakyThrow(error);
                }
                out[0] = new String(result);
            }

            public static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 158;
            }

            // Room calls this for each entity passed to handle. It delegates to bindEntity, which
            // fills all five placeholders.
            @Override
            public void bind(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                int step = stepCounter + 65;
                stepParity = step % 128;
                int parity = step % 2;
                bindEntity(statement, entity);
                if (parity == 0) {
                    throw null;
                }
            }

            // Supplies the SQL that Room compiles for the update statement. The parity of the
            // shared counter picks which of two mask values reaches decodeString, and the decoded
            // text is interned before it is returned.
            @Override
            public String createQuery() {
                int step = stepCounter + 117;
                stepParity = step % 128;
                int parity = step % 2;
                int adjust = KeyEvent.keyCodeFromString("");
                Object decoded;
                if (parity == 0) {
                    char mask = (char) (19970 % Gravity.getAbsoluteGravity(1, 1));
                    Object[] out = new Object[1];
                    decodeString("", adjust, mask, "",
                            "",
                            out);
                    decoded = out[0];
                } else {
                    char mask = (char) (Gravity.getAbsoluteGravity(0, 0) + 30313);
                    Object[] out = new Object[1];
                    decodeString("", adjust, mask, "",
                            "",
                            out);
                    decoded = out[0];
                }
                String query = ((String) decoded).intern();
                int step2 = stepCounter + 13;
                stepParity = step2 % 128;
                if (step2 % 2 == 0) {
                    int trap = 73 / 0;
                }
                return query;
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int stringStep;
            private static int stringToggle;
            private static int stepCounter;
            private static int stepParity;
            // firstKey and firstSalt take part in updating the right half of each two-char block,
            // and secondKey and secondSalt in updating the left half. Each key is XORed with a
            // 64-bit constant and then narrowed to a char before use.
            private static char secondKey;
            private static char secondSalt;
            private static char firstKey;
            private static char firstSalt;

            static {
                initNameBytes();
                stringStep = 0;
                stringToggle = 1;
                stepCounter = 0;
                stepParity = 1;
                secondKey = '\u1f29';
                secondSalt = '\u259f';
                firstKey = '\u934f';
                firstSalt = '\u72d5';
            }

            // Output length is 1 - 4*count, so count must be zero or negative. The first byte is
            // seed*6 + 108. index is incremented before each read, so offset 0 first reads
            // table[5], and each read entry is subtracted from the running value.
            private static String methodName(int count, short offset, byte seed) {
                int index = offset + 4;
                int size = 1 - count * 4;
                int value = seed * 6 + 108;
                byte[] table = nameBytes;
                byte[] out = new byte[size];
                int position;
                if (table == null) {
                    value = -value + size;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    out[position] = (byte) value;
                    position++;
                    index++;
                    if (position == size) {
                        return new String(out, 0);
                    }
                    value = -table[index] + value;
                }
            }

            // Decodes an obfuscated string literal, two characters per block.
            private static void decodeString(String data, int length, Object[] out) {
                // Decodes data two chars at a time. Each block gets 16 rounds of a two-half mix:
                // the right char is replaced using the left char, then the left char using the new
                // right char, with a round sum that falls by a fixed step. The decoded array is
                // cut to length chars, so padding in the last block is dropped.
                Object dataChars;
                if (data != null) {
                    int step = stringStep + 3;
                    stringToggle = step % 128;
                    if (step % 2 == 0) {
                        data.toCharArray();
                        throw null;
                    }
                    dataChars = data.toCharArray();
                } else {
                    dataChars = data;
                }
                char[] cipher = (char[]) dataChars;
                SpoofThreshold position = new SpoofThreshold();
                char[] result = new char[cipher.length];
                position.index = 0;
                // One two-char buffer is reused for every block. It is refilled from cipher at the
                // start of each block before the rounds overwrite it.
                char[] pair = new char[2];
                blocks: while (true) {
                    int index = position.index;
                    if (index >= cipher.length) {
                        break;
                    }
                    int step = stringToggle + 55;
                    stringStep = step % 128;
                    if (step % 2 != 0) {
                        pair[1] = cipher[index];
                        pair[1] = cipher[0];
                    } else {
                        pair[0] = cipher[index];
                        index++;
                        pair[1] = cipher[index];
                    }
                    // The round sum restarts at 58224 for every block, so blocks decode
                    // independently of one another.
                    int sum = 58224;
                    int round = 0;
                    Throwable error;
                    while (true) {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // Java gives + higher precedence than ^, so this is (left + sum) XOR
                            // ((left << 4) + key). The shifted-right value and the salt go to the
                            // helper separately.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (firstKey ^ 0x1fb2fb6080829335L);
                            int shiftedLeft = left >>> 5;
                            char salt = firstSalt;
                            Object[] args;
                            Map cache;
                            Object method;
                            try {
                                args = new Object[4];
                                args[3] = (int) salt;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                cache = CommonConfigBuilder.methodCache;
                                method = cache.get(450110991);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            Class<Integer> intType = int.class;
                            char updated;
                            try {
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) CommonConfigBuilder.resolveClass((threadTime < -1L
                                            ? -1 : threadTime == -1L ? 0 : 1) + 36,
                                            (char) (26629 - Color.alpha(0)), 3084 - MotionEvent.axisFromString(""));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    method = type.getMethod(methodName(b, b1, (byte) (b1 + 1)), intType, intType, intType,
                                            intType);
                                    cache.put(450110991, method);
                                }
                                updated = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            pair[1] = updated;
                            char leftValue = pair[0];
                            int mixedRight = updated + sum
                                    ^ (updated << 4) + (char) (int) (secondKey ^ 0x1fb2fb6080829335L);
                            int shiftedRight = updated >>> 5;
                            char salt2 = secondSalt;
                            char updated2;
                            try {
                                Object[] args2 = new Object[4];
                                args2[3] = (int) salt2;
                                args2[2] = shiftedRight;
                                args2[1] = mixedRight;
                                args2[0] = (int) leftValue;
                                // This lookup uses the same cache key as the first half, so one
                                // reflected method updates both halves. After the first lookup in
                                // this round, this one always finds a cached entry.
                                Object method2 = cache.get(450110991);
                                if (method2 == null) {
                                    int classId = 37 - View.MeasureSpec.getSize(0);
                                    char classKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 26629);
                                    float scale = TypedValue.complexToFloat(0);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                            (scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1) + 3085);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    method2 = type.getMethod(methodName(b, b1, (byte) (b1 + 1)), intType, intType, intType,
                                            intType);
                                    cache.put(450110991, method2);
                                }
                                updated2 = (Character) ((Method) method2).invoke(null, args2);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            pair[0] = updated2;
                            // Every round subtracts 40503, so after 16 rounds the sum is 58224 -
                            // 16 * 40503 = -589824. The int goes negative without affecting the
                            // chars, which only see it inside the mixed terms.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The two decoded chars go to the block's start index and the one after
                        // it. A cipher of odd length leaves a last block with no second char to
                        // read.
                        int start = position.index;
                        result[start] = pair[0];
                        result[start + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            // Nothing else in the block loop changes position.index, so this
                            // reflected call is what moves the cursor to the next block. Without
                            // it the loop would decode the same block forever.
                            args[0] = position;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(2107310261);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(36 - TextUtils.indexOf("", '0', 0),
                                        (char) (KeyEvent.getDeadChar(0, 0) + 26629),
                                        TextUtils.indexOf("", "", 0) + 3085);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                method = type.getMethod(methodName(b, b1, (byte) -b1), Object.class, Object.class);
                                cache.put(2107310261, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue blocks;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw FaceMatchDao_Impl.sneakyThrow(cause);
                    }
                    throw FaceMatchDao_Impl.sneakyThrow(error);
                }
                // Only the first length chars are kept, which drops any padding from the final
                // two-char block.
                out[0] = new String(result, 0, length);
            }

            public static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 82;
            }

            @Override
            public String createQuery() {
                // Supplies the SQL for the delete statement. Color.argb(0, 0, 0, 0) packs four
                // zero channels into 0, so length is 22 and only the first 22 decoded chars are
                // used.
                stepCounter = (stepParity + 111) % 128;
                TextUtils.lastIndexOf("", '0');
                int length = 22 - Color.argb(0, 0, 0, 0);
                Object[] out = new Object[1];
                decodeString("",
                        length, out);
                String query = ((String) out[0]).intern();
                int step = stepParity + 67;
                stepCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return query;
            }
        };
    }

    /**
     * Room asks a DAO for its required type converter classes. The empty list means this DAO needs
     * none.
     */
    public static List<Class<?>> getRequiredConverters() {
        List list = Collections.EMPTY_LIST;
        int step = recognitionFlow + 31;
        maskFlow = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return list;
    }

    // Decodes an obfuscated string literal.
    private static void decodeString(String data, int[] params, boolean reverse, Object[] out) {
        // params holds four ints: [0] the start offset into the char table, [1] the output length,
        // [2] a shift subtracted from every char, and [3] a left-rotation count. Steps run in a
        // fixed order: convert table, slice, chain-combine using data's bytes as flags, rotate,
        // reverse if asked, then shift. Changing that order changes the result.
        try {
            Object raw = data;
            int step = stringStep + 91;
            stringToggle = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // data, when present, is not decoded itself. Its bytes become per-position flags that
            // choose between two combining helpers. Null data skips the combining step entirely.
            byte[] flags = (byte[]) (data != null ? data.getBytes("") : raw);
            ShowCloseButton position = new ShowCloseButton();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // The converted chars go into a new array, mapped, so encodedChars itself is never
            // changed and every call starts from the same table.
            char[] table = encodedChars;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char source = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) source};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-988135443);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(TextUtils.getOffsetBefore("", 0) + 79,
                                        (char) (11005 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        1579 - ExpandableListView.getPackedPositionGroup(0L));
                                byte b = (byte) -1;
                                method = type.getMethod(methodName(b, (byte) (b + 1), (byte) nameBytes.length), intType);
                                cache.put(-988135443, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        mapped[index] = converted;
                    }
                    table = mapped;
                }
                char[] result = new char[length];
                // offset + length must not exceed the table length, or this copy throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, offset, result, 0, length);
                if (flags != null) {
                    char[] mixed = new char[length];
                    position.index = 0;
                    // previous starts at zero and then always holds the last char produced. Each
                    // output char is therefore combined with the one before it, and the first with
                    // zero.
                    char previous = '\0';
                    while (true) {
                        int index = position.index;
                        if (index >= length) {
                            break;
                        }
                        // A flag byte of exactly 1 selects the first combining helper. Any other
                        // value, including a position beyond data's bytes, cannot be reached
                        // safely because flags[index] must exist for every index below length.
                        if (flags[index] == 1) {
                            char current = result[index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1513621233);
                                if (method == null) {
                                    method = ((Class) CommonConfigBuilder.resolveClass(TextUtils.getCapsMode("", 0, 0) + 74,
                                            (char) (30965 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                            TextUtils.indexOf("", "", 0, 0) + 371)).getMethod("", intType, intType);
                                    cache.put(-1513621233, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            mixed[index] = converted;
                        } else {
                            char current = result[index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-152933715);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(38
                                            - TextUtils.lastIndexOf("", '0'),
                                            (char) (17520 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 1994);
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    method = type.getMethod(methodName(b, b1, (byte) b1), intType, intType);
                                    cache.put(-152933715, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            mixed[index] = converted;
                        }
                        // The char just produced is captured before the cursor moves, so the next
                        // index combines with it.
                        previous = mixed[position.index];
                        // Only this reflected call advances position.index in the combining loop.
                        // If it stopped advancing, the loop would never end.
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(656832001);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(43
                                        - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) (48504 - (ViewConfiguration.getTapTimeout() >> 16)),
                                        2072 - View.MeasureSpec.getSize(0));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = type.getMethod(methodName(b, b1, (byte) (b1 + 3)), Object.class, Object.class);
                                cache.put(656832001, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        stringToggle = (stringStep + 113) % 128;
                    }
                    result = mixed;
                }
                if (rotation > 0) {
                    int rotateStep = stringToggle + 69;
                    stringStep = rotateStep % 128;
                    if (rotateStep % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 1, length);
                        System.arraycopy(copy, 1, result, length << rotation, rotation);
                        System.arraycopy(copy, rotation, result, 1, length - rotation);
                    } else {
                        // Rotates left by rotation positions. With length 5 and rotation 2, split
                        // is 3: the first two chars move to the end and the other three move to
                        // the front, so abcde becomes cdeab.
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, result, split, rotation);
                        System.arraycopy(copy, rotation, result, 0, split);
                    }
                }
                // When reverse is set, a new array receives the chars in reverse order, and the
                // reversed array replaces result.
                if (reverse) {
                    stringStep = (stringToggle + 9) % 128;
                    char[] reversed = new char[length];
                    position.index = 0;
                    while (true) {
                        int index = position.index;
                        if (index >= length) {
                            break;
                        }
                        int reverseStep = stringStep + 77;
                        stringToggle = reverseStep % 128;
                        if (reverseStep % 2 == 0) {
                            reversed[index] = result[length % index >>> 1];
                            index %= 1;
                        } else {
                            // Position i takes the char from the mirror position length - i - 1.
                            // With length 4, result[3] moves to index 0 and result[0] moves to
                            // index 3.
                            reversed[index] = result[length - index - 1];
                            index++;
                        }
                        position.index = index;
                    }
                    result = reversed;
                }
                // Subtracts params[2] from each char. With a shift of 3, d becomes a. The compound
                // assignment wraps a char below the shift around to a high 16-bit value instead of
                // failing.
                if (shift > 0) {
                    position.index = 0;
                    while (true) {
                        int index = position.index;
                        if (index >= length) {
                            break;
                        }
                        result[index] -= params[2];
                        index++;
                        position.index = index;
                        stringToggle = (stringStep + 83) % 128;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Unwraps InvocationTargetException so the helper's own exception propagates. The
            // outer catch then passes any Throwable through sneakyThrow unchanged.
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
     * Ignores key, check and hash and forwards args to updateFaceMatchTask. args[0] must be a
     * FaceMatchDao_Impl and args[1] a FaceMatchEntity, or the casts there throw
     * ClassCastException.
     */
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return updateFaceMatchTask(args);
    }

    /**
     * Resets the outer class's byte table and seed. The static block runs it before the first
     * methodName call.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 181;
    }

    /**
     * Builds the update Completable without touching the database. The update runs each time the
     * Completable is subscribed, with the same entity that was captured here.
     */
    private static Object updateFaceMatchTask(Object[] args) {
        final FaceMatchDao_Impl dao = (FaceMatchDao_Impl) args[0];
        final FaceMatchEntity entity = (FaceMatchEntity) args[1];
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int stepParity = 1;
            private static int stepCounter;

            private Void update() throws Exception {
                stepCounter = (stepParity + 57) % 128;
                // handle binds the entity and runs the update. setTransactionSuccessful is reached
                // only if handle returns normally, so any exception from it leaves endTransaction
                // to roll the change back. Completable.fromCallable ignores the row count and the
                // null return value.
                dao.database.beginTransaction();
                try {
                    dao.updateAdapter.handle(entity);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                stepCounter = (stepParity + 105) % 128;
                return null;
            }

            @Override
            public Void call() throws Exception {
                // Subscription runs call, which runs update. Any exception thrown there reaches
                // the subscriber as onError.
                stepCounter = (stepParity + 21) % 128;
                Void result = update();
                stepCounter = (stepParity + 47) % 128;
                return result;
            }
        });
        int step = maskFlow + 55;
        recognitionFlow = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return completable;
    }

    /**
     * Each subscription acquires the shared delete statement, runs it inside a transaction and
     * releases it. Building the Completable does no database work by itself.
     */
    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int stepCounter;
            private static int stepParity = 1;

            private Void delete() throws Exception {
                stepParity = (stepCounter + 23) % 128;
                // The statement is acquired before the transaction starts and released in the same
                // finally block that ends it. It is therefore returned to Room even when
                // executeUpdateDelete throws.
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
                int step = stepCounter + 5;
                stepParity = step % 128;
                if (step % 2 == 0) {
                    int trap = 97 / 0;
                }
                return null;
            }

            @Override
            public Void call() throws Exception {
                // Runs delete on the subscribing thread. The row count from executeUpdateDelete is
                // discarded and the Completable just completes.
                stepCounter = (stepParity + 121) % 128;
                Void result = delete();
                int step = stepCounter + 31;
                stepParity = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return result;
            }
        });
        maskFlow = (recognitionFlow + 61) % 128;
        return completable;
    }

    @Override
    public final Maybe<FaceMatchEntity> getFaceMatchById(long id) {
        // The SELECT text and its one bound argument are prepared when this method is called, not
        // on subscription. RoomSQLiteQuery.acquire takes a pooled query sized for one argument,
        // and the id fills placeholder 1.
        int[] params = {};
        Object[] out = new Object[1];
        decodeString("",
                params, false, out);
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        query.bindLong(1, id);
        Maybe<FaceMatchEntity> maybe = Maybe.fromCallable(new Callable<FaceMatchEntity>() {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int stringStep;
            private static int stringToggle;
            private static int stepCounter;
            private static int stepParity;
            // encodedChars holds the encoded text for all four column names. Each decodeString
            // call reads its own span of it, chosen by offset and length.
            private static char[] encodedChars;
            private static long keyMask;

            static {
                initNameBytes();
                stringStep = 0;
                stringToggle = 1;
                stepCounter = 0;
                stepParity = 1;
                encodedChars = new char[]{};
                keyMask = -3980748734997383631L;
            }

            // Output length is 1 - 4*count and the first byte is 100 - seed. index starts at 3 -
            // offset*2 and is incremented before each read, so offset 0 first reads table[4]. Each
            // read entry is subtracted from the running value.
            private static String methodName(short seed, byte offset, int count) {
                int value = 100 - seed;
                int size = 1 - count * 4;
                int index = 3 - offset * 2;
                byte[] table = nameBytes;
                byte[] out = new byte[size];
                int position;
                if (table == null) {
                    value = size + -index;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    index++;
                    int next = position + 1;
                    out[position] = (byte) value;
                    if (next == size) {
                        return new String(out, 0);
                    }
                    value += -table[index];
                    position = next;
                }
            }

            // Decodes an obfuscated column name.
            private static void decodeString(char key, int offset, int length, Object[] out) {
                // Works in two passes. The first fills codes with one long per output char:
                // encodedChars[offset + i] is converted by a reflected int-to-Long helper, then
                // mixed with the position, keyMask and key by a second helper. The second pass
                // narrows each long to a char and builds the string. Both passes move
                // position.index only through the reflected (position, position) helper.
                IdBlurThreshold position = new IdBlurThreshold();
                long[] codes = new long[length];
                position.index = 0;
                Throwable error;
                while (true) {
                    int index = position.index;
                    if (index >= length) {
                        char[] chars = new char[length];
                        position.index = 0;
                        while (true) {
                            int charIndex = position.index;
                            if (charIndex >= length) {
                                // Once every code has been narrowed, the string is returned
                                // through out[0] and the method exits.
                                String decoded = new String(chars);
                                int step = stringToggle + 83;
                                stringStep = step % 128;
                                if (step % 2 != 0) {
                                    throw null;
                                }
                                out[0] = decoded;
                                return;
                            }
                            int step = stringToggle + 61;
                            stringStep = step % 128;
                            if (step % 2 != 0) {
                                chars[charIndex] = (char) (int) codes[charIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = position;
                                    args[0] = position;
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-889968282);
                                    if (method == null) {
                                        int classId = (ViewConfiguration.getTouchSlop() >> 8) + 39;
                                        char classKey = (char) (17519 - ExpandableListView.getPackedPositionChild(0L));
                                        long realtime = SystemClock.elapsedRealtime();
                                        Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                                1994 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        method = type.getMethod(methodName(b, b1, (byte) b1), Object.class, Object.class);
                                        cache.put(-889968282, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break;
                                }
                                throw null;
                            }
                            chars[charIndex] = (char) (int) codes[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = position;
                                args[0] = position;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-889968282);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(38
                                            - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) (17520 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                            1993 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = type.getMethod(methodName(b, b1, (byte) b1), Object.class, Object.class);
                                    cache.put(-889968282, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                        }
                        break;
                    }
                    stringStep = (stringToggle + 115) % 128;
                    // encodedChars must hold at least offset + length entries, or this read throws
                    // ArrayIndexOutOfBoundsException.
                    char source = encodedChars[offset + index];
                    Object[] args;
                    Map cache;
                    Object method;
                    try {
                        args = new Object[]{(int) source};
                        cache = CommonConfigBuilder.methodCache;
                        method = cache.get(276083759);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    Class<Integer> intType = int.class;
                    Long converted;
                    try {
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass((android.os.Process.getThreadPriority(0)
                                    + 20 >> 6) + 48, (char) (-1 - ImageFormat.getBitsPerPixel(0)), 2532 - Color.red(0));
                            byte b = (byte) 3;
                            byte b1 = (byte) (b - 3);
                            method = type.getMethod(methodName(b, b1, (byte) b1), intType);
                            cache.put(276083759, method);
                        }
                        // Unboxing here throws NullPointerException if the helper returned null.
                        // That happens inside the try, so a null result is rethrown through the
                        // same path as a helper exception.
                        converted = (Long) ((Method) method).invoke(null, args);
                        converted.longValue();
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // The mixing helper receives the current cursor as a long, so output chars at
                    // different positions use different mixing values even when their source chars
                    // are equal.
                    long current = position.index;
                    long mask = keyMask;
                    long mixed;
                    try {
                        Object[] args2 = new Object[4];
                        args2[3] = (int) key;
                        args2[2] = mask;
                        args2[1] = current;
                        args2[0] = converted;
                        Object method2 = cache.get(-408333954);
                        if (method2 == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass(View.MeasureSpec.getMode(0) + 50,
                                    (char) View.MeasureSpec.getSize(0), TextUtils.getTrimmedLength("") + 3217);
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            String name = methodName(b, b1, (byte) b1);
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = intType;
                            method2 = type.getMethod(name, parameterTypes);
                            cache.put(-408333954, method2);
                        }
                        mixed = (Long) ((Method) method2).invoke(null, args2);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // Only the long result is kept here. Narrowing it to a char waits for the
                    // second pass, which starts once the cursor reaches length.
                    codes[index] = mixed;
                    try {
                        Object[] args2 = new Object[2];
                        args2[1] = position;
                        args2[0] = position;
                        Object method2 = cache.get(-889968282);
                        if (method2 == null) {
                            int classId = Color.alpha(0) + 39;
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) (17521 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1992);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method2 = type.getMethod(methodName(b, b1, (byte) b1), Object.class, Object.class);
                            cache.put(-889968282, method2);
                        }
                        ((Method) method2).invoke(null, args2);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw FaceMatchDao_Impl.sneakyThrow(cause);
                }
                throw FaceMatchDao_Impl.sneakyThrow(error);
            }

            public static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 96;
            }

            // Reads at most one row. The four column indexes are looked up by decoded name, and
            // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from the
            // result. If moveToFirst finds no row, entity stays null. Maybe.fromCallable turns a
            // null result into an empty completion, not an error.
            private FaceMatchEntity readEntity() throws Exception {
                try {
                    RoomDatabase db = database;
                    RoomSQLiteQuery roomQuery = query;
                    FaceMatchEntity entity = null;
                    // DBUtil.query runs the bound query directly on the database, with no copy of
                    // the cursor and no cancellation signal.
                    Cursor cursor = DBUtil.query(db, roomQuery, false, null);
                    read: {
                        int idIndex;
                        int typeIndex;
                        int nfcIndex;
                        int livenessIndex;
                        Throwable error;
                        try {
                            char key = (char) (8474 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            int offset = TextUtils.indexOf("", "", 0);
                            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2;
                            Object[] out1 = new Object[1];
                            decodeString(key, offset, length, out1);
                            idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) out1[0]).intern());
                            char key2 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int offset2 = 1 - TextUtils.lastIndexOf("", '0');
                            int length2 = 10 - TextUtils.getOffsetAfter("", 0);
                            Object[] out2 = new Object[1];
                            decodeString(key2, offset2, length2, out2);
                            typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) out2[0]).intern());
                            char key3 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int offset3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
                            int length3 = 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            Object[] out3 = new Object[1];
                            decodeString(key3, offset3, length3, out3);
                            nfcIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) out3[0]).intern());
                            char key4 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 21694);
                            int offset4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 24;
                            int length4 = 8 - android.os.Process.getGidForName("");
                            Object[] out4 = new Object[1];
                            decodeString(key4, offset4, length4, out4);
                            livenessIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) out4[0]).intern());
                            // An empty result leaves the labelled block early, so the cursor is
                            // closed and null is returned.
                            if (!cursor.moveToFirst()) {
                                break read;
                            }
                        } catch (Throwable caught) {
                            error = caught;
                            // The cursor is closed before rethrowing, so a missing column or a
                            // decoding failure does not leak it.
                            cursor.close();
                            throw error;
                        }
                        int step = stepCounter + 61;
                        stepParity = step % 128;
                        int parity = step % 2;
                        boolean nfc;
                        boolean resultSaved;
                        long entityId;
                        boolean liveness;
                        flags: {
                            try {
                                if (parity == 0) {
                                    entityId = cursor.getLong(idIndex);
                                    resultSaved = cursor.getInt(typeIndex) != 0;
                                    int nfcValue = cursor.getInt(nfcIndex);
                                    int trap = 20 / 0;
                                    if (nfcValue == 0) {
                                        nfc = false;
                                    } else {
                                        nfc = true;
                                    }
                                } else {
                                    // The id is read as a long. The next two columns are read as
                                    // ints and treated as true when nonzero, so a stored 2 counts
                                    // the same as 1.
                                    entityId = cursor.getLong(idIndex);
                                    resultSaved = cursor.getInt(typeIndex) != 0;
                                    if (cursor.getInt(nfcIndex) == 0) {
                                        nfc = false;
                                    } else {
                                        nfc = true;
                                    }
                                }
                                // The fourth column is kept out of the constructor. A nonzero
                                // value makes the entity call markCompleted after construction,
                                // and zero leaves the entity as the constructor built it.
                                if (cursor.getInt(livenessIndex) == 0) {
                                    liveness = false;
                                    break flags;
                                }
                            } catch (Throwable caught) {
                                error = caught;
                                cursor.close();
                                throw error;
                            }
                            stepParity = (stepCounter + 117) % 128;
                            liveness = true;
                        }
                        try {
                            // The constructor takes three values: the id and the two flags read
                            // above. The completion flag can only be applied afterwards.
                            entity = new FaceMatchEntity(entityId, resultSaved, nfc);
                            if (liveness) {
                                entity.markCompleted();
                            }
                            break read;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                        cursor.close();
                        throw error;
                    }
                    // The cursor is closed on both normal exits, the empty result and the found
                    // row, before the entity or null is returned.
                    cursor.close();
                    return entity;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public FaceMatchEntity call() throws Exception {
                // Runs readEntity on whatever thread subscribes, so callers must not subscribe on
                // the main thread if Room is set to forbid main-thread queries.
                int step = stepCounter + 89;
                stepParity = step % 128;
                if (step % 2 == 0) {
                    readEntity();
                    throw null;
                }
                FaceMatchEntity entity = readEntity();
                stepParity = (stepCounter + 33) % 128;
                return entity;
            }

            // Returns the pooled RoomSQLiteQuery to Room when this callable is garbage-collected,
            // not after each read. Every subscription to the same Maybe reuses the one query and
            // its bound id.
            @Override
            public void finalize() {
                int step = stepCounter + 29;
                stepParity = step % 128;
                if (step % 2 == 0) {
                    query.release();
                    throw null;
                }
                query.release();
                int step2 = stepParity + 45;
                stepCounter = step2 % 128;
                if (step2 % 2 != 0) {
                    throw null;
                }
            }

            // Same unchecked rethrow as the outer sneakyThrow. The erased cast lets the original
            // Throwable leave call, which declares only Exception.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = recognitionFlow + 63;
        maskFlow = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return maybe;
    }

    @Override
    public final Single<Long> insertFaceMatch(final FaceMatchEntity entity) {
        // Each subscription runs one insert inside a transaction and emits the row id returned by
        // insertAndReturnId.
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            private static int stepCounter;
            private static int stepParity = 1;

            private Long insert() throws Exception {
                stepCounter = (stepParity + 75) % 128;
                database.beginTransaction();
                Long id;
                try {
                    // insertAndReturnId acquires the adapter's statement, binds the entity through
                    // bind and executes the insert. Its returned id is kept only if
                    // setTransactionSuccessful is also reached.
                    long insertedId = insertionAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    id = insertedId;
                } finally {
                    // Ending the transaction in finally commits only after
                    // setTransactionSuccessful. If the insert throws, the change is rolled back
                    // and the exception reaches the subscriber.
                    database.endTransaction();
                }
                stepCounter = (stepParity + 71) % 128;
                return id;
            }

            @Override
            public Long call() throws Exception {
                stepParity = (stepCounter + 123) % 128;
                Long id = insert();
                stepCounter = (stepParity + 75) % 128;
                return id;
            }
        });
        maskFlow = (recognitionFlow + 93) % 128;
        return single;
    }

    @Override
    public final Completable updateFaceMatch(FaceMatchEntity entity) {
        // Routes the update through dispatch, which uses only the object array. The three int
        // arguments have no effect on the result.
        return (Completable) dispatch(new Object[]{this, entity}, 917417816, -917417816, System.identityHashCode(this));
    }

    /**
     * Maps a stored string back to a MatchType, and maps null to null. Each candidate's string
     * hash is checked first, so at most one decodeString and one equals call run. A string whose
     * hash matches but whose text differs still ends with match -1.
     */
    public static FaceMatch.MatchType stringToMatchType(String value) {
        int step = (recognitionFlow + 47) % 128;
        maskFlow = step;
        if (value == null) {
            step += 23;
            recognitionFlow = step % 128;
            return null;
        }
        int hashCode = value.hashCode();
        int match;
        if (hashCode != 298133775) {
            if (hashCode != 307608844) {
                if (hashCode == 1544010396) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", params, false, out);
                    if (value.equals(((String) out[0]).intern())) {
                        match = 1;
                    } else {
                        match = -1;
                    }
                } else {
                    match = -1;
                }
            } else {
                int[] params = {};
                Object[] out = new Object[1];
                decodeString("", params, false, out);
                if (value.equals(((String) out[0]).intern())) {
                    match = 0;
                } else {
                    match = -1;
                }
            }
        } else {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString("", params, true, out);
            if (value.equals(((String) out[0]).intern())) {
                match = 2;
            } else {
                match = -1;
            }
        }
        // match is 0 for ID_SELFIE, 1 for NFC_SELFIE and 2 for NFC_3_WAY. Any other value means
        // the input matched no known string.
        if (match != 0) {
            if (match != 1) {
                if (match == 2) {
                    return FaceMatch.MatchType.NFC_3_WAY;
                }
                // An unknown string throws IllegalArgumentException. Its message is a decoded
                // prefix followed by the rejected value, so the failing input can be seen in logs.
                StringBuilder builder = new StringBuilder();
                int[] params = {};
                Object[] out = new Object[1];
                decodeString("",
                        params, true, out);
                String message = builder.append(((String) out[0]).intern()).append(value).toString();
                throw new IllegalArgumentException(message);
            }
            return FaceMatch.MatchType.NFC_SELFIE;
        }
        return FaceMatch.MatchType.ID_SELFIE;
    }

    /**
     * Inverse of stringToMatchType: maps each MatchType to its stored string and null to null.
     * Each string is decoded on every call and then interned, so equal results share one instance.
     */
    public static String matchTypeToString(FaceMatch.MatchType type) {
        int step = (maskFlow + 101) % 128;
        recognitionFlow = step;
        if (type == null) {
            step += 39;
            maskFlow = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return null;
        }
        switch (type) {
            case ID_SELFIE:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", params, false, out);
                    return ((String) out[0]).intern();
                }
            case NFC_SELFIE:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", params, false, out);
                    return ((String) out[0]).intern();
                }
            case NFC_3_WAY:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", params, true, out);
                    return ((String) out[0]).intern();
                }
            default:
                {
                    // Reached only by a constant other than the three handled above. It throws
                    // IllegalArgumentException naming that constant, not returning a guessed
                    // string.
                    StringBuilder builder = new StringBuilder();
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("",
                            params, false, out);
                    String message = builder.append(((String) out[0]).intern()).append(type).toString();
                    throw new IllegalArgumentException(message);
                }
        }
    }

    /**
     * Rethrows any Throwable without declaring it. The type parameter lets Java's
     * checked-exception rules accept the throw, and at run time the cast is erased, so the
     * original object and type propagate. The RuntimeException return type lets callers write
     * throw sneakyThrow(x), yet the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
