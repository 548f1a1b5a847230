/*
 * Stores ID scan result entities through Room and deletes all of them, handing both jobs to RxJava
 * as deferred work. The constructor builds two helpers on the given database: an insertion adapter
 * whose bind step copies entity fields into statement parameters, and a shared delete statement.
 * Each helper builds its SQL text at runtime with local character routines that look up helper
 * methods by reflection and cache them in ClassResolver.methodCache. insertIdScanResult and
 * deleteAll only wrap work in callables, so nothing touches the database until a subscriber runs
 * them, and each run opens and ends its own transaction.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity;
import com.telrofen.welcome_sdk.DecryptContext;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.Completable;

/**
 * Room-style DAO for ID scan results; all state apart from the static counters is fixed in the
 * constructor, so one instance can serve many calls against the same database.
 */
public final class IdScanResultDao_Impl implements IdScanResultDao {
    /**
     * Static counters shared by every instance; getClasses, insertIdScanResult and deleteAll
     * rewrite them modulo 128, which keeps each in the range 0 to 127.
     */
    private static int flag = 1;
    private static int flagIndex = 0;
    /**
     * Database that every statement is compiled against and every transaction runs on; both
     * helpers below receive this same instance.
     */
    final RoomDatabase database;

    /**
     * Compiles the insert statement from its createQuery text and fills it for each entity through
     * bind; used only inside insertIdScanResult's transaction.
     */
    final EntityInsertionAdapter<IdScanResultEntity> insertionAdapter;

    /**
     * One compiled delete statement reused between acquire and release; deleteAll must release
     * whatever it acquires so the next call can reuse it.
     */
    final SharedSQLiteStatement deleteStatement;

