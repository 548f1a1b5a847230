/*
 * Parses a JSON response body and keeps one string field whose key is produced by decrypt. decrypt
 * gets a char array from ByteDecryptState.decodeChars, treats its first four chars as a repeating
 * mask, and passes each later char, XORed with its mask char, through a reflectively found, cached
 * method along with its offset and the key. A second cached method advances the shared
 * ByteDecryptState between chars, and the result is every char from index 4 on. toString reuses
 * decrypt for its prefix and appends the stored value and a closing brace.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ByteDecryptState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseFinishOnboarding {

    private static byte[] encodedBytes;
    private static int initValue;
    private static int cursorA;
    private static int cursorB;
    private static int seedA;
    private static int seedB;
    /**
     * XORed with a long constant before being passed to decodeChars, and passed unmodified to the
     * per-char method.
     */
    private static long key;

    private String value;

    static {
        initStatics();
        cursorA = 0;
        cursorB = 1;
        seedA = 0;
        seedB = 1;
        key = -6947870827924320931L;
    }

    /**
     * Builds b1*4+1 bytes: the first is s*4 + 116, and each later byte subtracts the next table
     * byte from the previous one, starting at index 4 - b*4; with b1 == 0 it returns one byte
     * without reading the table.
     */
    private static String decodeString(byte b, short s, byte b1) {
        int length = b1 * 4;
        int current = s * 4 + 116;
        byte[] bArr = encodedBytes;
        int position = 3 - b * 4;
        byte[] result = new byte[length + 1];
        int i = -1;
        if (bArr == null) {
            current = -current + length;
            i = -1;
        }
        while (true) {
            i++;
            result[i] = (byte) current;
            if (i == length) {
                return new String(result, 0);
            }
            position++;
            current = -bArr[position] + current;
        }
    }

    private ResponseFinishOnboarding(String value) {
        this.value = value;
    }

    public static ResponseFinishOnboarding parse(ResponseBody body) throws IOException, JSONException {
        String bodyStr = body.string();
        JSONObject jsonObject = new JSONObject(bodyStr);
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        Object[] objArr = new Object[1];
        decrypt("", packedPositionGroup, objArr);
        String field = objArr[0].toString().intern();
        // optString returns an empty string when the key is absent, so a missing field gives an
        // empty value instead of an exception.
        String value = jsonObject.optString(field);

        ResponseFinishOnboarding obj = new ResponseFinishOnboarding(value);
        int t = seedB + 15;
        seedA = t % 128;

        return obj;
    }

    private static void decrypt(String s, int i, Object[] objArr) {
        try {
            Object obj = s;
            if (s != null) {
                cursorB = (cursorA + 11) % 128;
                obj = s.toCharArray();
            }
            char[] chars = (char[]) obj;
            ByteDecryptState state = new ByteDecryptState();
            // The first four chars of the decoded array act only as the mask and are left out of
            // the final string.
            char[] array = ByteDecryptState.decodeChars(key ^ 0x8e22084c0e7873e5L, chars, i);
            state.index = 4;

            while (true) {
                int index = state.index;
                if (index >= array.length) {
                    break;
                }
                cursorA = (cursorB + 49) % 128;
                // The offset passed to the reflected method counts from 0 for the first char after
                // the four-char mask.
                int offset = state.offset = index - 4;
                // index % 4 cycles over positions 0..3, so each payload char is XORed with one of
                // the four mask chars in turn.
                long mixed = array[index] ^ array[index % 4];
                long position = offset;
                long currentKey = key;

                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = currentKey;
                    args[1] = position;
                    args[0] = mixed;
                    methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(-1815179041);
                    if (method == null) {
                        Class<?> clazz = (Class<?>) CommonConfigBuilder.findClass(78 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 48235),
                                445 - KeyEvent.normalizeMetaState(0));
                        // The Method is resolved once per cache key and then reused from
                        // CommonConfigBuilder.methodCache.
                        method = clazz.getMethod("", long.class, long.class, long.class);
                        methodCache.put(-1815179041, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the exception thrown by Method.invoke so that callers see the
                    // target's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                array[index] = charValue;

                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The loop stops only when this call has moved state.index past the end of the
                    // array.
                    Object method = methodCache.get(-510646515);
                    if (method == null) {
                        int length = TextUtils.getOffsetBefore("", 0) + 87;
                        float minVolume = AudioTrack.getMinVolume();
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class<?> clazz = (Class<?>) CommonConfigBuilder.findClass(length,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                955 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte b = (byte) 0;
                        method = clazz.getMethod(decodeString(b, b, b), Object.class, Object.class);
                        methodCache.put(-510646515, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result is built from index 4 to the end, i.e. array.length - 4 chars.
            objArr[0] = new String(array, 4, array.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void initStatics() {
        encodedBytes = new byte[]{};
        initValue = 155;
    }

    @Override
    public String toString() {
        int offset = TextUtils.indexOf("", "", 0);
        Object[] objArr = new Object[1];
        decrypt("", offset, objArr);
        String str = objArr[0].toString().intern();
        // The stored value is appended after the decrypted prefix, and a closing brace ends the
        // text.
        str += this.value;
        str += "}";

        int a1 = seedB + 111;
        seedA = a1 % 128;
        if (a1 % 2 != 0) {
            throw null;
        }
        return str;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
