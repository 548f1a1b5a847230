/*
 * Saves an HTTP response body to a file and wraps that file in a small value object. fromBody
 * builds the file name by appending decrypted text to basePath, creates that file under fullPath,
 * streams the body into it through writeBody, and returns an instance holding it. decrypt runs
 * each pair of chars through 16 rounds; each half-step is computed by a method found reflectively
 * and cached in CommonConfigBuilder.methodCache, and a second cached method moves the shared
 * DecryptState to the next pair. The static counters seedA, seedB, cursorA and cursorB are
 * rewritten modulo 128 as methods run; the static block calls initStatics first so the byte table
 * exists before decodeString reads it.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecryptState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

public class ResponseEventReport {

    /**
     * Byte table read by decodeString; initStatics sets it to an empty, non-null array, so the
     * null branch in decodeString is not taken after class init.
     */
    private static byte[] encodedBytes;
    private static int initValue;
    /**
     * cursorA and cursorB are only ever assigned values in 0..127, updated inside decrypt.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * seedA and seedB are kept in 0..127 and are advanced by the getter, factory, writer and
     * toString.
     */
    private static int seedA;
    private static int seedB;
    /**
     * Round constants for decrypt; keyA and keyC are XORed with a long constant and cast to char
     * before use, while keyB and keyD are passed as plain ints.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    private File file;

    static {
        initStatics();
        cursorA = 0;
        cursorB = 1;
        seedA = 0;
        seedB = 1;
        keyA = '\u28bf';
        keyB = '\ucfde';
        keyC = '\u41ca';
        keyD = '\u2f17';
    }

    /**
     * Builds a string of i*4+1 bytes: the first byte is 114 - s*6, and each later byte is the
     * previous one minus the next table byte, with reading starting at index 4 - 2b; with i == 0
     * the loop returns after one byte without touching the table.
     */
    private static String decodeString(int i, byte b, short s) {
        int i2 = 3 - b * 2;
        int i3 = i * 4;
        byte[] bArr = encodedBytes;
        int i4 = 114 - s * 6;
        byte[] bArr2 = new byte[i3 + 1];
        int i5 = 0;
        // Only when the table is null does the start value become i2 - i3 instead of 114 - s*6.
        if (bArr == null) {
            i4 = i2 + -i3;
        }
        while (true) {
            i2++;
            bArr2[i5] = (byte) i4;
            if (i5 == i3) {
                return new String(bArr2, 0);
            }
            byte next = bArr[i2];
            i5++;
            i4 += -next;
        }
    }

    private ResponseEventReport(File file) {
        this.file = file;
    }

    /**
     * Returns the stored file; the seedA update has no effect on the result.
     */
    public final File getFile() {
        int i = seedB;
        File file = this.file;
        seedA = (i + 11) % 128;
        return file;
    }

    /**
     * Writes the output into objArr[0] rather than returning it, and rethrows any failure
     * unchecked through sneakyThrow.
     */
    private static void decrypt(String s, int i, Object[] objArr) {
        try {
            Object charArray;

            if (s != null) {
                cursorA = (cursorB + 109) % 128;
                charArray = s.toCharArray();
                cursorB = (cursorA + 63) % 128;
            } else {
                charArray = s;
            }
            // Pairs are read as array[index] and array[index + 1], so the loop depends on the
            // helper moving state.index forward by whole pairs.
            char[] array = (char[]) charArray;
            DecryptState state = new DecryptState();
            char[] copy = new char[array.length];
            state.index = 0;
            char[] temp = new char[2];

            // each pair of chars goes through 16 rounds; both halves are computed by reflectively looked-up methods
            while (state.index < array.length) {
                int index = state.index;
                cursorB = (cursorA + 53) % 128;
                temp[0] = array[index];
                temp[1] = array[index + 1];

                // The round sum starts at 58224 and drops by 40503 each round, e.g. 17721 after
                // the first round and -22782 after the second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = temp[1];
                    char left = temp[0];
                    // Operator precedence gives (left + sum) ^ ((left << 4) + k), because + binds
                    // tighter than ^; this value, left >>> 5, the right half and keyD are the four
                    // int arguments of the reflected call.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0x1fb2fb6080829335L);
                    int shifted = left >>> 5;
                    char roundKey = keyD;
                    Map methodCache;
                    char value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        methodCache = CommonConfigBuilder.methodCache;
                        // The Method is resolved once and then reused from the shared cache under
                        // this integer key.
                        Object method = methodCache.get(450110991);
                        if (method == null) {
                            // These argument expressions are library calls on zero or empty
                            // inputs, so they produce the same class-lookup arguments on each
                            // call.
                            int length = 37 - View.MeasureSpec.getSize(0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class<?> clazz = (Class<?>) CommonConfigBuilder.findClass(length,
                                    (char) (26629 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    TextUtils.lastIndexOf("", '0', 0) + 3086);
                            byte b = (byte) 0;
                            method = clazz.getMethod(decodeString(b, b, (byte) (b + 1)),
                                    int.class, int.class, int.class, int.class);
                            methodCache.put(450110991, method);
                        }
                        // The returned Character becomes the new right half, which then feeds the
                        // second half-step of the same round.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps a target's exception in InvocationTargetException;
                        // rethrowing getCause lets the original exception escape instead of the
                        // wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    temp[1] = value;
                    char left2 = temp[0];
                    // Same shape as the first half-step, but it mixes the new right half with
                    // keyA, and its result replaces the left half.
                    int mixed2 = value + sum ^ (value << 4) + (char) (int) (keyA ^ 0x1fb2fb6080829335L);
                    int shifted2 = value >>> 5;
                    char roundKey2 = keyB;
                    char value2;
                    try {
                        Object[] args2 = new Object[4];
                        args2[3] = (int) roundKey2;
                        args2[2] = shifted2;
                        args2[1] = mixed2;
                        args2[0] = (int) left2;
                        // Uses the same cache key as the first half-step, so once one lookup has
                        // run, the other reads the cached Method.
                        Object method = methodCache.get(450110991);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> clazz = (Class<?>) CommonConfigBuilder.findClass(
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 36,
                                    (char) (26629 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    MotionEvent.axisFromString("") + 3086);
                            byte b = (byte) 0;
                            String name = decodeString(b, b, (byte) (b + 1));
                            method = clazz.getMethod(name, int.class, int.class, int.class, int.class);
                            methodCache.put(450110991, method);
                        }
                        value2 = (Character) ((Method) method).invoke(null, args2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    temp[0] = value2;
                    // Lowering sum after both halves makes each of the 16 rounds use a different
                    // sum.
                    sum -= 40503;
                }

                int idx = state.index;
                // The pair produced by the rounds is stored at the same position it was read from.
                copy[idx] = temp[0];
                copy[idx + 1] = temp[1];

                try {
                    Object[] args3 = new Object[2];
                    args3[1] = state;
                    args3[0] = state;
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(2107310261);
                    if (method == null) {
                        int length = (ViewConfiguration.getTouchSlop() >> 8) + 37;
                        char c = (char) (26629 - View.resolveSize(0, 0));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> clazz = (Class<?>) CommonConfigBuilder.findClass(length, c,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3085);
                        byte b = (byte) 0;
                        // A two-Object method is given the state twice, and the loop relies on
                        // that call to advance state.index.
                        method = clazz.getMethod(decodeString(b, b, b), Object.class, Object.class);
                        methodCache.put(2107310261, method);
                    }
                    ((Method) method).invoke(null, args3);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first i chars of the processed buffer form the result.
            objArr[0] = new String(copy, 0, i);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The result of writeBody is not checked, so the report is returned for the file path whether
     * or not the copy succeeded.
     */
    public static ResponseEventReport fromBody(ResponseBody body, String basePath, File fullPath) {
        StringBuilder sb = new StringBuilder().append(basePath);
        int length = 15 - KeyEvent.getDeadChar(0, 0);
        Object[] objArr = new Object[1];
        decrypt("", length, objArr);
        // The decrypted text is interned and appended after basePath to form a single child name
        // under fullPath.
        String obj7 = sb.append(((String) objArr[0]).intern()).toString();
        File file = new File(fullPath, obj7);
        writeBody(body, file);
        ResponseEventReport report = new ResponseEventReport(file);
        seedB = (seedA + 29) % 128;
        return report;
    }

    public static void initStatics() {
        encodedBytes = new byte[]{};
        initValue = 76;
    }

    /**
     * Copies the body to the file in 4096-byte chunks; it returns false on an IOException after
     * closing whichever streams were opened, and closes and rethrows any other Throwable.
     */
    private static boolean writeBody(ResponseBody body, File file) {
        InputStream inputStream = null;
        OutputStream stream = null;

        try {
            try {
                byte[] buf = new byte[4096];
                int read;
                inputStream = body.byteStream();
                stream = new FileOutputStream(file);

                // read returns -1 at end of stream; each write uses only the read count so that a
                // short final chunk is not padded.
                while ((read = inputStream.read(buf)) != -1) {
                    stream.write(buf, 0, read);
                }

                stream.flush();
            } catch (IOException e) {
                // Either stream may still be null if byteStream or the FileOutputStream
                // constructor failed, hence the null checks.
                if (inputStream != null) {
                    inputStream.close();
                    seedB = (seedA + 11) % 128;
                }
                if (stream != null) {
                    int i = seedA + 103;
                    seedB = i % 128;
                    if (i % 2 != 0) {
                        stream.close();
                        return false;
                    }
                    stream.close();
                    int i2 = 33 / 0;
                }
                return false;
            } catch (Throwable e) {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (stream != null) {
                    stream.close();
                }
                throw e;
            }
            // Closing on the success path can itself throw IOException, and the outer catch turns
            // that into false.
            inputStream.close();
            stream.close();
        } catch (IOException e) {
            return false;
        }

        int i = seedA + 43;
        seedB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int firstPart = 32 + (ViewConfiguration.getTouchSlop() >> 8);
        Object[] objArr = new Object[1];
        decrypt("", firstPart, objArr);
        String decryptedStr = ((String) objArr[0]).intern();
        // The output is decrypted prefix text, then the file's path, a quote and a closing brace.
        String result = sb.append(decryptedStr).append(file).append('\'').append('}').toString();
        int i = seedB + 55;
        seedA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
