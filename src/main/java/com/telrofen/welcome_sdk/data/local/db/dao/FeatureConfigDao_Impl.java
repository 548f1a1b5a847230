/*
 * Implements the FeatureConfigDao contract on Room, wrapping each operation in RxJava: insert adds
 * one FeatureConfig row and returns its row id, deleteAll clears the table, and getAll reads every
 * row into a list. None of the SQL text or column names appears literally; each is built at
 * runtime by a decodeString routine that turns encoded data into a String. Those routines look up
 * their helper steps by reflection once and keep the Method objects in the shared
 * CommonConfigBuilder.methodCache, keyed by fixed integers. The enclosing class and each anonymous
 * class keep their own static tables and counters, and each static initializer runs initNameTable
 * before any decodeName call reads nameTable. The insertion adapter and the delete statement are
 * built in the constructor and shared by every later insert and deleteAll call, while getAll
 * builds a fresh pooled query on each call.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockDecoderState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecoderPosition;
import com.telrofen.welcome_sdk.PairDecoderState;
import com.telrofen.welcome_sdk.data.local.FeatureConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class FeatureConfigDao_Impl implements FeatureConfigDao {
    /**
     * Byte table that decodeName walks to build reflective method names; each step adds the next
     * byte to the running value. It is assigned by initNameTable from the static initializer.
     */
    private static byte[] nameTable = null;
    /**
     * Overwritten by initNameTable; its low three bits become the offset argument when
     * decodeString names the 13-argument pair lookup method.
     */
    private static int nameSeed;
    /**
     * Updated only as (other + constant) % 128, so it stays in 0..127; in decodeString the parity
     * of a sum built from it chooses between branches.
     */
    private static int stringCounterA;
    private static int stringCounterB;
    private static int callCounterA;
    private static int callCounterB;
    /**
     * Masked lookup table for decodeString: each entry is unmasked through a reflective call, then
     * read at row * width + column.
     */
    private static char[] substitutionTable;
    /**
     * Masked form of the lookup table's row width; decodeString unmasks it with the same
     * reflective method it uses for the table entries.
     */
    private static char maskedWidth;
    /**
     * Database that owns every transaction opened by deleteAll and insert, and the one getAll
     * queries through DBUtil.
     */
    final RoomDatabase __db;
    /**
     * Built once in the constructor; each insert reuses it, and Room supplies the SQL through its
     * createQuery and fills each statement through bind.
     */
    final EntityInsertionAdapter<FeatureConfig> __insertionAdapterOfFeatureConfig;
    /**
     * Shared statement that deleteAll acquires and releases on every call; Room compiles it from
     * createQuery.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // initNameTable on the next line sets nameSeed to 9, so this 0 does not last past the
        // static initializer.
        nameSeed = 0;
        // Runs before any decodeName call, because decodeName reads nameTable without reloading
        // it.
        initNameTable();
        stringCounterA = 0;
        stringCounterB = 1;
        callCounterA = 0;
        callCounterB = 1;
        // Assigned in the initializer, so decodeString sees a non-null table and runs its
        // unmasking pass.
        substitutionTable = new char[]{};
        maskedWidth = '\u599e';
    }

    // Builds a reflective member name from the byte table.
    private static String decodeName(int offset, int index, short length) {
        int value = 104 - offset * 2;
        int end = length * 3;
        byte[] table = nameTable;
        int position = index * 4 + 4;
        // One byte more than end, because the loop writes the byte at count before it tests count
        // == end.
        byte[] result = new byte[end + 1];
        int count;
        if (table == null) {
            int start = position;
            position++;
            value = start + end;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            result[count] = (byte) value;
            int next = count + 1;
            if (count == end) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte b to char (b & 0xFF), so
                // a negative byte becomes a char in 128..255, not a negative code.
                return new String(result, 0);
            }
            // Deltas are signed bytes, so each step can move the value by -128 to 127. The byte
            // arithmetic wraps, and only the low 8 bits of value reach the result.
            byte delta = table[position];
            position++;
            value += delta;
            count = next;
        }
    }

    /**
     * Room calls this with the database that declares the DAO. Both helpers are bound to that
     * database, so their compiled statements belong to it.
     */
    public FeatureConfigDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfFeatureConfig = new EntityInsertionAdapter<FeatureConfig>(roomDatabase) {
            // Fields of this adapter class, separate from the same-named statics of the enclosing
            // class; its decodeName and decodeString read only these.
            private static byte[] nameTable = null;
            private static int nameSeed;
            private static int stringCounterA;
            private static int stringCounterB;
            private static int callCounterA;
            private static int callCounterB;
            // The four keys feed the two half-steps of every round in decodeString: roundKey1 and
            // roundKey2 go to the first call, and roundKey3 and roundKey4 go to the second.
            private static char roundKey3;
            private static char roundKey4;
            private static char roundKey1;
            private static char roundKey2;

            static {
                // Must run first so nameTable is set before decodeString calls decodeName.
                initNameTable();
                stringCounterA = 0;
                stringCounterB = 1;
                callCounterA = 0;
                callCounterB = 1;
                roundKey3 = '\ud1cf';
                roundKey4 = '\u1aeb';
                roundKey1 = '\u6582';
                roundKey2 = '\ua58c';
            }

            // Builds 1 - length * 2 bytes: the first is 114 - offset * 6, and each later byte adds
            // the next nameTable delta from index * 2 + 4. The call sites pass offset 1, index 0
            // and length 0, which yields one byte, 108.
            private static String decodeName(short offset, byte index, int length) {
                int position = index * 2 + 4;
                byte[] table = nameTable;
                int value = 114 - offset * 6;
                int size = 1 - length * 2;
                byte[] result = new byte[size];
                int count;
                if (table == null) {
                    value = position + value;
                    position++;
                    count = 0;
                } else {
                    count = 0;
                }
                while (true) {
                    int next = count + 1;
                    result[count] = (byte) value;
                    // Uses the incremented count, so the array fills exactly size bytes before
                    // returning; size 1 returns after the first write.
                    if (next == size) {
                        return new String(result, 0);
                    }
                    value += table[position];
                    position++;
                    count = next;
                }
            }

            // Decodes character pairs with 16 reflective cipher rounds each.
            private static void decodeString(String encoded, int length, Object[] out) {
                Object source;
                if (encoded != null) {
                    stringCounterB = (stringCounterA + 109) % 128;
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
                char[] chars = (char[]) source;
                // Holds the pair index. Nothing in this method moves it forward except the
                // reflective call keyed 2107310261, so the outer loop relies on that call to
                // advance it.
                DecoderPosition position = new DecoderPosition();
                char[] decoded = new char[chars.length];
                position.index = 0;
                char[] pair = new char[2];
                pairs: while (true) {
                    int index = position.index;
                    if (index >= chars.length) {
                        break;
                    }
                    stringCounterB = (stringCounterA + 47) % 128;
                    pair[0] = chars[index];
                    index++;
                    pair[1] = chars[index];
                    // Running round sum: it starts at 58224 and drops by 40503 after each round.
                    // After 16 rounds it is 58224 - 16 * 40503 = -589824, well within int range.
                    int sum = 58224;
                    int round = 0;
                    Throwable error;
                    while (true) {
                        if (round < 16) {
                            stringCounterA = (stringCounterB + 85) % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // Java binds + tighter than ^, so this is (left + sum) ^ ((left << 4)
                            // + key). The long XOR is cast through int to char, which keeps only
                            // its low 16 bits as the key.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (roundKey1 ^ 0x1fb2fb6080829335L);
                            int shifted = left >>> 5;
                            char extraKey = roundKey2;
                            Object[] args;
                            Map methodCache;
                            Object method;
                            try {
                                args = new Object[4];
                                args[3] = (int) extraKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The cache is static and shared, so the first lookup in the
                                // process fills key 450110991, and every later round and every
                                // other class using that key reuses the same Method.
                                methodCache = CommonConfigBuilder.methodCache;
                                method = methodCache.get(450110991);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            Class<Integer> intClass = int.class;
                            char result;
                            try {
                                if (method == null) {
                                    // These arguments fold platform calls into fixed offsets. For
                                    // example, CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    // returns 0.0, so the sign term is 0 and the third argument is
                                    // 3085.
                                    int nameLength = 37 - (android.os.Process.myPid() >> 22);
                                    char nameKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26629);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class cipherClass = (Class) CommonConfigBuilder.resolveClass(nameLength, nameKey,
                                            (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 3085);
                                    byte nameOffset = (byte) 1;
                                    byte nameIndex = (byte) (nameOffset - 1);
                                    // The parameter types must match the four int arguments
                                    // exactly, or getMethod throws NoSuchMethodException, which
                                    // ends the decode through the error path.
                                    method = cipherClass.getMethod(decodeName(nameOffset, nameIndex, (byte) nameIndex),
                                            intClass, intClass, intClass, intClass);
                                    methodCache.put(450110991, method);
                                }
                                // The method is static, so it is invoked with a null receiver. Its
                                // boxed Character result becomes the new second char of the pair.
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            // The second half-step must see the updated right char, so the pair is
                            // written back before the second call's arguments are built.
                            pair[1] = result;
                            char secondLeft = pair[0];
                            int secondMixed = result + sum
                                    ^ (result << 4) + (char) (int) (roundKey3 ^ 0x1fb2fb6080829335L);
                            int secondShifted = result >>> 5;
                            char secondExtraKey = roundKey4;
                            char secondResult;
                            try {
                                Object[] secondArgs = new Object[4];
                                secondArgs[3] = (int) secondExtraKey;
                                secondArgs[2] = secondShifted;
                                secondArgs[1] = secondMixed;
                                secondArgs[0] = (int) secondLeft;
                                // Same cache key as the first half-step. The lookup below normally
                                // runs only if the first half-step did not already store the
                                // method.
                                Object secondMethod = methodCache.get(450110991);
                                if (secondMethod == null) {
                                    Class cipherClass = (Class) CommonConfigBuilder.resolveClass(37 - View.resolveSize(0, 0),
                                            (char) (26629 - Color.red(0)), Color.argb(0, 0, 0, 0) + 3085);
                                    byte nameOffset = (byte) 1;
                                    byte nameIndex = (byte) (nameOffset - 1);
                                    String methodName = decodeName(nameOffset, nameIndex, (byte) nameIndex);
                                    Class[] parameterTypes = new Class[4];
                                    parameterTypes[0] = intClass;
                                    parameterTypes[1] = intClass;
                                    parameterTypes[2] = intClass;
                                    parameterTypes[3] = intClass;
                                    secondMethod = cipherClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(450110991, secondMethod);
                                }
                                secondResult = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            // Both halves are now replaced, so the next round starts from the pair
                            // this round produced.
                            pair[0] = secondResult;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The pair goes back to the same two positions it was read from, so
                        // decoded stays aligned with the input.
                        int target = position.index;
                        decoded[target] = pair[0];
                        decoded[target + 1] = pair[1];
                        try {
                            // Both arguments are the same position object. The call gets the
                            // shared state twice and returns nothing that is used.
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(2107310261);
                            if (method == null) {
                                int nameLength = TextUtils.indexOf("", '0', 0, 0) + 38;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the
                                // third argument is 16780301 - 16777216 = 3085. TextUtils.indexOf
                                // finds nothing in an empty range and returns -1, so the first
                                // argument is 37.
                                Class advanceClass = (Class) CommonConfigBuilder.resolveClass(nameLength,
                                        (char) (26629
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                        Color.rgb(0, 0, 0) + 16780301);
                                byte nameOffset = (byte) 0;
                                byte nameIndex = (byte) nameOffset;
                                method = advanceClass.getMethod(decodeName(nameOffset, nameIndex, (byte) nameIndex),
                                        Object.class, Object.class);
                                methodCache.put(2107310261, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue pairs;
                        } catch (Throwable t) {
                            error = t;
                        }
                        break;
                    }
                    // Reflective calls wrap a thrown exception in InvocationTargetException, so
                    // the cause, when there is one, is rethrown instead of the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(error);
                }
                // Throws StringIndexOutOfBoundsException if length is larger than the decoded char
                // count.
                out[0] = new String(decoded, 0, length);
            }

            // Binds id, name and enabled for one insert. A null name is bound as SQL NULL instead
            // of calling bindString. enabled is stored as 1 for true and 0 for false.
            private static void bindValues(SupportSQLiteStatement statement, FeatureConfig config) {
                int counter = callCounterA + 15;
                callCounterB = counter % 128;
                int parity = counter % 2;
                int enabled = 0;
                if (parity == 0) {
                    statement.bindLong(0, config.getId());
                    if (config.getName() != null) {
                        statement.bindString(2, config.getName());
                    } else {
                        statement.bindNull(2);
                    }
                } else {
                    statement.bindLong(1, config.getId());
                    if (config.getName() != null) {
                        statement.bindString(2, config.getName());
                    } else {
                        statement.bindNull(2);
                    }
                }
                // SQLite has no boolean type, so the flag goes into an integer column and getAll
                // reads it back with getInt(...) != 0.
                if (config.isEnabled()) {
                    callCounterB = ((callCounterA = (callCounterB + 99) % 128) + 73) % 128;
                    enabled = 1;
                }
                statement.bindLong(3, enabled);
            }

            public static void initNameTable() {
                nameTable = new byte[]{};
                nameSeed = 196;
            }

            // Room calls this once for each entity before it runs the compiled insert, so
            // bindValues must fill every placeholder the statement uses.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, FeatureConfig featureConfig) {
                callCounterA = (callCounterB + 41) % 128;
                bindValues(supportSQLiteStatement, featureConfig);
                int counter = callCounterB + 115;
                callCounterA = counter % 128;
                if (counter % 2 != 0) {
                    int trap = 85 / 0;
                }
            }

            // Room calls this when it compiles the insert statement, and reuses the compiled
            // statement afterwards.
            @Override
            public String createQuery() {
                callCounterB = (callCounterA + 85) % 128;
                // View.resolveSizeAndState(0, 0, 0) is 0 in UNSPECIFIED mode with no child state,
                // so decodeString is asked for 92 chars.
                int length = View.resolveSizeAndState(0, 0, 0) + 92;
                Object[] out = new Object[1];
                decodeString("",
                        length, out);
                // intern returns the canonical instance of the decoded text, so equal SQL strings
                // share one object.
                String query = ((String) out[0]).intern();
                int counter = callCounterA + 27;
                callCounterB = counter % 128;
                if (counter % 2 == 0) {
                    int trap = 69 / 0;
                }
                return query;
            }
        };
        // Room compiles this statement once and hands out the same instance through acquire and
        // release, so deleteAll calls do not run concurrently on it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] nameTable = null;
            private static int nameSeed;
            private static int stringCounterA;
            private static int stringCounterB;
            private static int callCounterA;
            private static int callCounterB;
            // Keys for this class's two half-steps, separate from the adapter's. Their roles
            // match: roundKey1 and roundKey2 for the first call, roundKey3 and roundKey4 for the
            // second.
            private static char roundKey3;
            private static char roundKey4;
            private static char roundKey1;
            private static char roundKey2;

            static {
                // Runs before decodeString can call decodeName, which reads nameTable.
                initNameTable();
                stringCounterA = 0;
                stringCounterB = 1;
                callCounterA = 0;
                callCounterB = 1;
                roundKey3 = '\ufb0d';
                roundKey4 = '\u5035';
                roundKey1 = '\u2d4c';
                roundKey2 = '\uc93c';
            }

            // Returns 1 - length * 4 bytes. The first is index * 6 + 108, and each later byte adds
            // the next nameTable delta, with position moved forward before each read. The calls
            // with index 0 yield one byte, 108, and the call with index 1 yields 114.
            private static String decodeName(int length, int index, byte offset) {
                int value = index * 6 + 108;
                int scaled = length * 4;
                byte[] table = nameTable;
                int position = 3 - offset * 3;
                byte[] result = new byte[1 - scaled];
                int end = 0 - scaled;
                int count;
                if (table == null) {
                    value = end + position;
                    count = 0;
                } else {
                    count = 0;
                }
                while (true) {
                    position++;
                    result[count] = (byte) value;
                    if (count == end) {
                        return new String(result, 0);
                    }
                    count++;
                    value += table[position];
                }
            }

            // Decodes character pairs with 16 reflective cipher rounds each.
            private static void decodeString(String encoded, int length, Object[] out) {
                int counter = stringCounterB;
                stringCounterA = (counter + 67) % 128;
                Object source;
                if (encoded != null) {
                    counter += 9;
                    stringCounterA = counter % 128;
                    if (counter % 2 != 0) {
                        encoded.toCharArray();
                        throw null;
                    }
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
                char[] chars = (char[]) source;
                DecoderPosition position = new DecoderPosition();
                char[] decoded = new char[chars.length];
                position.index = 0;
                char[] pair = new char[2];
                pairs: while (true) {
                    int index = position.index;
                    if (index >= chars.length) {
                        break;
                    }
                    pair[0] = chars[index];
                    index++;
                    pair[1] = chars[index];
                    // Starts at 58224 and falls by 40503 each round, the same schedule as the
                    // adapter's decoder.
                    int sum = 58224;
                    int round = 0;
                    Throwable error;
                    while (true) {
                        if (round < 16) {
                            stringCounterA = (stringCounterB + 21) % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // This parses as (left + sum) ^ ((left << 4) + key), and the key is
                            // the low 16 bits of roundKey1 XOR the long constant.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (roundKey1 ^ 0x1fb2fb6080829335L);
                            int shifted = left >>> 5;
                            char extraKey = roundKey2;
                            Object[] args;
                            Map methodCache;
                            Object method;
                            try {
                                args = new Object[4];
                                args[3] = (int) extraKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                methodCache = CommonConfigBuilder.methodCache;
                                // Uses the same shared cache key as the adapter's decoder, so
                                // whichever decoder runs first performs the lookup for both.
                                method = methodCache.get(450110991);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            Class<Integer> intClass = int.class;
                            char result;
                            try {
                                if (method == null) {
                                    int nameLength = 37 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    // ExpandableListView.getPackedPositionForGroup(0) has no bits
                                    // set, so the sign term is 0 and the second argument is 26629.
                                    // TextUtils.lastIndexOf on an empty string returns -1, giving
                                    // 3085 as the third argument.
                                    Class cipherClass = (Class) CommonConfigBuilder.resolveClass(nameLength,
                                            (char) (26629
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                            3084 - TextUtils.lastIndexOf("", '0', 0));
                                    byte nameOffset = (byte) 0;
                                    byte nameIndex = (byte) nameOffset;
                                    method = cipherClass.getMethod(decodeName(nameOffset, nameIndex, (byte) nameIndex),
                                            intClass, intClass, intClass, intClass);
                                    methodCache.put(450110991, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            // The pair is written back before the second half-step, because that
                            // step uses the new right char as its input.
                            pair[1] = result;
                            char secondLeft = pair[0];
                            int secondMixed = result + sum ^ (result << 4)
                                    + (char) (int) (roundKey3 ^ 0x1fb2fb6080829335L);
                            int secondShifted = result >>> 5;
                            char secondExtraKey = roundKey4;
                            char secondResult;
                            try {
                                Object[] secondArgs = new Object[4];
                                secondArgs[3] = (int) secondExtraKey;
                                secondArgs[2] = secondShifted;
                                secondArgs[1] = secondMixed;
                                secondArgs[0] = (int) secondLeft;
                                Object secondMethod = methodCache.get(450110991);
                                if (secondMethod == null) {
                                    // TextUtils.lastIndexOf("", '0', 0, 0) finds nothing and
                                    // returns -1, so the third argument is 3085, the same as the
                                    // first half-step's.
                                    Class cipherClass = (Class) CommonConfigBuilder.resolveClass((android.os.Process.myPid() >> 22)
                                            + 37, (char) (26629 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 3086);
                                    byte nameOffset = (byte) 0;
                                    byte nameIndex = (byte) nameOffset;
                                    secondMethod = cipherClass.getMethod(decodeName(nameOffset, nameIndex, (byte) nameIndex),
                                            intClass, intClass, intClass, intClass);
                                    methodCache.put(450110991, secondMethod);
                                }
                                secondResult = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            pair[0] = secondResult;
                            // Moves the sum to the next round's value. The sum is fixed by round
                            // number, so every pair sees the same sequence.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Stores the finished pair back at its original index before the position
                        // is advanced.
                        int target = position.index;
                        decoded[target] = pair[0];
                        decoded[target + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(2107310261);
                            if (method == null) {
                                Class advanceClass = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getJumpTapTimeout()
                                        >> 16) + 37, (char) (26629 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        3085 - Drawable.resolveOpacity(0, 0));
                                byte nameOffset = (byte) 0;
                                byte nameIndex = (byte) (nameOffset + 1);
                                // The index argument is 1 here, so decodeName starts at 6 + 108 =
                                // 114, not 108, and names a different method from the half-steps.
                                method = advanceClass.getMethod(decodeName(nameOffset, nameIndex, (byte) (nameIndex - 1)),
                                        Object.class, Object.class);
                                methodCache.put(2107310261, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        stringCounterB = (stringCounterA + 93) % 128;
                        continue pairs;
                    }
                    // Unwraps InvocationTargetException so the exception from the invoked method
                    // itself reaches the caller of createQuery.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(error);
                }
                out[0] = new String(decoded, 0, length);
            }

            // Sets this class's table and seed. The static initializer calls it before any decode.
            public static void initNameTable() {
                nameTable = new byte[]{};
                nameSeed = 59;
            }

            // Room calls this when it first compiles the shared delete statement.
            @Override
            public String createQuery() {
                callCounterA = (callCounterB + 91) % 128;
                ExpandableListView.getPackedPositionGroup(0L);
                // TextUtils.indexOf("", "") returns 0, because an empty needle matches at the
                // start, so the decoded text is 26 chars long.
                int length = TextUtils.indexOf("", "") + 26;
                Object[] out = new Object[1];
                decodeString("",
                        length, out);
                String query = ((String) out[0]).intern();
                int counter = callCounterB + 81;
                callCounterA = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                return query;
            }
        };
    }

    /**
     * Room reads this list to learn which type converter classes the DAO needs. The empty list
     * means FeatureConfig's id, name and flag need no converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        List list = Collections.EMPTY_LIST;
        int counter = callCounterA + 125;
        callCounterB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 92 / 0;
        }
        return list;
    }

    // Decodes a string by substituting character pairs through a lookup table.
    private static void decodeString(int length, String encoded, byte shift, Object[] out) {
        try {
            int counter = stringCounterA;
            stringCounterB = (counter + 81) % 128;
            Object source;
            if (encoded != null) {
                counter += 73;
                stringCounterB = counter % 128;
                if (counter % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // Carries the pair index and the row and column of both chars between this method and
            // the reflective helpers, which get the same object several times per call.
            PairDecoderState state = new PairDecoderState();
            char[] table = FeatureConfigDao_Impl.substitutionTable;
            Class<Integer> intClass = int.class;
            Throwable error;
            decode: {
                // Unmasks into a new array and leaves substitutionTable unchanged, so every call
                // repeats this pass.
                if (table != null) {
                    int tableLength = table.length;
                    char[] unmasked = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char entry = table[i];
                        char value;
                        try {
                            Object[] args = {(int) entry};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // Key 136519697 names a one-int unmasking method. It is cached after
                            // the first lookup, so later table entries and the width reuse it.
                            Object method = methodCache.get(136519697);
                            if (method == null) {
                                // View.resolveSize(0, 0) is 0, so the third argument is 2718. It
                                // matches 2718 - Color.argb(0, 0, 0, 0) in the width lookup below.
                                Class maskClass = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollBarSize()
                                        >> 8) + 47, (char) (KeyEvent.getMaxKeyCode() >> 16),
                                        2718 - View.resolveSize(0, 0));
                                byte nameOffset = (byte) 0;
                                byte nameIndex = (byte) nameOffset;
                                method = maskClass.getMethod(decodeName(nameOffset, nameIndex, (byte) nameIndex), intClass);
                                methodCache.put(136519697, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        unmasked[i] = value;
                    }
                    table = unmasked;
                }
                // The width runs through the same unmasking call as the table entries. It then
                // serves as the row length in every row * width + column index below.
                char widthKey = maskedWidth;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(136519697);
                    if (method == null) {
                        Class maskClass = (Class) CommonConfigBuilder.resolveClass(47 - TextUtils.getOffsetAfter("", 0),
                                (char) View.resolveSizeAndState(0, 0, 0), 2718 - Color.argb(0, 0, 0, 0));
                        byte nameOffset = (byte) 0;
                        byte nameIndex = (byte) nameOffset;
                        method = maskClass.getMethod(decodeName(nameOffset, nameIndex, (byte) nameIndex), intClass);
                        methodCache.put(136519697, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                // The output is sized from length, not from the input's char count, so the input
                // must have at least length chars.
                char[] decoded = new char[length];
                int end;
                // With an odd length, the last char is decoded alone and the pair loop covers only
                // the chars before it. For length 7, the char at index 6 becomes chars[6] - shift,
                // and the pairs start at 0, 2 and 4.
                if (length % 2 != 0) {
                    int oddCounter = stringCounterA + 123;
                    stringCounterB = oddCounter % 128;
                    if (oddCounter % 2 == 0) {
                        end = length + 116;
                        decoded[end] = (char) (chars[end] * shift);
                    } else {
                        // Excludes the lone last char, so the pair loop never reads past the end.
                        end = length - 1;
                        decoded[end] = (char) (chars[end] - shift);
                    }
                } else {
                    end = length;
                }
                // With end of 0 or 1 there is no full pair; for length 1 only the single char and
                // the final XOR apply.
                if (end > 1) {
                    stringCounterA = (stringCounterB + 83) % 128;
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= end) {
                            break;
                        }
                        int pairCounter = stringCounterB + 21;
                        stringCounterA = pairCounter % 128;
                        if (pairCounter % 2 != 0
                                ? (state.first = chars[index]) == (state.second = chars[index])
                                : (state.first = chars[index])
                                == (state.second = chars[index + 1])) {
                            // Equal chars cannot be placed in two distinct cells, so each one is
                            // shifted back on its own.
                            decoded[index] = (char) (state.first - shift);
                            index++;
                            decoded[index] = (char) (state.second - shift);
                        } else {
                            Map methodCache;
                            int firstColumn;
                            try {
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
                                // Key -249127856 names the 13-argument locating method. Its int
                                // result is the first char's column. The row and column fields of
                                // state are read right after it and are set nowhere else in this
                                // method.
                                Object method = methodCache.get(-249127856);
                                if (method == null) {
                                    int nameLength = 50 - KeyEvent.normalizeMetaState(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class locateClass = (Class) CommonConfigBuilder.resolveClass(nameLength,
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3217);
                                    // nameSeed is 9 after the static initializer, so the offset is
                                    // 9 & 7 = 1 and the index is 0.
                                    byte nameOffset = (byte) (nameSeed & 7);
                                    byte nameIndex = (byte) (nameOffset - 1);
                                    String methodName = decodeName(nameOffset, nameIndex, (byte) nameIndex);
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    // All 13 parameter types must match this exact order of Object
                                    // and int, or getMethod throws and the decode ends through the
                                    // error path.
                                    method = locateClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(-249127856, method);
                                }
                                firstColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // Same column: a second reflective call picks the first output cell,
                            // and the second output cell is computed from the second char's row
                            // and column.
                            if (firstColumn == secondColumn) {
                                stringCounterA = (stringCounterB + 113) % 128;
                                int shiftedFirst;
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
                                        // View.MeasureSpec.getMode(0) and TextUtils.indexOf("",
                                        // "", 0) are both 0, so this class is resolved with 74 and
                                        // char 0 as its first two arguments.
                                        Class shiftClass = (Class) CommonConfigBuilder.resolveClass(View.MeasureSpec.getMode(0)
                                                + 74, (char) TextUtils.indexOf("", "", 0),
                                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 145);
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = shiftClass.getMethod("", parameterTypes);
                                        methodCache.put(348145677, method);
                                    }
                                    shiftedFirst = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                // Converts the second char's row and column into a flat table
                                // index, the layout used throughout.
                                int shiftedSecond = state.secondRow * width + state.secondColumn;
                                int target = state.index;
                                decoded[target] = table[shiftedFirst];
                                decoded[target + 1] = table[shiftedSecond];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: each char moves one column left, wrapping around.
                                // Adding width - 1 before % width keeps the result non-negative.
                                // With width 5, columns 0 and 3 become 4 and 2.
                                if (firstRow == secondRow) {
                                    // The new columns are written back into state as well as used
                                    // here.
                                    int newFirstColumn = state.firstColumn = (state.firstColumn + width - 1)
                                            % width;
                                    int newSecondColumn = state.secondColumn = (secondColumn + width - 1)
                                            % width;
                                    int target = state.index;
                                    decoded[target] = table[firstRow * width + newFirstColumn];
                                    decoded[target + 1] = table[secondRow * width + newSecondColumn];
                                } else {
                                    // Different row and column: each char keeps its own row and
                                    // takes the other char's column. With width 5, cells (1,2) and
                                    // (3,4) give indexes 1 * 5 + 4 = 9 and 3 * 5 + 2 = 17.
                                    int swapped = secondRow * width + state.firstColumn;
                                    int target = state.index;
                                    decoded[target] = table[firstRow * width + secondColumn];
                                    decoded[target + 1] = table[swapped];
                                }
                            }
                        }
                        // Moves to the next pair on every branch, so the loop ends once index
                        // reaches end.
                        state.index += 2;
                    }
                }
                // The XOR runs over all length chars, including a lone trailing char decoded
                // before the pair loop.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only through break decode. Reflective failures arrive wrapped, so the cause
            // is preferred when present.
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
     * Sets the enclosing class's table and seed. The static initializer runs it before any
     * decodeName call.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 9;
    }

    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int stepA = 1;
            private static int stepB;

            private Void execute() throws Exception {
                stepA = (stepB + 65) % 128;
                // The statement is acquired before the transaction starts and released in the
                // finally block, so it goes back for reuse even when the delete fails.
                SupportSQLiteStatement statement = FeatureConfigDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped,
                // endTransaction rolls the delete back, and the exception reaches the Completable
                // as an error.
                FeatureConfigDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FeatureConfigDao_Impl.this.__db.setTransactionSuccessful();
                } finally {
                    FeatureConfigDao_Impl.this.__db.endTransaction();
                    // Released after endTransaction, so the statement is not returned while the
                    // transaction that used it is still open.
                    FeatureConfigDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
                }
                stepA = (stepB + 89) % 128;
                return null;
            }

            @Override
            public Void call() throws Exception {
                int counter = stepB + 37;
                stepA = counter % 128;
                Void result;
                if (counter % 2 == 0) {
                    result = execute();
                    int trap = 82 / 0;
                } else {
                    result = execute();
                }
                stepA = (stepB + 33) % 128;
                return result;
            }
        });
        callCounterA = (callCounterB + 59) % 128;
        return completable;
    }

    @Override
    public final Single<List<FeatureConfig>> getAll() {
        View.combineMeasuredStates(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the decoded text is 28
        // chars long.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 28;
        // Thread priorities run from -20 to 19, so adding 20 gives 0..39, shifting right by 6
        // gives 0, and shift is 126.
        byte shift = (byte) (126 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        Object[] out = new Object[1];
        decodeString(length, "",
                shift, out);
        // RoomSQLiteQuery.acquire takes an instance from Room's shared pool sized for 0 arguments.
        // It must be released to return it, which finalize does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        Single<List<FeatureConfig>> single = RxRoom.createSingle(new Callable<List<FeatureConfig>>() {
            private static byte[] nameTable = null;
            private static int nameSeed;
            private static int stringCounterA;
            private static int stringCounterB;
            private static int stepA;
            private static int stepB;
            // Masked key schedule that decodeString unmasks on each call before running the block
            // rounds.
            private static int[] keySchedule;

            static {
                // Runs before decodeString can call decodeName.
                initNameTable();
                stringCounterA = 0;
                stringCounterB = 1;
                stepA = 0;
                stepB = 1;
                keySchedule = new int[]{};
            }

            // Builds 1 - length * 2 bytes. The first is 68 - base, and each later byte subtracts
            // the next nameTable delta from 4 - offset * 4. With length 0 only the first byte is
            // produced: base 3 gives 65, base 2 gives 66 and base 0 gives 68.
            private static String decodeName(short offset, byte length, byte base) {
                int position = 4 - offset * 4;
                int scaled = length * 2;
                byte[] table = nameTable;
                int value = 68 - base;
                byte[] result = new byte[1 - scaled];
                int end = 0 - scaled;
                int count;
                if (table == null) {
                    int start = position;
                    count = 0;
                    position++;
                    value = start + -end;
                } else {
                    count = 0;
                }
                while (true) {
                    result[count] = (byte) value;
                    if (count == end) {
                        return new String(result, 0);
                    }
                    count++;
                    byte delta = table[position];
                    position++;
                    value += -delta;
                }
            }

            // Runs the pooled query once and maps each row to a FeatureConfig. The cursor is
            // closed on success and on any failure before the result or error leaves.
            private List<FeatureConfig> readAll() throws Exception {
                try {
                    // false asks DBUtil not to copy the cursor into memory, and null means no
                    // cancellation signal, so the rows are read straight from the live cursor.
                    Cursor cursor = DBUtil.query(FeatureConfigDao_Impl.this.__db, query, false, null);
                    int idIndex;
                    int nameIndex;
                    int enabledIndex;
                    List<FeatureConfig> list;
                    Throwable error;
                    try {
                        int[] encodedId = {};
                        int idLength = MotionEvent.axisFromString("") + 3;
                        Object[] idOut = new Object[1];
                        decodeString(encodedId, idLength, idOut);
                        // getColumnIndexOrThrow throws IllegalArgumentException when the result
                        // has no column with the decoded name. The catch below closes the cursor
                        // before rethrowing.
                        idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idOut[0]).intern());
                        int[] encodedName = {};
                        int nameLength = TextUtils.indexOf("", "") + 7;
                        Object[] nameOut = new Object[1];
                        decodeString(encodedName, nameLength, nameOut);
                        nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) nameOut[0]).intern());
                        int[] encodedEnabled = {};
                        int enabledLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7;
                        Object[] enabledOut = new Object[1];
                        decodeString(encodedEnabled, enabledLength, enabledOut);
                        enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) enabledOut[0]).intern());
                        // Pre-sized to the row count, so adding rows does not grow the list.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable t) {
                        error = t;
                        cursor.close();
                        throw error;
                    }
                    stepB = (stepA + 105) % 128;
                    while (true) {
                        rows: {
                            long id;
                            String name;
                            read: {
                                try {
                                    // Ends the row loop once the cursor moves past the last row.
                                    // An empty result leaves the list empty, never null.
                                    if (!cursor.moveToNext()) {
                                        break rows;
                                    }
                                    id = cursor.getLong(idIndex);
                                    // A NULL name column becomes a null name, not an empty string,
                                    // mirroring how bind stores a null name.
                                    if (!cursor.isNull(nameIndex)) {
                                        name = cursor.getString(nameIndex);
                                        break read;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break;
                                }
                                stepB = (stepA + 71) % 128;
                                name = null;
                            }
                            try {
                                // Any nonzero stored value counts as enabled, which matches the 1
                                // or 0 that bind writes.
                                boolean enabled = cursor.getInt(enabledIndex) != 0;
                                list.add(new FeatureConfig(id, name, enabled));
                                continue;
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                        }
                        // Successful path: the cursor is closed before the filled list is
                        // returned.
                        cursor.close();
                        stepA = (stepB + 73) % 128;
                        return list;
                    }
                    // Failure path for a row read: the cursor is closed before the error is
                    // rethrown.
                    cursor.close();
                    throw error;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Decodes 32-bit words with a 16-round Feistel cipher using reflective round steps.
            private static void decodeString(int[] encoded, int length, Object[] out) {
                BlockDecoderState state = new BlockDecoderState();
                char[] block = new char[4];
                // Each int gives two chars, so the output holds all decoded chars before the first
                // length are returned.
                char[] decoded = new char[encoded.length * 2];
                int[] keys = keySchedule;
                Class<Integer> intClass = int.class;
                Throwable error;
                decode: {
                    if (keys != null) {
                        int counter = stringCounterA + 97;
                        stringCounterB = counter % 128;
                        int keyCount;
                        int[] unmasked;
                        if (counter % 2 == 0) {
                            keyCount = keys.length;
                            unmasked = new int[keyCount];
                        } else {
                            keyCount = keys.length;
                            unmasked = new int[keyCount];
                        }
                        // First unmasking pass. Its result sets keyCount, the size of roundKeys.
                        for (int i = 0; i < keyCount; i++) {
                            int key = keys[i];
                            int value;
                            try {
                                Object[] args = {key};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                // Key -676345893 names a one-int unmasking method, looked up once
                                // and then shared by both passes.
                                Object method = methodCache.get(-676345893);
                                if (method == null) {
                                    Class maskClass = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getMinimumFlingVelocity()
                                            >> 16) + 51, (char) TextUtils.getOffsetAfter("", 0),
                                            746 - Color.argb(0, 0, 0, 0));
                                    byte nameOffset = (byte) 0;
                                    byte nameIndex = (byte) nameOffset;
                                    method = maskClass.getMethod(decodeName(nameOffset, nameIndex, (byte) nameIndex), intClass);
                                    methodCache.put(-676345893, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            unmasked[i] = value;
                        }
                        keys = unmasked;
                    }
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    // Second unmasking pass over the same schedule. Its output fills roundKeys
                    // through the arraycopy below.
                    int[] source = keySchedule;
                    if (source != null) {
                        int counter = stringCounterA + 1;
                        stringCounterB = counter % 128;
                        int sourceCount;
                        int[] unmasked;
                        int i;
                        if (counter % 2 == 0) {
                            sourceCount = source.length;
                            unmasked = new int[sourceCount];
                            i = 1;
                        } else {
                            sourceCount = source.length;
                            unmasked = new int[sourceCount];
                            i = 0;
                        }
                        while (i < sourceCount) {
                            int key = source[i];
                            int value;
                            try {
                                Object[] args = {key};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-676345893);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class maskClass = (Class) CommonConfigBuilder.resolveClass((threadTime < -1L
                                            ? -1 : threadTime == -1L ? 0 : 1) + 50,
                                            (char) (1
                                            - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 746);
                                    byte nameOffset = (byte) 0;
                                    byte nameIndex = (byte) nameOffset;
                                    method = maskClass.getMethod(decodeName(nameOffset, nameIndex, (byte) nameIndex), intClass);
                                    methodCache.put(-676345893, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            unmasked[i] = value;
                            i++;
                            stringCounterB = (stringCounterA + 99) % 128;
                        }
                        stringCounterA = (stringCounterB + 21) % 128;
                        source = unmasked;
                    }
                    // Copies keyCount entries, so the second pass must produce at least as many
                    // keys as the first counted.
                    System.arraycopy(source, 0, roundKeys, 0, keyCount);
                    state.index = 0;
                    blocks: while (true) {
                        int index = state.index;
                        if (index < encoded.length) {
                            int word = encoded[index];
                            // The cast to char keeps the low 16 bits, so an arithmetic shift of a
                            // negative word still gives its true high half: 0x80000001 >> 16 is
                            // 0xFFFF8000, and the cast gives 0x8000.
                            char highLeft = block[0] = (char) (word >> 16);
                            char lowLeft = block[1] = (char) word;
                            char highRight = block[2] = (char) (encoded[index + 1] >> 16);
                            index++;
                            char lowRight = block[3] = (char) encoded[index];
                            // chars are unsigned, so this rebuilds the exact word: high 0x1234 and
                            // low 0x5678 give 0x12345678.
                            state.left = (highLeft << 16) + lowLeft;
                            state.right = (highRight << 16) + lowRight;
                            // Reversing the keys before the rounds and again after them runs each
                            // block with the schedule in reverse order, and leaves roundKeys as it
                            // started for the next block.
                            BlockDecoderState.reverseKeys(roundKeys);
                            for (int round = 0; round < 16; round++) {
                                // The left half is XORed with this round's key and kept in state
                                // before it goes through roundFunction. The mixed value goes to
                                // the reflective step.
                                int mixed = BlockDecoderState.roundFunction(state.left ^= roundKeys[round]);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-1309309778);
                                    if (method == null) {
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        float complexValue = TypedValue.complexToFloat(0);
                                        Class roundClass = (Class) CommonConfigBuilder.resolveClass((threadTime
                                                < -1L ? -1 : threadTime == -1L ? 0 : 1) + 50,
                                                (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                                                746 - Gravity.getAbsoluteGravity(0, 0));
                                        byte nameOffset = (byte) 0;
                                        byte nameIndex = (byte) nameOffset;
                                        // Passing base 3 makes decodeName start from 68 - 3 = 65,
                                        // so this method is named apart from the unmasking and
                                        // advancing methods.
                                        method = roundClass.getMethod(decodeName(nameOffset, nameIndex, (byte) (nameIndex + 3)),
                                                Object.class, intClass, Object.class, Object.class);
                                        methodCache.put(-1309309778, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break blocks;
                                }
                                // The old right half becomes the left half, and the reflective
                                // result becomes the new right half.
                                state.left = state.right;
                                state.right = value;
                            }
                            // The rounds end with a swap that this undoes. The old left half is
                            // XORed with key 16 to form the right half, and the old right half
                            // with key 17 to form the left.
                            int left = state.left;
                            int right = state.left = state.right;
                            state.right = left;
                            int finalRight = left ^ roundKeys[16];
                            state.right = finalRight;
                            int finalLeft = right ^ roundKeys[17];
                            state.left = finalLeft;
                            // Each half is split back into its high and low 16 bits, in the same
                            // order the block was read.
                            block[0] = (char) (finalLeft >>> 16);
                            block[1] = (char) finalLeft;
                            block[2] = (char) (finalRight >>> 16);
                            block[3] = (char) finalRight;
                            BlockDecoderState.reverseKeys(roundKeys);
                            int position = state.index;
                            // Output starts at index * 2. The four writes only line up block after
                            // block if state.index moves by two between blocks.
                            decoded[position * 2] = block[0];
                            decoded[position * 2 + 1] = block[1];
                            decoded[position * 2 + 2] = block[2];
                            decoded[position * 2 + 3] = block[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                // Key -1770567972 names the method that moves state.index. The
                                // loop relies on it to reach encoded.length and stop.
                                Object method = methodCache.get(-1770567972);
                                if (method == null) {
                                    double quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class advanceClass = (Class) CommonConfigBuilder.resolveClass((quarterDegrees
                                            > 0.0 ? 1 : quarterDegrees == 0.0 ? 0 : -1) + 50,
                                            (char) View.MeasureSpec.getSize(0), ImageFormat.getBitsPerPixel(0) + 3218);
                                    byte nameOffset = (byte) 0;
                                    byte nameIndex = (byte) nameOffset;
                                    method = advanceClass.getMethod(decodeName(nameOffset, nameIndex, (byte) (nameIndex + 2)),
                                            Object.class, Object.class);
                                    methodCache.put(-1770567972, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                        }
                        // Throws StringIndexOutOfBoundsException if length is larger than the
                        // number of decoded chars.
                        out[0] = new String(decoded, 0, length);
                        return;
                    }
                }
                // Unwraps InvocationTargetException so the exception from the invoked step itself
                // is rethrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            // Sets this callable's own table and seed. Its static initializer runs it first.
            public static void initNameTable() {
                nameTable = new byte[]{};
                nameSeed = 127;
            }

            @Override
            public List<FeatureConfig> call() throws Exception {
                stepA = (stepB + 49) % 128;
                List<FeatureConfig> list = readAll();
                int counter = stepA + 57;
                stepB = counter % 128;
                if (counter % 2 == 0) {
                    int trap = 15 / 0;
                }
                return list;
            }

            @Override
            public void finalize() {
                int counter = stepB + 3;
                stepA = counter % 128;
                if (counter % 2 != 0) {
                    query.release();
                    throw null;
                }
                query.release();
            }
        });
        int counter = callCounterA + 59;
        callCounterB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 43 / 0;
        }
        return single;
    }

    @Override
    public final Single<Long> insert(final FeatureConfig featureConfig) {
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            private static int stepA = 1;
            private static int stepB;

            private Long insertRow() throws Exception {
                stepA = (stepB + 89) % 128;
                // If insertAndReturnId throws, setTransactionSuccessful is skipped, endTransaction
                // rolls back, and the exception reaches the Single as an error.
                FeatureConfigDao_Impl.this.__db.beginTransaction();
                Long id;
                try {
                    // The adapter binds the entity through bind and runs the compiled insert. It
                    // returns the SQLite row id of the new row.
                    long insertedId = FeatureConfigDao_Impl.this.__insertionAdapterOfFeatureConfig.insertAndReturnId(featureConfig);
                    FeatureConfigDao_Impl.this.__db.setTransactionSuccessful();
                    id = insertedId;
                } finally {
                    // Closes the transaction on both paths, so a failed insert never leaves it
                    // open on this thread.
                    FeatureConfigDao_Impl.this.__db.endTransaction();
                }
                stepB = (stepA + 107) % 128;
                return id;
            }

            @Override
            public Long call() throws Exception {
                int counter = stepB + 107;
                stepA = counter % 128;
                Long id;
                if (counter % 2 == 0) {
                    id = insertRow();
                    int trap = 53 / 0;
                } else {
                    id = insertRow();
                }
                int secondCounter = stepB + 31;
                stepA = secondCounter % 128;
                if (secondCounter % 2 == 0) {
                    throw null;
                }
                return id;
            }
        });
        int counter = callCounterA + 103;
        callCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return single;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
