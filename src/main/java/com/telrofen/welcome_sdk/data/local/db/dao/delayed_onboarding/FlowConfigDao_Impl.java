/*
 * Implements a Room DAO for flow configuration rows and the delayed onboarding rows linked to
 * them. It supports an insert that returns the new row id, a transactional delete of every row,
 * and a lookup by id that returns the flow configuration together with its related onboarding
 * entity. The constructor builds two helpers over the shared RoomDatabase: an insertion adapter
 * and a reusable delete statement. The lookup runs in two passes. It first collects each result
 * row's key into a LongSparseArray, then loadRelations fills that map with batched IN queries, and
 * the result is built from the first row. SQL text and column names are not literals. They are
 * decoded at runtime by helper routines that invoke methods looked up reflectively and cached in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.SqlCipherState;
import com.telrofen.welcome_sdk.TextCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Every reactive method here returns a deferred Completable, Maybe or Single. The database work
 * runs when the caller subscribes, not when the method is called.
 */
public final class FlowConfigDao_Impl implements FlowConfigDao {
    /**
     * Key bytes walked by decryptString. The static initializer sets them through initCipherKey
     * before any decoding can run.
     */
    private static byte[] cipherKey = null;
    private static int cipherOffset = 0;
    // Counters driving the opaque branch checks.
    private static int stateA;
    private static int stateB;
    private static int indexB;
    private static int indexA;
    /**
     * Seed passed as the second int argument to the reflective per-character mapping in
     * decodeText. Each decoded character is mapped with this same value.
     */
    private static int textSeed;
    /**
     * Room database shared by every query, transaction and statement in this DAO, including the
     * anonymous helpers and callables, which reach it through the captured outer instance.
     */
    final RoomDatabase database;
    /**
     * Writes one FlowConfigEntity per call. insert uses insertAndReturnId inside a transaction to
     * get the generated row id.
     */
    final EntityInsertionAdapter<FlowConfigEntity> insertionAdapter;
    /**
     * Compiled delete statement. Room acquires and reuses it, so deleteAll must release it after
     * every execution, including failed ones.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // This must run before the counters are set and before any static method reads cipherKey,
        // because decryptString indexes into that array.
        initCipherKey();
        stateA = 0;
        stateB = 1;
        indexB = 0;
        indexA = 1;
        textSeed = -778713755;
    }

    // Builds a reflective method name from the key bytes.
    private static String decryptString(short s, byte b, byte b1) {
        // The starting key index is 3 - 2*s. It is pre-incremented in the loop, so the first key
        // byte read is at 4 - 2*s.
        int i = 3 - s * 2;
        byte[] bs = cipherKey;
        int i1 = b * 3;
        int i2 = 101 - b1 * 3;
        // The output length is 1 - 3*b, so b must be zero or negative. For example, b = 0 gives a
        // one-byte buffer and b = -1 gives four bytes. The loop stops once i4 reaches 0 - 3*b, the
        // last valid index.
        byte[] bs1 = new byte[1 - i1];
        int i3 = 0 - i1;
        int i4;
        // Without a key array, the start value is shifted by the final index. When a key exists,
        // the start value is left as 101 - 3*b1.
        if (bs == null) {
            i4 = 0;
            i2 += -i3;
        } else {
            i4 = 0;
        }
        while (true) {
            // Only the low 8 bits of the running value are kept in each output byte.
            bs1[i4] = (byte) i2;
            i++;
            if (i4 == i3) {
                // The hibyte String constructor turns each byte into a char with a zero high byte.
                // The result has characters 0 to 255 and no charset decoding is done.
                return new String(bs1, 0);
            }
            i4++;
            // Each following byte equals the previous running value minus the next key byte, so
            // the output is a running difference over the key.
            i2 += -bs[i];
        }
    }

    /**
     * Both helpers are anonymous subclasses. Each has its own static tables, counters and decoder,
     * and each runs its own static initializer when first loaded.
     */
    public FlowConfigDao_Impl(RoomDatabase database) {
        this.database = database;
        FlowConfigDao_Impl outer = this;
        // Raw EntityInsertionAdapter: bind receives a plain Object and casts it to
        // FlowConfigEntity, so any other entity type fails with ClassCastException.
        insertionAdapter = new EntityInsertionAdapter(database) {
            private static byte[] cipherKey = null;
            private static int cipherOffset = 0;
            private static int stateA;
            private static int stateB;
            private static int indexC;
            private static int indexD;
            // Substitution grid for decodeInline. Characters are addressed as row * width +
            // column, where width is the char obtained from tableSeed.
            private static char[] charTable;
            private static char tableSeed;

            static {
                initCipherKey();
                stateA = 0;
                stateB = 1;
                indexC = 0;
                indexD = 1;
                charTable = new char[]{};
                // Passed through the reflective char mapping in decodeInline. The mapped value
                // becomes the grid width used in every row and column calculation there.
                tableSeed = '\u599d';
            }

            // Output length is 1 - 2*b1. The running value starts at 104 - 2*b and the key index
            // starts at 4 - 2*i. Each step subtracts the key byte and then advances the index.
            private static String decryptInline(int i, byte b, byte b1) {
                int i1 = 104 - b * 2;
                byte[] bs = cipherKey;
                int i2 = 1 - b1 * 2;
                int i3 = 4 - i * 2;
                byte[] bs1 = new byte[i2];
                int i4;
                if (bs == null) {
                    // With no key, the start value becomes the output length minus the start, and
                    // the key index is moved forward by one.
                    i1 = -i1 + i2;
                    i3++;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    // The value is stored as a byte before the length check, so the last byte is
                    // written even on the final pass.
                    bs1[i4] = (byte) i1;
                    if (++i4 == i2) {
                        return new String(bs1, 0);
                    }
                    i1 = -bs[i3] + i1;
                    i3++;
                }
            }

            // Decodes an encoded string pair by pair; the result is stored in os[0].
            private static void decodeInline(int i, String s, byte b, Object[] os) {
                int i1 = stateB + 107;
                stateA = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
                // A null input stays null here. Later reads of cs index into it, so callers are
                // expected to pass a string at least i characters long.
                char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                // Holds the pair being decoded and its grid coordinates. The row and column fields
                // read below are not assigned in this method. They are read after the reflective
                // calls that receive this state object.
                PairCipherState state = new PairCipherState();
                char[] chars = charTable;
                Class<Integer> c = int.class;
                Throwable e;
                l1: {
                    // Each grid character is mapped through the cached one-int reflective method
                    // into a new array. charTable itself is left unchanged, so repeated calls
                    // start from the same table.
                    if (chars != null) {
                        stateA = (stateB + 9) % 128;
                        int length = chars.length;
                        char[] cs1 = new char[length];
                        for (int i2 = 0; i2 < length; i2++) {
                            char c1 = chars[i2];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c1};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                // The reflective Method is looked up once per cache key. On a miss
                                // it is resolved through CommonConfigBuilder.loadClass and
                                // getMethod with a single int parameter, then stored so later
                                // calls skip the lookup.
                                Object o = methodCache.get(136519697);
                                if (o == null) {
                                    // Color.alpha(0) is 0 and indexOf on an empty string is -1.
                                    // The first two loader arguments are therefore 47 and 0. The
                                    // long-press timeout shifted right by 16 is 0 for any timeout
                                    // under 65536 ms.
                                    Class c2 = (Class) CommonConfigBuilder.loadClass(Color.alpha(0) + 47,
                                            (char) (TextUtils.indexOf("", '0') + 1),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 2718);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    o = c2.getMethod(decryptInline(b1, b2, (byte) b2), c);
                                    methodCache.put(136519697, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            cs1[i2] = charValue;
                        }
                        chars = cs1;
                    }
                    // The seed goes through the same cached method. Its char result, charValue, is
                    // the grid width for the rest of the decode.
                    char seed = tableSeed;
                    char charValue;
                    try {
                        Object[] os1 = {(int) seed};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object o = methodCache.get(136519697);
                        if (o == null) {
                            int i2 = 47 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            char c1 = (char) Gravity.getAbsoluteGravity(0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class c2 = (Class) CommonConfigBuilder.loadClass(i2, c1,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2718);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            o = c2.getMethod(decryptInline(b1, b2, (byte) b2), c);
                            methodCache.put(136519697, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    // The output has the requested length i, so the input must provide at least i
                    // characters.
                    char[] cs1 = new char[i];
                    int i2;
                    // For an odd length, the last character is decoded alone by subtracting b,
                    // which leaves an even count for the pair loop. For example, i = 7 decodes
                    // cs[6] here and pairs over indexes 0 to 5.
                    if (i % 2 != 0) {
                        i2 = i - 1;
                        cs1[i2] = (char) (cs[i2] - b);
                        stateB = (stateA + 13) % 128;
                    } else {
                        i2 = i;
                    }
                    // Pairs are decoded two characters at a time from index 0, and state.index
                    // tracks the position shared with the reflective calls.
                    if (i2 > 1) {
                        state.index = 0;
                        while (true) {
                            int index = state.index;
                            if (index >= i2) {
                                break;
                            }
                            char c1 = cs[index];
                            state.first = c1;
                            char c2 = cs[index + 1];
                            state.second = c2;
                            // Equal characters in a pair skip the grid and are shifted back by b
                            // each.
                            if (c1 == c2) {
                                stateA = (stateB + 51) % 128;
                                cs1[index] = (char) (c1 - b);
                                index++;
                                cs1[index] = (char) (c2 - b);
                            } else {
                                Map methodCache;
                                int intValue;
                                try {
                                    // The 13 arguments pass the state object in nine slots and the
                                    // width in four. The int result is compared with
                                    // state.secondColumn to choose how the pair is decoded.
                                    Object[] os1 = new Object[13];
                                    os1[12] = state;
                                    os1[11] = (int) charValue;
                                    os1[10] = state;
                                    os1[9] = state;
                                    os1[8] = (int) charValue;
                                    os1[7] = state;
                                    os1[6] = state;
                                    os1[5] = (int) charValue;
                                    os1[4] = state;
                                    os1[3] = state;
                                    os1[2] = (int) charValue;
                                    os1[1] = state;
                                    os1[0] = state;
                                    methodCache = CommonConfigBuilder.methodCache;
                                    Object o = methodCache.get(-249127856);
                                    if (o == null) {
                                        Class c3 = (Class) CommonConfigBuilder.loadClass(Color.red(0) + 50,
                                                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                                TextUtils.indexOf("", '0', 0, 0) + 3218);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) (b1 + 1);
                                        String s1 = decryptInline(b1, b2, (byte) (b2 - 1));
                                        Class[] cs2 = new Class[13];
                                        cs2[0] = Object.class;
                                        cs2[1] = Object.class;
                                        Class<Integer> c4 = int.class;
                                        cs2[2] = c4;
                                        cs2[3] = Object.class;
                                        cs2[4] = Object.class;
                                        cs2[5] = c4;
                                        cs2[6] = Object.class;
                                        cs2[7] = Object.class;
                                        cs2[8] = c4;
                                        cs2[9] = Object.class;
                                        cs2[10] = Object.class;
                                        cs2[11] = c4;
                                        cs2[12] = Object.class;
                                        o = c3.getMethod(s1, cs2);
                                        methodCache.put(-249127856, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                int secondColumn = state.secondColumn;
                                // On a match, a second reflective call supplies the grid index of
                                // the first output character. The second output character is read
                                // directly at secondRow * width + secondColumn.
                                if (intValue == secondColumn) {
                                    int intValue1;
                                    try {
                                        Object[] os1 = new Object[11];
                                        os1[10] = state;
                                        os1[9] = (int) charValue;
                                        os1[8] = state;
                                        os1[7] = (int) charValue;
                                        os1[6] = (int) charValue;
                                        os1[5] = state;
                                        os1[4] = state;
                                        os1[3] = (int) charValue;
                                        os1[2] = (int) charValue;
                                        os1[1] = state;
                                        os1[0] = state;
                                        Object o = methodCache.get(348145677);
                                        if (o == null) {
                                            int i3 = (ViewConfiguration.getLongPressTimeout() >> 16) + 74;
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            Class c3 = (Class) CommonConfigBuilder.loadClass(i3,
                                                    (char) (-1 - (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1)),
                                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 145);
                                            Class[] cs2 = new Class[11];
                                            cs2[0] = Object.class;
                                            cs2[1] = Object.class;
                                            Class<Integer> c4 = int.class;
                                            cs2[2] = c4;
                                            cs2[3] = c4;
                                            cs2[4] = Object.class;
                                            cs2[5] = Object.class;
                                            cs2[6] = c4;
                                            cs2[7] = c4;
                                            cs2[8] = Object.class;
                                            cs2[9] = c4;
                                            cs2[10] = Object.class;
                                            o = c3.getMethod("", cs2);
                                            methodCache.put(348145677, o);
                                        }
                                        intValue1 = (Integer) ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    int i3 = state.secondRow * charValue + state.secondColumn;
                                    int pairIndex = state.index;
                                    cs1[pairIndex] = chars[intValue1];
                                    cs1[pairIndex + 1] = chars[i3];
                                } else {
                                    // Same row: both columns move one place left, wrapping around,
                                    // and are written back to the state. With width 5, column 0
                                    // becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                                    int firstRow = state.firstRow;
                                    int i3 = state.secondRow;
                                    if (firstRow == i3) {
                                        stateB = (stateA + 125) % 128;
                                        int i4 = state.firstColumn = (state.firstColumn + charValue
                                                - 1) % charValue;
                                        int i5 = state.secondColumn = (secondColumn + charValue - 1)
                                                % charValue;
                                        int pairIndex = state.index;
                                        cs1[pairIndex] = chars[firstRow * charValue + i4];
                                        cs1[pairIndex + 1] = chars[i3 * charValue + i5];
                                    } else {
                                        int i4 = i3 * charValue + state.firstColumn;
                                        int pairIndex = state.index;
                                        cs1[pairIndex] = chars[firstRow * charValue + secondColumn];
                                        cs1[pairIndex + 1] = chars[i4];
                                    }
                                }
                            }
                            // Moves to the next pair. The loop ends once state.index reaches the
                            // even-length bound i2.
                            state.index += 2;
                        }
                    }
                    // Every output character, including the odd trailing one, is XORed with 0x359a
                    // as the last step before the string is built.
                    for (int i3 = 0; i3 < i; i3++) {
                        cs1[i3] ^= 0x359a;
                    }
                    os[0] = new String(cs1);
                    return;
                }
                // Reflective failures usually arrive wrapped, so the cause is rethrown when
                // present. sneakyThrow lets checked exceptions pass through this void method
                // unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw FlowConfigDao_Impl.sneakyThrow(cause);
                }
                throw FlowConfigDao_Impl.sneakyThrow(e);
            }

            public static void initCipherKey() {
                cipherKey = new byte[]{};
                cipherOffset = 76;
            }

            // Parameter 1 always gets the id as a long. The flow tag normally goes to parameter 2,
            // either as a string or as SQL NULL.
            private static void bindEntity(SupportSQLiteStatement statement, FlowConfigEntity entity) {
                statement.bindLong(1,
                        entity.getId());
                // A null tag must be bound with bindNull, because the platform statement's
                // bindString rejects null arguments.
                if (entity.getFlowTag() == null) {
                    int i = indexC + 109;
                    indexD = i % 128;
                    if (i % 2 == 0) {
                        statement.bindNull(4);
                        return;
                    }
                    statement.bindNull(2);
                    return;
                }
                statement.bindString(2, entity.getFlowTag());
                indexD = (indexC + 47) % 128;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                int i = indexC + 11;
                indexD = i % 128;
                int i1 = i % 2;
                // The cast happens before any binding, so a wrong entity type fails before
                // anything is written to the statement.
                bindEntity(statement, (FlowConfigEntity) o);
                if (i1 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int i = indexC + 47;
                indexD = i % 128;
                Object o;
                if (i % 2 == 0) {
                    // Both branches compute a decode length and a per-character shift for
                    // decodeInline. Only the formulas differ between them.
                    int i1 = 61 >> ViewConfiguration.getPressedStateDuration();
                    byte b = (byte) (1 << ViewConfiguration.getTapTimeout() + 105);
                    Object[] os = new Object[1];
                    decodeInline(i1, "",
                            b, os);
                    o = os[0];
                } else {
                    int i1 = 78 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    byte b = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 25);
                    Object[] os = new Object[1];
                    decodeInline(i1, "",
                            b, os);
                    o = os[0];
                }
                // intern returns one canonical instance for equal SQL strings.
                return ((String) o).intern();
            }
        };
        final FlowConfigDao_Impl outerDao = outer;
        // The delete SQL comes from decodeSql when Room first compiles this shared statement.
        // Later acquisitions reuse the compiled form.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] cipherKey = null;
            private static int cipherOffset = 0;
            // Source values for the short-table path of decodeSql. They are read backwards from a
            // computed position and XORed with the long mask.
            private static short[] shortTable;
            private static int stateA;
            private static int stateB;
            private static int indexE;
            private static int indexF;
            private static int maskA;
            private static int maskB;
            private static int maskC;
            private static byte[] byteTable;

            static {
                initCipherKey();
                stateA = 0;
                stateB = 1;
                indexE = 0;
                indexF = 1;
                // Each mask is XORed with 0x8c09094e0b97869L and truncated to int before use,
                // which gives the table offsets and length adjustments.
                maskA = 97699868;
                maskB = -524715947;
                maskC = 1328990195;
                byteTable = new byte[]{};
            }

            // Output length is 3*b + 1. The running value starts at 122 - b1 and the key index
            // starts at 3*i + 4. Each step adds the next key byte.
            private static String decryptInline(byte b, byte b1, int i) {
                int i1 = i * 3 + 4;
                byte[] bs = cipherKey;
                int i2 = b * 3;
                int i3 = 122 - b1;
                byte[] bs1 = new byte[i2 + 1];
                int i4;
                int i5;
                if (bs == null) {
                    // With no key, the key index is advanced once and its old value is added to
                    // the start.
                    i4 = i3 + i1++;
                    i5 = 0;
                } else {
                    i4 = i3;
                    i5 = 0;
                }
                while (true) {
                    bs1[i5] = (byte) i4;
                    if (i5 == i2) {
                        return new String(bs1, 0);
                    }
                    i5++;
                    byte b2 = bs[i1];
                    i1++;
                    i4 = b2 + i4;
                }
            }

            // Decodes the encoded statement text; the result is stored in os[0].
            private static void decodeSql(int i, byte b, short s, int i1, int i2, Object[] os) {
                SqlCipherState state = new SqlCipherState();
                StringBuilder builder = new StringBuilder();
                // maskB and i1 are passed to a cached two-int reflective method. A result of -1
                // selects the table-driven length below, and any other result is used directly as
                // the length.
                int i3 = maskB;
                Throwable e;
                l1: {
                    Object[] os1;
                    Map methodCache;
                    Object o;
                    try {
                        os1 = new Object[2];
                        os1[1] = i3;
                        os1[0] = i1;
                        methodCache = CommonConfigBuilder.methodCache;
                        o = methodCache.get(-1293342587);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    Class<Integer> c = int.class;
                    int intValue;
                    try {
                        if (o == null) {
                            Class c1 = (Class) CommonConfigBuilder.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                    + 40, (char) (17520 - TextUtils.getOffsetAfter("", 0)),
                                    1993 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte b1 = (byte) 0;
                            o = c1.getMethod(decryptInline(b1, (byte) (b1 | 0x37), b1), c, c);
                            methodCache.put(-1293342587, o);
                        }
                        intValue = (Integer) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    int i4;
                    if (intValue == -1) {
                        i4 = 1;
                    } else {
                        i4 = 0;
                    }
                    if (i4 != 0) {
                        // The byte table is copied through a per-byte reflective mapping into a
                        // new array. The static byteTable is not modified.
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int length = bytes.length;
                            byte[] bs = new byte[length];
                            int i5 = 0;
                            while (i5 < length) {
                                int i6 = stateA + 5;
                                stateB = i6 % 128;
                                if (i6 % 2 == 0) {
                                    byte b1 = bytes[i5];
                                    byte byteValue;
                                    try {
                                        Object[] os2 = {(int) b1};
                                        Map methodCache1 = CommonConfigBuilder.methodCache;
                                        Object o1 = methodCache1.get(-987807742);
                                        if (o1 == null) {
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            Class c1 = (Class) CommonConfigBuilder.loadClass(80 - (zoomControlsTimeout
                                                    < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                                    (char) (11005 - View.combineMeasuredStates(0, 0)),
                                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1579);
                                            byte b2 = (byte) 0;
                                            byte b3 = (byte) b2;
                                            o1 = c1.getMethod(decryptInline(b2, b3, (byte) b3), c);
                                            methodCache1.put(-987807742, o1);
                                        }
                                        byteValue = (Byte) ((Method) o1).invoke(null, os2);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    bs[i5] = byteValue;
                                    i5 /= 0;
                                    continue;
                                }
                                byte b1 = bytes[i5];
                                byte byteValue;
                                try {
                                    Object[] os2 = {(int) b1};
                                    Map methodCache1 = CommonConfigBuilder.methodCache;
                                    Object o1 = methodCache1.get(-987807742);
                                    if (o1 == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class c1 = (Class) CommonConfigBuilder.loadClass((minVolume > 0.0F ? 1
                                                : minVolume == 0.0F ? 0 : -1) + 79,
                                                (char) (11004 - TextUtils.indexOf("", '0')),
                                                Color.rgb(0, 0, 0) + 16778795);
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) b2;
                                        o1 = c1.getMethod(decryptInline(b2, b3, (byte) b3), c);
                                        methodCache1.put(-987807742, o1);
                                    }
                                    byteValue = (Byte) ((Method) o1).invoke(null, os2);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                bs[i5] = byteValue;
                                i5++;
                            }
                            bytes = bs;
                        }
                        if (bytes != null) {
                            // The length byte is read from the original table at the index
                            // returned by the reflective call.
                            byte[] table = byteTable;
                            int i5 = maskA;
                            int intValue1;
                            try {
                                Object[] os2 = new Object[2];
                                os2[1] = i5;
                                os2[0] = i2;
                                Map methodCache1 = CommonConfigBuilder.methodCache;
                                Object o1 = methodCache1.get(-1293342587);
                                if (o1 == null) {
                                    Class c1 = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getWindowTouchSlop()
                                            >> 8) + 39, (char) (android.os.Process.getGidForName("") + 17521),
                                            View.combineMeasuredStates(0, 0) + 1993);
                                    byte b1 = (byte) 0;
                                    o1 = c1.getMethod(decryptInline(b1, (byte) (b1 | 0x37), b1), c, c);
                                    methodCache1.put(-1293342587, o1);
                                }
                                intValue1 = (Integer) ((Method) o1).invoke(null, os2);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            // A byte sign-extended to long, XORed, then cut to int and to byte
                            // keeps only low-byte XOR 0x69. For example, table byte 0x10 gives
                            // 0x79 before maskB's adjustment is added.
                            intValue = (byte) ((byte) (int) (table[intValue1] ^ 0x8c09094e0b97869L)
                                    + (int) (maskB ^ 0x8c09094e0b97869L));
                        } else {
                            // The short path keeps the low 16 bits instead, so the shift offset is
                            // shortTable[i2 + adjusted maskA] XOR 0x7869 plus the adjusted maskB.
                            intValue = (short) ((short) (int) (shortTable[i2
                                    + (int) (maskA ^ 0x8c09094e0b97869L)]
                                    ^ 0x8c09094e0b97869L) + (int) (maskB ^ 0x8c09094e0b97869L));
                        }
                    }
                    // A length of zero or less skips decoding, and the builder's empty content
                    // becomes the result.
                    if (intValue > 0) {
                        // The read position starts near the end of the slice and is decremented
                        // for each character, so the table is read in reverse.
                        int i5 = i2 + intValue - 2 + (int) (maskA ^ 0x8c09094e0b97869L);
                        int i6;
                        if (i4 != 0) {
                            int i7 = stateB + 31;
                            stateA = i7 % 128;
                            if (i7 % 2 == 0) {
                                i6 = 1;
                            } else {
                                i6 = 0;
                            }
                        } else {
                            i6 = 0;
                        }
                        state.position = i5 + i6;
                        int i7 = maskC;
                        Object o1;
                        try {
                            // The four-argument call receives the state, i, maskC and the builder,
                            // and returns a StringBuilder. state.current, which this method has
                            // not assigned, is appended after it.
                            Object[] os2 = new Object[4];
                            os2[3] = builder;
                            os2[2] = i7;
                            os2[1] = i;
                            os2[0] = state;
                            Map methodCache1 = CommonConfigBuilder.methodCache;
                            Object o2 = methodCache1.get(1823500468);
                            if (o2 == null) {
                                int i8 = 32 - View.resolveSizeAndState(0, 0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class c1 = (Class) CommonConfigBuilder.loadClass(i8,
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2157);
                                byte b1 = (byte) 0;
                                o2 = c1.getMethod(decryptInline(b1, (byte) (b1 | 0x33), b1), Object.class, c, c, Object.class);
                                methodCache1.put(1823500468, o2);
                            }
                            o1 = ((Method) o2).invoke(null, os2);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        ((StringBuilder) o1).append(state.current);
                        // Each later character is the previous one plus a decoded delta, so every
                        // character depends on all the ones before it.
                        state.previous = state.current;
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int length = bytes.length;
                            byte[] bs = new byte[length];
                            // This XORed copy is only used to choose between the byte and short
                            // paths. The loop below reads byteTable directly and applies the mask
                            // itself.
                            for (int i8 = 0; i8 < length; i8++) {
                                bs[i8] = (byte) (int) (bytes[i8] ^ 0x8c09094e0b97869L);
                            }
                            bytes = bs;
                        }
                        int i8;
                        int i9;
                        if (bytes != null) {
                            i8 = 1;
                            i9 = 1;
                        } else {
                            i8 = 1;
                            i9 = 0;
                        }
                        // Counting starts at 1 because the first character came from the
                        // reflective call. For length 4, counts 1 to 3 add three more characters.
                        while (true) {
                            state.count = i8;
                            if (state.count >= intValue) {
                                break;
                            }
                            if (i9 != 0) {
                                // The position is post-decremented, so each iteration reads the
                                // current slot and then moves one place toward the start of the
                                // table.
                                byte b1 = (byte) (int) (byteTable[state.position--]
                                        ^ 0x8c09094e0b97869L);
                                // The delta is the table value plus s, cut to byte, then XORed
                                // with b. The char cast wraps the sum into 16 bits.
                                state.current = (char) (state.previous
                                        + ((byte) (b1 + s) ^ b));
                            } else {
                                short s1 = (short) (int) (shortTable[state.position--] ^ 0x8c09094e0b97869L);
                                state.current = (char) (state.previous
                                        + ((short) (s1 + s) ^ b));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            i8 = state.count + 1;
                        }
                    }
                    // The result goes into os[0] because this method returns void. The caller must
                    // pass an array of at least one element.
                    os[0] = builder.toString();
                    return;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw FlowConfigDao_Impl.sneakyThrow(cause);
                }
                throw FlowConfigDao_Impl.sneakyThrow(e);
            }

            public static void initCipherKey() {
                cipherKey = new byte[]{};
                cipherOffset = 130;
            }

            @Override
            public String createQuery() {
                indexE = (indexF + 33) % 128;
                TypedValue.complexToFloat(0);
                ExpandableListView.getPackedPositionType(0L);
                ViewConfiguration.getScrollFriction();
                TextUtils.lastIndexOf("", '0');
                TextUtils.indexOf("", "", 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1349533866;
                byte b = (byte) (56 - ExpandableListView.getPackedPositionGroup(0L));
                short s = (short) Color.blue(0);
                int i1 = (ViewConfiguration.getPressedStateDuration() >> 16) - 37;
                int i2 = TextUtils.getTrimmedLength("") + 445927307;
                Object[] os = new Object[1];
                decodeSql(i, b, s, i1, i2, os);
                // intern is applied before the counter update, and the interned SQL is handed to
                // Room for compilation.
                String s1 = ((String) os[0]).intern();
                indexF = (indexE + 41) % 128;
                return s1;
            }
        };
    }

    /**
     * Returns the shared immutable empty list, so callers cannot add entries to it.
     */
    public static List<Class<?>> getRequiredTables() {
        indexA = (indexB + 81) % 128;
        List list = Collections.EMPTY_LIST;
        int i = indexA + 81;
        indexB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return list;
    }

    // Decodes an encoded SQL fragment; the result is stored in os[0].
    private static void decodeText(boolean z, int rotation, int i, int i1, String s, Object[] os) {
        try {
            char[] cs = (char[]) (s != null ? s.toCharArray() : s);
            TextCipherState state = new TextCipherState();
            // The output buffer has length i. Characters are filled at state.index, which starts
            // at 0.
            char[] cs1 = new char[i];
            state.index = 0;
            Throwable e;
            l1: while (true) {
                int index = state.index;
                if (index >= i) {
                    // A positive rotation shifts the buffer left. With i = 6 and rotation 2, a
                    // buffer reading abcdef becomes cdefab. The rotation must not exceed i, or
                    // arraycopy throws IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] cs2 = new char[i];
                        System.arraycopy(cs1, 0, cs2, 0, i);
                        int rotation1 = state.rotation;
                        System.arraycopy(cs2, 0, cs1, i - rotation1, rotation1);
                        int rotation2 = state.rotation;
                        System.arraycopy(cs2, rotation2, cs1, 0, i - rotation2);
                    }
                    // When z is true, the buffer is reversed into a new array: cs2[k] takes cs1[i
                    // - k - 1]. For example, with i = 4, cs2[0] takes cs1[3].
                    if (!!z) {
                        int i2 = stateA + 61;
                        stateB = i2 % 128;
                        char[] cs2;
                        if (i2 % 2 == 0) {
                            cs2 = new char[i];
                            state.index = 1;
                        } else {
                            cs2 = new char[i];
                            state.index = 0;
                        }
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= i) {
                                stateA = (stateB + 77) % 128;
                                cs1 = cs2;
                                break;
                            }
                            // Nothing in this loop increments state.index directly. It moves
                            // forward only through the reflective call that receives the state.
                            cs2[reverseIndex] = cs1[i - reverseIndex - 1];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = state;
                                os1[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object o = methodCache.get(182075930);
                                if (o == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    Class c = (Class) CommonConfigBuilder.loadClass(48
                                            - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                            2532 - (ViewConfiguration.getTouchSlop() >> 8));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    o = c.getMethod(decryptString(b, b1, (byte) b1), Object.class, Object.class);
                                    methodCache.put(182075930, o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                        }
                    }
                    os[0] = new String(cs1);
                    return;
                }
                // Each character is first shifted by i1, and the raw source character is kept in
                // state.current for the reflective calls.
                char c = cs1[index] = (char) (i1 + (state.current = cs[index]));
                int i2 = textSeed;
                Map methodCache;
                char charValue;
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = i2;
                    os1[0] = (int) c;
                    methodCache = CommonConfigBuilder.methodCache;
                    Object o = methodCache.get(597457832);
                    if (o == null) {
                        int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 45;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class c1 = (Class) CommonConfigBuilder.loadClass(i3,
                                (char) (9460 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                2397 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        String s1 = decryptString(b, b1, (byte) (b1 + 1));
                        Class[] cs2 = new Class[2];
                        cs2[1] = cs2[0] = int.class;
                        o = c1.getMethod(s1, cs2);
                        methodCache.put(597457832, o);
                    }
                    // The shifted character and textSeed go to a cached two-int method, and its
                    // char result replaces the shifted value at the same index.
                    charValue = (Character) ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                cs1[index] = charValue;
                // As in the reversal loop, only this two-state reflective call moves state.index
                // forward. If it stops advancing the index, the loop does not end.
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = state;
                    os1[0] = state;
                    Object o = methodCache.get(182075930);
                    if (o == null) {
                        int i3 = 48 - TextUtils.indexOf("", "");
                        char c1 = (char) KeyEvent.getDeadChar(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class c2 = (Class) CommonConfigBuilder.loadClass(i3, c1,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2532);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        o = c2.getMethod(decryptString(b, b1, (byte) b1), Object.class, Object.class);
                        methodCache.put(182075930, o);
                    }
                    ((Method) o).invoke(null, os1);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // A wrapped reflective failure is unwrapped to its cause. The outer catch rethrows
            // whatever arrives as an unchecked exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Fills the map with the delayed onboarding rows for its keys, in batches of at most 999.
    private static Object loadDelayedOnboardings(Object[] os) {
        try {
            FlowConfigDao_Impl impl = (FlowConfigDao_Impl) os[0];
            LongSparseArray array = (LongSparseArray) os[1];
            // An empty map means there is no key to look up, so no query is run.
            if (array.isEmpty()) {
                return null;
            }
            // SQLite allows 999 bound parameters by default, so larger key sets are split. For
            // example, 2500 keys run as chunks of 999, 999 and then 502.
            if (array.size() > 999) {
                LongSparseArray array1 = new LongSparseArray<>(999);
                int size = array.size();
                int i = 0;
                int i1 = 0;
                while (i < size) {
                    // Each chunk copies keys with null values. The recursive call fills the chunk,
                    // and putAll merges the loaded entities back into the caller's map.
                    array1.put(array.keyAt(i), null);
                    i++;
                    if (++i1 == 999) {
                        dispatch(new Object[]{impl, array1}, 1004803099, -1004803099, System.identityHashCode(impl));
                        array.putAll(array1);
                        array1 = new LongSparseArray<>(999);
                        i1 = 0;
                    }
                }
                if (i1 > 0) {
                    int i2 = indexB + 43;
                    indexA = i2 % 128;
                    if (i2 % 2 == 0) {
                        dispatch(new Object[]{impl, array1}, 1004803099, -1004803099, System.identityHashCode(impl));
                        array.putAll(array1);
                        throw null;
                    }
                    dispatch(new Object[]{impl, array1}, 1004803099, -1004803099, System.identityHashCode(impl));
                    array.putAll(array1);
                }
                return null;
            }
            // The SQL is built as a decoded prefix, one placeholder per key, and a decoded suffix.
            // The placeholder count must match the bind count used in acquire.
            StringBuilder builder = StringUtil.newStringBuilder();
            int i = 83 - View.resolveSizeAndState(0, 0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i1 = 144 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int i2 = TextUtils.getOffsetAfter("", 0) + 155;
            Object[] os1 = new Object[1];
            decodeText(false, i, i1, i2,
                    "",
                    os1);
            builder.append(((String) os1[0]).intern());
            int size = array.size();
            StringUtil.appendPlaceholders(builder, size);
            int i3 = (KeyEvent.getMaxKeyCode() >> 16) + 1;
            int i4 = TextUtils.getOffsetAfter("", 0) + 1;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i5 = 103 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] os2 = new Object[1];
            decodeText(true, i3, i4, i5, "", os2);
            // RoomSQLiteQuery.acquire takes a pooled query sized for size arguments, and keys are
            // bound 1-based in map order.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(((String) os2[0]).intern()).toString(), size);
            indexB = (indexA + 105) % 128;
            int i6 = 1;
            for (int i7 = 0; i7 < array.size(); i7++) {
                query.bindLong(i6, array.keyAt(i7));
                i6++;
            }
            // The last two arguments are false and null: no cursor copy and no cancellation
            // signal.
            Cursor cursor = DBUtil.query(impl.database, query, false, null);
            int columnIndex;
            Throwable e;
            l1: {
                try {
                    float length = PointF.length(0.0F, 0.0F);
                    int i7 = 7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int i8 = 14 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int i9 = Color.alpha(0) + 165;
                    Object[] os3 = new Object[1];
                    decodeText(true, i7, i8, i9, "", os3);
                    // getColumnIndex returns -1 when the key column is missing. In that case the
                    // cursor is closed and the map keeps its null values.
                    columnIndex = CursorUtil.getColumnIndex(cursor, ((String) os3[0]).intern());
                    if (columnIndex != -1) {
                        break l1;
                    }
                } catch (Throwable e1) {
                    e = e1;
                    cursor.close();
                    throw e;
                }
                int i7 = indexA + 85;
                indexB = i7 % 128;
                if (i7 % 2 != 0) {
                    cursor.close();
                    int i8 = 9 / 0;
                } else {
                    cursor.close();
                }
                int i8 = indexB + 93;
                indexA = i8 % 128;
                if (i8 % 2 == 0) {
                    throw null;
                }
                return null;
            }
            // Rows are read until the cursor is exhausted. A row whose key is not in the map is
            // skipped.
            while (true) {
                boolean moveToNext;
                try {
                    moveToNext = cursor.moveToNext();
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                if (!moveToNext) {
                    cursor.close();
                    return null;
                }
                indexA = (indexB + 117) % 128;
                long l1;
                long l2;
                long l3;
                long l4;
                int i7;
                try {
                    l1 = cursor.getLong(columnIndex);
                    if (!array.containsKey(l1)) {
                        continue;
                    }
                    // Columns 0 to 5 are read by fixed position, so the decoded SQL must select
                    // them in this order.
                    l2 = cursor.getLong(0);
                    l3 = cursor.getLong(1);
                    l4 = cursor.getLong(2);
                    i7 = cursor.getInt(3);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                boolean z;
                // Integer columns 3 and 4 become booleans, where any nonzero value is true.
                if (i7 != 0) {
                    indexB = (indexA + 55) % 128;
                    z = true;
                } else {
                    z = false;
                }
                try {
                    boolean z1 = cursor.getInt(4) != 0;
                    // Column 5 may be NULL, and it is passed as a null string rather than read
                    // with getString.
                    String s = cursor.isNull(5) ? null : cursor.getString(5);
                    // put replaces the null placeholder for this key with the loaded entity.
                    array.put(l1, new DelayedOnboardingEntity(l2, l3, l4, z, z1, s));
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
            }
            // Any failure while reading closes the cursor first and then rethrows the original
            // error.
            cursor.close();
            throw e;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void initCipherKey() {
        cipherKey = new byte[]{};
        cipherOffset = 104;
    }

    /**
     * The three int arguments are ignored. os[0] must be this DAO and os[1] the LongSparseArray to
     * fill.
     */
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return loadDelayedOnboardings(os);
    }

    /**
     * Fills the given map in place: each key maps to its DelayedOnboardingEntity, and keys with no
     * matching row stay null.
     */
    public final void loadRelations(LongSparseArray<DelayedOnboardingEntity> array) {
        dispatch(new Object[]{this, array}, 1004803099, -1004803099, System.identityHashCode(this));
    }

    @Override
    public final Completable deleteAll() {
        FlowConfigDao_Impl outer = this;
        // The deletion runs when the Completable is subscribed, and each subscription runs it
        // again.
        Completable completable = Completable.fromCallable(new Callable() {
            private static int indexG;
            private static int indexH = 1;

            private Void runDelete() throws Exception {
                indexH = (indexG + 79) % 128;
                // The shared statement is acquired outside the try block, so the finally block can
                // release exactly the statement that was acquired.
                SupportSQLiteStatement statement = outer.deleteAllStatement.acquire();
                outer.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // The transaction is marked successful only after the delete completes. A
                    // thrown error skips this line, and endTransaction then rolls back.
                    outer.database.setTransactionSuccessful();
                } finally {
                    // The finally block ends the transaction and returns the statement to the
                    // shared pool on both the success and failure paths.
                    outer.database.endTransaction();
                    outer.deleteAllStatement.release(statement);
                }
                indexH = (indexG + 39) % 128;
                return null;
            }

            @Override
            public Object call() throws Exception {
                indexH = (indexG + 97) % 128;
                Void v = runDelete();
                indexG = (indexH + 45) % 128;
                return v;
            }
        });
        int i = indexB + 13;
        indexA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return completable;
    }

    @Override
    public final Maybe<FlowConfigAndDelayedOnboarding> getFlowConfigById(long id) {
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getTapTimeout();
        AudioTrack.getMaxVolume();
        int i = (ViewConfiguration.getTouchSlop() >> 8) + 34;
        int i1 = (ViewConfiguration.getEdgeSlop() >> 16) + 38;
        int i2 = 137 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] os = new Object[1];
        // Decodes the single-parameter select SQL used for the lookup by id.
        decodeText(true, i, i1, i2,
                "",
                os);
        RoomSQLiteQuery statementQuery = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
        // The id is bound when the Maybe is created, not when it is subscribed. Every subscription
        // reuses this bound query.
        statementQuery.bindLong(1, id);
        FlowConfigDao_Impl outer = this;
        // Maybe.fromCallable completes empty when the callable returns null, which runQuery does
        // when no row matches.
        Maybe<FlowConfigAndDelayedOnboarding> result = Maybe.fromCallable(new Callable() {
            private static byte[] cipherKey = null;
            private static int cipherOffset;
            private static int stateA;
            private static int stateB;
            private static int indexI;
            private static int indexJ;
            private static char[] charTable;
            private static char valueChar;

            static {
                // cipherOffset is first set to 0, then initCipherKey sets it to 21. Later reads
                // depend on this order.
                cipherOffset = 0;
                initCipherKey();
                stateA = 0;
                stateB = 1;
                indexI = 0;
                indexJ = 1;
                charTable = new char[]{};
                valueChar = '\u599f';
            }

            // Output length is 1 - 4*b1 and the running value starts at 104 - 2*b. The key index
            // starts at 4 - 4*i and advances after each key byte is subtracted.
            private static String decryptInline(byte b, byte b1, int i) {
                int i1 = b1 * 4;
                int i2 = 104 - b * 2;
                byte[] bs = cipherKey;
                int i3 = 4 - i * 4;
                byte[] bs1 = new byte[1 - i1];
                int i4 = 0 - i1;
                // The write index starts at -1 and is pre-incremented, so the first byte lands at
                // index 0.
                int i5 = -1;
                if (bs == null) {
                    int i6 = i3;
                    i6++;
                    i2 += -i3;
                    i3 = i6;
                    i5 = -1;
                }
                while (true) {
                    i5++;
                    bs1[i5] = (byte) i2;
                    if (i5 == i4) {
                        return new String(bs1, 0);
                    }
                    byte b2 = bs[i3];
                    i3++;
                    i2 += -b2;
                }
            }

            // Decodes an encoded column name pair by pair; the result is stored in os[0].
            private static void decodeInline(int i, String s, byte b, Object[] os) {
                Object o;
                if (s != null) {
                    stateB = (stateA + 67) % 128;
                    o = s.toCharArray();
                } else {
                    o = s;
                }
                char[] cs = (char[]) o;
                PairCipherState state = new PairCipherState();
                char[] chars = charTable;
                Class<Integer> c = int.class;
                Throwable e;
                l1: {
                    if (chars != null) {
                        stateB = (stateA + 85) % 128;
                        int length = chars.length;
                        char[] cs1 = new char[length];
                        for (int i1 = 0; i1 < length; i1++) {
                            stateA = (stateB + 35) % 128;
                            char c1 = chars[i1];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c1};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object o1 = methodCache.get(136519697);
                                if (o1 == null) {
                                    Class c2 = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24) + 47, (char) (android.os.Process.getGidForName("") + 1),
                                            TextUtils.lastIndexOf("", '0', 0) + 2719);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    o1 = c2.getMethod(decryptInline(b1, b2, (byte) b2), c);
                                    methodCache.put(136519697, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            cs1[i1] = charValue;
                        }
                        chars = cs1;
                    }
                    char seed = valueChar;
                    char charValue;
                    try {
                        Object[] os1 = {(int) seed};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object o1 = methodCache.get(136519697);
                        if (o1 == null) {
                            Class c1 = (Class) CommonConfigBuilder.loadClass(47 - View.resolveSizeAndState(0, 0, 0),
                                    (char) Color.argb(0, 0, 0, 0), View.getDefaultSize(0, 0) + 2718);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            o1 = c1.getMethod(decryptInline(b1, b2, (byte) b2), c);
                            methodCache.put(136519697, o1);
                        }
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    char[] cs1 = new char[i];
                    int i1;
                    // An odd length decodes its last character alone by subtracting b. For
                    // example, i = 7 handles index 6 here.
                    if (i % 2 != 0) {
                        i1 = i - 1;
                        cs1[i1] = (char) (cs[i1] - b);
                    } else {
                        i1 = i;
                    }
                    if (i1 > 1) {
                        int i2 = 0;
                        while (true) {
                            state.index = i2;
                            int index = state.index;
                            if (index >= i1) {
                                break;
                            }
                            char c1 = cs[index];
                            state.first = c1;
                            char c2 = cs[index + 1];
                            state.second = c2;
                            if (c1 == c2) {
                                cs1[index] = (char) (c1 - b);
                                index++;
                                cs1[index] = (char) (c2 - b);
                            } else {
                                Map methodCache;
                                int intValue;
                                try {
                                    Object[] os1 = new Object[13];
                                    os1[12] = state;
                                    os1[11] = (int) charValue;
                                    os1[10] = state;
                                    os1[9] = state;
                                    os1[8] = (int) charValue;
                                    os1[7] = state;
                                    os1[6] = state;
                                    os1[5] = (int) charValue;
                                    os1[4] = state;
                                    os1[3] = state;
                                    os1[2] = (int) charValue;
                                    os1[1] = state;
                                    os1[0] = state;
                                    methodCache = CommonConfigBuilder.methodCache;
                                    Object o1 = methodCache.get(-249127856);
                                    if (o1 == null) {
                                        Class c3 = (Class) CommonConfigBuilder.loadClass(50
                                                - (KeyEvent.getMaxKeyCode() >> 16),
                                                (char) TextUtils.indexOf("", "", 0, 0),
                                                TextUtils.getTrimmedLength("") + 3217);
                                        // With cipherOffset at 21, masking with 3 gives 1, and b2
                                        // is therefore 0.
                                        byte b1 = (byte) (cipherOffset & 3);
                                        byte b2 = (byte) (b1 - 1);
                                        String s1 = decryptInline(b1, b2, (byte) b2);
                                        Class[] cs2 = new Class[13];
                                        cs2[0] = Object.class;
                                        cs2[1] = Object.class;
                                        Class<Integer> c4 = int.class;
                                        cs2[2] = c4;
                                        cs2[3] = Object.class;
                                        cs2[4] = Object.class;
                                        cs2[5] = c4;
                                        cs2[6] = Object.class;
                                        cs2[7] = Object.class;
                                        cs2[8] = c4;
                                        cs2[9] = Object.class;
                                        cs2[10] = Object.class;
                                        cs2[11] = c4;
                                        cs2[12] = Object.class;
                                        o1 = c3.getMethod(s1, cs2);
                                        methodCache.put(-249127856, o1);
                                    }
                                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                int secondColumn = state.secondColumn;
                                if (intValue == secondColumn) {
                                    int intValue1;
                                    try {
                                        Object[] os1 = new Object[11];
                                        os1[10] = state;
                                        os1[9] = (int) charValue;
                                        os1[8] = state;
                                        os1[7] = (int) charValue;
                                        os1[6] = (int) charValue;
                                        os1[5] = state;
                                        os1[4] = state;
                                        os1[3] = (int) charValue;
                                        os1[2] = (int) charValue;
                                        os1[1] = state;
                                        os1[0] = state;
                                        Object o1 = methodCache.get(348145677);
                                        if (o1 == null) {
                                            float minVolume = AudioTrack.getMinVolume();
                                            float minVolume1 = AudioTrack.getMinVolume();
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            Class c3 = (Class) CommonConfigBuilder.loadClass((minVolume > 0.0F ? 1
                                                    : minVolume == 0.0F ? 0 : -1) + 74,
                                                    (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1),
                                                    145 - (packedPositionForGroup < 0L ? -1
                                                    : packedPositionForGroup == 0L ? 0 : 1));
                                            Class[] cs2 = new Class[11];
                                            cs2[0] = Object.class;
                                            cs2[1] = Object.class;
                                            Class<Integer> c4 = int.class;
                                            cs2[2] = c4;
                                            cs2[3] = c4;
                                            cs2[4] = Object.class;
                                            cs2[5] = Object.class;
                                            cs2[6] = c4;
                                            cs2[7] = c4;
                                            cs2[8] = Object.class;
                                            cs2[9] = c4;
                                            cs2[10] = Object.class;
                                            o1 = c3.getMethod("", cs2);
                                            methodCache.put(348145677, o1);
                                        }
                                        intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    int i3 = state.secondRow * charValue + state.secondColumn;
                                    int pairIndex = state.index;
                                    cs1[pairIndex] = chars[intValue1];
                                    cs1[pairIndex + 1] = chars[i3];
                                } else {
                                    int firstRow = state.firstRow;
                                    int i3 = state.secondRow;
                                    if (firstRow == i3) {
                                        stateA = (stateB + 101) % 128;
                                        // Both columns wrap one place left and are stored in the
                                        // state. With width 5, column 0 becomes 4.
                                        int i4 = state.firstColumn = (state.firstColumn + charValue
                                                - 1) % charValue;
                                        int i5 = state.secondColumn = (secondColumn + charValue - 1)
                                                % charValue;
                                        int pairIndex = state.index;
                                        cs1[pairIndex] = chars[firstRow * charValue + i4];
                                        cs1[pairIndex + 1] = chars[i3 * charValue + i5];
                                    } else {
                                        int i4 = i3 * charValue + state.firstColumn;
                                        int pairIndex = state.index;
                                        // Rectangle case: each output character keeps its own row
                                        // and takes the other character's column.
                                        cs1[pairIndex] = chars[firstRow * charValue + secondColumn];
                                        cs1[pairIndex + 1] = chars[i4];
                                    }
                                }
                            }
                            // The loop variable is reloaded from state.index plus two, so any
                            // change the reflective calls make to the index is carried forward.
                            i2 = state.index + 2;
                        }
                    }
                    // Every output character is XORed with 0x359a, the same final step used by the
                    // insert adapter's decoder.
                    for (int i2 = 0; i2 < i; i2++) {
                        stateB = (stateA + 77) % 128;
                        cs1[i2] ^= 0x359a;
                    }
                    os[0] = new String(cs1);
                    return;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw FlowConfigDao_Impl.sneakyThrow(cause);
                }
                throw FlowConfigDao_Impl.sneakyThrow(e);
            }

            public static void initCipherKey() {
                cipherKey = new byte[]{};
                cipherOffset = 21;
            }

            // Runs inside a transaction so the main query and the relation query see the same
            // data.
            private FlowConfigAndDelayedOnboarding runQuery() throws Exception {
                try {
                    outer.database.beginTransaction();
                    Throwable e;
                    l1: {
                        Cursor cursor;
                        Throwable e1;
                        l2: {
                            int columnIndexOrThrow;
                            int columnIndexOrThrow1;
                            LongSparseArray array;
                            String s;
                            FlowConfigAndDelayedOnboarding onboarding;
                            try {
                                RoomDatabase database = outer.database;
                                RoomSQLiteQuery query = statementQuery;
                                s = null;
                                onboarding = null;
                                // Passing true lets DBUtil copy a windowed cursor into memory
                                // before it is read.
                                cursor = DBUtil.query(database, query, true, null);
                                try {
                                    int i4 = 2 - TextUtils.indexOf("", "", 0, 0);
                                    byte b = (byte) (53 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    Object[] os1 = new Object[1];
                                    decodeInline(i4, "", b, os1);
                                    // Both column lookups throw if the decoded name is absent,
                                    // which fails the query before any row is read.
                                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) os1[0]).intern());
                                    int i5 = 7 - TextUtils.indexOf("", '0', 0);
                                    byte b1 = (byte) (24 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    Object[] os2 = new Object[1];
                                    decodeInline(i5, "", b1, os2);
                                    columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) os2[0]).intern());
                                    array = new LongSparseArray<>();
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l2;
                                }
                            } catch (Throwable e2) {
                                e = e2;
                                break l1;
                            }
                            while (true) {
                                l4: {
                                    l5: {
                                        l6: {
                                            long l3;
                                            l7: {
                                                try {
                                                    try {
                                                        // First pass: each row's id goes into the map with a
                                                        // null value. When the rows run out, the relations
                                                        // are loaded and the cursor is reread from the
                                                        // start.
                                                        if (cursor.moveToNext()) {
                                                            break l4;
                                                        }
                                                        // The cursor is rewound before the relation load,
                                                        // and moveToFirst then repositions it for the single
                                                        // result row.
                                                        cursor.moveToPosition(-1);
                                                        Object[] os1 = new Object[2];
                                                        FlowConfigDao_Impl impl = (FlowConfigDao_Impl) (os1[0] = outer);
                                                        os1[1] = array;
                                                        FlowConfigDao_Impl.dispatch(os1, 1004803099, -1004803099,
                                                                System.identityHashCode(impl));
                                                        // With no rows, onboarding stays null and the Maybe
                                                        // completes empty.
                                                        if (!cursor.moveToFirst()) {
                                                            break l6;
                                                        }
                                                        l3 = cursor.getLong(columnIndexOrThrow);
                                                        // A NULL tag leaves s as null for the entity.
                                                        // Otherwise the tag string is read.
                                                        if (!cursor.isNull(columnIndexOrThrow1)) {
                                                            s = cursor.getString(columnIndexOrThrow1);
                                                            break l7;
                                                        }
                                                    } catch (Throwable e2) {
                                                        e1 = e2;
                                                        break;
                                                    }
                                                } catch (Throwable e2) {
                                                    e = e2;
                                                    break l1;
                                                }
                                                indexI = (indexJ + 29) % 128;
                                            }
                                            try {
                                                try {
                                                    FlowConfigEntity entity = new FlowConfigEntity(l3, s);
                                                    // The related entity may be null when no onboarding
                                                    // row matched the id.
                                                    DelayedOnboardingEntity entity1 = (DelayedOnboardingEntity) array.get(cursor.getLong(columnIndexOrThrow));
                                                    onboarding = new FlowConfigAndDelayedOnboarding(entity, entity1);
                                                    break l5;
                                                } catch (Throwable e2) {
                                                    e1 = e2;
                                                    break;
                                                }
                                            } catch (Throwable e2) {
                                                e = e2;
                                                break l1;
                                            }
                                        }
                                        indexI = (indexJ + 45) % 128;
                                    }
                                    try {
                                        try {
                                            // Success is marked before the cursor closes.
                                            // endTransaction then commits and the first row's
                                            // result is returned.
                                            outer.database.setTransactionSuccessful();
                                        } catch (Throwable e2) {
                                            e1 = e2;
                                            break;
                                        }
                                        cursor.close();
                                    } catch (Throwable e2) {
                                        e = e2;
                                        break l1;
                                    }
                                    outer.database.endTransaction();
                                    return onboarding;
                                }
                                indexJ = (indexI + 61) % 128;
                                try {
                                    try {
                                        // A null value marks the key for loading. A duplicate id
                                        // keeps a single key.
                                        array.put(cursor.getLong(columnIndexOrThrow), null);
                                    } catch (Throwable e2) {
                                        e1 = e2;
                                        break;
                                    }
                                } catch (Throwable e2) {
                                    e = e2;
                                    break l1;
                                }
                            }
                        }
                        // Error path: the cursor is closed, the transaction ends without being
                        // marked successful and so rolls back, and the error is rethrown.
                        try {
                            cursor.close();
                            throw e1;
                        } catch (Throwable e2) {
                            e = e2;
                        }
                    }
                    outer.database.endTransaction();
                    throw e;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public Object call() throws Exception {
                indexJ = (indexI + 15) % 128;
                FlowConfigAndDelayedOnboarding onboarding = runQuery();
                indexJ = (indexI + 77) % 128;
                return onboarding;
            }

            @Override
            public void finalize() {
                indexJ = (indexI + 91) % 128;
                statementQuery.release();
                indexJ = (indexI + 51) % 128;
            }

            // Erasure lets this throw any Throwable without declaring it. The RuntimeException
            // return type lets callers write throw sneakyThrow(t).
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i3 = indexA + 55;
        FlowConfigDao_Impl.indexB = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final Single<Long> insert(FlowConfigEntity entity) {
        FlowConfigDao_Impl outer = this;
        // The insert runs once per subscription, and each subscription inserts the same entity
        // again.
        Single<Long> single = Single.fromCallable(new Callable() {
            private static int indexK;
            private static int indexL = 1;

            private Long insertEntity() throws Exception {
                indexL = (indexK + 89) % 128;
                outer.database.beginTransaction();
                Long l1;
                try {
                    // Returns the row id from executeInsert, which reports -1 when no row was
                    // inserted.
                    long insertAndReturnId = outer.insertionAdapter.insertAndReturnId(entity);
                    // Only a successful insert marks the transaction. A thrown error skips this
                    // line and the transaction rolls back.
                    outer.database.setTransactionSuccessful();
                    l1 = insertAndReturnId;
                } finally {
                    // The finally block ends the transaction on both success and failure, so the
                    // database is not left inside an open transaction.
                    outer.database.endTransaction();
                }
                int i1 = indexK + 53;
                indexL = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 66 / 0;
                }
                return l1;
            }

            @Override
            public Object call() throws Exception {
                int i = indexL + 93;
                indexK = i % 128;
                if (i % 2 != 0) {
                    insertEntity();
                    throw null;
                }
                Long l1 = insertEntity();
                indexK = (indexL + 47) % 128;
                return l1;
            }
        });
        int i = indexA + 83;
        indexB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return single;
    }

    /**
     * Erasure turns the cast into a no-op, so checked exceptions propagate without a throws
     * clause. The return type exists only so callers can write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
