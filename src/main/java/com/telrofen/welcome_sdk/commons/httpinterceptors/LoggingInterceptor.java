/*
 * Logs each HTTP call that passes through OkHttp: first a request line and the request body, or
 * its length when the body is not text, then, after chain.proceed, a response line with status,
 * duration and size, and finally the response body or its byte count. Fixed text around each
 * logged value is built at run time by decodeChars and decodeString. Both map characters through
 * static methods looked up by reflection and cached in ReflectionHelper.methodCache under integer
 * keys, and decodeBytes produces the method names. The static initializer must fill the tables and
 * keys before the first decode, because CHARSET itself is decoded there. isTextBody samples the
 * start of a buffer to decide between printing a body and logging only its size, while static
 * counters shared by every thread pick between code paths by their parity.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.StringCursor;
import com.telrofen.welcome_sdk.ReflectionHelper;

import logging.LogSink;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs HTTP requests and responses, including text bodies.
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * Delta table read by decodeBytes: each output byte is the previous one plus the next entry,
     * starting from a value derived from the s argument.
     */
    private static byte[] byteTable;
    private static int byteTableSeed;
    /**
     * Source characters for decodeChars; a call with offset i and count n reads charTable[i]
     * through charTable[i + n - 1], so the table must hold at least i + n entries or the read
     * throws ArrayIndexOutOfBoundsException, which escapes unchecked through rethrow.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the second per-character reflective call in
     * decodeChars, together with the first call's result, the index and the c argument.
     */
    private static long charKey;
    /**
     * Mixed into every character by decodeString: in one parity branch it is reduced modulo a
     * constant and then XORed, in the other it is XORed with a second constant first.
     */
    private static long stringKey;
    /**
     * decodeState and decodeStep work as a pair: each update stores (other + k) % 128, which keeps
     * both in 0..127 while they stay non-negative, and the parity of the sum picks between two
     * code paths.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * flowState and flowStep play the same role for intercept, isTextBody and the static
     * initializer; because they are static, every instance and thread reads and writes the same
     * values.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Default charset for request and response bodies, replaced per message when the Content-Type
     * has a charset parameter; it is resolved once while the class loads.
     */
    private static final Charset CHARSET;

    static {
        // The table and keys have to be set before decodeChars runs below, because decoding reads
        // charTable and charKey and method-name lookup reads byteTable.
        initTable();
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        initKeys();
        Color.argb(0, 0, 0, 0);
        // TextUtils.indexOf finds nothing in an empty string and returns -1, so the offset becomes
        // 78.
        int i = 77 - TextUtils.indexOf("", '0', 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The nested comparison yields 1, 0 or -1 by the sign of the time since boot, so
        // subtracting it from 1 gives 0 whenever that time is positive.
        char c = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int i1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5;
        Object[] os = new Object[1];
        // Arguments are the table offset, a character forwarded to each per-character call, and
        // the number of characters to produce; the result comes back in os[0].
        decodeChars(i, c, i1, os);
        // Charset.forName throws for an unknown or malformed name, and that would fail class
        // initialization, so the interceptor class could not be used at all.
        CHARSET = Charset.forName(((String) os[0]).intern());
        // flowState is still 0 here, so i2 is 5 and flowStep becomes 5.
        int i2 = flowState + 5;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Replaces both keys and the character table; calling it after class loading changes what
     * every later decodeChars and decodeString call produces.
     */
    public static void initKeys() {
        stringKey = -2652753034266477849L;
        charTable = new char[]{};
        charKey = -6714856980326018461L;
    }

    // Decodes an encoded string through reflectively resolved helper methods.
    private static void decodeString(String s, int key, Object[] os) {
        try {
            int i = decodeStep;
            decodeState = (i + 75) % 128;
            Object o;
            // For a non-null s, the characters to decode come from s.toCharArray().
            if (s != null) {
                i += 31;
                decodeState = i % 128;
                if (i % 2 != 0) {
                    o = s.toCharArray();
                    int i1 = 33 / 0;
                } else {
                    o = s.toCharArray();
                }
            } else {
                o = s;
            }
            char[] cs = (char[]) o;
            // One cursor, holding the key and the current index, is handed to every reflective
            // call in both passes.
            StringCursor cursor = new StringCursor();
            cursor.key = key;
            // A null s leaves cs null, so reading its length throws NullPointerException, which
            // the outer catch passes on through rethrow.
            int length = cs.length;
            // First pass stores one long per input character, and the second pass narrows each to
            // a char.
            long[] ls = new long[length];
            cursor.index = 0;
            Throwable e;
            // Nothing in this loop increments cursor.index directly; progress depends on the call
            // cached under -1961731473, which receives the cursor twice, so the loop ends only
            // once that index reaches the length.
            while (true) {
                int i1 = cursor.index;
                // After every character has a long, the index is reset to zero for the second
                // pass.
                if (i1 >= cs.length) {
                    char[] cs1 = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int i2 = cursor.index;
                        if (i2 >= cs.length) {
                            // The result goes out through os[0] rather than a return value; each
                            // caller reads it and interns it.
                            os[0] = new String(cs1);
                            return;
                        }
                        // The cast (char)(int) keeps only the low 16 bits of each stored long.
                        cs1[i2] = (char) (int) ls[i2];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = cursor;
                            os1[0] = cursor;
                            // Each method is looked up once per integer key and stored in
                            // ReflectionHelper.methodCache, so later calls reuse the cached
                            // Method.
                            Map map = ReflectionHelper.methodCache;
                            Object o1 = map.get(-1961731473);
                            if (o1 == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                // On a cache miss the class comes from ReflectionHelper.loadClass
                                // with three computed arguments, and decodeBytes supplies the
                                // method name.
                                Class cls = (Class) ReflectionHelper.loadClass((currentThreadTimeMillis
                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1072,
                                        34 - (android.os.Process.myPid() >> 22),
                                        (char) View.combineMeasuredStates(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeBytes(b, b1, (byte) b1, os2);
                                // getMethod finds public methods only; a missing one throws
                                // NoSuchMethodException, and because invoke is called with a null
                                // receiver the method has to be static.
                                o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
                                map.put(-1961731473, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            // Any failure, including an InvocationTargetException wrapping an
                            // error from the invoked method, is kept in e; the loops are then
                            // left, and the code after the outer loop unwraps it.
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                // Both parities of decodeStep + 53 make the same two calls per character and
                // differ only in how stringKey is mixed into the stored value.
                int i2 = decodeStep + 53;
                decodeState = i2 % 128;
                if (i2 % 2 != 0) {
                    char c = cs[i1];
                    Map map;
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = cursor;
                        os1[1] = cursor;
                        os1[0] = (int) c;
                        map = ReflectionHelper.methodCache;
                        Object o1 = map.get(-962462024);
                        if (o1 == null) {
                            Class cls = (Class) ReflectionHelper.loadClass(ImageFormat.getBitsPerPixel(0)
                                    + 939, 43 - (android.os.Process.myPid() >> 22),
                                    (char) (54621 - TextUtils.indexOf("", '0', 0, 0)));
                            // With b at 0 decodeBytes yields a one-character name; this lookup
                            // needs a method taking (int, Object, Object) and returning a Long.
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 5);
                            Object[] os2 = new Object[1];
                            decodeBytes(b, b1, (byte) (b1 - 5), os2);
                            o1 = cls.getMethod((String) os2[0], int.class, Object.class, Object.class);
                            map.put(-962462024, o1);
                        }
                        // The Long result is unboxed, so a null return would throw
                        // NullPointerException at this point.
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // In Java % binds tighter than ^, so the stored value is longValue XOR
                    // (stringKey % constant).
                    ls[i1] = longValue ^ stringKey % 5677748876411243116L;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o1 = map.get(-1961731473);
                        if (o1 == null) {
                            Class cls = (Class) ReflectionHelper.loadClass(1073
                                    - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (android.os.Process.myTid() >> 22) + 34,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeBytes(b, b1, (byte) b1, os2);
                            o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
                            map.put(-1961731473, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                        // continue skips the trailing break, so the outer loop is left only when a
                        // reflective call fails or the first pass is complete.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } else {
                    char c = cs[i1];
                    Map map;
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = cursor;
                        os1[1] = cursor;
                        os1[0] = (int) c;
                        map = ReflectionHelper.methodCache;
                        Object o1 = map.get(-962462024);
                        if (o1 == null) {
                            float length1 = PointF.length(0.0F, 0.0F);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cls = (Class) ReflectionHelper.loadClass(938
                                    - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42,
                                    (char) (54621 - MotionEvent.axisFromString("")));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 5);
                            Object[] os2 = new Object[1];
                            decodeBytes(b, b1, (byte) (b1 - 5), os2);
                            o1 = cls.getMethod((String) os2[0], int.class, Object.class, Object.class);
                            map.put(-962462024, o1);
                        }
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // Here the key is stringKey XORed with a second constant, so for the same
                    // character this branch can store a different long than the other one.
                    ls[i1] = longValue ^ (stringKey ^ 0x4ecb6a85665d8a6cL);
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o1 = map.get(-1961731473);
                        if (o1 == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class cls = (Class) ReflectionHelper.loadClass((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 1073,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 34,
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeBytes(b, b1, (byte) b1, os2);
                            o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
                            map.put(-1961731473, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
            // throwing its cause brings out the original exception, while a failure without a
            // cause is rethrown as it is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable t) {
            // rethrow lets checked exceptions leave without a throws clause; the throw in front of
            // the call only satisfies the compiler, because rethrow never returns.
            throw rethrow(t);
        }
    }

    // Decodes a run of the char table starting at the given offset.
    private static void decodeChars(int i, char c, int i1, Object[] os) {
        try {
            // Like decodeString, this runs two passes over a cursor: the first computes a long for
            // each character and the second narrows those longs into the result string.
            CharCursor cursor = new CharCursor();
            // The count i1 sizes both passes; a count of zero yields an empty string without any
            // reflective call, and a negative count throws NegativeArraySizeException.
            long[] ls = new long[i1];
            cursor.index = 0;
            decodeState = (decodeStep + 59) % 128;
            Throwable e;
            while (true) {
                int i2 = cursor.index;
                if (i2 < i1) {
                    // The source character is taken from charTable at offset i plus the running
                    // index.
                    char c1 = charTable[i + i2];
                    Long l;
                    Map map;
                    try {
                        // Step one passes only the character code and expects a boxed Long back.
                        Object[] os1 = {(int) c1};
                        map = ReflectionHelper.methodCache;
                        Object o = map.get(1653686683);
                        if (o == null) {
                            Class cls = (Class) ReflectionHelper.loadClass(1652 - Color.red(0),
                                    19 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) Color.alpha(0));
                            byte b = (byte) 0;
                            Object[] os2 = new Object[1];
                            decodeBytes(b, (byte) (b | 0xf), b, os2);
                            o = cls.getMethod((String) os2[0], int.class);
                            map.put(1653686683, o);
                        }
                        l = (Long) ((Method) o).invoke(null, os1);
                        // The unboxed value is discarded, but unboxing throws NullPointerException
                        // if the call returned null, before the boxed l is passed on.
                        l.longValue();
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    long l1 = cursor.index;
                    long key = charKey;
                    long longValue;
                    try {
                        // Step two combines four values: the Long from step one, the index as a
                        // long, charKey, and the c argument as an int; its Long result becomes
                        // ls[i2].
                        Object[] os1 = new Object[4];
                        os1[3] = (int) c;
                        os1[2] = key;
                        os1[1] = l1;
                        os1[0] = l;
                        Object o = map.get(1765306391);
                        if (o == null) {
                            Class cls = (Class) ReflectionHelper.loadClass(2466
                                    - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.indexOf("", "", 0) + 45,
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 35595));
                            // The parameter types long, long, long, int match the boxed arguments,
                            // and Method.invoke unboxes them on the call.
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            o = cls.getMethod("", types);
                            map.put(1765306391, o);
                        }
                        longValue = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    ls[i2] = longValue;
                    // Step three passes the cursor twice; cursor.index changes only through this
                    // kind of call, so the loop ends only if the call moves the index up to i1.
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o = map.get(-788874457);
                        if (o == null) {
                            Class cls = (Class) ReflectionHelper.loadClass(KeyEvent.getDeadChar(0, 0)
                                    + 1652, TextUtils.lastIndexOf("", '0', 0, 0) + 20,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte b = (byte) 0;
                            Object[] os2 = new Object[1];
                            decodeBytes(b, (byte) (b | 0x12), b, os2);
                            o = cls.getMethod((String) os2[0], Object.class, Object.class);
                            map.put(-788874457, o);
                        }
                        ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // decodeState is recomputed from decodeStep after each character, and the
                    // second pass uses it to choose its branch.
                    decodeState = (decodeStep + 125) % 128;
                    continue;
                }
                // Second pass: each long is narrowed to a char and stored at the current index,
                // and the result is written to os[0] once the index reaches i1.
                char[] cs = new char[i1];
                cursor.index = 0;
                while (true) {
                    int i3 = cursor.index;
                    if (i3 >= i1) {
                        os[0] = new String(cs);
                        return;
                    }
                    int i4 = decodeState + 55;
                    decodeStep = i4 % 128;
                    if (i4 % 2 == 0) {
                        cs[i3] = (char) (int) ls[i3];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = cursor;
                            os1[0] = cursor;
                            Map map = ReflectionHelper.methodCache;
                            Object o = map.get(-788874457);
                            if (o == null) {
                                Class cls = (Class) ReflectionHelper.loadClass(1652
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) (TextUtils.indexOf("", '0') + 1));
                                byte b = (byte) 0;
                                Object[] os2 = new Object[1];
                                decodeBytes(b, (byte) (b | 0x12), b, os2);
                                o = cls.getMethod((String) os2[0], Object.class, Object.class);
                                map.put(-788874457, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        throw null;
                    }
                    // The cast keeps the low 16 bits, and then the cursor goes to the call cached
                    // under -788874457, the same one the first pass uses.
                    cs[i3] = (char) (int) ls[i3];
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Map map = ReflectionHelper.methodCache;
                        Object o = map.get(-788874457);
                        if (o == null) {
                            int i5 = 1652 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class cls = (Class) ReflectionHelper.loadClass(i5,
                                    19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16));
                            byte b = (byte) 0;
                            Object[] os2 = new Object[1];
                            decodeBytes(b, (byte) (b | 0x12), b, os2);
                            o = cls.getMethod((String) os2[0], Object.class, Object.class);
                            map.put(-788874457, o);
                        }
                        ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                }
                break;
            }
            // The unwrapping matches decodeString: the cause of a reflective wrapper is thrown
            // instead of the wrapper itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes a short name from the byte table.
    private static void decodeBytes(byte b, short s, int i, Object[] os) {
        // i1 starts at 3 - 4i and is incremented before each read, so the first table entry used
        // is byteTable[4 - 4i].
        int i1 = 3 - i * 4;
        // The output has b * 4 + 1 bytes; with b at 0, as at every call in this class, the loop
        // writes one byte and returns without reading the table.
        int i2 = b * 4;
        byte[] bs = byteTable;
        // The first byte is 116 - s, and each later byte adds the next table entry to the running
        // value; the (byte) cast wraps values outside -128..127.
        int i3 = 116 - s;
        byte[] bs1 = new byte[i2 + 1];
        int i4 = -1;
        // With a null table the start value is raised by b * 4, and a null table works only when b
        // is 0, since any further step reads it.
        if (bs == null) {
            i3 += i2;
        }
        while (true) {
            i1++;
            i4++;
            bs1[i4] = (byte) i3;
            if (i4 == i2) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char of the same unsigned value, 0 to 255.
                os[0] = new String(bs1, 0);
                return;
            }
            i3 += bs[i1];
        }
    }

    // Checks the first code points of the buffer for binary control characters.
    private static boolean isTextBody(Buffer buffer) {
        boolean z = false;
        try {
            // The sample is copied into a separate buffer, so the caller's buffer keeps every byte
            // for later reading or logging.
            Buffer buffer2 = new Buffer();
            long size;
            // At most the first 64 bytes are sampled; for a 10-byte body, size is 10 and the whole
            // body is checked.
            if (buffer.size() >= 64L) {
                size = 64L;
            } else {
                flowState = (flowStep + 45) % 128;
                size = buffer.size();
            }
            buffer.copyTo(buffer2, 0L, size);
            // Up to 16 code points are read; a sample that runs out first counts as text, so an
            // empty buffer returns true at once.
            for (int i = 0; i < 16; i++) {
                flowStep = (flowState + 1) % 128;
                if (buffer2.exhausted()) {
                    return true;
                }
                flowStep = (flowState + 75) % 128;
                // Okio returns the replacement character for malformed bytes but throws
                // EOFException when a multi-byte sequence is cut off, which can happen at the
                // 64-byte limit and then gives false.
                int codePoint = buffer2.readUtf8CodePoint();
                // Whitespace control characters such as tab, newline and carriage return fall
                // through and the scan goes on; any other control character, in the even branch,
                // returns at once with a result set by the parity of flowStep + 61.
                if (Character.isISOControl(codePoint)) {
                    int i1 = flowStep + 55;
                    flowState = i1 % 128;
                    if (i1 % 2 == 0) {
                        if (!Character.isWhitespace(codePoint)) {
                            int i3 = flowStep + 61;
                            flowState = i3 % 128;
                            return i3 % 2 != 0 ? true : z;
                        }
                    } else {
                        Character.isWhitespace(codePoint);
                        throw null;
                    }
                }
            }
            // Sixteen code points with no deciding control character count as text, even if more
            // bytes remain in the sample.
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Installs the delta table read by decodeBytes; it has to run before any method-name lookup
     * that reads the table.
     */
    public static void initTable() {
        byteTable = new byte[]{};
        byteTableSeed = 78;
    }

    /**
     * Each call logs in this order: request line, request body section, then after proceeding the
     * response line and the response body or its size; decoded fragments surround each value.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The parity of flowState + 13 selects between two ways of reading the request, and each
        // of them takes chain.request() and records whether the request has a body.
        int i = flowState + 13;
        flowStep = i % 128;
        Request request;
        RequestBody body;
        boolean hasRequestBody;
        if (i % 2 == 0) {
            request = chain.request();
            body = request.body();
            int i2 = 49 / 0;
            if (body == null) {
                hasRequestBody = false;
            } else {
                flowStep = (flowState + 37) % 128;
                hasRequestBody = true;
            }
        } else {
            request = chain.request();
            body = request.body();
            if (body == null) {
                hasRequestBody = false;
            } else {
                flowStep = (flowState + 37) % 128;
                hasRequestBody = true;
            }
        }
        // chain.connection() is null in application interceptors, so the protocol falls back to
        // HTTP/1.1 there.
        Connection connection = chain.connection();
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        StringBuilder builder = new StringBuilder();
        int i2 = 30241 - Color.argb(0, 0, 0, 0);
        Object[] os = new Object[1];
        decodeString("", i2, os);
        // The first line joins a decoded prefix, the method, the URL and the protocol, separated
        // by spaces.
        String s = builder.append(((String) os[0]).intern()).append(request.method()).append(' ').append(request.url())
                .append(' ').append(protocol).toString();
        // With a body, its declared length goes between two decoded fragments;
        // RequestBody.contentLength() can report -1 for an unknown length, and that -1 is printed
        // as it is.
        if (hasRequestBody) {
            StringBuilder builder1 = new StringBuilder().append(s);
            int i3 = TextUtils.lastIndexOf("", '0', 0) + 1;
            char c = (char) (39298 - Drawable.resolveOpacity(0, 0));
            int i4 = 1 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] os1 = new Object[1];
            decodeChars(i3, c, i4, os1);
            StringBuilder builder2 = builder1.append(((String) os1[0]).intern()).append(body.contentLength());
            int i5 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2;
            char c1 = (char) Color.argb(0, 0, 0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i6 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11;
            Object[] os2 = new Object[1];
            decodeChars(i5, c1, i6, os2);
            s = builder2.append(((String) os2[0]).intern()).toString();
        }
        LogSink.d(s);
        if (hasRequestBody) {
            Buffer buffer = new Buffer();
            // MediaType.charset(default) returns the Content-Type's charset parameter when one is
            // present, and the CHARSET default otherwise.
            Charset charset = CHARSET;
            MediaType contentType = body.contentType();
            boolean skipBody;
            if (contentType != null) {
                charset = contentType.charset(charset);
                // skipBody is true only when the top-level media type equals the decoded string,
                // and in that case the body is never written to the buffer.
                if (contentType.type() != null) {
                    String type = contentType.type();
                    int i4 = 13 - View.MeasureSpec.getSize(0);
                    char c = (char) ((android.os.Process.myPid() >> 22) + 24029);
                    int i5 = 9 - Color.argb(0, 0, 0, 0);
                    Object[] os1 = new Object[1];
                    decodeChars(i4, c, i5, os1);
                    skipBody = type.equals(((String) os1[0]).intern());
                } else {
                    skipBody = false;
                }
            } else {
                skipBody = false;
            }
            if (!skipBody) {
                // writeTo copies the whole request body into this in-memory buffer, so a large
                // body is held in full while it is logged.
                body.writeTo(buffer);
            }
            LogSink.d("");
            // When skipBody left the buffer empty, isTextBody returns true at once, so an empty
            // string follows the decoded prefix.
            if (isTextBody(buffer)) {
                StringBuilder builder1 = new StringBuilder();
                int i4 = 35983 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] os1 = new Object[1];
                decodeString("", i4, os1);
                // readString drains this local buffer only; the request passed to chain.proceed
                // still carries its own body.
                LogSink.d(builder1.append(((String) os1[0]).intern()).append(buffer.readString(charset)).toString());
                StringBuilder builder2 = new StringBuilder();
                int i5 = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
                char c = (char) (42943 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                int i6 = 8 - TextUtils.indexOf("", "", 0, 0);
                Object[] os2 = new Object[1];
                decodeChars(i5, c, i6, os2);
                // After the text, the method and the declared length are logged again between
                // decoded fragments.
                StringBuilder builder3 = builder2.append(((String) os2[0]).intern()).append(request.method());
                int i7 = KeyEvent.getMaxKeyCode() >> 16;
                char c1 = (char) (39298 - TextUtils.getTrimmedLength(""));
                int i8 = 2 - Drawable.resolveOpacity(0, 0);
                Object[] os3 = new Object[1];
                decodeChars(i7, c1, i8, os3);
                StringBuilder builder4 = builder3.append(((String) os3[0]).intern()).append(body.contentLength());
                int i9 = Color.blue(0) + 2;
                char c2 = (char) Gravity.getAbsoluteGravity(0, 0);
                int i10 = AndroidCharacter.getMirror('0') - 37;
                Object[] os4 = new Object[1];
                decodeChars(i9, c2, i10, os4);
                LogSink.d(builder4.append(((String) os4[0]).intern()).toString());
            } else {
                // For a binary body the content is not printed; only the method and declared
                // length appear, surrounded by different decoded fragments.
                StringBuilder builder1 = new StringBuilder();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i4 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 22;
                char c = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 42943);
                float length = PointF.length(0.0F, 0.0F);
                int i5 = 8 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                Object[] os1 = new Object[1];
                decodeChars(i4, c, i5, os1);
                StringBuilder builder2 = builder1.append(((String) os1[0]).intern()).append(request.method());
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i6 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 30852;
                Object[] os2 = new Object[1];
                decodeString("", i6, os2);
                StringBuilder builder3 = builder2.append(((String) os2[0]).intern()).append(body.contentLength());
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int i7 = 31 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char c1 = (char) View.MeasureSpec.getSize(0);
                int i8 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                Object[] os3 = new Object[1];
                decodeChars(i7, c1, i8, os3);
                LogSink.d(builder3.append(((String) os3[0]).intern()).toString());
            }
        } else {
            // A request without a body logs a single line: a decoded fragment followed by the
            // method.
            StringBuilder builder1 = new StringBuilder();
            float complexToFloat = TypedValue.complexToFloat(0);
            int i3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 22;
            char c = (char) (-16734273 - Color.rgb(0, 0, 0));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i4 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9;
            Object[] os1 = new Object[1];
            decodeChars(i3, c, i4, os1);
            LogSink.d(builder1.append(((String) os1[0]).intern()).append(request.method()).toString());
        }
        // The clock starts just before proceeding, so the duration covers the rest of the chain
        // and the exchange but not the logging above.
        long nanoTime = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // Any exception from the chain is logged with its toString and rethrown unchanged;
            // precise rethrow lets throw e compile under the throws IOException clause.
            StringBuilder builder1 = new StringBuilder();
            long uptimeMillis = SystemClock.uptimeMillis();
            int i3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33628;
            Object[] os1 = new Object[1];
            decodeString("", i3, os1);
            LogSink.d(builder1.append(((String) os1[0]).intern()).append(e).toString());
            throw e;
        }
        // Elapsed nanoseconds are truncated to whole milliseconds, so 1,999,999 ns becomes 1 ms.
        long tookMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime);
        ResponseBody responseBody = response.body();
        // -1 means the length is unknown, for example with chunked transfer, and then a decoded
        // fragment replaces the number.
        long contentLength = responseBody.contentLength();
        String bodySize;
        if (contentLength != -1L) {
            StringBuilder builder1 = new StringBuilder().append(contentLength);
            int i3 = View.resolveSize(0, 0) + 2531;
            Object[] os1 = new Object[1];
            decodeString("", i3, os1);
            bodySize = builder1.append(((String) os1[0]).intern()).toString();
        } else {
            int i3 = 45779 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] os1 = new Object[1];
            decodeString("", i3, os1);
            bodySize = ((String) os1[0]).intern();
            flowStep = (flowState + 3) % 128;
        }
        StringBuilder builder1 = new StringBuilder();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i3 = 50 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        char c = (char) (58275 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        int i4 = TextUtils.indexOf("", "") + 4;
        Object[] os1 = new Object[1];
        decodeChars(i3, c, i4, os1);
        // The response line joins a decoded prefix, status code, message and the URL of
        // response.request(), which is the request that produced this response.
        StringBuilder builder2 = builder1.append(((String) os1[0]).intern()).append(response.code()).append(' ')
                .append(response.message()).append(' ').append(response.request().url());
        int i5 = AndroidCharacter.getMirror('0') - 48;
        char c1 = (char) (39298 - (ViewConfiguration.getTouchSlop() >> 8));
        float length = PointF.length(0.0F, 0.0F);
        int i6 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2;
        Object[] os2 = new Object[1];
        decodeChars(i5, c1, i6, os2);
        // Duration and then body size are appended after decoded fragments, and the line is closed
        // with ')'.
        StringBuilder builder3 = builder2.append(((String) os2[0]).intern()).append(tookMillis);
        int i7 = 53 - View.resolveSizeAndState(0, 0, 0);
        char c2 = (char) (18204 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        int i8 = (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 1;
        Object[] os3 = new Object[1];
        decodeChars(i7, c2, i8, os3);
        StringBuilder builder4 = builder3.append(((String) os3[0]).intern());
        int i9 = 55 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char c3 = (char) (26169 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int i10 = 2 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] os4 = new Object[1];
        decodeChars(i9, c3, i10, os4);
        StringBuilder builder5 = builder4.append(((String) os4[0]).intern()).append(bodySize);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i11 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 19888;
        Object[] os5 = new Object[1];
        decodeString("", i11, os5);
        LogSink.d(builder5.append(((String) os5[0]).intern()).append(')').toString());
        // HttpHeaders.hasBody decides from the request method, the status code and the length
        // headers; for example a HEAD response, or a 204 or 304 without a length, counts as having
        // no body.
        if (!HttpHeaders.hasBody(response)) {
            int i12 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2777;
            Object[] os6 = new Object[1];
            decodeString("", i12, os6);
            LogSink.d(((String) os6[0]).intern());
        } else {
            BufferedSource source = responseBody.source();
            // request(Long.MAX_VALUE) reads until the source is exhausted, so the whole body ends
            // up in the source's own buffer; nothing is consumed, so the caller can still read it
            // afterwards.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = CHARSET;
            MediaType contentType = responseBody.contentType();
            // Only a Content-Type with a charset parameter changes the charset; otherwise CHARSET
            // is kept.
            if (contentType != null) {
                flowState = (flowStep + 119) % 128;
                charset = contentType.charset(charset);
            }
            // A binary body logs an empty line and then its buffered byte count, after which the
            // response is returned early.
            if (!isTextBody(buffer)) {
                LogSink.d("");
                StringBuilder builder6 = new StringBuilder();
                int i12 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 57;
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                char c4 = (char) ((elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) - 1);
                int i13 = 21 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] os6 = new Object[1];
                decodeChars(i12, c4, i13, os6);
                StringBuilder builder7 = builder6.append(((String) os6[0]).intern()).append(buffer.size());
                int i14 = (KeyEvent.getMaxKeyCode() >> 16) + 30;
                char c5 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int i15 = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] os7 = new Object[1];
                decodeChars(i14, c5, i15, os7);
                LogSink.d(builder7.append(((String) os7[0]).intern()).toString());
                return response;
            }
            // A declared length of 0 skips printing the text, while -1 (unknown) still prints it.
            if (contentLength != 0L) {
                LogSink.d("");
                StringBuilder builder6 = new StringBuilder();
                int i12 = ExpandableListView.getPackedPositionGroup(0L) + 35983;
                Object[] os6 = new Object[1];
                decodeString("", i12, os6);
                // clone() reads from a copy, so the buffered bytes stay in the source for whatever
                // consumes the response.
                LogSink.d(builder6.append(((String) os6[0]).intern()).append(buffer.clone().readString(charset)).toString());
            }
            StringBuilder builder6 = new StringBuilder();
            float maxVolume = AudioTrack.getMaxVolume();
            int i12 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52288;
            Object[] os6 = new Object[1];
            decodeString("", i12, os6);
            // The closing line reports the number of bytes actually buffered, which can differ
            // from the declared length.
            StringBuilder builder7 = builder6.append(((String) os6[0]).intern()).append(buffer.size());
            int i13 = 2 - (ViewConfiguration.getTouchSlop() >> 8);
            float minVolume1 = AudioTrack.getMinVolume();
            char c4 = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
            int i14 = 11 - Color.blue(0);
            Object[] os7 = new Object[1];
            decodeChars(i13, c4, i14, os7);
            LogSink.d(builder7.append(((String) os7[0]).intern()).toString());
        }
        return response;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as it
        // is; callers infer T as RuntimeException and write throw rethrow(t) so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
