/*
 * Stores and reads FaceInfo rows (a numeric id, a template id, a face template and a customer
 * UUID) through a RoomDatabase. Every operation is returned as an RxJava Completable or Maybe, and
 * its database work runs only when that object is subscribed. Writes go through an insertion
 * adapter or one of two shared statements, each inside a begin/success/end transaction. Reads run
 * a RoomSQLiteQuery through DBUtil and map cursor rows to FaceInfo objects. SQL text and column
 * names are rebuilt at runtime by each class's own decryptToString, whose helper steps are methods
 * found by reflection and cached in CommonConfigBuilder.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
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

import com.telrofen.welcome_sdk.CharBuffer;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.PairState;
import com.telrofen.welcome_sdk.StringState;
import com.telrofen.welcome_sdk.data.local.FaceInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * The database reference, the adapter and the two statements are per-instance state made by the
 * constructor. The counters and key tables are static, so every instance and every call shares
 * them.
 */
public final class FaceInfoDao_Impl implements FaceInfoDao {
    /**
     * Source table that decodeString walks one byte at a time. The static initializer calls
     * initKeyData, which replaces this null default with an array before any other code of the
     * class can run.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    /**
     * seqA and seqB are advanced inside decryptToString, and seqC and seqD inside the public DAO
     * methods. Each update takes % 128 of a non-negative sum, so all four stay in 0..127, and
     * their values depend on every earlier call made through any instance.
     */
    private static int seqA;
    private static int seqB;
    private static int seqD;
    private static int seqC;
    /**
     * Key material for decryptToString(int[], ...). When it is non-null, each element is passed
     * through a cached reflective int-to-int method, and the mapped values become the round keys
     * used on every block.
     */
    private static int[] keyInts;
    /**
     * Used to open and close transactions for writes and to run read queries through DBUtil.
     */
    final RoomDatabase database;
    /**
     * Binds and inserts FaceInfo entities. addFaceInfo uses it for one entity and setFaceInfos for
     * a whole list, both inside a transaction.
     */
    final EntityInsertionAdapter<FaceInfo> insertionAdapter;
    /**
     * Room-managed statement with one parameter, which removeFaceInfo fills with the UUID. Each
     * use is bracketed by acquire and release.
     */
    final SharedSQLiteStatement removeStatement;
    /**
     * Room-managed statement with no bound parameters, run by deleteFaceInfos inside a
     * transaction.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // initKeyData runs first, so decodeString reads the assigned array rather than the null
        // default once the class is initialised.
        initKeyData();
        seqA = 0;
        seqB = 1;
        seqD = 0;
        seqC = 1;
        keyInts = new int[]{};
    }

    // Builds a reflective member name from the key bytes.
    private static String decodeString(int start, int length, short base) {
        int current = base + 65;
        int last = length * 2;
        int position = start * 3 + 4;
        byte[] source = keyBytes;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            position++;
            current += -last;
        } else {
            index = 0;
        }
        // Each pass writes the current value before it tests for the end. The slot at index last
        // is therefore filled before returning, and keyBytes is read exactly last times in all.
        while (true) {
            result[index] = (byte) current;
            if (index == last) {
                return new String(result, 0);
            }
            index++;
            // Table entries are subtracted, not added, so a positive entry lowers the next byte.
            int delta = -source[position];
            position++;
            current += delta;
        }
    }

    /**
     * Creates the three Room helpers shared by the DAO methods. Each helper supplies its SQL
     * through its own createQuery, which Room calls when it compiles the statement, not here.
     */
    public FaceInfoDao_Impl(RoomDatabase database) {
        this.database = database;
        // Room compiles this adapter's createQuery SQL and calls bind once per entity. The
        // placeholders in that SQL are filled 1 to 4 in the order bindFaceInfo uses.
        insertionAdapter = new EntityInsertionAdapter<FaceInfo>(database) {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            // Second table read by decryptToString when its keyData route is not used. It is
            // indexed from offset plus the masked indexKey and read backwards.
            private static short[] keyShorts;
            private static int seqA;
            private static int seqB;
            // flowA and flowB are static, so every adapter instance shares them. Each update is %
            // 128 of a non-negative sum, which keeps them in 0..127.
            private static int flowA;
            private static int flowB;
            // indexKey, lengthKey and charKey feed decryptToString. indexKey and lengthKey go raw
            // into the reflective int,int lookup, and, XOR'd with 0x8c09094e0b97869L and narrowed
            // to int, they also shift table positions and lengths. charKey goes raw to the
            // first-character call.
            private static int indexKey;
            private static int lengthKey;
            private static int charKey;
            // Byte table for decryptToString's keyData route. Its entries are XOR'd with the same
            // 64-bit constant, and the narrowing to byte keeps only the low 8 bits of that XOR.
            private static byte[] keyData;

            static {
                // keyBytes must be assigned before decodeString can run, so initKeyData comes
                // first here as well.
                initKeyData();
                seqA = 0;
                seqB = 1;
                flowA = 0;
                flowB = 1;
                indexKey = -2144278394;
                lengthKey = 160163649;
                charKey = 461155909;
                keyData = new byte[]{};
            }

            // Builds a reflective member name from the key bytes.
            private static String decodeString(short start, int offset, short base) {
                int length = 1 - start * 4;
                int current = base + 67;
                byte[] source = keyBytes;
                int position = offset * 3 + 4;
                byte[] result = new byte[length];
                int index;
                if (source == null) {
                    int next = position;
                    next++;
                    current = -position + current;
                    position = next;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) current;
                    // The pre-increment is compared before any table read, which lets a one-byte
                    // result return without touching keyBytes.
                    if (++index == length) {
                        return new String(result, 0);
                    }
                    byte delta = source[position];
                    position++;
                    current = -delta + current;
                }
            }

            // Fills the insert statement's 1-based placeholders. Placeholder 1 gets the id as a
            // long. Placeholders 2 to 4 get the template id, face template and customer UUID, each
            // as a string, or as SQL NULL when its getter returns null.
            private static void bindFaceInfo(SupportSQLiteStatement statement, FaceInfo info) {
                statement.bindLong(1, info.getFaceInfoId());
                if (info.getTemplateId() == null) {
                    int step = flowA + 41;
                    flowB = step % 128;
                    int parity = step % 2;
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, info.getTemplateId());
                    flowB = (flowA + 45) % 128;
                }
                if (info.getFaceTemplate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, info.getFaceTemplate());
                }
                // The early return after bindNull keeps the final bindString from running when the
                // UUID is null.
                if (info.getCustomerUUID() == null) {
                    statement.bindNull(4);
                    return;
                }
                statement.bindString(4, info.getCustomerUUID());
            }

            // Decodes an obfuscated string from the key tables.
            private static void decryptToString(int charSeed, byte mask, short shift, int lengthSeed, int offset,
                    Object[] out) {
                StringState state = new StringState();
                StringBuilder builder = new StringBuilder();
                int lengthKeyValue = lengthKey;
                Throwable error;
                // Every reflective failure breaks out of this block with error set. Normal
                // completion returns from inside it, so the code after the block runs only on
                // failure.
                failed: {
                    Object[] lengthArgs;
                    Map methodCache;
                    Object lengthMethod;
                    try {
                        lengthArgs = new Object[2];
                        lengthArgs[1] = lengthKeyValue;
                        lengthArgs[0] = lengthSeed;
                        methodCache = CommonConfigBuilder.methodCache;
                        // Lookups are cached. On a miss, the method is resolved on the class
                        // returned by CommonConfigBuilder.loadClass and stored, and later calls
                        // reuse the stored Method object.
                        lengthMethod = methodCache.get(-1293342587);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    Class<Integer> intType = int.class;
                    int length;
                    try {
                        if (lengthMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) CommonConfigBuilder.loadClass(40
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (17520 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1993);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            // decodeString is called with start 0, so the member name is one
                            // character long. The lookup asks for a method taking two int
                            // parameters.
                            lengthMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), intType, intType);
                            methodCache.put(-1293342587, lengthMethod);
                        }
                        // invoke with a null receiver needs a static method. The Integer result is
                        // unboxed inside the try, so a null return raises NullPointerException and
                        // is handled like any other reflective failure.
                        length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int fromKeyData;
                    // A result of -1 selects the keyData route. The length then comes from a table
                    // entry rather than from this call.
                    if (length == -1) {
                        fromKeyData = 1;
                    } else {
                        fromKeyData = 0;
                    }
                    if (fromKeyData != 0) {
                        // Builds a mapped copy of keyData by passing each byte, widened to int,
                        // through the cached one-int reflective method (key -987807742) and
                        // storing its Byte result at the same index.
                        byte[] data = keyData;
                        if (data != null) {
                            int dataLength = data.length;
                            byte[] decoded = new byte[dataLength];
                            int index = 0;
                            while (index < dataLength) {
                                int step = seqA + 89;
                                seqB = step % 128;
                                if (step % 2 == 0) {
                                    byte value = data[index];
                                    byte decodedByte;
                                    try {
                                        Object[] byteArgs = {(int) value};
                                        Map byteCache = CommonConfigBuilder.methodCache;
                                        Object byteMethod = byteCache.get(-987807742);
                                        if (byteMethod == null) {
                                            int classSeed = 78 - ImageFormat.getBitsPerPixel(0);
                                            char classKey = (char) (Color.blue(0) + 11005);
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            Class type = (Class) CommonConfigBuilder.loadClass(classSeed, classKey,
                                                    1580 - (threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1));
                                            byte zero = (byte) 0;
                                            byte zeroCopy = (byte) zero;
                                            byteMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) (zeroCopy | 0x37)), intType);
                                            byteCache.put(-987807742, byteMethod);
                                        }
                                        decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break failed;
                                    }
                                    decoded[index] = decodedByte;
                                    index %= 1;
                                    continue;
                                }
                                byte value = data[index];
                                byte decodedByte;
                                try {
                                    Object[] byteArgs = {(int) value};
                                    Map byteCache = CommonConfigBuilder.methodCache;
                                    Object byteMethod = byteCache.get(-987807742);
                                    if (byteMethod == null) {
                                        Class type = (Class) CommonConfigBuilder.loadClass(KeyEvent.normalizeMetaState(0)
                                                + 79, (char) (-16766211 - Color.rgb(0, 0, 0)),
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1579);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        byteMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) (zeroCopy | 0x37)), intType);
                                        byteCache.put(-987807742, byteMethod);
                                    }
                                    decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                decoded[index] = decodedByte;
                                index++;
                            }
                            data = decoded;
                        }
                        // The table position comes from another call to the int,int lookup, this
                        // time with offset and indexKey. The length is the keyData entry there
                        // plus lengthKey, both XOR'd with the 64-bit constant first. The entry is
                        // read from keyData itself, not from the mapped copy in data.
                        if (data != null) {
                            byte[] source = keyData;
                            int indexKeyValue = indexKey;
                            int position;
                            try {
                                Object[] positionArgs = new Object[2];
                                positionArgs[1] = indexKeyValue;
                                positionArgs[0] = offset;
                                Map positionCache = CommonConfigBuilder.methodCache;
                                Object positionMethod = positionCache.get(-1293342587);
                                if (positionMethod == null) {
                                    Class type = (Class) CommonConfigBuilder.loadClass(TextUtils.indexOf("", '0', 0)
                                            + 40, (char) (Color.rgb(0, 0, 0) + 16794736),
                                            KeyEvent.normalizeMetaState(0) + 1993);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    positionMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), intType, intType);
                                    positionCache.put(-1293342587, positionMethod);
                                }
                                position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            // The casts keep the low 8 bits of the entry's XOR as a signed byte
                            // and add the low 32 bits of lengthKey's XOR, then narrow the sum back
                            // to a signed byte. For example, a sum of 200 becomes -56, which the
                            // length > 0 test below rejects.
                            length = (byte) ((byte) (int) (source[position] ^ 0x8c09094e0b97869L)
                                    + (int) (lengthKey ^ 0x8c09094e0b97869L));
                        } else {
                            // Without keyData, the length is read from keyShorts at offset plus
                            // the masked indexKey and narrowed to a signed short, so it lies in
                            // -32768..32767.
                            length = (short) ((short) (int) (keyShorts[offset + (int) (indexKey ^ 0x8c09094e0b97869L)]
                                    ^ 0x8c09094e0b97869L) + (int) (lengthKey ^ 0x8c09094e0b97869L));
                            seqA = (seqB + 85) % 128;
                        }
                    }
                    // A length of zero or less leaves the builder empty, and out[0] receives an
                    // empty string without any further reflective call.
                    if (length > 0) {
                        // Table entries are read with state.index--, so the start is the highest
                        // index this string uses. With offset plus masked indexKey equal to 10 and
                        // length 4, the loop reads entries 12, 11 and 10. extra adds one on the
                        // keyData route when the step is even.
                        int start = offset + length - 2 + (int) (indexKey ^ 0x8c09094e0b97869L);
                        int extra;
                        if (fromKeyData != 0) {
                            int step = seqB + 79;
                            int next = step % 128;
                            seqA = next;
                            extra = step % 2 != 0 ? 0 : 1;
                            next += 115;
                            seqB = next % 128;
                        } else {
                            extra = 0;
                        }
                        state.index = start + extra;
                        int charKeyValue = charKey;
                        Object first;
                        try {
                            Object[] firstArgs = new Object[4];
                            firstArgs[3] = builder;
                            firstArgs[2] = charKeyValue;
                            firstArgs[1] = charSeed;
                            firstArgs[0] = state;
                            Map firstCache = CommonConfigBuilder.methodCache;
                            Object firstMethod = firstCache.get(1823500468);
                            if (firstMethod == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass(32 - TextUtils.getCapsMode("", 0, 0),
                                        (char) Color.blue(0), 2157 - TextUtils.getTrimmedLength(""));
                                byte zero = (byte) 0;
                                firstMethod = type.getMethod(decodeString(zero, (byte) zero, (byte) keyBytes.length), Object.class, intType, intType,
                                        Object.class);
                                firstCache.put(1823500468, firstMethod);
                            }
                            // The cached four-argument call (key 1823500468) receives the shared
                            // state, charSeed, charKey and the builder. Its return value is used
                            // as the StringBuilder for the first character, and whatever the call
                            // left in state.current is what gets appended.
                            first = ((Method) firstMethod).invoke(null, firstArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        ((StringBuilder) first).append(state.current);
                        // previous anchors the delta chain, and every later character is computed
                        // relative to the one before it.
                        state.previous = state.current;
                        // This XOR'd copy only decides, through data != null, whether keyData may
                        // be chosen below. The character loop reads keyData again and applies the
                        // XOR itself.
                        byte[] data = keyData;
                        if (data != null) {
                            int dataLength = data.length;
                            byte[] decoded = new byte[dataLength];
                            int index = 0;
                            while (index < dataLength) {
                                int step = seqA + 19;
                                seqB = step % 128;
                                if (step % 2 == 0) {
                                    decoded[index] = (byte) (int) (data[index] % 630662916931680361L);
                                    index >>>= 1;
                                    continue;
                                }
                                decoded[index] = (byte) (int) (data[index] ^ 0x8c09094e0b97869L);
                                index++;
                            }
                            data = decoded;
                        }
                        int counter;
                        int useData;
                        // useData is 1 only when keyData exists and seqB + 11 is even, so the
                        // table that supplies the characters depends on the shared counter at call
                        // time.
                        if (data != null) {
                            int step = seqB + 11;
                            seqA = step % 128;
                            if (step % 2 == 0) {
                                counter = 1;
                                useData = 1;
                            } else {
                                counter = 1;
                                useData = 0;
                            }
                        } else {
                            counter = 1;
                            useData = 0;
                        }
                        // state.count runs from 1 up to length-1, so length-1 characters follow
                        // the first one. For example, length 4 appends three more, read at
                        // state.index, state.index-1 and state.index-2.
                        while (true) {
                            state.count = counter;
                            if (state.count >= length) {
                                break;
                            }
                            if (useData != 0) {
                                byte value = (byte) (int) (keyData[state.index--]
                                        ^ 0x8c09094e0b97869L);
                                // Each character is the previous one plus ((value + shift),
                                // narrowed to the table's width, XOR mask), and char arithmetic
                                // wraps modulo 65536. Example: previous 100, value 3, shift 2 and
                                // mask 0 give 105.
                                state.current = (char) (state.previous
                                        + ((byte) (value + shift) ^ mask));
                            } else {
                                short value = (short) (int) (keyShorts[state.index--]
                                        ^ 0x8c09094e0b97869L);
                                state.current = (char) (state.previous
                                        + ((short) (value + shift) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            counter = state.count + 1;
                        }
                    }
                    out[0] = builder.toString();
                    return;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present. Otherwise the
                // reflective error itself, such as NoSuchMethodException, is rethrown. sneakyThrow
                // lets checked exceptions escape without a throws clause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw FaceInfoDao_Impl.sneakyThrow(cause);
                }
                throw FaceInfoDao_Impl.sneakyThrow(error);
            }

            // Sets the decodeString table and keyOffset. The static initializer calls it before
            // the counters and keys are set.
            public static void initKeyData() {
                keyBytes = new byte[]{};
                keyOffset = 238;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FaceInfo info) {
                int step = flowB + 33;
                flowA = step % 128;
                int parity = step % 2;
                bindFaceInfo(statement, info);
                if (parity != 0) {
                    throw null;
                }
                flowB = (flowA + 31) % 128;
            }

            @Override
            public String createQuery() {
                int step = flowA + 13;
                flowB = step % 128;
                Object query;
                if (step % 2 == 0) {
                    int charSeed = 70920781 << AndroidCharacter.getMirror('h');
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    byte mask = (byte) ((scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1) * -1);
                    short shift = (short) (105 >> ExpandableListView.getPackedPositionChild(0L));
                    int lengthSeed = TextUtils.lastIndexOf("", '~', 0, 0) * 382558556;
                    int offset = -1619628271 / ExpandableListView.getPackedPositionType(1L);
                    Object[] result = new Object[1];
                    decryptToString(charSeed, mask, shift, lengthSeed, offset, result);
                    query = result[0];
                } else {
                    int charSeed = 70920781 - AndroidCharacter.getMirror('0');
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    byte mask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                    short shift = (short) (-92 - ExpandableListView.getPackedPositionChild(0L));
                    int lengthSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 382558556;
                    int offset = ExpandableListView.getPackedPositionType(0L) - 1619628271;
                    Object[] result = new Object[1];
                    decryptToString(charSeed, mask, shift, lengthSeed, offset, result);
                    query = result[0];
                }
                // intern returns the canonical String instance, so equal SQL text from repeated
                // calls is one shared object.
                String sql = ((String) query).intern();
                flowA = (flowB + 39) % 128;
                return sql;
            }
        };
        // Room compiles this statement's SQL once from createQuery and hands it out through
        // acquire and release. It takes one parameter, which removeFaceInfo binds to the UUID or
        // to NULL.
        this.removeStatement = new SharedSQLiteStatement(database) {
            private static byte[] keyBytes = null;
            private static int keyOffset;
            private static int seqA;
            private static int seqB;
            private static int flowA;
            private static int flowB;
            // Used twice: XOR'd with 0x8e22084c0e7873e5L to seed CharBuffer.prepare, and raw as
            // the third argument of every per-character reflective call.
            private static long charKey;

            static {
                // keyOffset is set to 0 here, but initKeyData runs next and sets it to 2, which is
                // the value decryptToString later reads.
                keyOffset = 0;
                initKeyData();
                seqA = 0;
                seqB = 1;
                flowA = 0;
                flowB = 1;
                charKey = 6403158197208463530L;
            }

            // Builds a reflective member name from the key bytes.
            private static String decodeString(int start, short base, byte size) {
                int current = 116 - base * 2;
                int length = size * 2 + 1;
                int position = start * 2 + 4;
                byte[] source = keyBytes;
                byte[] result = new byte[length];
                int index;
                if (source == null) {
                    current = position++ + current;
                    index = 0;
                } else {
                    index = 0;
                }
                // next is checked right after each write, so a one-byte result returns before
                // keyBytes is read.
                while (true) {
                    int next = index + 1;
                    result[index] = (byte) current;
                    if (next == length) {
                        return new String(result, 0);
                    }
                    byte delta = source[position];
                    position++;
                    current += delta;
                    index = next;
                }
            }

            // Decodes an obfuscated string character by character.
            private static void decryptToString(String text, int seed, Object[] out) {
                seqA = (seqB + 31) % 128;
                // A null text stays null and is handed to CharBuffer.prepare as it is.
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                CharBuffer buffer = new CharBuffer();
                char[] decoded = CharBuffer.prepare(charKey ^ 0x8e22084c0e7873e5L, chars, seed);
                buffer.index = 4;
                while (true) {
                    int index = buffer.index;
                    if (index >= decoded.length) {
                        break;
                    }
                    int offset = buffer.offset = index - 4;
                    // index % 4 cycles 0, 1, 2, 3, so slots 4 and 8 are both mixed with slot 0,
                    // slot 5 with slot 1, and so on. The char XOR is widened to long for the
                    // reflective call.
                    long mixed = decoded[index] ^ decoded[index % 4];
                    long position = offset;
                    long key = charKey;
                    Throwable error;
                    failed: {
                        Map methodCache;
                        char decodedChar;
                        try {
                            Object[] charArgs = new Object[3];
                            charArgs[2] = key;
                            charArgs[1] = position;
                            charArgs[0] = mixed;
                            methodCache = CommonConfigBuilder.methodCache;
                            Object charMethod = methodCache.get(-1815179041);
                            if (charMethod == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass(KeyEvent.getDeadChar(0, 0) + 79,
                                        (char) (View.resolveSize(0, 0) + 48234),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 445);
                                Class[] parameterTypes = new Class[3];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                charMethod = type.getMethod("", parameterTypes);
                                methodCache.put(-1815179041, charMethod);
                            }
                            decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        decoded[index] = decodedChar;
                        // The advance call receives the buffer twice. The loop has no increment of
                        // its own and rereads buffer.index on each pass, so progress depends on
                        // this call moving buffer.index forward.
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = buffer;
                            advanceArgs[0] = buffer;
                            Object advanceMethod = methodCache.get(-510646515);
                            if (advanceMethod == null) {
                                int classSeed = 87 - KeyEvent.keyCodeFromString("");
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) CommonConfigBuilder.loadClass(classSeed,
                                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 1), -16776261 - Color.rgb(0, 0, 0));
                                // keyOffset is 2 after initKeyData, so nameSeed and its copy are
                                // both 0 and decodeString returns a one-byte name.
                                byte nameSeed = (byte) (keyOffset - 2);
                                byte nameSeedCopy = (byte) nameSeed;
                                advanceMethod = type.getMethod(decodeString(nameSeed, nameSeedCopy, (byte) nameSeedCopy), Object.class, Object.class);
                                methodCache.put(-510646515, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw FaceInfoDao_Impl.sneakyThrow(cause);
                    }
                    throw FaceInfoDao_Impl.sneakyThrow(error);
                }
                // Slots 0 to 3 are dropped: a prepared array of length 10 yields six characters,
                // from slots 4 to 9. prepare must return at least four slots, or the String
                // constructor throws.
                String value = new String(decoded, 4, decoded.length - 4);
                seqB = (seqA + 43) % 128;
                out[0] = value;
            }

            public static void initKeyData() {
                keyBytes = new byte[]{};
                keyOffset = 2;
            }

            @Override
            public String createQuery() {
                int step = flowA + 13;
                flowB = step % 128;
                Object query;
                if (step % 2 == 0) {
                    android.os.Process.getThreadPriority(1);
                    Color.alpha(0);
                    Object[] result = new Object[1];
                    decryptToString("", 0, result);
                    query = result[0];
                } else {
                    android.os.Process.getThreadPriority(0);
                    int seed = 1 - Color.alpha(0);
                    Object[] result = new Object[1];
                    decryptToString("", seed, result);
                    query = result[0];
                }
                return ((String) query).intern();
            }
        };
        // Room-managed statement with no bound parameters, used by deleteFaceInfos. Its SQL is
        // rebuilt from pairs of characters by this class's decryptToString.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] keyBytes = null;
            private static int keyOffset;
            private static int seqA;
            private static int seqB;
            private static int flowA;
            private static int flowB;
            // Four 16-bit round keys. keyPartA and keyPartC are XOR'd with 0x1fb2fb6080829335L and
            // narrowed to char, keeping the low 16 bits, before being added to a shifted half.
            // keyPartB and keyPartD go raw to the reflective round call.
            private static char keyPartC;
            private static char keyPartD;
            private static char keyPartA;
            private static char keyPartB;

            static {
                keyOffset = 0;
                initKeyData();
                seqA = 0;
                seqB = 1;
                flowA = 0;
                flowB = 1;
                keyPartC = '\u9d78';
                keyPartD = '\u8cf9';
                keyPartA = '\ua539';
                keyPartB = '\ud19c';
            }

            // Builds a reflective member name from the key bytes.
            private static String decodeString(byte base, byte start, short size) {
                int last = size * 4;
                int current = base * 6 + 108;
                byte[] source = keyBytes;
                int position = 3 - start * 3;
                byte[] result = new byte[last + 1];
                int index;
                if (source == null) {
                    current = -current + position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    result[index] = (byte) current;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    index++;
                    current = -source[position] + current;
                }
            }

            // Decodes an obfuscated string two characters at a time over 16 rounds.
            private static void decryptToString(String text, int length, Object[] out) {
                seqB = (seqA + 1) % 128;
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                PairState state = new PairState();
                char[] decoded = new char[chars.length];
                state.position = 0;
                char[] pair = new char[2];
                pairs: while (true) {
                    int position = state.position;
                    if (position >= chars.length) {
                        break;
                    }
                    seqB = (seqA + 11) % 128;
                    // Each pass reads chars[position] and chars[position + 1], so text needs an
                    // even length. An odd length throws ArrayIndexOutOfBoundsException on the
                    // last, single character.
                    pair[0] = chars[position];
                    position++;
                    pair[1] = chars[position];
                    int sum = 58224;
                    int round = 0;
                    Throwable error;
                    while (true) {
                        if (round < 16) {
                            seqB = (seqA + 1) % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // + binds tighter than ^, so this is (left + sum) XOR ((left << 4) +
                            // key), where key is the low 16 bits of keyPartA XOR the 64-bit
                            // constant.
                            int mixed = left + sum
                                    ^ (left << 4) + (char) (int) (keyPartA ^ 0x1fb2fb6080829335L);
                            int shifted = left >>> 5;
                            char key = keyPartB;
                            Object[] rightArgs;
                            Map methodCache;
                            Object rightMethod;
                            try {
                                rightArgs = new Object[4];
                                rightArgs[3] = (int) key;
                                rightArgs[2] = shifted;
                                rightArgs[1] = mixed;
                                rightArgs[0] = (int) right;
                                methodCache = CommonConfigBuilder.methodCache;
                                rightMethod = methodCache.get(450110991);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            Class<Integer> intType = int.class;
                            char newRight;
                            try {
                                if (rightMethod == null) {
                                    int classSeed = (ViewConfiguration.getTapTimeout() >> 16) + 37;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    Class type = (Class) CommonConfigBuilder.loadClass(classSeed,
                                            (char) (26630 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3084);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    rightMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), intType, intType, intType, intType);
                                    methodCache.put(450110991, rightMethod);
                                }
                                newRight = (Character) ((Method) rightMethod).invoke(null, rightArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            pair[1] = newRight;
                            char leftValue = pair[0];
                            int mixedLeft = newRight + sum ^ (newRight << 4) + (char) (int) (keyPartC ^ 0x1fb2fb6080829335L);
                            int shiftedLeft = newRight >>> 5;
                            char leftKey = keyPartD;
                            char newLeft;
                            try {
                                Object[] leftArgs = new Object[4];
                                leftArgs[3] = (int) leftKey;
                                leftArgs[2] = shiftedLeft;
                                leftArgs[1] = mixedLeft;
                                leftArgs[0] = (int) leftValue;
                                Object leftMethod = methodCache.get(450110991);
                                if (leftMethod == null) {
                                    int classSeed = TextUtils.indexOf("", "") + 37;
                                    long realtime = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) CommonConfigBuilder.loadClass(classSeed,
                                            (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1)
                                            + 26628), 3084 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    leftMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), intType, intType, intType, intType);
                                    methodCache.put(450110991, leftMethod);
                                }
                                newLeft = (Character) ((Method) leftMethod).invoke(null, leftArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            pair[0] = newLeft;
                            // sum runs 58224, 17721, -22782, and so on, ending at 58224 - 16*40503
                            // = -589824 after the last round, well inside int range.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Each pair lands at the positions it was read from, so decoded mirrors
                        // chars pair for pair.
                        int target = state.position;
                        decoded[target] = pair[0];
                        decoded[target + 1] = pair[1];
                        // The advance call gets the pair state twice and must move state.position
                        // past the pair. continue pairs restarts with the new position, and any
                        // failure falls through to the unwrapping rethrow below.
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object advanceMethod = methodCache.get(2107310261);
                            if (advanceMethod == null) {
                                int classSeed = MotionEvent.axisFromString("") + 38;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) CommonConfigBuilder.loadClass(classSeed,
                                        (char) (26629 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 3085);
                                byte nameSeed = (byte) (keyOffset & 5);
                                byte nameSeedCopy = (byte) (nameSeed - 1);
                                advanceMethod = type.getMethod(decodeString(nameSeed, nameSeedCopy, (byte) nameSeedCopy), Object.class, Object.class);
                                methodCache.put(2107310261, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                            continue pairs;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw FaceInfoDao_Impl.sneakyThrow(cause);
                    }
                    throw FaceInfoDao_Impl.sneakyThrow(error);
                }
                // length must not exceed decoded.length, or the String constructor throws
                // StringIndexOutOfBoundsException.
                out[0] = new String(decoded, 0, length);
            }

            public static void initKeyData() {
                keyBytes = new byte[]{};
                keyOffset = 75;
            }

            @Override
            public String createQuery() {
                // Returns the delete SQL, rebuilt once per call and interned. The lone
                // MeasureSpec.getMode call discards its result.
                flowA = (flowB + 35) % 128;
                View.MeasureSpec.getMode(0);
                int length = 26 - TextUtils.lastIndexOf("", '0', 0);
                Object[] result = new Object[1];
                decryptToString("", length, result);
                String sql = ((String) result[0]).intern();
                flowB = (flowA + 9) % 128;
                return sql;
            }
        };
    }

    /**
     * Builds the Completable behind addFaceInfo from an argument array whose slot 0 is the DAO and
     * slot 1 the entity. Nothing touches the database until subscription, and the insert then runs
     * in its own transaction, once per subscription.
     */
    public static Object dispatchAddFaceInfo(Object[] args, int key, int check, int identity) {
        final FaceInfoDao_Impl dao = (FaceInfoDao_Impl) args[0];
        final FaceInfo info = (FaceInfo) args[1];
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // endTransaction in the finally commits only if setTransactionSuccessful was
                // reached. If insert throws, the transaction is rolled back and the exception
                // reaches the subscriber.
                dao.database.beginTransaction();
                try {
                    dao.insertionAdapter.insert(info);
                    dao.database.setTransactionSuccessful();
                    return null;
                } finally {
                    dao.database.endTransaction();
                }
            }
        });
        // The counter advances when the Completable is built, not when its insert later runs.
        seqC = (seqD + 59) % 128;
        return completable;
    }

    /**
     * Room asks for the type converter classes this DAO needs, and the list returned is empty.
     */
    public static List<Class<?>> requiredConverterClasses() {
        seqD = (seqC + 49) % 128;
        List list = Collections.EMPTY_LIST;
        int step = seqC + 71;
        seqD = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return list;
    }

    // Decodes an obfuscated string with the block cipher state.
    private static void decryptToString(int[] ints, int length, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] decoded = new char[ints.length * 2];
            int[] key = keyInts;
            Class<Integer> intType = int.class;
            Throwable error;
            failed: {
                // When keyInts exists, each element is mapped in turn, and a failure on any
                // element leaves through the failed block with nothing written to out.
                if (key != null) {
                    int keyLength = key.length;
                    int[] mapped = new int[keyLength];
                    for (int index = 0; index < keyLength; index++) {
                        int value = key[index];
                        int mappedValue;
                        try {
                            Object[] mapArgs = {value};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object mapMethod = methodCache.get(-676345893);
                            if (mapMethod == null) {
                                int classSeed = 51 - (ViewConfiguration.getTouchSlop() >> 8);
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class type = (Class) CommonConfigBuilder.loadClass(classSeed,
                                        (char) (1
                                        - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)),
                                        746 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                mapMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) (zeroCopy + 3)), intType);
                                methodCache.put(-676345893, mapMethod);
                            }
                            mappedValue = (Integer) ((Method) mapMethod).invoke(null, mapArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        mapped[index] = mappedValue;
                    }
                    seqA = (seqB + 43) % 128;
                    key = mapped;
                }
                // key and the copy filled below both come from keyInts, so they have the same
                // length. The rounds use indexes 0 to 17, so that length must be at least 18.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] source = keyInts;
                if (source != null) {
                    int step = seqA + 31;
                    seqB = step % 128;
                    int sourceLength;
                    int[] copy;
                    int index;
                    if (step % 2 == 0) {
                        sourceLength = source.length;
                        copy = new int[sourceLength];
                        index = 1;
                    } else {
                        sourceLength = source.length;
                        copy = new int[sourceLength];
                        index = 0;
                    }
                    while (index < sourceLength) {
                        int loopStep = seqA + 59;
                        seqB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            int value = source[index];
                            int mappedValue;
                            try {
                                Object[] mapArgs = {value};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object mapMethod = methodCache.get(-676345893);
                                if (mapMethod == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) CommonConfigBuilder.loadClass(51
                                            - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            (char) TextUtils.indexOf("", "", 0, 0),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 746);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    mapMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) (zeroCopy + 3)), intType);
                                    methodCache.put(-676345893, mapMethod);
                                }
                                mappedValue = (Integer) ((Method) mapMethod).invoke(null, mapArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            copy[index] = mappedValue;
                            index >>= 1;
                        } else {
                            int value = source[index];
                            int mappedValue;
                            try {
                                Object[] mapArgs = {value};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object mapMethod = methodCache.get(-676345893);
                                if (mapMethod == null) {
                                    int classSeed = ImageFormat.getBitsPerPixel(0) + 52;
                                    char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                    float complexValue = TypedValue.complexToFloat(0);
                                    Class type = (Class) CommonConfigBuilder.loadClass(classSeed, classKey,
                                            746 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    mapMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) (zeroCopy + 3)), intType);
                                    methodCache.put(-676345893, mapMethod);
                                }
                                mappedValue = (Integer) ((Method) mapMethod).invoke(null, mapArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            copy[index] = mappedValue;
                            index++;
                        }
                    }
                    source = copy;
                }
                // roundKeys is filled from the mapped copy and then changed in place by
                // CipherState.expandKey, while keyInts itself is left as it is.
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                state.position = 0;
                blocks: while (true) {
                    int position = state.position;
                    if (position < ints.length) {
                        // Each int is split into a high and a low char and rejoined, so state.left
                        // equals ints[position] and state.right equals ints[position + 1]. For
                        // example, 0x00010002 splits into 1 and 2 and rejoins as 65538. ints needs
                        // an even length so that position + 1 exists.
                        int first = ints[position];
                        char high0 = block[0] = (char) (first >> 16);
                        char low0 = block[1] = (char) first;
                        char high1 = block[2] = (char) (ints[position + 1] >> 16);
                        position++;
                        char low1 = block[3] = (char) ints[position];
                        state.left = (high0 << 16) + low0;
                        state.right = (high1 << 16) + low1;
                        CipherState.expandKey(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // left is XOR'd with roundKeys[round] in place, and the result goes
                            // through CipherState.mix. The mixed value and the state go to the
                            // reflective round call, whose int result becomes the new right while
                            // the old right moves to left.
                            int mixed = CipherState.mix(state.left ^= roundKeys[round]);
                            int roundResult;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = state;
                                roundArgs[2] = state;
                                roundArgs[1] = mixed;
                                roundArgs[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object roundMethod = methodCache.get(-1309309778);
                                if (roundMethod == null) {
                                    Class type = (Class) CommonConfigBuilder.loadClass(51
                                            - TextUtils.getCapsMode("", 0, 0),
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            View.combineMeasuredStates(0, 0) + 746);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    roundMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), Object.class, intType, Object.class, Object.class);
                                    methodCache.put(-1309309778, roundMethod);
                                }
                                roundResult = (Integer) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = roundResult;
                        }
                        // This undoes the last round's swap, then XORs the halves with
                        // roundKeys[16] and roundKeys[17]. Each half is split back into two chars,
                        // high 16 bits first.
                        int left = state.left;
                        int right = state.left = state.right;
                        state.right = left;
                        int finalRight = left ^ roundKeys[16];
                        state.right = finalRight;
                        int finalLeft = right ^ roundKeys[17];
                        state.left = finalLeft;
                        block[0] = (char) (finalLeft >>> 16);
                        block[1] = (char) finalLeft;
                        block[2] = (char) (finalRight >>> 16);
                        block[3] = (char) finalRight;
                        CipherState.expandKey(roundKeys);
                        // With position advancing two ints per block, block k starts at position
                        // 2k and fills decoded[4k] to decoded[4k+3]. The ints.length * 2 slots of
                        // decoded therefore hold one four-char group per pair.
                        int target = state.position;
                        decoded[target * 2] = block[0];
                        decoded[target * 2 + 1] = block[1];
                        decoded[target * 2 + 2] = block[2];
                        decoded[target * 2 + 3] = block[3];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object advanceMethod = methodCache.get(-1770567972);
                            if (advanceMethod == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass(49 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) KeyEvent.getDeadChar(0, 0), View.MeasureSpec.getMode(0) + 3217);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                advanceMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), Object.class, Object.class);
                                methodCache.put(-1770567972, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed ints.length
                    // * 2.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // The cause is rethrown inside the try, so the outer catch converts it with
            // sneakyThrow and callers see the original exception type.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets keyBytes and keyOffset. The static initializer calls it before the counters and keyInts
     * are set.
     */
    public static void initKeyData() {
        keyBytes = new byte[]{};
        keyOffset = 94;
    }

    @Override
    public final Completable addFaceInfo(FaceInfo info) {
        return (Completable) dispatchAddFaceInfo(new Object[]{this, info}, -513323267, 513323267, System.identityHashCode(this));
    }

    @Override
    public final Completable deleteFaceInfos() {
        // When subscribed, runs the shared delete statement inside a transaction, and each
        // subscription deletes again.
        Completable completable = Completable.fromCallable(new Callable() {
            // These counters are static fields of the anonymous class, shared by every callable
            // created from it.
            private static int flowA;
            private static int flowB = 1;

            private Void deleteAll() throws Exception {
                flowA = (flowB + 61) % 128;
                // acquire hands out Room's cached statement. release runs after endTransaction in
                // the same finally, so the statement goes back even when executeUpdateDelete
                // throws, and a failed delete is rolled back.
                SupportSQLiteStatement statement = FaceInfoDao_Impl.this.deleteAllStatement.acquire();
                FaceInfoDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FaceInfoDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    FaceInfoDao_Impl.this.database.endTransaction();
                    FaceInfoDao_Impl.this.deleteAllStatement.release(statement);
                }
                int step = flowB + 117;
                flowA = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                int step = flowB + 75;
                flowA = step % 128;
                if (step % 2 != 0) {
                    Void result = deleteAll();
                    int crash = 59 / 0;
                    return result;
                }
                return deleteAll();
            }
        });
        int step = seqC + 99;
        seqD = step % 128;
        if (step % 2 != 0) {
            int crash = 64 / 0;
        }
        return completable;
    }

    @Override
    public final Maybe<String> getCustomerUUID(String uuid) {
        seqC = (seqD + 93) % 128;
        TextUtils.lastIndexOf("", '0', 0, 0);
        int[] encoded = {};
        int length = 63 - Color.alpha(0);
        Object[] result = new Object[1];
        decryptToString(encoded, length, result);
        // acquire takes the SQL and an argument count of 1. The pooled query stays with the
        // callable, so every subscription reruns the same bound query until finalize releases it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
        if (uuid == null) {
            query.bindNull(1);
            seqD = (seqC + 95) % 128;
        } else {
            query.bindString(1, uuid);
        }
        return Maybe.fromCallable(new Callable() {
            private static int flowA;
            private static int flowB = 1;

            private String readCustomerUUID() throws Exception {
                try {
                    flowB = (flowA + 77) % 128;
                    RoomDatabase db = FaceInfoDao_Impl.this.database;
                    RoomSQLiteQuery statement = query;
                    String customerUUID = null;
                    // DBUtil.query is given maybeCopy false and no cancellation signal. Every exit
                    // path below closes the cursor it returns.
                    Cursor cursor = DBUtil.query(db, statement, false, null);
                    read: {
                        Throwable error;
                        try {
                            // With no row, customerUUID stays null and the Maybe completes without
                            // a value.
                            if (!cursor.moveToFirst()) {
                                break read;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            cursor.close();
                            throw error;
                        }
                        int step = flowB + 123;
                        flowA = step % 128;
                        int parity = step % 2;
                        try {
                            if (parity != 0 ? !cursor.isNull(0) : !cursor.isNull(0)) {
                                customerUUID = cursor.getString(0);
                            }
                            break read;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                        cursor.close();
                        throw error;
                    }
                    // Normal exit: the cursor is closed before the value, possibly null, is
                    // returned.
                    cursor.close();
                    return customerUUID;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public Object call() throws Exception {
                int step = flowB + 121;
                flowA = step % 128;
                if (step % 2 != 0) {
                    String value = readCustomerUUID();
                    int crash = 65 / 0;
                    return value;
                }
                return readCustomerUUID();
            }

            // Returns the pooled query to Room when the callable is garbage-collected. Until then,
            // the query stays bound to this callable.
            @Override
            public void finalize() {
                flowA = (flowB + 91) % 128;
                query.release();
                int step = flowA + 115;
                flowB = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }

            // Lets a checked Throwable leave a method without declaring it. The RuntimeException
            // return type exists only so callers can write throw sneakyThrow(e).
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @Override
    public final Maybe<List<FaceInfo>> getFaceInfos() {
        Gravity.getAbsoluteGravity(0, 0);
        int[] encoded = {};
        int length = TextUtils.getOffsetAfter("", 0) + 29;
        Object[] result = new Object[1];
        decryptToString(encoded, length, result);
        // The argument count is 0 because nothing is bound. The query is released only by the
        // callable's finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 0);
        Maybe faceInfos = Maybe.fromCallable(new Callable() {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int seqA;
            private static int seqB;
            private static int flowA;
            private static int flowB;
            // Used twice: XOR'd with 0x8e22084c0e7873e5L to seed CharBuffer.prepare, and raw in
            // every per-character reflective call.
            private static long charKey;

            static {
                initKeyData();
                seqA = 0;
                seqB = 1;
                flowA = 0;
                flowB = 1;
                charKey = -2334392220401027965L;
            }

            // Builds a reflective member name from the key bytes.
            private static String decodeString(short base, int start, int size) {
                int position = 3 - start * 2;
                int current = 116 - base * 2;
                byte[] source = keyBytes;
                int length = 1 - size * 2;
                byte[] result = new byte[length];
                int index;
                if (source == null) {
                    current = length + position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    int next = index + 1;
                    result[index] = (byte) current;
                    if (next == length) {
                        return new String(result, 0);
                    }
                    current += source[position];
                    index = next;
                }
            }

            // Decodes an obfuscated string character by character.
            private static void decryptToString(String text, int seed, Object[] out) {
                Object source = text;
                if (text != null) {
                    int step = seqA + 9;
                    seqB = step % 128;
                    if (step % 2 == 0) {
                        text.toCharArray();
                        throw null;
                    }
                    source = text.toCharArray();
                }
                char[] chars = (char[]) source;
                CharBuffer buffer = new CharBuffer();
                char[] decoded = CharBuffer.prepare(charKey ^ 0x8e22084c0e7873e5L, chars, seed);
                buffer.index = 4;
                while (true) {
                    int index = buffer.index;
                    if (index >= decoded.length) {
                        break;
                    }
                    int offset = buffer.offset = index - 4;
                    long mixed = decoded[index] ^ decoded[index % 4];
                    long position = offset;
                    long key = charKey;
                    Throwable error;
                    failed: {
                        Map methodCache;
                        char decodedChar;
                        try {
                            Object[] charArgs = new Object[3];
                            charArgs[2] = key;
                            charArgs[1] = position;
                            charArgs[0] = mixed;
                            methodCache = CommonConfigBuilder.methodCache;
                            Object charMethod = methodCache.get(-1815179041);
                            if (charMethod == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass(79
                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) (48234 - KeyEvent.getDeadChar(0, 0)),
                                        445 - (android.os.Process.myPid() >> 22));
                                Class[] parameterTypes = new Class[3];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                charMethod = type.getMethod("", parameterTypes);
                                methodCache.put(-1815179041, charMethod);
                            }
                            decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        decoded[index] = decodedChar;
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = buffer;
                            advanceArgs[0] = buffer;
                            Object advanceMethod = methodCache.get(-510646515);
                            if (advanceMethod == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass(87 - Color.argb(0, 0, 0, 0),
                                        (char) Color.argb(0, 0, 0, 0), 955 - TextUtils.getTrimmedLength(""));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                advanceMethod = type.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                                methodCache.put(-510646515, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // seqA is updated only after both reflective calls for the slot have
                        // succeeded.
                        seqA = (seqB + 9) % 128;
                        continue;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw FaceInfoDao_Impl.sneakyThrow(cause);
                    }
                    throw FaceInfoDao_Impl.sneakyThrow(error);
                }
                out[0] = new String(decoded, 4, decoded.length - 4);
            }

            public static void initKeyData() {
                keyBytes = new byte[]{};
                keyOffset = 122;
            }

            // Runs the query, resolves the four column indexes from names rebuilt with
            // decryptToString, and builds one FaceInfo per row in cursor order.
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from
            // the result. That error, like any later read error, closes the cursor before leaving.
            private List<FaceInfo> readAll() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(FaceInfoDao_Impl.this.database, query, false, null);
                    int idColumn;
                    int templateIdColumn;
                    int faceTemplateColumn;
                    int customerUUIDColumn;
                    List<FaceInfo> list;
                    Throwable error;
                    try {
                        int idSeed = ExpandableListView.getPackedPositionGroup(0L);
                        Object[] idName = new Object[1];
                        decryptToString("", idSeed, idName);
                        // The column index is found once per run and reused for every row.
                        idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                        int templateIdSeed = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                        Object[] templateIdName = new Object[1];
                        decryptToString("", templateIdSeed, templateIdName);
                        templateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) templateIdName[0]).intern());
                        int faceTemplateSeed = Drawable.resolveOpacity(0, 0);
                        Object[] faceTemplateName = new Object[1];
                        decryptToString("", faceTemplateSeed, faceTemplateName);
                        faceTemplateColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) faceTemplateName[0]).intern());
                        float minVolume = AudioTrack.getMinVolume();
                        int customerUUIDSeed = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                        Object[] customerUUIDName = new Object[1];
                        decryptToString("", customerUUIDSeed, customerUUIDName);
                        customerUUIDColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) customerUUIDName[0]).intern());
                        // getCount only sets the list's starting capacity, and the list grows if
                        // more rows are read.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable thrown) {
                        error = thrown;
                        cursor.close();
                        throw error;
                    }
                    while (true) {
                        done: {
                            long faceInfoId;
                            String templateId;
                            templateRead: {
                                try {
                                    // moveToNext returning false ends the loop normally, which
                                    // closes the cursor and returns the list.
                                    if (!cursor.moveToNext()) {
                                        break done;
                                    }
                                    faceInfoId = cursor.getLong(idColumn);
                                    // Each nullable string column is read only when isNull is
                                    // false and stays null otherwise. The id is read with getLong
                                    // without a null check.
                                    if (!cursor.isNull(templateIdColumn)) {
                                        templateId = cursor.getString(templateIdColumn);
                                        break templateRead;
                                    }
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                int step = flowA + 15;
                                int next = step % 128;
                                flowB = next;
                                if (step % 2 == 0) {
                                    try {
                                        throw null;
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break;
                                    }
                                }
                                next += 45;
                                flowA = next % 128;
                                try {
                                    templateId = null;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            String faceTemplate;
                            faceTemplateRead: {
                                try {
                                    if (!cursor.isNull(faceTemplateColumn)) {
                                        faceTemplate = cursor.getString(faceTemplateColumn);
                                        break faceTemplateRead;
                                    }
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                flowA = (flowB + 121) % 128;
                                faceTemplate = null;
                            }
                            String customerUUID;
                            customerUUIDRead: {
                                try {
                                    if (!cursor.isNull(customerUUIDColumn)) {
                                        customerUUID = cursor.getString(customerUUIDColumn);
                                        break customerUUIDRead;
                                    }
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                int step = flowA + 103;
                                flowB = step % 128;
                                int parity = step % 2;
                                try {
                                    if (parity == 0) {
                                        throw null;
                                    }
                                    customerUUID = null;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            try {
                                // The constructor order is id, template id, face template,
                                // customer UUID, the same order bindFaceInfo uses for placeholders
                                // 1 to 4.
                                list.add(new FaceInfo(faceInfoId, templateId, faceTemplate, customerUUID));
                                continue;
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                        // Normal exit: the cursor is closed before the list is returned.
                        cursor.close();
                        return list;
                    }
                    cursor.close();
                    throw error;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public Object call() throws Exception {
                flowA = (flowB + 71) % 128;
                List<FaceInfo> list = readAll();
                int step = flowA + 23;
                flowB = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return list;
            }

            // Releases the pooled query when the callable is garbage-collected.
            @Override
            public void finalize() {
                flowB = (flowA + 67) % 128;
                query.release();
                int step = flowA + 65;
                flowB = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        seqC = (seqD + 27) % 128;
        return faceInfos;
    }

    @Override
    public final Maybe<List<FaceInfo>> getFaceInfosByCustomerUUID(String uuid) {
        int step = seqC + 31;
        seqD = step % 128;
        RoomSQLiteQuery query;
        if (step % 2 != 0) {
            View.getDefaultSize(1, 0);
            int[] encoded = {};
            int length = (ViewConfiguration.getJumpTapTimeout() << 43) * 104;
            Object[] result = new Object[1];
            decryptToString(encoded, length, result);
            query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 0);
            if (uuid != null) {
                query.bindString(1, uuid);
                seqD = (seqC + 5) % 128;
            } else {
                query.bindNull(1);
            }
        } else {
            View.getDefaultSize(0, 0);
            int[] encoded = {};
            // acquire with an argument count of 1 matches the single bind at index 1, where a null
            // UUID is bound as NULL.
            int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 53;
            Object[] result = new Object[1];
            decryptToString(encoded, length, result);
            query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
            if (uuid != null) {
                query.bindString(1, uuid);
                seqD = (seqC + 5) % 128;
            } else {
                query.bindNull(1);
            }
        }
        // A single-assignment local, so the anonymous callable can capture it.
        RoomSQLiteQuery boundQuery = query;
        return Maybe.fromCallable(new Callable() {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static short[] keyShorts;
            private static int seqA;
            private static int seqB;
            private static int flowA;
            private static int flowB;
            private static int indexKey;
            private static int lengthKey;
            private static int charKey;
            private static byte[] keyData;

            static {
                initKeyData();
                seqA = 0;
                seqB = 1;
                flowA = 0;
                flowB = 1;
                indexKey = -121783430;
                lengthKey = -524716018;
                charKey = -1628007571;
                keyData = new byte[]{};
            }

            // Builds a reflective member name from the key bytes.
            private static String decodeString(short base, byte start, int size) {
                int last = size * 4;
                byte[] source = keyBytes;
                int position = start + 4;
                int current = 122 - base;
                byte[] result = new byte[last + 1];
                int index = -1;
                if (source == null) {
                    current = last + current;
                }
                while (true) {
                    index++;
                    position++;
                    result[index] = (byte) current;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    current += source[position];
                }
            }

            // Maps rows the same way as getFaceInfos, but rebuilds column names with the
            // six-argument decryptToString. Each name call passes its own seeds, shift and offset.
            private List<FaceInfo> readAll() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(FaceInfoDao_Impl.this.database, boundQuery, false, null);
                    int idColumn;
                    int templateIdColumn;
                    int faceTemplateColumn;
                    int customerUUIDColumn;
                    List<FaceInfo> list;
                    Throwable error;
                    try {
                        int idCharSeed = Color.green(0) - 2119166622;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        byte idMask = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                - 1);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        short idShift = (short) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)
                                + 85);
                        int idLengthSeed = TextUtils.lastIndexOf("", '0') - 90;
                        int idOffset = -402965267 - View.MeasureSpec.getMode(0);
                        Object[] idName = new Object[1];
                        decryptToString(idCharSeed, idMask, idShift, idLengthSeed, idOffset, idName);
                        // A missing column makes getColumnIndexOrThrow throw, and the catch below
                        // closes the cursor before rethrowing.
                        idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                        int templateIdCharSeed = -2119166608 - View.getDefaultSize(0, 0);
                        byte templateIdMask = (byte) (TextUtils.indexOf("", '0', 0) + 1);
                        short templateIdShift = (short) (114 - TextUtils.lastIndexOf("", '0', 0, 0));
                        int templateIdLengthSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 92;
                        int templateIdOffset = -402965256 - ExpandableListView.getPackedPositionType(0L);
                        Object[] templateIdName = new Object[1];
                        decryptToString(templateIdCharSeed, templateIdMask, templateIdShift, templateIdLengthSeed,
                                templateIdOffset, templateIdName);
                        templateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) templateIdName[0]).intern());
                        int faceTemplateCharSeed = -2119166622 - TextUtils.getTrimmedLength("");
                        byte faceTemplateMask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        short faceTemplateShift = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 86);
                        int faceTemplateLengthSeed = -90 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int faceTemplateOffset = TextUtils.lastIndexOf("", '0') - 402965245;
                        Object[] faceTemplateName = new Object[1];
                        decryptToString(faceTemplateCharSeed, faceTemplateMask, faceTemplateShift,
                                faceTemplateLengthSeed, faceTemplateOffset, faceTemplateName);
                        faceTemplateColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) faceTemplateName[0]).intern());
                        int customerUUIDCharSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 2119166625;
                        byte customerUUIDMask = (byte) TextUtils.getOffsetBefore("", 0);
                        short customerUUIDShift = (short) (Color.rgb(0, 0, 0) + 16777204);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int customerUUIDLengthSeed = -89 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                        int customerUUIDOffset = View.getDefaultSize(0, 0) - 402965234;
                        Object[] customerUUIDName = new Object[1];
                        decryptToString(customerUUIDCharSeed, customerUUIDMask, customerUUIDShift,
                                customerUUIDLengthSeed, customerUUIDOffset, customerUUIDName);
                        customerUUIDColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) customerUUIDName[0]).intern());
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable thrown) {
                        error = thrown;
                        cursor.close();
                        throw error;
                    }
                    // The first update sets flowB from flowA, which starts at 0, giving 109.
                    flowB = (flowA + 109) % 128;
                    while (true) {
                        done: {
                            long faceInfoId;
                            String templateId;
                            String faceTemplate;
                            String customerUUID;
                            customerUUIDRead: {
                                try {
                                    if (!cursor.moveToNext()) {
                                        break done;
                                    }
                                    faceInfoId = cursor.getLong(idColumn);
                                    // Nullable columns map to null, and all four values are read
                                    // before the FaceInfo is built.
                                    templateId = cursor.isNull(templateIdColumn) ? null
                                            : cursor.getString(templateIdColumn);
                                    faceTemplate = cursor.isNull(faceTemplateColumn) ? null
                                            : cursor.getString(faceTemplateColumn);
                                    if (cursor.isNull(customerUUIDColumn)) {
                                        customerUUID = null;
                                        break customerUUIDRead;
                                    }
                                    customerUUID = cursor.getString(customerUUIDColumn);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                flowA = (flowB + 45) % 128;
                            }
                            try {
                                list.add(new FaceInfo(faceInfoId, templateId, faceTemplate, customerUUID));
                                continue;
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                        cursor.close();
                        return list;
                    }
                    cursor.close();
                    throw error;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Decodes an obfuscated string from the key tables.
            private static void decryptToString(int charSeed, byte mask, short shift, int lengthSeed, int offset,
                    Object[] out) {
                StringState state = new StringState();
                StringBuilder builder = new StringBuilder();
                int lengthKeyValue = lengthKey;
                Throwable error;
                failed: {
                    int index;
                    Object[] lengthArgs;
                    Map methodCache;
                    Object lengthMethod;
                    try {
                        lengthArgs = new Object[2];
                        Integer boxedLengthKey = lengthKeyValue;
                        index = 1;
                        lengthArgs[1] = boxedLengthKey;
                        lengthArgs[0] = lengthSeed;
                        methodCache = CommonConfigBuilder.methodCache;
                        lengthMethod = methodCache.get(-1293342587);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    Class<Integer> intType = int.class;
                    int length;
                    try {
                        if (lengthMethod == null) {
                            int classSeed = 39 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class type = (Class) CommonConfigBuilder.loadClass(classSeed,
                                    (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 17519),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1993);
                            byte minusOne = (byte) -1;
                            // decodeString with base 55, start -1 and size 0 gives a one-byte
                            // name. The resolved method takes two int parameters.
                            lengthMethod = type.getMethod(decodeString((byte) 55, minusOne, (byte) (minusOne + 1)), intType, intType);
                            methodCache.put(-1293342587, lengthMethod);
                        }
                        length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int fromKeyData;
                    if (length == -1) {
                        fromKeyData = 1;
                    } else {
                        fromKeyData = 0;
                    }
                    if (fromKeyData != 0) {
                        byte[] data = keyData;
                        if (data != null) {
                            int step = seqA + 75;
                            seqB = step % 128;
                            int dataLength;
                            byte[] decoded;
                            if (step % 2 == 0) {
                                dataLength = data.length;
                                decoded = new byte[dataLength];
                            } else {
                                dataLength = data.length;
                                decoded = new byte[dataLength];
                                index = 0;
                            }
                            while (index < dataLength) {
                                int loopStep = seqB + 91;
                                seqA = loopStep % 128;
                                if (loopStep % 2 != 0) {
                                    byte value = data[index];
                                    byte decodedByte;
                                    try {
                                        Object[] byteArgs = {(int) value};
                                        Map byteCache = CommonConfigBuilder.methodCache;
                                        Object byteMethod = byteCache.get(-987807742);
                                        if (byteMethod == null) {
                                            int classSeed = Drawable.resolveOpacity(0, 0) + 79;
                                            char classKey = (char) (TextUtils.indexOf("", "", 0, 0) + 11005);
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            Class type = (Class) CommonConfigBuilder.loadClass(classSeed, classKey,
                                                    1580 - (threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1));
                                            byte zero = (byte) 0;
                                            byte minusOne = (byte) (zero - 1);
                                            byteMethod = type.getMethod(decodeString(zero, minusOne, (byte) (minusOne + 1)), intType);
                                            byteCache.put(-987807742, byteMethod);
                                        }
                                        decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break failed;
                                    }
                                    decoded[index] = decodedByte;
                                    continue;
                                }
                                byte value = data[index];
                                byte decodedByte;
                                try {
                                    Object[] byteArgs = {(int) value};
                                    Map byteCache = CommonConfigBuilder.methodCache;
                                    Object byteMethod = byteCache.get(-987807742);
                                    if (byteMethod == null) {
                                        Class type = (Class) CommonConfigBuilder.loadClass(ExpandableListView.getPackedPositionType(0L)
                                                + 79, (char) (Color.rgb(0, 0, 0) + 16788221),
                                                1579 - (ViewConfiguration.getEdgeSlop() >> 16));
                                        byte zero = (byte) 0;
                                        byte minusOne = (byte) (zero - 1);
                                        byteMethod = type.getMethod(decodeString(zero, minusOne, (byte) (minusOne + 1)), intType);
                                        byteCache.put(-987807742, byteMethod);
                                    }
                                    decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                decoded[index] = decodedByte;
                                index++;
                            }
                            data = decoded;
                        }
                        if (data != null) {
                            seqB = (seqA + 33) % 128;
                            byte[] source = keyData;
                            int indexKeyValue = indexKey;
                            int position;
                            try {
                                Object[] positionArgs = new Object[2];
                                positionArgs[1] = indexKeyValue;
                                positionArgs[0] = offset;
                                Map positionCache = CommonConfigBuilder.methodCache;
                                Object positionMethod = positionCache.get(-1293342587);
                                if (positionMethod == null) {
                                    int classSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 39;
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) CommonConfigBuilder.loadClass(classSeed,
                                            (char) (17520
                                            - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 1993);
                                    byte minusOne = (byte) -1;
                                    positionMethod = type.getMethod(decodeString((byte) 55, minusOne, (byte) (minusOne + 1)), intType, intType);
                                    positionCache.put(-1293342587, positionMethod);
                                }
                                position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            length = (byte) ((byte) (int) (source[position] ^ 0x8c09094e0b97869L)
                                    + (int) (lengthKey ^ 0x8c09094e0b97869L));
                        } else {
                            length = (short) ((short) (int) (keyShorts[offset
                                    + (int) (indexKey ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                                    + (int) (lengthKey ^ 0x8c09094e0b97869L));
                        }
                    }
                    if (length > 0) {
                        // Example: with offset plus masked indexKey equal to 20, length 3 and the
                        // keyData route, the index starts at 22 and the loop reads entries 22 and
                        // 21.
                        state.index = offset + length - 2 + (int) (indexKey ^ 0x8c09094e0b97869L) + fromKeyData;
                        int charKeyValue = charKey;
                        Object first;
                        try {
                            Object[] firstArgs = new Object[4];
                            firstArgs[3] = builder;
                            firstArgs[2] = charKeyValue;
                            firstArgs[1] = charSeed;
                            firstArgs[0] = state;
                            Map firstCache = CommonConfigBuilder.methodCache;
                            Object firstMethod = firstCache.get(1823500468);
                            if (firstMethod == null) {
                                int classSeed = Color.rgb(0, 0, 0) + 16777248;
                                char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) CommonConfigBuilder.loadClass(classSeed, classKey,
                                        2157 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                byte minusOne = (byte) -1;
                                firstMethod = type.getMethod(decodeString((byte) 51, minusOne, (byte) (minusOne + 1)), Object.class, intType, intType, Object.class);
                                firstCache.put(1823500468, firstMethod);
                            }
                            first = ((Method) firstMethod).invoke(null, firstArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        ((StringBuilder) first).append(state.current);
                        state.previous = state.current;
                        // This XOR'd copy only feeds the data != null test below. The character
                        // loop rereads keyData and applies the XOR itself.
                        byte[] data = keyData;
                        if (data != null) {
                            int dataLength = data.length;
                            byte[] decoded = new byte[dataLength];
                            for (int dataIndex = 0; dataIndex < dataLength; dataIndex++) {
                                decoded[dataIndex] = (byte) (int) (data[dataIndex] ^ 0x8c09094e0b97869L);
                            }
                            data = decoded;
                        }
                        int counter;
                        int useData;
                        if (data != null) {
                            int step = seqB + 51;
                            seqA = step % 128;
                            if (step % 2 == 0) {
                                counter = 1;
                                useData = 1;
                            } else {
                                counter = 1;
                                useData = 0;
                            }
                        } else {
                            counter = 1;
                            useData = 0;
                        }
                        while (true) {
                            state.count = counter;
                            if (state.count >= length) {
                                break;
                            }
                            if (useData != 0) {
                                byte value = (byte) (int) (keyData[state.index--] ^ 0x8c09094e0b97869L);
                                state.current = (char) (state.previous
                                        + ((byte) (value + shift) ^ mask));
                            } else {
                                short value = (short) (int) (keyShorts[state.index--] ^ 0x8c09094e0b97869L);
                                state.current = (char) (state.previous
                                        + ((short) (value + shift) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            counter = state.count + 1;
                        }
                    }
                    out[0] = builder.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw FaceInfoDao_Impl.sneakyThrow(cause);
                }
                throw FaceInfoDao_Impl.sneakyThrow(error);
            }

            public static void initKeyData() {
                keyBytes = new byte[]{};
                keyOffset = 168;
            }

            @Override
            public Object call() throws Exception {
                flowA = (flowB + 93) % 128;
                List<FaceInfo> list = readAll();
                flowB = (flowA + 83) % 128;
                return list;
            }

            // Releases the bound query when the callable is garbage-collected.
            @Override
            public void finalize() {
                flowB = (flowA + 83) % 128;
                boundQuery.release();
                flowA = (flowB + 55) % 128;
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @Override
    public final Completable removeFaceInfo(String uuid) {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int flowA;
            private static int flowB = 1;

            private Void remove() throws Exception {
                flowB = (flowA + 123) % 128;
                SupportSQLiteStatement statement = FaceInfoDao_Impl.this.removeStatement.acquire();
                String value = uuid;
                if (value == null) {
                    flowB = (flowA + 81) % 128;
                    statement.bindNull(1);
                    flowA = (flowB + 17) % 128;
                } else {
                    statement.bindString(1, value);
                }
                FaceInfoDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FaceInfoDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    FaceInfoDao_Impl.this.database.endTransaction();
                    // endTransaction rolls back unless setTransactionSuccessful was reached. The
                    // statement is released afterwards in the same finally, so it returns to Room
                    // on both paths.
                    FaceInfoDao_Impl.this.removeStatement.release(statement);
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                int step = flowA + 93;
                flowB = step % 128;
                if (step % 2 == 0) {
                    remove();
                    throw null;
                }
                Void result = remove();
                int next = flowA + 17;
                flowB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return result;
            }
        });
        seqC = (seqD + 21) % 128;
        return completable;
    }

    @Override
    public final Completable setFaceInfos(List<FaceInfo> faceInfos) {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int flowA;
            private static int flowB = 1;

            private Void insertAll() throws Exception {
                try {
                    int step = flowA + 109;
                    flowB = step % 128;
                    Throwable error;
                    if (step % 2 != 0) {
                        FaceInfoDao_Impl.this.database.beginTransaction();
                        try {
                            FaceInfoDao_Impl.this.insertionAdapter.insert(faceInfos);
                            FaceInfoDao_Impl.this.database.setTransactionSuccessful();
                        } catch (Throwable thrown) {
                            error = thrown;
                            FaceInfoDao_Impl.this.database.endTransaction();
                            throw error;
                        }
                        FaceInfoDao_Impl.this.database.endTransaction();
                        return null;
                    }
                    FaceInfoDao_Impl.this.database.beginTransaction();
                    try {
                        FaceInfoDao_Impl.this.insertionAdapter.insert(faceInfos);
                        FaceInfoDao_Impl.this.database.setTransactionSuccessful();
                    } catch (Throwable thrown) {
                        error = thrown;
                        FaceInfoDao_Impl.this.database.endTransaction();
                        throw error;
                    }
                    FaceInfoDao_Impl.this.database.endTransaction();
                    throw null;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public Object call() throws Exception {
                int step = flowA + 91;
                flowB = step % 128;
                if (step % 2 == 0) {
                    insertAll();
                    throw null;
                }
                return insertAll();
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        seqD = (seqC + 51) % 128;
        return completable;
    }

    /**
     * Throws any Throwable without a checked-exception declaration, because T is inferred as a
     * RuntimeException at call sites. It never returns, and the return type only lets callers
     * write throw sneakyThrow(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
