/*
 * Holds one string code read from a JSON response body. parse reads the body, gets the JSON key
 * from resolveName, and reads it with getString into the private constructor. toString joins a
 * prefix from resolveName, the code and a closing brace. resolveName offsets each char by n3,
 * passes it through a cached static method along with stateC, and steps a DecodeCursor through
 * another method. After that it can rotate the buffer by n and reverse it when z is true.
 * decodeString supplies the method names from decodeTable.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGenerateInterviewCode {

    /**
     * Set once by the constructor and returned by getCode and toString.
     */
    private String code;

    /**
     * stateC is passed as the second int argument of the per-char method; the other fields are
     * counters rewritten on each call.
     */
    private static int stateA = 0; private static int stateB = 1; private static int stateC = -778713802;
    private static int callCounter = 0; private static int callParity = 1;

    public static void initTables(){
    	decodeTable = new byte[]{};
    seed = 161;
    }

    private static int seed;
    private static byte[] decodeTable = null;

    static {
        initTables();
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void resolveName(boolean z, int n, int n2, int n3, String str, Object[] objArr) {
        try {
            stateA = (stateB + 113) % 128;
            // A null str leaves cArr null, so the first read at cArr[index] throws
            // NullPointerException when n2 > 0.
            Object source = str != null ? str.toCharArray() : str;
            char[] cArr = (char[]) source;
            DecodeCursor decodeCursor = new DecodeCursor();
            // The output length is n2, not the input length, so str must have at least n2 chars.
            char[] cArr2 = new char[n2];
            decodeCursor.index = 0;
            Throwable error;
            outer:
            while (true) {
                int index = decodeCursor.index;
                if (index >= n2) {
                    // Rotates left by n: for n2 = 5, n = 2, "abcde" becomes "cdeab"; n greater
                    // than n2 makes arraycopy throw IndexOutOfBoundsException.
                    if (n > 0) {
                        stateB = (stateA + 81) % 128;
                        decodeCursor.shift = n;
                        char[] cArr3 = new char[n2];
                        System.arraycopy(cArr2, 0, cArr3, 0, n2);
                        System.arraycopy(cArr3, 0, cArr2, n2 - decodeCursor.shift, decodeCursor.shift);
                        System.arraycopy(cArr3, decodeCursor.shift, cArr2, 0, n2 - decodeCursor.shift);
                    }
                    // Reversal puts char n2 - i - 1 at position i; only the pass with z true takes
                    // this path, and every caller in this file passes false.
                    if (z) {
                        int counter = stateB + 59;
                        stateA = counter % 128;
                        char[] cArr4;
                        if (counter % 2 != 0) {
                            cArr4 = new char[n2];
                        } else {
                            cArr4 = new char[n2];
                        }
                        decodeCursor.index = 0;
                        while (true) {
                            // Nothing in this method advances decodeCursor.index, so this loop
                            // ends only if the cursor call changes it.
                            int reverseIndex = decodeCursor.index;
                            if (reverseIndex >= n2) {
                                // The reversed copy replaces the buffer before the result string
                                // is built.
                                cArr2 = cArr4;
                                break;
                            }
                            stateB = (stateA + 69) % 128;
                            cArr4[reverseIndex] = cArr2[n2 - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = decodeCursor;
                                args[0] = decodeCursor;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object cachedMethod2 = cache.get(182075930);
                                if (cachedMethod2 == null) {
                                    int classId = 48 - (KeyEvent.getMaxKeyCode() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class target = (Class) CommonConfigBuilder.lookupClass(classId,
                                            (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1),
                                            2532 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    cachedMethod2 = target.getMethod(decodeString(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                                    cache.put(182075930, cachedMethod2);
                                }
                                ((Method) cachedMethod2).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break outer;
                            }
                        }
                    }
                    objArr[0] = new String(cArr2);
                    return;
                }
                // Records the input char in the cursor, adds n3 and narrows to char, so the sum
                // wraps modulo 65536.
                char dest = cArr2[index] = (char) (n3 + (decodeCursor.current = cArr[index]));
                int key = stateC;
                Map cache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) dest;
                    cache = CommonConfigBuilder.methodCache;
                    Object cachedMethod = cache.get(597457832);
                    if (cachedMethod == null) {
                        Class target = (Class) CommonConfigBuilder.lookupClass(45
                                - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (9460 - (KeyEvent.getMaxKeyCode() >> 16)), MotionEvent.axisFromString("") + 2398);
                        // seed is 161, and 161 & 7 is 1, so b is 1 and b1 is 0.
                        byte b = (byte) (seed & 7);
                        byte b1 = (byte) (b - 1);
                        String methodName = decodeString(b, b1, (byte) (b1 - 1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        cachedMethod = target.getMethod(methodName, parameterTypes);
                        cache.put(597457832, cachedMethod);
                    }
                    // A static method with two int parameters; its boxed Character result
                    // overwrites the offset char.
                    charValue = (Character) ((Method) cachedMethod).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                cArr2[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeCursor;
                    args[0] = decodeCursor;
                    // This reuses the cache entry from the reversal loop, so both places call the
                    // same cursor method.
                    Object cachedMethod2 = cache.get(182075930);
                    if (cachedMethod2 == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class target = (Class) CommonConfigBuilder.lookupClass(48
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) View.getDefaultSize(0, 0), 2532 - TextUtils.indexOf("", "", 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        cachedMethod2 = target.getMethod(decodeString(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                        cache.put(182075930, cachedMethod2);
                    }
                    ((Method) cachedMethod2).invoke(null, args);
                    // Success moves on to the next char; any failure falls to the break with error
                    // set.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Reflective failures are wrapped, so the underlying cause is rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the decode table.
    private static String decodeString(byte b, byte b2, byte b3) {
        // Output length is 1 - 3 * b2; every caller passes b2 = 0, so one byte is produced and the
        // loop returns before reading data.
        int span = b2 * 3;
        int offset = b3 + 4;
        byte[] data = decodeTable;
        // The first byte is 101 - 3 * b; later bytes would add data[offset] after offset is
        // pre-incremented from b3 + 4.
        int value = 101 - b * 3;
        byte[] result = new byte[1 - span];
        int last = 0 - span;
        int index;
        if (data == null) {
            // With no table the starting value is shifted by last.
            value = last + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The hibyte constructor maps each byte to a char with a zero high byte.
                return new String(result, 0);
            }
            offset++;
            value += data[offset];
            index = next;
        }
    }

    /**
     * Private, so parse is the only way to get an instance.
     */
    private ResponseGenerateInterviewCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        // Overwrites callCounter from callParity before reading the field.
        int n = callCounter = (callParity + 45) % 128;
        String value = this.code;
        int n1 = n + 19;
        callParity = n1 % 128;
        if (n1 % 2 == 0) {
            throw null;
        }
        return value;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int shift = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 28;
        int length = ExpandableListView.getPackedPositionGroup(0L) + 44;
        // TextUtils.indexOf on an empty string returns -1, so offset is 213.
        int offset = 212 - TextUtils.indexOf("", '0', 0);
        Object[] objArr = new Object[1];
        // Passing false skips the reversal step, so only the offset, per-char call and rotation
        // apply.
        resolveName(false, shift, length, offset,
                "",
                objArr);
        // StringBuilder appends a null code as the text "null".
        String sb2 = sb.append(((String) objArr[0]).intern()).append(this.code).append('}').toString();
        int n = callParity + 109;
        callCounter = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return sb2;

    }


    public static ResponseGenerateInterviewCode parse(ResponseBody body) throws IOException, JSONException {
        // OkHttp's string() reads and closes the body, so it can be parsed only once.
        String json = body.string();
        JSONObject jSONObject = new JSONObject(json);
        // Color.green(0) is 0, so shift is 9; the shifted window touch slop gives 13 for any slop
        // below 256.
        int shift = 9 - Color.green(0);
        int length = 13 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int offset = (android.os.Process.myTid() >> 22) + 215;
        Object[] obj = new Object[1];
        resolveName(false, shift, length, offset, "", obj);
        // getString throws JSONException when the key is absent or maps to null, so a response
        // without it fails here rather than giving a null code.
        String str = jSONObject.getString(((String) obj[0]).intern());
        ResponseGenerateInterviewCode responseGenerateInterviewCode = new ResponseGenerateInterviewCode(str);
        int n = callCounter + 77;
        callParity = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return responseGenerateInterviewCode;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables escape undeclared; the RuntimeException
        // return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
