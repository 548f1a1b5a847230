/*
 * Holds one boolean read from a JSON response body. parse reads the body as text, gets the JSON
 * key from resolveName, and reads that key with optBoolean into the private constructor.
 * resolveName turns its input two chars at a time through 16 rounds, each round calling a static
 * method found through CommonConfigBuilder.lookupClass and kept in
 * CommonConfigBuilder.methodCache. decodeString builds those method names from decodeTable. The
 * static counters are rewritten on each call and shared by all instances.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseFinished {

    /**
     * Set once by the constructor and only read back by isFinished.
     */
    private boolean result;

    /**
     * Static counters shared across calls and instances; each method overwrites them with (other +
     * constant) % 128.
     */
    private static int stateA = 0; private static int stateB = 1;
    private static int callCounter = 0; private static int callParity = 1;
    /**
     * Keys fed into the mixing arithmetic of resolveName; keyA and keyC are XORed with a long
     * before use, while keyB and keyD are passed as method arguments.
     */
    private static char keyA = (char) 0x4e51; private static char keyB = (char) 0x5fba; private static char keyC = (char) 0xe805; private static char keyD = (char) 0xabf2;

    /**
     * Called from the static initializer, so decodeTable is assigned before any decodeString call;
     * decodeString declares its own local seed, so this field is not read there.
     */
    public static void initTables(){
    	decodeTable = new byte[]{};
    seed = 228;
    }

    private static int seed;
    /**
     * Read by decodeString; it is null only until the static initializer runs initTables.
     */
    private static byte[] decodeTable = null;

    static {
        initTables();
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void resolveName(String str, int n, Object[] objArr){
        // Every throwable, checked or not, is caught at the end and passed through rethrow
        // unchanged.
        try {
            int counter = stateA + 123;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            Object source;
            // A null str leaves source null, and the cast then succeeds but cArr2.length throws
            // NullPointerException.
            if (str != null) {
                source = str.toCharArray();
                stateA = (stateB + 121) % 128;
            } else {
                source = str;
            }
            char[] cArr2 = (char[]) source;
            DecodeState decodeState = new DecodeState();
            // The output buffer matches the input length; each outer pass fills two slots starting
            // at decodeState.index.
            char[] cArr = new char[cArr2.length];
            decodeState.index = 0;
            char[] cArr3 = new char[2];
            outer:
            while (true) {
                int i2 = decodeState.index;
                if (i2 >= cArr2.length) {
                    break;
                }
                // Reads one pair; an odd-length input makes cArr2[i2] at the next line throw
                // ArrayIndexOutOfBoundsException on the last pass.
                cArr3[0] = cArr2[i2];
                i2++;
                cArr3[1] = cArr2[i2];
                stateB = (stateA + 59) % 128;
                // The running sum starts at 58224 and drops by 40503 each round; int overflow
                // simply wraps.
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    // Each of the 16 rounds replaces cArr3[1] using cArr3[0], then replaces
                    // cArr3[0] using the new cArr3[1].
                    if (round < 16) {
                        char c = cArr3[1];
                        char c2 = cArr3[0];
                        // Precedence groups this as (c2 + sum) ^ ((c2 << 4) + k), where k keeps
                        // only the low 16 bits of the XORed long because of the int and char
                        // casts.
                        int mixed = c2 + sum ^ (c2 << 4) + (char) (int) (keyC ^ 0x1fb2fb6080829335L);
                        int shifted = c2 >>> 5;
                        char key = keyD;
                        Object[] args;
                        Map cache;
                        Object cachedMethod;
                        try {
                            args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) c;
                            cache = CommonConfigBuilder.methodCache;
                            // The cache lookup by integer id means lookupClass and getMethod run
                            // only on the first miss for that id.
                            cachedMethod = cache.get(450110991);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char charValue;
                        try {
                            if (cachedMethod == null) {
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                // The arguments come from platform calls; the sign expression
                                // yields -1, 0 or 1, so the first argument is 37, 38 or 39.
                                Class target = (Class) CommonConfigBuilder.lookupClass(38
                                        - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                                        (char) (26629 - (ViewConfiguration.getTapTimeout() >> 16)), 3085 - Color.red(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                cachedMethod = target.getMethod(decodeString(b, b1, (byte) (b1 + 1)), intType, intType, intType, intType);
                                cache.put(450110991, cachedMethod);
                            }
                            // The method is static (null receiver) and its boxed Character result
                            // is unboxed, so a null return would throw NullPointerException.
                            charValue = (Character) ((Method) cachedMethod).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        cArr3[1] = charValue;
                        char c3 = cArr3[0];
                        int mixed2 = charValue + sum ^ (charValue << 4) + (char) (int) (keyA ^ 0x1fb2fb6080829335L);
                        int shifted2 = charValue >>> 5;
                        char key2 = keyB;
                        char charValue2;
                        try {
                            Object[] args2 = new Object[4];
                            args2[3] = (int) key2;
                            args2[2] = shifted2;
                            args2[1] = mixed2;
                            args2[0] = (int) c3;
                            // The second half reuses id 450110991, so both halves call the same
                            // method with different arguments.
                            Object cachedMethod2 = cache.get(450110991);
                            if (cachedMethod2 == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int classId = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 36;
                                char classKey = (char) (26629 - View.getDefaultSize(0, 0));
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class target = (Class) CommonConfigBuilder.lookupClass(classId, classKey,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3084);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                cachedMethod2 = target.getMethod(decodeString(b, b1, (byte) (b1 + 1)), intType, intType, intType, intType);
                                cache.put(450110991, cachedMethod2);
                            }
                            charValue2 = (Character) ((Method) cachedMethod2).invoke(null, args2);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        cArr3[0] = charValue2;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // Writes the finished pair back at the pair's starting position.
                    int position = decodeState.index;
                    cArr[position] = cArr3[0];
                    cArr[position + 1] = cArr3[1];
                    try {
                        Object[] objArr2 = new Object[2];
                        // Nothing in this method advances decodeState.index, so the outer loop
                        // ends only if this call changes it between passes.
                        objArr2[1] = decodeState;
                        objArr2[0] = decodeState;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object cachedMethod = cache.get(2107310261);
                        if (cachedMethod == null) {
                            Class target = (Class) CommonConfigBuilder.lookupClass(36 - TextUtils.indexOf("", '0'),
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 26629),
                                    3084 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            cachedMethod = target.getMethod(decodeString(b, b1, (byte) -b1), Object.class, Object.class);
                            cache.put(2107310261, cachedMethod);
                        }
                        ((Method) cachedMethod).invoke(null, objArr2);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    stateB = (stateA + 19) % 128;
                    continue outer;
                }
                // Reflective failures arrive wrapped in InvocationTargetException, so the
                // underlying cause is rethrown when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Keeps the first n chars; n larger than the buffer throws
            // StringIndexOutOfBoundsException.
            objArr[0] = new String(cArr, 0, n);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the decode table.
    private static String decodeString(byte b, int b2, byte b3) {
        // Output length is 1 - 4 * b; the first byte is 6 * b3 + 108, and each later byte adds
        // data[seed] after seed is pre-incremented from b2 + 3.
        int seed = b2 + 3;
        int init = b3 * 6 + 108;
        int decodeByte = 1 - b * 4;
        byte[] data = decodeTable;
        // Every caller here passes b = 0, so the array has one byte and data is never indexed.
        byte[] decodeString = new byte[decodeByte];
        int byteIndex;
        if (data == null) {
            byteIndex = 0;
            // With no table the starting value is shifted by the output length.
            init = decodeByte + init;
        } else {
            byteIndex = 0;
        }
        while (true) {
            decodeString[byteIndex] = (byte) init;
            byteIndex++;
            seed++;
            if (byteIndex == decodeByte) {
                // The hibyte constructor maps each byte to a char with a zero high byte.
                return new String(decodeString, 0);
            }
            init += data[seed];
        }
    }

    /**
     * Private, so parse is the only way to get an instance.
     */
    private ResponseFinished(boolean finished) {
        this.result = finished;
    }

    public final boolean isFinished() {
        int n = callCounter;
        int n1 = n + 47;
        callParity = n1 % 128;
        if (n1 % 2 == 0) {
            throw null;
        }
        boolean z = this.result;
        n += 11;
        callParity = n % 128;
        if (n % 2 == 0) {
            int n2 = 92 / 0;
        }
        return z;
    }

    public static ResponseFinished parse(ResponseBody body) throws IOException, JSONException {
        // OkHttp's string() reads the whole body and closes it, so the body cannot be read again.
        String string = body.string();
        // Throws JSONException if the text is not a JSON object.
        JSONObject jSONObject = new JSONObject(string);
        // The shift by 16 drops any fade duration below 65536, giving 8.
        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8;
        Object[] objArr = new Object[1];
        resolveName("", length, objArr);
        // optBoolean gives false when the key is missing or its value is neither a boolean nor the
        // text "true".
        boolean optBoolean = jSONObject.optBoolean(((String) objArr[0]).intern());
        ResponseFinished responseFinished = new ResponseFinished(optBoolean);
        int n = callParity + 19;
        callCounter = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return responseFinished;

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables escape undeclared; the RuntimeException
        // return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
