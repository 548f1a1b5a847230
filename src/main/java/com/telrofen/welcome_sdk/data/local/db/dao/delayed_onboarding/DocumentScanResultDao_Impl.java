/*
 * Room data access for document scan result rows. An EntityInsertionAdapter binds each
 * DocumentScanResultEntity into a seven-parameter statement, and a SharedSQLiteStatement holds the
 * statement that deleteAll runs. Both are wrapped in RxJava sources that touch the database only
 * when subscribed, each inside its own transaction. The statement texts and the column strings for
 * DocumentType values are not literals: static routines assemble them at run time from key fields
 * and from methods found by reflection and kept in CommonConfigBuilder.reflectionCache. Pairs of
 * static counters are stepped modulo 128 across most methods, and their parity picks between
 * branches in several of them.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.PointF;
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

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharDecoder;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentScanResultDao_Impl implements DocumentScanResultDao {
    // Byte table that decodeName reads when it builds names longer than one character; initKeys
    // sets it to an empty array in the static initializer.
    private static byte[] nameBytes;
    private static int nameSeed;
    // decodeTick/decodeTock are stepped by the string routines and callTick/callTock by the query
    // and DAO methods. Every assignment reduces a non-negative sum modulo 128, so the values stay
    // in 0..127.
    private static int decodeTick;
    private static int decodeTock;
    private static int callTick;
    private static int callTock;
    // Key for decodeChars. It is XORed with a fixed mask before CharDecoder.decode and also passed
    // unchanged as the third argument of the per-character reflected method.
    private static long keyLong;
    // Character source for decodeLongs. Each call reads length entries starting at its offset, so
    // each caller's offset and length pair selects its own run of this array.
    private static char[] keySet;
    // Seed passed as the third argument to the four-argument method that decodeLongs applies to
    // each character.
    private static long longKey;
    // Turns the entity's map values into JSON text for columns 5 and 6; a null result from toJson
    // is bound as SQL NULL.
    final MapStringStringTypeConverter converter = new MapStringStringTypeConverter();
    // Owner of the transactions that deleteAll and insertDocumentScanResult open and close.
    final RoomDatabase database;
    // Compiles, binds and runs the insert; it is used only inside insertDocumentScanResult's
    // transaction.
    final EntityInsertionAdapter<DocumentScanResultEntity> insertionAdapter;
    // Room keeps one compiled copy of this statement. A caller acquires it and must release it
    // after use, as deleteAll does in its finally block.
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // initKeys runs before the other assignments, so nameBytes already refers to an array by
        // the time any decodeName call reads it.
        initKeys();
        decodeTick = 0;
        decodeTock = 1;
        callTick = 0;
        callTock = 1;
        keyLong = -7315191953315532544L;
        keySet = new char[]{};
        longKey = 395457185031357545L;
    }

    // Builds a name of length*3+1 bytes. The first byte is seed+97, and each following byte adds
    // the next table entry, read from offset+5 onward, to a running total. The deprecated
    // String(byte[], int) constructor turns each byte into a char in 0..255. Every call in this
    // class passes a length of zero, so the result is a single character fixed by the seed and the
    // table is never read.
    private static String decodeName(int length, int offset, byte seed) {
        int last = length * 3;
        int index = offset + 4;
        byte[] table = nameBytes;
        int value = seed + 97;
        byte[] decoded = new byte[last + 1];
        int position;
        // With a null table the start value also gains the index. Only a one-byte result can then
        // be produced, because each further byte reads the table.
        if (table == null) {
            value = index + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            if (position == last) {
                return new String(decoded, 0);
            }
            position++;
            value = table[index] + value;
        }
    }

    // Creates the insertion adapter and the shared statement for the given database. Neither
    // compiles SQL here: Room compiles from createQuery when a statement is first acquired.
    public DocumentScanResultDao_Impl(RoomDatabase database) {
        this.database = database;
        // Anonymous adapter with its own static counters, table and key, separate from the outer
        // class's fields of the same names.
        this.insertionAdapter = new EntityInsertionAdapter<DocumentScanResultEntity>(database) {
            private static byte[] nameBytes;
            private static int nameSeed;
            private static int decodeTick;
            private static int decodeTock;
            private static int callTick;
            private static int callTock;
            // Key for this adapter's decodeChars, used the same way keyLong is used by the outer
            // routine.
            private static long queryKey;

            static {
                // Runs first so this class's nameBytes is set before decodeName reads it.
                initKeys();
                decodeTick = 0;
                decodeTock = 1;
                callTick = 0;
                callTock = 1;
                queryKey = 9214245049452820808L;
            }

            // Same running-sum scheme as the outer decodeName, but it starts from 116 -
            // valueSeed*4, reads the table from offsetSeed*2+4 and produces 1 - lengthSeed*4
            // bytes. The only call passes zeros, which gives one byte and no table read.
            private static String decodeName(short offsetSeed, byte lengthSeed, int valueSeed) {
                int value = 116 - valueSeed * 4;
                int index = offsetSeed * 2 + 4;
                int scaled = lengthSeed * 4;
                byte[] table = nameBytes;
                byte[] decoded = new byte[1 - scaled];
                int last = 0 - scaled;
                int position;
                if (table == null) {
                    position = 0;
                    index++;
                    value = last + value;
                } else {
                    position = 0;
                }
                while (true) {
                    decoded[position] = (byte) value;
                    if (position == last) {
                        return new String(decoded, 0);
                    }
                    position++;
                    byte step = table[index];
                    index++;
                    value += step;
                }
            }

            // Fills the parameters in column order. The numbers must match the placeholder order
            // in the text that createQuery returns.
            private void bindEntity(SupportSQLiteStatement statement, DocumentScanResultEntity entity) {
                long id = entity.getId();
                // SQLite has no boolean type, so the flag is stored as 1 or 0. It starts at 1 and
                // is cleared only for an invalid entity.
                int valid = 1;
                statement.bindLong(1, id);
                statement.bindLong(2, entity.getCreatedAt());
                if (entity.isValid()) {
                    callTock = (callTick + 27) % 128;
                } else {
                    callTock = (callTick + 49) % 128;
                    valid = 0;
                }
                statement.bindLong(3, valid);
                // A missing document type becomes NULL. Otherwise getDocumentTypeName supplies its
                // stored string, and it throws IllegalArgumentException for a constant it does not
                // map, which ends the insert.
                if (entity.getDocumentType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, DocumentScanResultDao_Impl.getDocumentTypeName(entity.getDocumentType()));
                }
                // The map for column 5 comes from DocumentScanResultEntity.dispatch, called with
                // the entity, two selector integers and the entity's identity hash. The shared
                // converter then serializes it.
                String json = DocumentScanResultDao_Impl.this.converter.toJson((Map) DocumentScanResultEntity.dispatch(new Object[]{entity},
                        980827150, -980827149, System.identityHashCode(entity)));
                if (json == null) {
                    statement.bindNull(5);
                    callTick = (callTock + 63) % 128;
                } else {
                    statement.bindString(5, json);
                }
                // Column 6 holds the extras map in JSON form, or NULL when the converter returns
                // null.
                String json2 = DocumentScanResultDao_Impl.this.converter.toJson(entity.getExtras());
                if (json2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, json2);
                }
                // Column 7 takes a string from dispatch with a second selector pair. It is fetched
                // once for the null test and again for binding.
                if ((String) DocumentScanResultEntity.dispatch(new Object[]{entity}, 1620408792, -1620408792,
                        System.identityHashCode(entity)) == null) {
                    int step = callTock + 13;
                    callTick = step % 128;
                    if (step % 2 != 0) {
                        statement.bindNull(56);
                        return;
                    }
                    statement.bindNull(7);
                    return;
                }
                statement.bindString(7,
                        (String) DocumentScanResultEntity.dispatch(new Object[]{entity}, 1620408792, -1620408792,
                        System.identityHashCode(entity)));
            }

            // Decodes an obfuscated string through reflectively resolved helpers.
            private static void decodeChars(String encoded, int length, Object[] out) {
                // Turns the encoded text into a char array and has CharDecoder expand it with the
                // masked queryKey. Each element from index 4 on is then replaced by the char a
                // reflected method returns. The first four elements act as a repeating key and are
                // dropped from the output.
                try {
                    int tick = decodeTick;
                    decodeTock = (tick + 17) % 128;
                    Object source;
                    if (encoded != null) {
                        tick += 73;
                        decodeTock = tick % 128;
                        source = encoded.toCharArray();
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    CharDecoder decoder = new CharDecoder();
                    char[] decoded = CharDecoder.decode(queryKey ^ 0x8e22084c0e7873e5L, chars, length);
                    // Index 4 is the first element past the key block. Nothing in the loop body
                    // changes decoder.index except the second reflected method, so that method
                    // must move it forward for the loop to end.
                    decoder.index = 4;
                    while (true) {
                        int index = decoder.index;
                        if (index >= decoded.length) {
                            break;
                        }
                        decodeTick = (decodeTock + 55) % 128;
                        int position = decoder.position = index - 4;
                        // index % 4 cycles through the key block; element 6, for example, is
                        // combined with element 2.
                        long mixed = decoded[index] ^ decoded[index % 4];
                        long offset = position;
                        long key = queryKey;
                        Throwable error;
                        invoke: {
                            Map cache;
                            char charValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = key;
                                args[1] = offset;
                                args[0] = mixed;
                                // Method objects are cached under fixed integer keys in the shared
                                // CommonConfigBuilder.reflectionCache, so class lookup and
                                // getMethod run only while a key is absent. The outer decodeChars
                                // uses the same two keys and reuses whatever this routine stores,
                                // and the reverse.
                                cache = CommonConfigBuilder.reflectionCache;
                                Object cached = cache.get(-1815179041);
                                if (cached == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    // The resolveType arguments combine literals with platform
                                    // calls on fixed inputs, such as the sign of
                                    // SystemClock.uptimeMillis() and View.MeasureSpec.getMode(0).
                                    Class type = (Class) CommonConfigBuilder.resolveType(80
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) (View.MeasureSpec.getMode(0) + 48234),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 446);
                                    Class[] parameterTypes = new Class[3];
                                    Class<Long> longType = long.class;
                                    parameterTypes[0] = longType;
                                    parameterTypes[1] = longType;
                                    parameterTypes[2] = longType;
                                    cached = type.getMethod("", parameterTypes);
                                    cache.put(-1815179041, cached);
                                }
                                // The method is static, so null is the receiver. Its arguments are
                                // the combined char, the element's position after the key block,
                                // and the key.
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break invoke;
                            }
                            // The char written back replaces the encoded element, so later indices
                            // see the updated array.
                            decoded[index] = charValue;
                            try {
                                // The second method receives the same decoder object as both
                                // arguments; its return value is ignored.
                                Object[] args = new Object[2];
                                args[1] = decoder;
                                args[0] = decoder;
                                Object cached = cache.get(-510646515);
                                if (cached == null) {
                                    int typeId = 86 - TextUtils.indexOf("", '0');
                                    char typeKey = (char) Color.argb(0, 0, 0, 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) CommonConfigBuilder.resolveType(typeId, typeKey,
                                            954 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    // decodeName with all-zero arguments yields a one-character
                                    // method name without reading any table entries.
                                    cached = type.getMethod(decodeName(zero, same, (byte) same), Object.class, Object.class);
                                    cache.put(-510646515, cached);
                                }
                                ((Method) cached).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        // Reflection wraps a failure inside the invoked method in
                        // InvocationTargetException. Its cause is rethrown when present, so
                        // callers see the original exception; otherwise the caught error itself is
                        // rethrown.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // The result skips the four key elements, so its length is decoded.length - 4.
                    out[0] = new String(decoded, 4, decoded.length - 4);
                } catch (Throwable undeclared) {
                    // Checked throwables from the reflective calls leave through rethrowUnchecked,
                    // so the method needs no throws clause.
                    throw rethrowUnchecked(undeclared);
                }
            }

            // Called first from this class's static initializer; sets its name table to an empty
            // array.
            public static void initKeys() {
                nameBytes = new byte[]{};
                nameSeed = 147;
            }

            // Room calls bind for each entity being inserted, passing the statement compiled from
            // createQuery. The column work happens in bindEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, DocumentScanResultEntity entity) {
                int step = callTick + 5;
                callTock = step % 128;
                int parity = step % 2;
                bindEntity(statement, entity);
                if (parity == 0) {
                    throw null;
                }
            }

            // Supplies the insert text that Room compiles for this adapter, built through
            // decodeChars and interned.
            @Override
            public String createQuery() {
                int step = callTock + 105;
                callTick = step % 128;
                Object query;
                if (step % 2 != 0) {
                    int length = 1 / TextUtils.indexOf("", "");
                    Object[] out = new Object[1];
                    decodeChars("",
                            length, out);
                    query = out[0];
                } else {
                    int length = TextUtils.indexOf("", "") + 1;
                    Object[] out = new Object[1];
                    decodeChars("",
                            length, out);
                    query = out[0];
                }
                // intern returns the pooled instance, so equal texts produced by separate calls
                // are the same String object.
                String sql = ((String) query).intern();
                int next = callTick + 79;
                callTock = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return sql;
            }
        };
        // Anonymous shared statement whose text is built by decodeBytes. It has its own tables,
        // keys and counters.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] nameBytes;
            private static int nameSeed;
            // Table of 16-bit values. decodeBytes reads it when no byte table exists or when the
            // counter parity selects it.
            private static short[] encodedShorts;
            private static int decodeTick;
            private static int decodeTock;
            private static int callTick;
            private static int callTock;
            // The three keys are passed as second arguments to the reflected methods in
            // decodeBytes. offsetKey and lengthKey are also XORed with the long mask when they
            // adjust positions and counts.
            private static int offsetKey;
            private static int lengthKey;
            private static int stepKey;
            // Byte table that decodeBytes prefers when present; each stored byte is XORed with the
            // long mask before use.
            private static byte[] encodedBytes;

            static {
                // Runs first so nameBytes exists before decodeName or decodeBytes index it.
                initKeys();
                decodeTick = 0;
                decodeTock = 1;
                callTick = 0;
                callTock = 1;
                offsetKey = 127094103;
                lengthKey = -524716007;
                stepKey = -1498992783;
                encodedBytes = new byte[]{};
            }

            // Variant of the running-sum name builder. It starts from valueSeed + 67, reads the
            // table from 4 - offsetSeed*3, subtracts each entry instead of adding it, and produces
            // 1 - lengthSeed*3 bytes.
            private static String decodeName(short valueSeed, int offsetSeed, short lengthSeed) {
                int index = 4 - offsetSeed * 3;
                int scaled = lengthSeed * 3;
                byte[] table = nameBytes;
                int value = valueSeed + 67;
                byte[] decoded = new byte[1 - scaled];
                int last = 0 - scaled;
                int position;
                // With a null table the start value is replaced by last - index, and the read
                // position moves one ahead.
                if (table == null) {
                    int nextIndex = index;
                    nextIndex++;
                    value = last + -index;
                    index = nextIndex;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    decoded[position] = (byte) value;
                    int nextPosition = position + 1;
                    if (position == last) {
                        return new String(decoded, 0);
                    }
                    byte step = table[index];
                    index++;
                    value += -step;
                    position = nextPosition;
                }
            }

            // Decodes an obfuscated string through reflectively resolved helpers.
            private static void decodeBytes(int step, byte xorKey, short addKey, int lengthSeed, int offsetSeed, Object[] out) {
                // Appends characters to a StringBuilder. The first comes from a reflected step
                // method; the rest are rebuilt backwards from a table as running sums. A count of
                // -1 from the first reflected call switches to reading the count from the tables,
                // and fromBytes then adds one to the start position.
                try {
                    DecodeCursor cursor = new DecodeCursor();
                    StringBuilder builder = new StringBuilder();
                    // lengthSeed and lengthKey go to a two-int method whose result is the
                    // character count.
                    int lengthMask = lengthKey;
                    Throwable error;
                    decode: {
                        Object[] lengthArgs;
                        Map cache;
                        Object cached;
                        try {
                            lengthArgs = new Object[2];
                            lengthArgs[1] = lengthMask;
                            lengthArgs[0] = lengthSeed;
                            cache = CommonConfigBuilder.reflectionCache;
                            cached = cache.get(-1293342587);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        Class<Integer> intType = int.class;
                        int length;
                        try {
                            if (cached == null) {
                                Class type = (Class) CommonConfigBuilder.resolveType(39
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17520),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 1994);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                cached = type.getMethod(decodeName(zero, same, (byte) same), intType, intType);
                                cache.put(-1293342587, cached);
                            }
                            length = (Integer) ((Method) cached).invoke(null, lengthArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        int fromBytes;
                        // -1 is the signal to take the count from the tables instead.
                        if (length == -1) {
                            fromBytes = 1;
                        } else {
                            fromBytes = 0;
                        }
                        if (fromBytes != 0) {
                            // Each byte of encodedBytes is mapped through a one-int reflected
                            // method into a new array; encodedBytes itself is left unchanged.
                            byte[] bytes = encodedBytes;
                            if (bytes != null) {
                                int count = bytes.length;
                                byte[] mapped = new byte[count];
                                int index = 0;
                                while (index < count) {
                                    byte value = bytes[index];
                                    byte mappedValue;
                                    try {
                                        Object[] byteArgs = {(int) value};
                                        Map byteCache = CommonConfigBuilder.reflectionCache;
                                        Object byteMethod = byteCache.get(-987807742);
                                        if (byteMethod == null) {
                                            Class type = (Class) CommonConfigBuilder.resolveType((ViewConfiguration.getKeyRepeatTimeout()
                                                    >> 16) + 79, (char) (11004 - TextUtils.indexOf("", '0')),
                                                    1579 - View.MeasureSpec.getMode(0));
                                            byte first = (byte) nameBytes[0];
                                            byte zero = (byte) 0;
                                            byteMethod = type.getMethod(decodeName(first, zero, (byte) zero), intType);
                                            byteCache.put(-987807742, byteMethod);
                                        }
                                        mappedValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decode;
                                    }
                                    mapped[index] = mappedValue;
                                    index++;
                                    decodeTick = (decodeTock + 119) % 128;
                                }
                                bytes = mapped;
                            }
                            // With bytes, a reflected offset method gives a start index, and the
                            // count is the byte of encodedBytes there, XORed with the mask, plus
                            // the masked lengthKey, truncated to a byte. Without bytes, the count
                            // comes from encodedShorts at offsetSeed plus the masked offsetKey,
                            // truncated to a short.
                            if (bytes != null) {
                                byte[] source = encodedBytes;
                                int offsetMask = offsetKey;
                                int start;
                                try {
                                    Object[] offsetArgs = new Object[2];
                                    offsetArgs[1] = offsetMask;
                                    offsetArgs[0] = offsetSeed;
                                    Map offsetCache = CommonConfigBuilder.reflectionCache;
                                    // Same cache key and signature as the length method above, so
                                    // the Method stored there is reused here.
                                    Object offsetMethod = offsetCache.get(-1293342587);
                                    if (offsetMethod == null) {
                                        int typeId = AndroidCharacter.getMirror('0') - 9;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class type = (Class) CommonConfigBuilder.resolveType(typeId,
                                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                + 17519), Color.red(0) + 1993);
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        offsetMethod = type.getMethod(decodeName(zero, same, (byte) same), intType, intType);
                                        offsetCache.put(-1293342587, offsetMethod);
                                    }
                                    start = (Integer) ((Method) offsetMethod).invoke(null, offsetArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                length = (byte) ((byte) (int) (source[start] ^ 0x8c09094e0b97869L)
                                        + (int) (lengthKey ^ 0x8c09094e0b97869L));
                            } else {
                                length = (short) ((short) (int) (encodedShorts[offsetSeed + (int) (offsetKey ^ 0x8c09094e0b97869L)]
                                        ^ 0x8c09094e0b97869L) + (int) (lengthKey ^ 0x8c09094e0b97869L));
                            }
                        }
                        // A count of zero or less skips the character loop, and the builder stays
                        // empty.
                        if (length > 0) {
                            // cursor.position points at the last entry of the run, because
                            // characters are read backwards. For offsetSeed 10, count 4, masked
                            // offsetKey 0 and fromBytes 0, the first table read is at 12, then 11
                            // and 10 for the other two table-built characters.
                            cursor.position = offsetSeed + length - 2 + (int) (offsetKey ^ 0x8c09094e0b97869L) + fromBytes;
                            int stepMask = stepKey;
                            Object appended;
                            try {
                                Object[] stepArgs = new Object[4];
                                stepArgs[3] = builder;
                                stepArgs[2] = stepMask;
                                stepArgs[1] = step;
                                stepArgs[0] = cursor;
                                Map stepCache = CommonConfigBuilder.reflectionCache;
                                Object stepMethod = stepCache.get(1823500468);
                                if (stepMethod == null) {
                                    int typeId = 32 - View.resolveSize(0, 0);
                                    char typeKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) CommonConfigBuilder.resolveType(typeId, typeKey,
                                            2157 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte nameLength = (byte) nameBytes.length;
                                    byte nameOffset = (byte) (nameLength - 4);
                                    stepMethod = type.getMethod(decodeName(nameLength, nameOffset, (byte) nameOffset), Object.class, intType, intType, Object.class);
                                    stepCache.put(1823500468, stepMethod);
                                }
                                // The step method gets the cursor, step, stepKey and builder. The
                                // first character appended is whatever cursor.current holds after
                                // this call, and it goes onto the StringBuilder the method
                                // returns.
                                appended = ((Method) stepMethod).invoke(null, stepArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            ((StringBuilder) appended).append(cursor.current);
                            // The running value starts from the first character, so each later
                            // character is built relative to it.
                            cursor.previous = cursor.current;
                            byte[] bytes = encodedBytes;
                            if (bytes != null) {
                                int count = bytes.length;
                                byte[] mapped = new byte[count];
                                for (int index = 0; index < count; index++) {
                                    mapped[index] = (byte) (int) (bytes[index] ^ 0x8c09094e0b97869L);
                                }
                                bytes = mapped;
                            }
                            int index;
                            int useBytes;
                            // Bytes are read only when a byte table exists and the counter sum is
                            // even; otherwise the short table supplies the values.
                            if (bytes != null) {
                                int parity = decodeTock + 71;
                                decodeTick = parity % 128;
                                if (parity % 2 == 0) {
                                    index = 1;
                                    useBytes = 1;
                                } else {
                                    index = 1;
                                    useBytes = 0;
                                }
                            } else {
                                index = 1;
                                useBytes = 0;
                            }
                            // Starts at 1 because the first character already came from the step
                            // method. Each pass takes one table entry and moves the position back
                            // by one.
                            while (true) {
                                cursor.index = index;
                                if (cursor.index >= length) {
                                    break;
                                }
                                decodeTick = (decodeTock + 79) % 128;
                                if (useBytes != 0) {
                                    // Each character is the previous one plus ((value + addKey) ^
                                    // xorKey), computed at the element width. With previous 'A'
                                    // (65), value 5, addKey 37 and xorKey 0, the next char is 65 +
                                    // 42 = 107.
                                    byte value = (byte) (int) (encodedBytes[cursor.position--] ^ 0x8c09094e0b97869L);
                                    cursor.current = (char) (cursor.previous
                                            + ((byte) (value + addKey) ^ xorKey));
                                } else {
                                    short value = (short) (int) (encodedShorts[cursor.position--] ^ 0x8c09094e0b97869L);
                                    cursor.current = (char) (cursor.previous
                                            + ((short) (value + addKey) ^ xorKey));
                                }
                                builder.append(cursor.current);
                                cursor.previous = cursor.current;
                                index = cursor.index + 1;
                            }
                        }
                        // On success the builder's text is the result. The code after this block
                        // runs only when a break left an error.
                        out[0] = builder.toString();
                        return;
                    }
                    // The same unwrap-and-rethrow rule as in decodeChars: an
                    // InvocationTargetException gives up its cause; other errors are rethrown as
                    // they are.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            public static void initKeys() {
                nameBytes = new byte[]{};
                nameSeed = 8;
            }

            // Builds the text for the statement that deleteAll runs through executeUpdateDelete.
            // The five decodeBytes arguments are literals adjusted by platform results.
            @Override
            public String createQuery() {
                callTick = (callTock + 71) % 128;
                KeyEvent.normalizeMetaState(0);
                ViewConfiguration.getPressedStateDuration();
                SystemClock.elapsedRealtimeNanos();
                ViewConfiguration.getTouchSlop();
                ViewConfiguration.getScrollBarFadeDuration();
                int step = TextUtils.indexOf("", "", 0) - 1176393428;
                // getScrollDefaultDelay() >> 16 is 0 for any delay below 65536 ms, so xorKey is
                // normally 0.
                byte xorKey = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                float pointLength = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so the sign term is 0 and addKey is 37.
                short addKey = (short) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 37);
                int lengthSeed = -113 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // convertQuartSecToDecDegrees(0) is 0.0, so the sign term adds nothing to the
                // offset literal.
                int offsetSeed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                        + 416664258;
                Object[] out = new Object[1];
                decodeBytes(step, xorKey, addKey, lengthSeed, offsetSeed, out);
                // Interned like the adapter's query, so repeated builds share one String instance.
                String sql = ((String) out[0]).intern();
                callTick = (callTock + 3) % 128;
                return sql;
            }
        };
    }

    // Decodes an obfuscated string through reflectively resolved helpers.
    private static void decodeChars(String encoded, int length, Object[] out) {
        // Counterpart of the adapter's decodeChars, keyed by keyLong and with its own resolveType
        // arguments. It shares the -1815179041 and -510646515 cache entries with that routine, so
        // a Method resolved by either one serves both.
        try {
            int tick = (decodeTick + 1) % 128;
            decodeTock = tick;
            Object source;
            if (encoded != null) {
                tick += 77;
                decodeTick = tick % 128;
                if (tick % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CharDecoder decoder = new CharDecoder();
            // keyLong is masked here for the expansion but passed unmasked to each per-character
            // call below.
            char[] decoded = CharDecoder.decode(DocumentScanResultDao_Impl.keyLong ^ 0x8e22084c0e7873e5L, chars, length);
            decoder.index = 4;
            while (true) {
                int index = decoder.index;
                if (index >= decoded.length) {
                    break;
                }
                int position = decoder.position = index - 4;
                long mixed = decoded[index] ^ decoded[index % 4];
                long offset = position;
                long key = DocumentScanResultDao_Impl.keyLong;
                Throwable error;
                invoke: {
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        cache = CommonConfigBuilder.reflectionCache;
                        Object cached = cache.get(-1815179041);
                        if (cached == null) {
                            int typeId = Color.green(0) + 79;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) CommonConfigBuilder.resolveType(typeId,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 48233),
                                    445 - TextUtils.getCapsMode("", 0, 0));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            cached = type.getMethod("", parameterTypes);
                            cache.put(-1815179041, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break invoke;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = decoder;
                        args[0] = decoder;
                        Object cached = cache.get(-510646515);
                        if (cached == null) {
                            Class type = (Class) CommonConfigBuilder.resolveType((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 87, (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                    955 - View.MeasureSpec.getMode(0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            // The name comes from the outer decodeName with length 0, so it is a
                            // single character fixed by the seed argument.
                            cached = type.getMethod(decodeName(zero, minusOne, (byte) (minusOne & 0x13)), Object.class, Object.class);
                            cache.put(-510646515, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break invoke;
                    }
                    decodeTick = (decodeTock + 7) % 128;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // As in the adapter routine, the four key elements are dropped from the result.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decodes an obfuscated string from keySet through reflectively resolved helpers.
    private static void decodeLongs(char key, int offset, int length, Object[] out) {
        // Rebuilds length characters from keySet[offset .. offset+length-1]. Each is widened to a
        // Long by a one-int reflected method, transformed by a four-argument method together with
        // its position, longKey and key, and stored. A second pass narrows each long to a char.
        // The IndexHolder is advanced by a reflected two-object method in both passes, so both
        // loops depend on that method to end.
        try {
            IndexHolder holder = new IndexHolder();
            // Holds intermediate values at full width until the second pass truncates them.
            long[] values = new long[length];
            holder.index = 0;
            decodeTick = (decodeTock + 45) % 128;
            Throwable error;
            while (true) {
                int index = holder.index;
                if (index >= length) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (true) {
                        int charIndex = holder.index;
                        if (charIndex >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each stored long.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Map cache = CommonConfigBuilder.reflectionCache;
                            Object cached = cache.get(-889968282);
                            if (cached == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) CommonConfigBuilder.resolveType((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 40,
                                        (char) (17520 - KeyEvent.normalizeMetaState(0)),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1993);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                cached = type.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 4)), Object.class, Object.class);
                                cache.put(-889968282, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                decodeTick = (decodeTock + 113) % 128;
                // An offset plus length past the end of keySet raises
                // ArrayIndexOutOfBoundsException, which leaves through rethrowUnchecked.
                char encodedChar = keySet[offset + index];
                Object[] charArgs;
                Map cache;
                Object cached;
                try {
                    charArgs = new Object[]{(int) encodedChar};
                    cache = CommonConfigBuilder.reflectionCache;
                    cached = cache.get(276083759);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                Class<Integer> intType = int.class;
                Long mapped;
                try {
                    if (cached == null) {
                        Class type = (Class) CommonConfigBuilder.resolveType(ExpandableListView.getPackedPositionChild(0L)
                                + 49, (char) Color.green(0), 2532 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        cached = type.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 1)), intType);
                        cache.put(276083759, cached);
                    }
                    // Unboxing here makes a null result fail with NullPointerException inside this
                    // try, so it takes the same error path as a failed invoke.
                    mapped = (Long) ((Method) cached).invoke(null, charArgs);
                    mapped.longValue();
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long position = holder.index;
                long seed = DocumentScanResultDao_Impl.longKey;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    // The char key is widened to int to match the fourth parameter type of the
                    // looked-up method.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mapped;
                    Object longMethod = cache.get(-408333954);
                    if (longMethod == null) {
                        Class type = (Class) CommonConfigBuilder.resolveType(49 - TextUtils.lastIndexOf("", '0', 0),
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                3217 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        String name = decodeName(zero, minusOne, (byte) (minusOne + 3));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        longMethod = type.getMethod(name, parameterTypes);
                        cache.put(-408333954, longMethod);
                    }
                    decoded = (Long) ((Method) longMethod).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Stored at the index read before the step call, since the step method may change
                // holder.index.
                values[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    // Same cache key as the step method in the second pass. Both lookups build the
                    // same method name and parameter types, so whichever runs first fills the
                    // entry.
                    Object stepMethod = cache.get(-889968282);
                    if (stepMethod == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) CommonConfigBuilder.resolveType((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 38,
                                (char) (17520 - View.MeasureSpec.getMode(0)), -16775223 - Color.rgb(0, 0, 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        stepMethod = type.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 4)), Object.class, Object.class);
                        cache.put(-889968282, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Returns Collections.EMPTY_LIST, an immutable shared empty list, as this DAO's list of
    // required converter classes.
    public static List<Class<?>> getRequiredConverters() {
        List list = Collections.EMPTY_LIST;
        int step = callTick + 65;
        callTock = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return list;
    }

    // Run first in the outer static initializer; sets the outer name table to an empty array.
    public static void initKeys() {
        nameBytes = new byte[]{};
        nameSeed = 127;
    }

    // Runs the shared statement when the returned Completable is subscribed. fromCallable repeats
    // the work on every subscription and reports a thrown exception through onError.
    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int callTick;
            private static int callTock = 1;

            private Void deleteAllRows() throws Exception {
                callTock = (callTick + 95) % 128;
                // The statement is acquired before the transaction starts and released after it
                // ends, so the compiled statement is handed back even when executeUpdateDelete
                // throws.
                SupportSQLiteStatement statement = DocumentScanResultDao_Impl.this.deleteAllStatement.acquire();
                DocumentScanResultDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without setTransactionSuccessful, endTransaction rolls the delete back.
                    DocumentScanResultDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    DocumentScanResultDao_Impl.this.database.endTransaction();
                    DocumentScanResultDao_Impl.this.deleteAllStatement.release(statement);
                }
                callTick = (callTock + 107) % 128;
                return null;
            }

            @Override
            public Void call() throws Exception {
                callTick = (callTock + 123) % 128;
                Void result = deleteAllRows();
                callTock = (callTick + 47) % 128;
                return result;
            }
        });
        int step = callTock + 71;
        callTick = step % 128;
        if (step % 2 != 0) {
            // Throws ArithmeticException.
            int fault = 31 / 0;
        }
        return completable;
    }

    // Inserts the entity inside a transaction when the Single is subscribed and emits the row id.
    // A failure rolls the transaction back and reaches the subscriber as an error.
    @Override
    public final Single<Long> insertDocumentScanResult(final DocumentScanResultEntity documentScanResultEntity) {
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            private static int callTick;
            private static int callTock = 1;

            private Long insertRow() throws Exception {
                callTick = (callTock + 41) % 128;
                DocumentScanResultDao_Impl.this.database.beginTransaction();
                Long id;
                try {
                    // insertAndReturnId acquires the adapter's statement, calls bind for the
                    // entity, executes the insert and releases the statement; it returns the row
                    // id that SQLite reports.
                    long insertAndReturnId = DocumentScanResultDao_Impl.this.insertionAdapter.insertAndReturnId(documentScanResultEntity);
                    DocumentScanResultDao_Impl.this.database.setTransactionSuccessful();
                    id = insertAndReturnId;
                } finally {
                    // endTransaction runs in finally, so a thrown bind or insert error still
                    // closes the transaction, in that case without committing.
                    DocumentScanResultDao_Impl.this.database.endTransaction();
                }
                callTock = (callTick + 33) % 128;
                return id;
            }

            @Override
            public Long call() throws Exception {
                int step = callTock + 115;
                callTick = step % 128;
                if (step % 2 != 0) {
                    insertRow();
                    throw null;
                }
                Long id = insertRow();
                int next = callTick + 107;
                callTock = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return id;
            }
        });
        callTock = (callTick + 111) % 128;
        return single;
    }

    // Maps each listed DocumentType to the string stored in column 4, built through decodeChars or
    // decodeLongs and interned. A constant without a case raises IllegalArgumentException.
    // bindEntity binds NULL itself for a missing type and calls this only with a non-null value.
    public static String getDocumentTypeName(DocumentType documentType) {
        int tick = DocumentScanResultDao_Impl.callTick;
        callTock = (tick + 41) % 128;
        if (documentType == null) {
            tick += 117;
            callTock = tick % 128;
            if (tick % 2 == 0) {
                // Throws ArithmeticException.
                int fault = 42 / 0;
            }
            return null;
        }
        // Each decodeLongs case computes a key, an offset into keySet and a length from literals
        // adjusted by platform calls on fixed inputs; each decodeChars case computes only a
        // length.
        switch (documentType) {
            case NONE:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                    Object[] out = new Object[1];
                    decodeChars("", length, out);
                    return ((String) out[0]).intern();
                }
            case FRONT_ID:
                {
                    char key = (char) KeyEvent.keyCodeFromString("");
                    int offset = TextUtils.indexOf("", "");
                    int length = 8 - View.resolveSize(0, 0);
                    Object[] out = new Object[1];
                    decodeLongs(key, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case BACK_ID:
                {
                    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
                    Object[] out = new Object[1];
                    decodeChars("", length, out);
                    return ((String) out[0]).intern();
                }
            case ADDRESS_STATEMENT:
                {
                    int length = -android.os.Process.getGidForName("");
                    Object[] out = new Object[1];
                    decodeChars("",
                            length, out);
                    return ((String) out[0]).intern();
                }
            case PAYMENT_PROOF:
                {
                    char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int offset = 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int length = 13 - TextUtils.getCapsMode("", 0, 0);
                    Object[] out = new Object[1];
                    decodeLongs(key, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case MEDICAL_DOC:
                {
                    char key = (char) ExpandableListView.getPackedPositionType(0L);
                    int offset = 20 - TextUtils.indexOf("", '0', 0);
                    int length = Color.blue(0) + 11;
                    Object[] out = new Object[1];
                    decodeLongs(key, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case OTHER_DOCUMENT_1:
                {
                    // The key is the sign of elapsedRealtimeNanos minus one, which is 0 on a
                    // running device. With offset 32 and length 16, the run is keySet[32..47].
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 32;
                    int length = 16 - KeyEvent.normalizeMetaState(0);
                    Object[] out = new Object[1];
                    decodeLongs(key, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case OTHER_DOCUMENT_2:
                {
                    char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 32484);
                    int offset = TextUtils.lastIndexOf("", '0', 0) + 49;
                    int length = 16 - TextUtils.getOffsetBefore("", 0);
                    Object[] out = new Object[1];
                    decodeLongs(key, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case OTHER_DOCUMENT_3:
                {
                    // Offset 64 (normalizeMetaState(0) is 0) and length 16 (the scroll friction is
                    // positive, so 17 - 1) cover keySet[64..79]. The default branch's run starts
                    // at 80, directly after this one.
                    char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    int offset = KeyEvent.normalizeMetaState(0) + 64;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = 17 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeLongs(key, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case PASSPORT:
                {
                    int length = 1 - View.resolveSize(0, 0);
                    Object[] out = new Object[1];
                    decodeChars("", length, out);
                    return ((String) out[0]).intern();
                }
            default:
                {
                    // For a constant without a case, the error text is keySet's run at offset 80
                    // (81 minus 1 for the positive AudioTrack.getMaxVolume()) with length 50,
                    // followed by the constant itself. The exception stops bindEntity and so the
                    // insert.
                    StringBuilder builder = new StringBuilder();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = 81 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    int length = 50 - Gravity.getAbsoluteGravity(0, 0);
                    Object[] out = new Object[1];
                    decodeLongs(key, offset, length, out);
                    String message = builder.append(((String) out[0]).intern()).append(documentType).toString();
                    throw new IllegalArgumentException(message);
                }
        }
    }

    // Generic rethrow: T is inferred as an unchecked type at each call site, and the cast is
    // erased at run time, so any Throwable, checked or not, is thrown unchanged. The
    // RuntimeException return type lets callers write "throw rethrowUnchecked(e)" for flow
    // analysis; the method never returns normally.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
