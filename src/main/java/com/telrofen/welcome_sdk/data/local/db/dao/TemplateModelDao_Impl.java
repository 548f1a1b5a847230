/*
 * Implements Room data access for TemplateModel rows, each holding a template id and a template
 * text. An insertion adapter binds a model's two values to a prepared insert, a shared statement
 * clears the table, and the query methods read both string columns back into TemplateModel
 * objects. SQL text and column names are not literals: each is rebuilt at call time by a decrypt
 * overload, which calls helper methods found by reflection and cached in
 * CommonConfigBuilder.methodCache under integer keys. Writes return RxJava Completables that run
 * their work inside a transaction only when subscribed. Reads run at once and close their cursor
 * on both success and failure.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CipherHolder;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ConfirmationHolder;
import com.telrofen.welcome_sdk.StringHolder;
import com.telrofen.welcome_sdk.data.TemplateModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;

/**
 * The constructor sets the database, the insertion adapter and the delete statement once. Every
 * DAO method reads them afterwards, so the constructor must finish before any query or write.
 */
public final class TemplateModelDao_Impl implements TemplateModelDao {
    /**
     * This is the byte table read by the three-int decrypt overload. The static decrypt() replaces
     * the null initial value with an empty array when the class loads.
     */
    private static byte[] $encBytes = null;
    private static int $firstIndex = 0;
    /**
     * These four counters are updated with % 128, so they stay within 0..127. Their parity chooses
     * between paired branches in the methods below, and the state is shared by every method of
     * this class.
     */
    private static int count;
    private static int expressionValues;
    private static int flowIndex;
    private static int flowCounter;
    /**
     * This long key goes to two places in decrypt(String, int, Object[]). XORed with a constant,
     * it is the first argument to StringHolder.decodeChars. Unchanged, it is the third argument to
     * the per-character helper.
     */
    private static long $id;
    final RoomDatabase database;
    final EntityInsertionAdapter<TemplateModel> insertionAdapter;
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // This call must run before the counters are set, so $encBytes is no longer null by the
        // time any name lookup reads it.
        decrypt();
        count = 0;
        expressionValues = 1;
        flowIndex = 0;
        flowCounter = 1;
        $id = 8080102851813575618L;
    }

    // Builds a method name from the embedded byte table.
    private static String decrypt(int offset, int seed, int length) {
        // The output has length*4 + 1 bytes. The loop stops at the final slot, so a length of 0
        // still yields one byte.
        int last = length * 4;
        int index = offset + 4;
        byte[] source = $encBytes;
        // This is the starting byte value. Each later byte is the previous one minus the next
        // table entry, which makes the output a running difference over $encBytes.
        int current = 116 - seed * 4;
        byte[] result = new byte[last + 1];
        int position;
        // When there is no table, the start value is rebased on the index. No table entry is read
        // unless last is above zero.
        if (source == null) {
            current = index + -current;
            position = 0;
        } else {
            position = 0;
        }
        // Trace for length 0: last is 0, the starting byte is stored in slot 0, and the method
        // returns before source[index] is touched. A longer length reads one table byte for each
        // extra slot.
        while (true) {
            result[position] = (byte) current;
            index++;
            int next = position + 1;
            if (position == last) {
                // String(byte[], int hibyte) turns each byte into a char whose high byte is 0.
                return new String(result, 0);
            }
            current += -source[index];
            position = next;
        }
    }

    /**
     * The adapter and the statement are built against the same RoomDatabase that the query methods
     * use. All writes therefore share its transactions and its compiled statements.
     */
    public TemplateModelDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<TemplateModel>(roomDatabase) {
            // These fields shadow the outer class's fields of the same names. The adapter's
            // counters and tables are separate from the DAO's.
            private static byte[] $encBytes = null;
            private static int $firstIndex = 0;
            // This short table is only declared, never assigned here. The short-valued branches of
            // the decoder read from it.
            private static short[] $id;
            private static int count;
            private static int expressionValues;
            private static int flowIndex;
            private static int flowCounter;
            // value, value2 and value3 are fixed seeds. Each becomes the partner argument of one
            // reflective helper: value for the table index, value2 for the character count, and
            // value3 for the append step.
            private static int value;
            private static int value2;
            private static int value3;
            private static byte[] valueArray;

            static {
                decrypt();
                count = 0;
                expressionValues = 1;
                flowIndex = 0;
                flowCounter = 1;
                value = -1146917419;
                value2 = -524715934;
                value3 = -1340599649;
                valueArray = new byte[]{};
            }

            // Builds a method name from the embedded byte table.
            private static String decrypt(short length, short offset, byte base) {
                // The output is length*2 + 1 bytes, and each step adds the next table byte instead
                // of subtracting it. For length 0 only the start value 122 - base is written, and
                // the table is never read.
                int index = 4 - offset * 3;
                int current = 122 - base;
                int last = length * 2;
                byte[] source = $encBytes;
                byte[] result = new byte[last + 1];
                int position;
                // With no table, the start value is moved up by last and the read index skips one
                // entry.
                if (source == null) {
                    position = 0;
                    current += last;
                    index++;
                } else {
                    position = 0;
                }
                while (true) {
                    result[position] = (byte) current;
                    if (position == last) {
                        return new String(result, 0);
                    }
                    position++;
                    current += source[index];
                    index++;
                }
            }

            // These two counters only track branch state here. The values bound depend only on the
            // model's two getters.
            private static void bindValues(SupportSQLiteStatement statement, TemplateModel model) {
                flowIndex = (flowCounter + 35) % 128;
                if (model.getTemplateId() == null) {
                    int state = flowIndex + 97;
                    flowCounter = state % 128;
                    if (state % 2 == 0) {
                        statement.bindNull(0);
                    } else {
                        statement.bindNull(1);
                    }
                } else {
                    // SQLite argument slots are 1-based. The template id fills slot 1 of the
                    // insert returned by createQuery.
                    statement.bindString(1, model.getTemplateId());
                }
                // A null template text is bound as SQL NULL in slot 2. The method returns early so
                // bindString is never called with null.
                if (model.getTemplate() == null) {
                    flowCounter = (flowIndex + 81) % 128;
                    statement.bindNull(2);
                    return;
                }
                statement.bindString(2, model.getTemplate());
                flowCounter = (flowIndex + 87) % 128;
            }

            // Decodes the insert statement; helper methods are resolved reflectively and cached.
            private static void decrypt(int key, byte xorMask, short addend, int lengthKey, int startIndex,
                    Object[] out) {
                // The decoded text gathers here. The ConfirmationHolder carries the read index,
                // the current char and the previous char between this loop and the reflective
                // append helper.
                ConfirmationHolder holder = new ConfirmationHolder();
                StringBuilder builder = new StringBuilder();
                // The character count comes from a helper called with (lengthKey, value2). The
                // helper is cached under key -1293342587, so the reflective lookup happens only
                // when that key is still missing.
                int lengthSeed = value2;
                Throwable error;
                decode: {
                    Object[] lengthArgs;
                    Map methodCache;
                    Object method;
                    try {
                        lengthArgs = new Object[2];
                        lengthArgs[1] = lengthSeed;
                        lengthArgs[0] = lengthKey;
                        methodCache = CommonConfigBuilder.methodCache;
                        method = methodCache.get(-1293342587);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    Class<Integer> intType = int.class;
                    int charCount;
                    try {
                        if (method == null) {
                            // The three arguments to resolveClass mix constants with platform
                            // calls on fixed inputs. The resolved Method is stored below, so this
                            // branch runs at most once per cache key as long as the entry stays.
                            int classKey = 39 - TextUtils.getOffsetAfter("", 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class resolved = (Class) CommonConfigBuilder.resolveClass(classKey,
                                    (char) (17521 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1993);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = resolved.getMethod(decrypt(zero, zeroCopy, (byte) (zeroCopy | 0x37)), intType,
                                    intType);
                            methodCache.put(-1293342587, method);
                        }
                        charCount = (Integer) ((Method) method).invoke(null, lengthArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    int useBytes;
                    // A count of -1 means the helper gave no usable length. The length is then
                    // read from the adapter's own tables, and the decoding path that reads bytes
                    // is switched on.
                    if (charCount == -1) {
                        count = (expressionValues + 25) % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    if (useBytes != 0) {
                        // Each table byte is mapped through a one-int helper cached under
                        // -987807742, giving a decoded copy. valueArray itself stays unchanged.
                        byte[] table = valueArray;
                        if (table != null) {
                            count = (expressionValues + 15) % 128;
                            int tableLength = table.length;
                            byte[] decoded = new byte[tableLength];
                            for (int k = 0; k < tableLength; k++) {
                                byte entry = table[k];
                                byte decodedByte;
                                try {
                                    Object[] byteArgs = {(int) entry};
                                    Map byteCache = CommonConfigBuilder.methodCache;
                                    Object byteMethod = byteCache.get(-987807742);
                                    if (byteMethod == null) {
                                        Class resolved = (Class) CommonConfigBuilder.resolveClass(79
                                                - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                                (char) (11005 - KeyEvent.normalizeMetaState(0)),
                                                1579 - View.MeasureSpec.getSize(0));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        byteMethod = resolved.getMethod(decrypt(zero, zeroCopy, (byte) zeroCopy),
                                                intType);
                                        byteCache.put(-987807742, byteMethod);
                                    }
                                    decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decoded[k] = decodedByte;
                            }
                            table = decoded;
                        }
                        if (table != null) {
                            count = (expressionValues + 65) % 128;
                            byte[] source = valueArray;
                            // The position in the table comes from the same helper as the count,
                            // now called with (startIndex, value). Key -1293342587 is shared, so
                            // whichever call resolves it first fills the entry for both.
                            int indexSeed = value;
                            int tableIndex;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = indexSeed;
                                indexArgs[0] = startIndex;
                                Map indexCache = CommonConfigBuilder.methodCache;
                                Object indexMethod = indexCache.get(-1293342587);
                                if (indexMethod == null) {
                                    Class resolved = (Class) CommonConfigBuilder.resolveClass(39 - View.getDefaultSize(0, 0),
                                            (char) (17520 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                            TextUtils.indexOf("", "", 0, 0) + 1993);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    indexMethod = resolved.getMethod(decrypt(zero, zeroCopy, (byte) (zeroCopy | 0x37)),
                                            intType, intType);
                                    indexCache.put(-1293342587, indexMethod);
                                }
                                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // Casting the long XOR to byte keeps only its low 8 bits. The stored
                            // byte plus the low 32 bits of value2 XOR the constant, truncated to a
                            // byte, becomes the new character count.
                            charCount = (byte) ((byte) (int) (source[tableIndex] ^ 0x8c09094e0b97869L)
                                    + (int) (value2 ^ 0x8c09094e0b97869L));
                        } else {
                            // When no byte table is available, the count comes from the short
                            // table instead. The position is startIndex plus the low 32 bits of
                            // value XOR the constant.
                            charCount = (short) ((short) (int) ($id[startIndex + (int) (value ^ 0x8c09094e0b97869L)]
                                    ^ 0x8c09094e0b97869L) + (int) (value2 ^ 0x8c09094e0b97869L));
                        }
                    }
                    // A count of zero or less skips all decoding, so out[0] receives an empty
                    // string.
                    if (charCount > 0) {
                        // The read index starts near the end of the span and moves down, so
                        // characters are taken from the table in reverse order. The byte path
                        // starts one slot higher because of extra.
                        int index = startIndex + charCount - 2 + (int) (value ^ 0x8c09094e0b97869L);
                        int extra;
                        if (useBytes != 0) {
                            expressionValues = (count + 71) % 128;
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                        holder.index = index + extra;
                        // The append helper is called with (holder, key, value3, builder) and
                        // cached under 1823500468. Its return value is cast to StringBuilder, and
                        // holder.current is appended to it as the first character.
                        int appendSeed = value3;
                        Object appended;
                        try {
                            Object[] appendArgs = new Object[4];
                            appendArgs[3] = builder;
                            appendArgs[2] = appendSeed;
                            appendArgs[1] = key;
                            appendArgs[0] = holder;
                            Map appendCache = CommonConfigBuilder.methodCache;
                            Object appendMethod = appendCache.get(1823500468);
                            if (appendMethod == null) {
                                Class resolved = (Class) CommonConfigBuilder.resolveClass(-16777184 - Color.rgb(0, 0, 0),
                                        (char) (-16777216 - Color.rgb(0, 0, 0)),
                                        2157 - View.combineMeasuredStates(0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                appendMethod = resolved.getMethod(decrypt(zero, zeroCopy, (byte) (zeroCopy | 0x33)),
                                        Object.class, intType, intType, Object.class);
                                appendCache.put(1823500468, appendMethod);
                            }
                            appended = ((Method) appendMethod).invoke(null, appendArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        ((StringBuilder) appended).append(holder.current);
                        holder.previous = holder.current;
                        // The table copy is XORed with the constant's low byte. The code only
                        // tests whether the copy is non-null; the loop below reads valueArray
                        // directly.
                        byte[] table = valueArray;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] decoded = new byte[tableLength];
                            for (int k = 0; k < tableLength; k++) {
                                decoded[k] = (byte) (int) (table[k] ^ 0x8c09094e0b97869L);
                            }
                            table = decoded;
                        }
                        int fromBytes;
                        int position;
                        if (table != null) {
                            expressionValues = (count + 45) % 128;
                            fromBytes = 1;
                            position = 1;
                        } else {
                            position = 1;
                            fromBytes = 0;
                        }
                        // Positions run from 1 to charCount - 1, because the first character came
                        // from the append helper. With charCount 1 the loop body never runs.
                        while (true) {
                            holder.position = position;
                            if (holder.position >= charCount) {
                                break;
                            }
                            if (fromBytes != 0) {
                                byte entry = (byte) (int) (valueArray[holder.index--] ^ 0x8c09094e0b97869L);
                                // Each character is the previous one plus the adjusted entry, so
                                // the text is a running sum. Example: previous 97 with an adjusted
                                // entry of 2 gives 99, and the next step adds to 99.
                                holder.current = (char) (holder.previous
                                        + ((byte) (entry + addend) ^ xorMask));
                            } else {
                                short entry = (short) (int) ($id[holder.index--] ^ 0x8c09094e0b97869L);
                                holder.current = (char) (holder.previous
                                        + ((short) (entry + addend) ^ xorMask));
                            }
                            builder.append(holder.current);
                            holder.previous = holder.current;
                            position = holder.position + 1;
                        }
                    }
                    // The decoded text goes back through out[0] instead of a return value, the
                    // same contract the other decrypt overloads use.
                    out[0] = builder.toString();
                    return;
                }
                // Method.invoke wraps a helper's own exception in an InvocationTargetException.
                // The code rethrows the cause when there is one, so callers see the original
                // error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            // This runs first in the adapter's static initializer, before any decode can read
            // $encBytes.
            public static void decrypt() {
                $encBytes = new byte[]{};
                $firstIndex = 108;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TemplateModel model) {
                // The bound values come only from bindValues. The counter updates around that call
                // decide nothing about what is bound.
                int state = flowIndex + 113;
                flowCounter = state % 128;
                int parity = state % 2;
                bindValues(statement, model);
                if (parity == 0) {
                    throw null;
                }
                int next = flowIndex + 103;
                flowCounter = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                // The parity of flowCounter + 109 chooses between two argument sets for the
                // decoder. Both branches produce the insert SQL through out[0].
                int state = flowCounter + 109;
                flowIndex = state % 128;
                int parity = state % 2;
                long threadTime = SystemClock.currentThreadTimeMillis();
                Object query;
                if (parity != 0) {
                    byte xorMask = (byte) View.MeasureSpec.getSize(1);
                    short addend = (short) (113 << Color.alpha(0));
                    float maxVolume = AudioTrack.getMaxVolume();
                    // Each ternary reduces a platform value to -1, 0 or 1 before it shifts or
                    // offsets a constant. The decoder arguments therefore depend on the sign of
                    // those values, not on their size.
                    int lengthKey = 124 >>> (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int startIndex = (zoomTimeout < 1L ? -1 : zoomTimeout == 1L ? 0 : 1) * -1528436157;
                    Object[] result = new Object[1];
                    decrypt(-1352755884 >> (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), xorMask,
                            addend, lengthKey, startIndex, result);
                    query = result[0];
                } else {
                    byte xorMask = (byte) View.MeasureSpec.getSize(0);
                    short addend = (short) (Color.alpha(0) - 24);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int lengthKey = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 59;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int startIndex = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1528436157;
                    Object[] result = new Object[1];
                    decrypt(-1352755884 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), xorMask, addend,
                            lengthKey, startIndex, result);
                    query = result[0];
                }
                // intern returns the pooled instance, so repeated calls give the same String
                // object for the same SQL.
                return ((String) query).intern();
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] $encBytes = null;
            private static int $firstIndex = 0;
            private static int count;
            private static int expressionValues;
            private static int flowIndex;
            private static int flowCounter;
            // This is the alphabet the delete decoder indexes into. Each of its chars is mapped
            // through a helper before use; it starts empty here.
            private static char[] expressionVersions;
            private static int value;
            // Both flags are true at class load. Of the three output loops below, only the one
            // guarded by valueB is reached while it stays true, because that loop returns.
            private static boolean valueA;
            private static boolean valueB;

            static {
                decrypt();
                count = 0;
                expressionValues = 1;
                flowIndex = 0;
                flowCounter = 1;
                expressionVersions = new char[]{};
                value = 1317680518;
                valueA = true;
                valueB = true;
            }

            // Builds a method name from the embedded byte table.
            private static String decrypt(byte length, short offset, int base) {
                // The output size is 1 - length*3, so negative lengths grow the result. Example:
                // length -1 gives scaled -3, a 4-byte array and last 3. Length 0 gives a single
                // byte, base + 119.
                int index = 4 - offset * 2;
                byte[] source = $encBytes;
                int scaled = length * 3;
                int current = base + 119;
                byte[] result = new byte[1 - scaled];
                int last = 0 - scaled;
                int position;
                // With no table, the start value is rebuilt from the index and last, and the read
                // index skips one entry.
                if (source == null) {
                    int previousIndex = index;
                    position = 0;
                    index++;
                    current = previousIndex + -last;
                } else {
                    position = 0;
                }
                while (true) {
                    result[position] = (byte) current;
                    if (position == last) {
                        return new String(result, 0);
                    }
                    position++;
                    byte entry = source[index];
                    index++;
                    current += -entry;
                }
            }

            // Decodes the delete statement; helper methods are resolved reflectively and cached.
            private static void decrypt(String text, int[] codes, String bytesText, int shift, Object[] out) {
                try {
                    byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
                    char[] chars = text != null ? text.toCharArray() : null;
                    CipherHolder holder = new CipherHolder();
                    // A null alphabet is used as it is. Otherwise every char is replaced by the
                    // result of the one-int helper cached under 74796453.
                    char[] alphabet = expressionVersions;
                    Class<Integer> intType = int.class;
                    Throwable error;
                    decode: {
                        if (alphabet != null) {
                            int state = expressionValues = (count + 95) % 128;
                            int alphabetLength = alphabet.length;
                            char[] decoded = new char[alphabetLength];
                            count = (state + 13) % 128;
                            for (int k = 0; k < alphabetLength; k++) {
                                expressionValues = (count + 31) % 128;
                                char entry = alphabet[k];
                                char decodedChar;
                                try {
                                    Object[] charArgs = {(int) entry};
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(74796453);
                                    if (method == null) {
                                        Class resolved = (Class) CommonConfigBuilder.resolveClass(
                                                MotionEvent.axisFromString("") + 42,
                                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                3611 - ExpandableListView.getPackedPositionGroup(0L));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = resolved.getMethod(decrypt(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                                intType);
                                        methodCache.put(74796453, method);
                                    }
                                    decodedChar = (Character) ((Method) method).invoke(null, charArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decoded[k] = decodedChar;
                            }
                            count = (expressionValues + 85) % 128;
                            alphabet = decoded;
                        }
                        // offset comes from a helper called with value and cached under
                        // 1504177578. It is subtracted from every output char in the loops below.
                        int shiftSeed = value;
                        int offset;
                        try {
                            Object[] shiftArgs = {shiftSeed};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(1504177578);
                            if (method == null) {
                                int classKey = 67 - Gravity.getAbsoluteGravity(0, 0);
                                char classChar = (char) (MotionEvent.axisFromString("") + 1);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class resolved = (Class) CommonConfigBuilder.resolveClass(classKey, classChar,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1927);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = resolved.getMethod(decrypt(zero, zeroCopy, (byte) zeroCopy), intType);
                                methodCache.put(1504177578, method);
                            }
                            offset = (Integer) ((Method) method).invoke(null, shiftArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        if (valueB) {
                            // Output char i takes the input byte at length-1-i, shifts it by
                            // shift, looks it up in the alphabet and subtracts offset. Example:
                            // for length 3, slot 0 reads byte 2 and slot 2 reads byte 0, so the
                            // text comes out reversed.
                            char[] result = new char[holder.length = bytes.length];
                            holder.index = 0;
                            while (true) {
                                int index = holder.index;
                                int remaining = holder.length;
                                if (index >= remaining) {
                                    out[0] = new String(result);
                                    return;
                                }
                                remaining--;
                                result[index] = (char) (alphabet[bytes[remaining - index] + shift] - offset);
                                // Nothing in this loop changes holder.index except the step
                                // helper, cached under -1362111163 and called with the holder
                                // twice. The loop depends on that call to move forward.
                                try {
                                    Object[] stepArgs = new Object[2];
                                    stepArgs[1] = holder;
                                    stepArgs[0] = holder;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-1362111163);
                                    if (method == null) {
                                        int classKey = Color.blue(0) + 34;
                                        float complexValue = TypedValue.complexToFloat(0);
                                        Class resolved = (Class) CommonConfigBuilder.resolveClass(classKey,
                                                (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                                                TextUtils.lastIndexOf("", '0') + 2647);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = resolved.getMethod(decrypt(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                                Object.class, Object.class);
                                        methodCache.put(-1362111163, method);
                                    }
                                    ((Method) method).invoke(null, stepArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            }
                        }
                        if (valueA) {
                            count = (expressionValues + 43) % 128;
                            // This loop does the same lookup for the char input, but the shift is
                            // subtracted instead of added. It is reached only when valueB is
                            // false.
                            char[] result = new char[holder.length = chars.length];
                            holder.index = 0;
                            while (true) {
                                int index = holder.index;
                                int remaining = holder.length;
                                if (index >= remaining) {
                                    out[0] = new String(result);
                                    return;
                                }
                                remaining--;
                                result[index] = (char) (alphabet[chars[remaining - index] - shift] - offset);
                                try {
                                    Object[] stepArgs = new Object[2];
                                    stepArgs[1] = holder;
                                    stepArgs[0] = holder;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-1362111163);
                                    if (method == null) {
                                        Class resolved = (Class) CommonConfigBuilder.resolveClass(
                                                (byte) KeyEvent.getModifierMetaStateMask() + 35,
                                                (char) View.MeasureSpec.getSize(0),
                                                2646 - Drawable.resolveOpacity(0, 0));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = resolved.getMethod(decrypt(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                                Object.class, Object.class);
                                        methodCache.put(-1362111163, method);
                                    }
                                    ((Method) method).invoke(null, stepArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            }
                        }
                        // The int-code loop advances holder.index itself instead of calling the
                        // step helper. It reverses the codes through the alphabet in the same way.
                        char[] result = new char[holder.length = codes.length];
                        holder.index = 0;
                        while (true) {
                            int index = holder.index;
                            int remaining = holder.length;
                            if (index >= remaining) {
                                break;
                            }
                            expressionValues = (count + 31) % 128;
                            remaining--;
                            result[index] = (char) (alphabet[codes[remaining - index] - shift] - offset);
                            index++;
                            holder.index = index;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // The cause of a reflective failure is rethrown first. The outer catch passes
                    // any throwable on through sneakyThrow without wrapping it.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // This sets the statement's own table during class initialization, separate from the
            // adapter's and the DAO's tables.
            public static void decrypt() {
                $encBytes = new byte[]{};
                $firstIndex = 72;
            }

            @Override
            public String createQuery() {
                int state = flowIndex + 117;
                flowCounter = state % 128;
                Object query;
                // Color.red reads bits 16 to 23, which are zero for the arguments 0 and 1. The
                // shift is therefore 16 when the state is even and 127 when it is odd.
                if (state % 2 == 0) {
                    ViewConfiguration.getZoomControlsTimeout();
                    int shift = 16 >> Color.red(1);
                    Object[] result = new Object[1];
                    decrypt(null, null,
                            "",
                            shift, result);
                    query = result[0];
                } else {
                    ViewConfiguration.getZoomControlsTimeout();
                    int shift = 127 - Color.red(0);
                    Object[] result = new Object[1];
                    decrypt(null, null,
                            "",
                            shift, result);
                    query = result[0];
                }
                // SharedSQLiteStatement calls createQuery when it compiles the statement. The
                // interned result is the DELETE text that deleteAll executes.
                return ((String) query).intern();
            }
        };
    }

    /**
     * The single argument must be the DAO: its database runs the query. The method returns null
     * when the result set has no rows, and otherwise a TemplateModel built from the first row
     * only.
     */
    private static Object loadTemplate(Object[] args) {
        try {
            TemplateModelDao_Impl dao = (TemplateModelDao_Impl) args[0];
            TextUtils.getOffsetBefore("", 0);
            // View.resolveSizeAndState(0, 0, 0) yields 0, so the decoder shift is 1.
            int shift = View.resolveSizeAndState(0, 0, 0) + 1;
            Object[] sqlResult = new Object[1];
            decrypt("",
                    shift, sqlResult);
            // acquire is passed 0 bind arguments, so the decoded SQL must contain no placeholders.
            // The RoomSQLiteQuery is borrowed from Room's pool and must be released on every exit.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) sqlResult[0]).intern(), 0);
            // Room requires that a blocking query does not run inside a suspending transaction.
            // The call checks this before the cursor is opened.
            dao.database.assertNotSuspendingTransaction();
            RoomDatabase database = dao.database;
            String secondValue = null;
            Object result = null;
            // The cursor is not wrapped for cancellation, since the signal argument is null. The
            // column names below are decoded the same way as the SQL.
            Cursor cursor = DBUtil.query(database, query, false, null);
            int firstColumnIndex;
            int secondColumnIndex;
            boolean hasRow;
            Throwable error;
            try {
                int firstShift = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] firstColumn = new Object[1];
                decrypt("", firstShift, firstColumn);
                // getColumnIndexOrThrow fails when the decoded column is missing. The catch then
                // closes the cursor and releases the query before rethrowing.
                firstColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstColumn[0]).intern());
                // Color.argb(0, 0, 0, 0) is 0, so this shift is also 1.
                int secondShift = 1 - Color.argb(0, 0, 0, 0);
                Object[] secondColumn = new Object[1];
                decrypt("", secondShift, secondColumn);
                secondColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondColumn[0]).intern());
                hasRow = cursor.moveToFirst();
            } catch (Throwable thrown) {
                error = thrown;
                cursor.close();
                query.release();
                throw error;
            }
            if (!hasRow) {
                flowCounter = (flowIndex + 105) % 128;
            } else {
                flowCounter = (flowIndex + 107) % 128;
                String firstValue;
                read: {
                    try {
                        // Either column may be NULL in the row; each is read as null rather than
                        // through getString.
                        firstValue = cursor.isNull(firstColumnIndex) ? null : cursor.getString(firstColumnIndex);
                        if (!cursor.isNull(secondColumnIndex)) {
                            secondValue = cursor.getString(secondColumnIndex);
                            result = secondValue;
                            break read;
                        }
                    } catch (Throwable thrown) {
                        error = thrown;
                        cursor.close();
                        query.release();
                        throw error;
                    }
                    int state = flowCounter + 97;
                    flowIndex = state % 128;
                    int parity = state % 2;
                    try {
                        if (parity != 0) {
                            throw null;
                        }
                    } catch (Throwable thrown) {
                        error = thrown;
                        cursor.close();
                        query.release();
                        throw error;
                    }
                }
                try {
                    // Both paths through the read block end here, so a present row always produces
                    // a model. A NULL second column passes null as the template text.
                    result = new TemplateModel(firstValue, secondValue);
                } catch (Throwable thrown) {
                    error = thrown;
                    cursor.close();
                    query.release();
                    throw error;
                }
            }
            // Closing the cursor and then releasing the query returns the pooled RoomSQLiteQuery
            // for reuse.
            cursor.close();
            query.release();
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Only args is used; the three int parameters do not affect the result.
     */
    public static Object invokeLoadTemplate(Object[] args, int first, int second, int hash) {
        return loadTemplate(args);
    }

    // Decodes a query or column name; helper methods are resolved reflectively and cached.
    private static void decrypt(String text, int shift, Object[] out) {
        try {
            Object chars;
            // A null text skips toCharArray, and StringHolder.decodeChars then receives a null
            // array.
            if (text != null) {
                int state = count + 9;
                expressionValues = state % 128;
                if (state % 2 == 0) {
                    text.toCharArray();
                    throw null;
                }
                chars = text.toCharArray();
            } else {
                chars = text;
            }
            char[] input = (char[]) chars;
            StringHolder holder = new StringHolder();
            // The first four decoded chars act as a repeating mask. The output string leaves them
            // out.
            char[] decoded = StringHolder.decodeChars($id ^ 0x8e22084c0e7873e5L, input, shift);
            holder.position = 4;
            while (true) {
                // holder.position changes only through the step helper cached under -510646515.
                // The continue after that call rereads it, so the helper decides how far the loop
                // advances.
                int position = holder.position;
                if (position >= decoded.length) {
                    break;
                }
                expressionValues = (count + 105) % 128;
                int index = holder.index = position - 4;
                // Each char from position 4 onward is XORed with mask char position % 4, which
                // cycles 0 to 3. Example: position 9 uses mask char 1 and passes index 5.
                long mixed = decoded[position] ^ decoded[position % 4];
                long indexValue = index;
                long key = $id;
                Throwable error;
                step: {
                    Map methodCache;
                    char charValue;
                    try {
                        // The three longs are boxed as Long values and unboxed by Method.invoke to
                        // match the helper's (long, long, long) signature. The char it returns
                        // overwrites the slot in place.
                        Object[] charArgs = new Object[3];
                        charArgs[2] = key;
                        charArgs[1] = indexValue;
                        charArgs[0] = mixed;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-1815179041);
                        if (method == null) {
                            int classKey = 78 - TextUtils.lastIndexOf("", '0');
                            char classChar = (char) (48234 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class resolved = (Class) CommonConfigBuilder.resolveClass(classKey, classChar,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 445);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = resolved.getMethod("", parameterTypes);
                            methodCache.put(-1815179041, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break step;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = holder;
                        stepArgs[0] = holder;
                        Object method = methodCache.get(-510646515);
                        if (method == null) {
                            Class resolved = (Class) CommonConfigBuilder.resolveClass(87 - TextUtils.indexOf("", "", 0),
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 955);
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            method = resolved.getMethod(decrypt(minusOne, zero, (byte) zero), Object.class,
                                    Object.class);
                            methodCache.put(-510646515, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The result skips the four mask chars. A decoded array of length 4 gives an empty
            // string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the immutable empty list, so no type converter classes are reported for this DAO.
     */
    public static List<Class<?>> getConverterClasses() {
        flowCounter = (flowIndex + 105) % 128;
        List list = Collections.EMPTY_LIST;
        int state = flowCounter + 17;
        flowIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * This refills the DAO's own table during class initialization, before any decrypt call reads
     * it.
     */
    public static void decrypt() {
        $encBytes = new byte[]{};
        $firstIndex = 62;
    }

    @Override
    public final Completable deleteAll() {
        TemplateModelDao_Impl dao = this;
        // Completable.fromCallable is lazy: nothing is deleted until a subscriber subscribes, and
        // the delete runs again on every subscription.
        Completable result = Completable.fromCallable(new Callable() {
            private static int flowCounter = 1;
            private static int flowIndex;

            private Void execute() throws Exception {
                flowIndex = (flowCounter + 125) % 128;
                // The shared statement is compiled once and reused. acquire gives it to this
                // caller, and the finally block must release it or later callers would compile a
                // new one.
                SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
                dao.database.beginTransaction();
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped.
                    // endTransaction then rolls back, and the exception reaches the Completable's
                    // subscriber.
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                    dao.deleteAllStatement.release(statement);
                }
                int state = flowCounter + 63;
                flowIndex = state % 128;
                if (state % 2 != 0) {
                    throw null;
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                flowCounter = (flowIndex + 9) % 128;
                Void executed = execute();
                int state = flowIndex + 99;
                flowCounter = state % 128;
                if (state % 2 == 0) {
                    throw null;
                }
                return executed;
            }
        });
        int state = flowCounter + 109;
        flowIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final List<TemplateModel> getAll() {
        try {
            ImageFormat.getBitsPerPixel(0);
            // The SQL is decoded afresh on each call, then interned, so the decoding cost is paid
            // on every query.
            int shift = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
            Object[] sqlResult = new Object[1];
            decrypt("",
                    shift, sqlResult);
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) sqlResult[0]).intern(), 0);
            database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(database, query, false, null);
            int firstColumnIndex;
            int secondColumnIndex;
            List<TemplateModel> list;
            Throwable error;
            try {
                int firstShift = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] firstColumn = new Object[1];
                decrypt("", firstShift, firstColumn);
                firstColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstColumn[0]).intern());
                int secondShift = -MotionEvent.axisFromString("");
                Object[] secondColumn = new Object[1];
                decrypt("", secondShift, secondColumn);
                secondColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondColumn[0]).intern());
                // The list is sized to the cursor's row count up front, so adding rows does not
                // grow it.
                list = new ArrayList<>(cursor.getCount());
            } catch (Throwable thrown) {
                error = thrown;
                cursor.close();
                query.release();
                throw error;
            }
            while (true) {
                finish: {
                    String firstValue;
                    read: {
                        try {
                            // Rows are read until moveToNext returns false. Each column may be
                            // NULL and is then stored as null in the model.
                            if (!cursor.moveToNext()) {
                                break finish;
                            }
                            if (!cursor.isNull(firstColumnIndex)) {
                                firstValue = cursor.getString(firstColumnIndex);
                                break read;
                            }
                        } catch (Throwable thrown) {
                            // A failure while reading a row breaks out of the loop to the shared
                            // cleanup below. The cleanup closes the cursor and releases the query
                            // before rethrowing.
                            error = thrown;
                            break;
                        }
                        flowIndex = (flowCounter + 37) % 128;
                        firstValue = null;
                    }
                    try {
                        String secondValue = cursor.isNull(secondColumnIndex) ? null : cursor.getString(secondColumnIndex);
                        list.add(new TemplateModel(firstValue, secondValue));
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    flowCounter = (flowIndex + 75) % 128;
                    continue;
                }
                cursor.close();
                query.release();
                int state = flowIndex + 49;
                flowCounter = state % 128;
                if (state % 2 == 0) {
                    throw null;
                }
                return list;
            }
            cursor.close();
            query.release();
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final TemplateModel getTemplate() {
        // The DAO travels in a one-element array because loadTemplate takes Object[]. The other
        // three arguments are ignored by invokeLoadTemplate.
        return (TemplateModel) invokeLoadTemplate(new Object[]{this}, 1879013550, -1879013550, System.identityHashCode(this));
    }

    @Override
    public final Completable insert(TemplateModel templateModel) {
        TemplateModelDao_Impl dao = this;
        Completable result = Completable.fromCallable(new Callable() {
            private static int flowIndex;
            private static int flowCounter = 1;

            private Void execute() throws Exception {
                try {
                    int state = flowCounter + 81;
                    flowIndex = state % 128;
                    Throwable error;
                    if (state % 2 == 0) {
                        // The insert runs inside a transaction opened on the shared database, so
                        // it commits only after setTransactionSuccessful.
                        dao.database.beginTransaction();
                        try {
                            dao.insertionAdapter.insert(templateModel);
                            dao.database.setTransactionSuccessful();
                        } catch (Throwable thrown) {
                            error = thrown;
                            dao.database.endTransaction();
                            throw error;
                        }
                        dao.database.endTransaction();
                        int next = flowIndex + 29;
                        flowCounter = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        return null;
                    }
                    dao.database.beginTransaction();
                    try {
                        dao.insertionAdapter.insert(templateModel);
                        dao.database.setTransactionSuccessful();
                    } catch (Throwable thrown) {
                        error = thrown;
                        dao.database.endTransaction();
                        throw error;
                    }
                    dao.database.endTransaction();
                    throw null;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                flowCounter = (flowIndex + 107) % 128;
                Void executed = execute();
                int state = flowCounter + 113;
                flowIndex = state % 128;
                if (state % 2 != 0) {
                    throw null;
                }
                return executed;
            }

            // This local copy lets execute rethrow checked exceptions from inside the anonymous
            // class without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int state = flowCounter + 115;
        flowIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