    /**
     * Builds both helpers against the given database; neither compiles its SQL here, since Room
     * compiles a statement only when it is first acquired.
     */
    public IdScanResultDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<IdScanResultEntity>(database) {
            // Counters that createQuery, decodeChars, bind and bindEntity advance modulo 128;
            // their parity picks branches in those methods.
            private static int stateA;
            private static int stateB;
            private static int flagA;
            private static int flagB;
            // Mask values folded into every output char of decodeChars, each first XORed with the
            // same 64-bit constant.
            private static long keyLong;
            private static int keyInt;
            private static char keyChar;
            // Byte table read by decryptString; initKeys must set it before any decryptString
            // call.
            private static byte[] keyBytes;
            private static int keyOffset;

            static {
                // Runs before the counters and masks are set, so keyBytes is in place before any
                // method of this adapter can be called.
                initKeys();
                stateA = 0;
                stateB = 1;
                flagA = 0;
                flagB = 1;
                keyLong = -6347918340708178871L;
                keyInt = -555293623;
                keyChar = '\u7bc8';
            }

            // Resets keyBytes and keyOffset; the static initializer calls it once when the class
            // loads.
            public static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 65;
            }

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                flagB = (flagA + 113) % 128;
                Object[] result = new Object[1];
                // decodeChars returns void and hands its string back through result[0]; the char
                // seed adds 3952 to the scroll bar fade duration shifted right by 16.
                decodeChars("", -1828648016 - Drawable.resolveOpacity(0, 0), (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3952), "", "", result);
                String intern = ((String) result[0]).intern();
                int i3 = flagA + 1;
                flagB = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                return intern;
            }

            // Builds a byte array of length 1 - 3*i whose first byte is b2 + 112, and subtracts
            // successive keyBytes entries from it starting after index 3 - 3*b. With b and i both
            // zero the length is one, so only the seed byte is written and keyBytes is never
            // indexed. new String(bytes, 0) uses a zero high byte, so each byte becomes a char
            // from 0 to 255.
            private static String decryptString(byte b, int i, byte b2) {
                int i2 = 3 - (b * 3);
                byte[] bArr = keyBytes;
                int i3 = 1 - (i * 3);
                int i4 = b2 + 112;
                byte[] bArr2 = new byte[i3];
                int i5 = 0;
                // When keyBytes is null the seed becomes the length minus itself; otherwise it
                // stays b2 + 112.
                if (bArr == null) {
                    i4 = (-i4) + i3;
                } else {
                    i5 = 0;
                }
                while (true) {
                    i2++;
                    int i6 = i5 + 1;
                    bArr2[i5] = (byte) i4;
                    if (i6 == i3) {
                        return new String(bArr2, 0);
                    }
                    i4 = (-bArr[i2]) + i4;
                    i5 = i6;
                }
            }

            // Decodes str3 one char at a time. str2 supplies a working key of at least four chars,
            // and str supplies a table of at least three chars; both are copied so the inputs stay
            // unchanged. For each position, two reflected methods read two indices from a
            // DecryptState, a step method updates that state from a key char and a table char, and
            // a fourth method yields a new table char. The output char is the state's current char
            // XORed with the input char and the folded masks. If str2, str or str3 is null, or
            // either copied array is shorter than its fixed index, the method fails before the
            // loop starts.
            private static void decodeChars(String str, int i, char c, String str2, String str3, Object[] objArr) {
                char[] charArray;
                if (str3 != null) {
                    stateA = (stateB + 33) % 128;
                    charArray = str3.toCharArray();
                    stateB = (stateA + 113) % 128;
                } else {
                    charArray = null;
                }
                char[] charArray2 = str2 != null ? str2.toCharArray() : null;
                char[] charArray3;
                if (str != null) {
                    int i1 = stateB + 41;
                    stateA = i1 % 128;
                    if (i1 % 2 != 0) {
                        str.toCharArray();
                        throw null;
                    }
                    charArray3 = str.toCharArray();
                } else {
                    charArray3 = null;
                }
                DecryptState decryptState = new DecryptState();
                char[] cArr = new char[charArray2.length];
                char[] cArr2 = new char[charArray3.length];
                System.arraycopy(charArray2, 0, cArr, 0, charArray2.length);
                System.arraycopy(charArray3, 0, cArr2, 0, charArray3.length);
                // The c and i arguments change the copies only, the first key char and the third
                // table char, so the same strings decode differently under different seeds.
                cArr[0] = (char) (cArr[0] ^ c);
                cArr2[2] = (char) (cArr2[2] + (char) i);
                char[] cArr3 = new char[charArray.length];
                decryptState.index = 0;
                while (decryptState.index < charArray.length) {
                    stateB = (stateA + 91) % 128;
                    int intValue2;
                    char charValue;
                    try {
                        // Each reflected method is resolved once and kept in the shared cache
                        // under a fixed integer key, so later calls from any decoder skip
                        // ClassResolver.resolve; the keys must not clash with other users of the
                        // map.
                        Map methodCache = ClassResolver.methodCache;
                        Object indexMethod = methodCache.get(-741942535);
                        if (indexMethod == null) {
                            Class resolved = (Class) ClassResolver.resolve(KeyEvent.keyCodeFromString("") + 45,
                                    (char) (-16772338 - Color.rgb(0, 0, 0)),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 3304);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            indexMethod = resolved.getMethod(decryptString(b, b1, (byte) (b1 + 1)), Object.class);
                            methodCache.put(-741942535, indexMethod);
                        }
                        // The first index read from the state picks the table char used by both
                        // the step call and the char call below.
                        int intValue = (Integer) ((Method) indexMethod).invoke(null, new Object[]{decryptState});
                        Object secondIndexMethod = methodCache.get(-926250207);
                        if (secondIndexMethod == null) {
                            int i1 = 79 - (android.os.Process.myTid() >> 22);
                            char c1 = (char) (Color.blue(0) + 12796);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class resolved = (Class) ClassResolver.resolve(i1, c1,
                                    877 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            secondIndexMethod = resolved.getMethod(decryptString(b, b1, (byte) b1), Object.class);
                            methodCache.put(-926250207, secondIndexMethod);
                        }
                        intValue2 = (Integer) ((Method) secondIndexMethod).invoke(null, new Object[]{decryptState});
                        // Key char times 32718; for example, a key char of 2 gives 65436, which is
                        // passed together with the chosen table char.
                        int product = cArr[decryptState.index % 4] * 32718;
                        char modulus = cArr2[intValue];
                        Object stepMethod = methodCache.get(-1287371856);
                        if (stepMethod == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            stepMethod = ((Class) ClassResolver.resolve((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 76,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    TextUtils.indexOf("", '0', 0) + 3800)).getMethod("", Object.class, int.class, int.class);
                            methodCache.put(-1287371856, stepMethod);
                        }
                        ((Method) stepMethod).invoke(null, new Object[]{decryptState, product, (int) modulus});
                        // The second index from the state picks the key char for the char method
                        // and later the table and key slots that get overwritten.
                        int product2 = cArr[intValue2] * 32718;
                        char modulus2 = cArr2[intValue];
                        Object charMethod = methodCache.get(-1881309358);
                        if (charMethod == null) {
                            Class resolved = (Class) ClassResolver.resolve(View.combineMeasuredStates(0, 0) + 37,
                                    (char) ExpandableListView.getPackedPositionType(0L),
                                    TextUtils.indexOf("", '0', 0) + 3469);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            charMethod = resolved.getMethod(decryptString(b, b1, (byte) (b1 + 5)), int.class, int.class);
                            methodCache.put(-1881309358, charMethod);
                        }
                        charValue = (Character) ((Method) charMethod).invoke(null, new Object[]{product2, (int) modulus2});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e);
                    }
                    // Writing the new table char and the state's current char back makes each
                    // later position depend on every earlier one, so these writes must come before
                    // the next iteration.
                    cArr2[intValue2] = charValue;
                    char current = cArr[intValue2] = decryptState.current;
                    int index = decryptState.index;
                    // The three folded masks are constants, so for a fixed key the output char
                    // differs from current XOR input char by the same value at every position.
                    cArr3[index] = (char) (int) (current ^ charArray[index]
                            ^ (keyLong ^ 0xa7e7a9e6dee6e449L) ^ (int) (keyInt ^ 0xa7e7a9e6dee6e449L)
                            ^ (char) (int) (keyChar ^ 0xa7e7a9e6dee6e449L));
                    // The output slot uses the index read before this increment; the loop ends
                    // once the index reaches the length of str3.
                    decryptState.index = index + 1;
                }
                objArr[0] = new String(cArr3);
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, IdScanResultEntity idScanResultEntity) {
                flagA = (flagB + 121) % 128;
                bindEntity(supportSQLiteStatement, idScanResultEntity);
                flagB = (flagA + 41) % 128;
            }

            // SQLite parameters are numbered from 1. The id and creation time bind as longs, then
            // the document type, a boolean read through getField, the active flag, two threshold
            // strings, the attempt count and four more strings. Every nullable string binds SQL
            // NULL instead of a string when absent.
            private static void bindEntity(SupportSQLiteStatement supportSQLiteStatement, IdScanResultEntity idScanResultEntity) {
                int i = flagA + 121;
                flagB = i % 128;
                int i2 = 0;
                if (i % 2 == 0) {
                    supportSQLiteStatement.bindLong(0, idScanResultEntity.getId());
                    supportSQLiteStatement.bindLong(5, idScanResultEntity.getCreatedAt());
                    if (idScanResultEntity.getDocumentType() != null) {
                        supportSQLiteStatement.bindString(3, idScanResultEntity.getDocumentType());
                    } else {
                        supportSQLiteStatement.bindNull(3);
                    }
                } else {
                    supportSQLiteStatement.bindLong(1, idScanResultEntity.getId());
                    supportSQLiteStatement.bindLong(2, idScanResultEntity.getCreatedAt());
                    if (idScanResultEntity.getDocumentType() != null) {
                        supportSQLiteStatement.bindString(3, idScanResultEntity.getDocumentType());
                    } else {
                        supportSQLiteStatement.bindNull(3);
                    }
                }
                // getField takes the entity, two fixed numbers and the entity's identity hash; its
                // Boolean result is stored as 1 or 0 because SQLite has no boolean type.
                supportSQLiteStatement.bindLong(4, (long) (((Boolean) IdScanResultEntity.getField(new Object[]{idScanResultEntity}, -839571714, 839571716, System.identityHashCode(idScanResultEntity))).booleanValue() ? 1 : 0));
                if (idScanResultEntity.isActive()) {
                    int i3 = flagB + 71;
                    flagA = i3 % 128;
                    if (i3 % 2 == 0) {
                        i2 = 1;
                    }
                }
                supportSQLiteStatement.bindLong(5, i2);
                // A null threshold is bound as SQL NULL, so the column reads back as null rather
                // than as an empty string.
                if (idScanResultEntity.getSpoofThreshold() == null) {
                    supportSQLiteStatement.bindNull(6);
                    flagA = (flagB + 103) % 128;
                } else {
                    supportSQLiteStatement.bindString(6, idScanResultEntity.getSpoofThreshold());
                }
                if (idScanResultEntity.getRecognitionThreshold() == null) {
                    flagB = (flagA + 69) % 128;
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, idScanResultEntity.getRecognitionThreshold());
                }
                // Attempts is bound as a long even when its getter returns a narrower integer
                // type.
                supportSQLiteStatement.bindLong(8, idScanResultEntity.getAttempts());
                // getField is called twice, once for the null test and once for the value, so both
                // calls must return the same string for the bound value to match the test.
                if (((String) IdScanResultEntity.getField(new Object[]{idScanResultEntity}, 1100871276, -1100871275, System.identityHashCode(idScanResultEntity))) == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, (String) IdScanResultEntity.getField(new Object[]{idScanResultEntity}, 1100871276, -1100871275, System.identityHashCode(idScanResultEntity)));
                }
                if (idScanResultEntity.valueOf() == null) {
                    int i4 = flagB + 99;
                    flagA = i4 % 128;
                    if (i4 % 2 != 0) {
                        supportSQLiteStatement.bindNull(1);
                    } else {
                        supportSQLiteStatement.bindNull(10);
                    }
                } else {
                    // valueOf returns a String here, bound at position 10.
                    supportSQLiteStatement.bindString(10, idScanResultEntity.valueOf());
                }
                if (idScanResultEntity.isShowCloseButton() == null) {
                    flagB = (flagA + 49) % 128;
                    supportSQLiteStatement.bindNull(11);
                } else {
                    // isShowCloseButton returns a String here and binds like the other nullable
                    // strings.
                    supportSQLiteStatement.bindString(11, idScanResultEntity.isShowCloseButton());
                }
                // Same pattern as position 9, with a different pair of selector numbers passed to
                // getField.
                if (((String) IdScanResultEntity.getField(new Object[]{idScanResultEntity}, -1681922167, 1681922167, System.identityHashCode(idScanResultEntity))) == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, (String) IdScanResultEntity.getField(new Object[]{idScanResultEntity}, -1681922167, 1681922167, System.identityHashCode(idScanResultEntity)));
                }
            }
        };
        // Shared statement for deleteAll; Room compiles createQuery's text once and hands the same
        // compiled statement back on each acquire.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            // keyBytes feeds decryptString, and keyLong enters decode's per-char reduction; the
            // counters pick branches as in the insert adapter.
            private static byte[] keyBytes;
            private static int keyOffset;
            private static int stateA;
            private static int stateB;
            private static int flag;
            private static int mode;
            private static long keyLong;

            static {
                // Sets keyBytes before decryptString can be called, then sets the counters and the
                // key.
                initKeys();
                stateA = 0;
                stateB = 1;
                flag = 0;
                mode = 1;
                keyLong = -8912982010147346527L;
            }

            public static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 64;
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                flag = (mode + 41) % 128;
                ExpandableListView.getPackedPositionGroup(0L);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object[] result = new Object[1];
                decode("", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 39876, result);
                String intern = ((String) result[0]).intern();
                int i2 = mode + 91;
                flag = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return intern;
            }

            // Two passes over str: the first turns each char into a long through a reflected
            // method that also reads the DecryptContext, then reduces it by modulo or XOR with a
            // key-derived value, depending on a counter's parity; the second narrows each long to
            // a char. The result goes into objArr[0]. A null str fails at the first array
            // allocation.
            private static void decode(String str, int i, Object[] objArr) {
                char[] charArray;
                if (str != null) {
                    stateB = (stateA + 43) % 128;
                    charArray = str.toCharArray();
                    stateB = (stateA + 55) % 128;
                } else {
                    charArray = null;
                }
                DecryptContext decryptContext = new DecryptContext();
                // The offset seeds the context, so the same input decodes differently under
                // different offsets.
                decryptContext.offset = i;
                long[] jArr = new long[charArray.length];
                decryptContext.index = 0;
                try {
                    // Neither loop increments the index itself; each relies on the reflected
                    // advance method moving decryptContext.index forward, or it would never end.
                    while (decryptContext.index < charArray.length) {
                        int index = decryptContext.index;
                        int i1 = stateB + 95;
                        stateA = i1 % 128;
                        char c = charArray[index];
                        Map methodCache = ClassResolver.methodCache;
                        if (i1 % 2 != 0) {
                            Object valueMethod = methodCache.get(-889751658);
                            if (valueMethod == null) {
                                int i3 = 70 - (byte) KeyEvent.getModifierMetaStateMask();
                                float maxVolume = AudioTrack.getMaxVolume();
                                valueMethod = ((Class) ClassResolver.resolve(i3,
                                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        KeyEvent.normalizeMetaState(0))).getMethod("", int.class, Object.class, Object.class);
                                methodCache.put(-889751658, valueMethod);
                            }
                            long longValue = (Long) ((Method) valueMethod).invoke(null, new Object[]{(int) c, decryptContext, decryptContext});
                            // The modulo branch keeps the sign of the long, so a negative value
                            // stays negative before it is narrowed to a char.
                            jArr[index] = longValue % (keyLong - 8729366141699643986L);
                            Object advanceMethod = methodCache.get(-693219838);
                            if (advanceMethod == null) {
                                Class resolved = (Class) ClassResolver.resolve(87
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) Gravity.getAbsoluteGravity(0, 0), 955 - Color.argb(0, 0, 0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                advanceMethod = resolved.getMethod(decryptString(b, b1, (byte) b1), Object.class, Object.class);
                                methodCache.put(-693219838, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, new Object[]{decryptContext, decryptContext});
                        } else {
                            Object valueMethod = methodCache.get(-889751658);
                            if (valueMethod == null) {
                                valueMethod = ((Class) ClassResolver.resolve((ViewConfiguration.getLongPressTimeout()
                                        >> 16) + 71, (char) TextUtils.getOffsetBefore("", 0),
                                        -1 - android.os.Process.getGidForName("")))
                                        .getMethod("", int.class, Object.class, Object.class);
                                methodCache.put(-889751658, valueMethod);
                            }
                            long longValue = (Long) ((Method) valueMethod).invoke(null, new Object[]{(int) c, decryptContext, decryptContext});
                            jArr[index] = longValue ^ (keyLong ^ 0x7924f04176545a52L);
                            Object advanceMethod = methodCache.get(-693219838);
                            if (advanceMethod == null) {
                                Class resolved = (Class) ClassResolver.resolve(87
                                        - (ViewConfiguration.getTouchSlop() >> 8), (char) View.MeasureSpec.getMode(0),
                                        955 - KeyEvent.getDeadChar(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                advanceMethod = resolved.getMethod(decryptString(b, b1, (byte) b1), Object.class, Object.class);
                                methodCache.put(-693219838, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, new Object[]{decryptContext, decryptContext});
                        }
                    }
                    // The second pass resets the index and writes one char per slot of the long
                    // array filled above.
                    char[] cArr = new char[charArray.length];
                    decryptContext.index = 0;
                    while (decryptContext.index < charArray.length) {
                        // Narrowing keeps the low 16 bits, so a long of 0x10041 becomes char
                        // 0x0041.
                        cArr[decryptContext.index] = (char) jArr[decryptContext.index];
                        Map methodCache = ClassResolver.methodCache;
                        Object advanceMethod = methodCache.get(-693219838);
                        if (advanceMethod == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class resolved = (Class) ClassResolver.resolve((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 86,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0')), Color.green(0) + 955);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            advanceMethod = resolved.getMethod(decryptString(b, b1, (byte) b1), Object.class, Object.class);
                            methodCache.put(-693219838, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, new Object[]{decryptContext, decryptContext});
                    }
                    objArr[0] = new String(cArr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }
            }

            // Builds 3*b + 1 bytes. When keyBytes is present, the first byte is 105 - 4*s and each
            // later byte subtracts the next keyBytes entry, starting at index 4 - 4*i. With b zero
            // only one byte is produced and the method returns before indexing keyBytes.
            private static String decryptString(byte b, short s, int i) {
                int i2 = 4 - (i * 4);
                byte[] bArr = keyBytes;
                int i3 = (b * 3) + 1;
                int i4 = 105 - (s * 4);
                byte[] bArr2 = new byte[i3];
                int step;
                int i5;
                if (bArr == null) {
                    step = i3;
                    i4 = i2;
                    i5 = 0;
                } else {
                    bArr2[0] = (byte) i4;
                    i5 = 1;
                    if (i5 == i3) {
                        return new String(bArr2, 0);
                    }
                    step = bArr[i2];
                }
                while (true) {
                    i2++;
                    i4 += -step;
                    bArr2[i5] = (byte) i4;
                    i5++;
                    if (i5 == i3) {
                        return new String(bArr2, 0);
                    }
                    step = bArr[i2];
                }
            }
        };
    }

    /**
     * Returns an empty immutable list; the only other effect is the update of the two static
     * counters.
     */
    public static List<Class<?>> getClasses() {
        List<Class<?>> emptyList = Collections.emptyList();
        int i = flagIndex + 93;
        int i1 = i % 128;
        flag = i1;
        if (i % 2 == 0) {
            int i2 = 42 / 0;
        }
        i1 += 93;
        flagIndex = i1 % 128;
        return emptyList;
    }

    @Override // com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao
    public final Single<Long> insertIdScanResult(final IdScanResultEntity idScanResultEntity) {
        Single<Long> z = Single.fromCallable(new Callable<Long>() {
            private static int stateA;
            private static int stateB;

            static {
                stateA = 0;
                stateB = 1;
            }

            // The insert runs inside its own transaction on the DAO's database and returns the
            // boxed row id.
            private Long insertEntity() throws Exception {
                stateB = (stateA + 87) % 128;
                // setTransactionSuccessful is reached only if the insert returns, so an exception
                // from insert or bind leaves the transaction unmarked and endTransaction rolls it
                // back.
                IdScanResultDao_Impl.this.database.beginTransaction();
                Long valueOf;
                try {
                    valueOf = Long.valueOf(IdScanResultDao_Impl.this.insertionAdapter.insertAndReturnId(idScanResultEntity));
                    IdScanResultDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    // endTransaction runs in finally so the transaction is closed on both success
                    // and failure; the exception, if any, then reaches the Single as an error.
                    IdScanResultDao_Impl.this.database.endTransaction();
                }
                stateB = (stateA + 25) % 128;
                return valueOf;
            }

            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                int i2 = stateA + 19;
                stateB = i2 % 128;
                if (i2 % 2 == 0) {
                    insertEntity();
                    throw null;
                }
                Long insertEntity2 = insertEntity();
                int i3 = stateA + 5;
                stateB = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                return insertEntity2;
            }
        });
        flag = (flagIndex + 19) % 128;
        return z;
    }

    @Override // com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao
    public final Completable deleteAll() {
        Completable y = Completable.fromCallable(new Callable<Void>() {
            private static int stateA;
            private static int stateB;

            static {
                stateA = 1;
                stateB = 0;
            }

            // Acquires the shared statement, runs it in a transaction and releases it; returns
            // null because Completable ignores the callable's value.
            private Void deleteAllRows() throws Exception {
                stateB = (stateA + 101) % 128;
                SupportSQLiteStatement acquire = IdScanResultDao_Impl.this.deleteStatement.acquire();
                IdScanResultDao_Impl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the count of deleted rows, which is dropped
                    // because Completable only signals completion.
                    acquire.executeUpdateDelete();
                    IdScanResultDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    // The transaction is ended before the statement is released, and both happen
                    // in finally so a failed delete still rolls back and frees the statement for
                    // the next call.
                    IdScanResultDao_Impl.this.database.endTransaction();
                    IdScanResultDao_Impl.this.deleteStatement.release(acquire);
                }
                stateB = (stateA + 69) % 128;
                return null;
            }

            @Override // java.util.concurrent.Callable
            public Void call() throws Exception {
                int i2 = stateA + 85;
                stateB = i2 % 128;
                if (i2 % 2 != 0) {
                    deleteAllRows();
                    throw null;
                }
                return deleteAllRows();
            }
        });
        int i2 = flagIndex + 29;
        flag = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 62 / 0;
        }
        return y;
    }

    // Rethrows the given throwable unchanged without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged and with its own
        // type; callers write throw rethrow(e) so the compiler treats that line as ending the
        // method.
        throw (T) throwable;
    }
}
