/*
 * Holds one string read from a JSON HTTP response body. fromBody reads the body, parses it as a
 * JSONObject, gets a key name from decryptString and wraps that key's string value in a new
 * instance. toString builds its prefix through decryptString too, then appends the value and '}'.
 * decryptString transforms a char array one element at a time through methods resolved by
 * reflection via CommonConfigBuilder.loadClass and cached in CommonConfigBuilder.methodCache under
 * fixed integer keys, then optionally rotates and reverses it. The static block must run
 * initDecodeTable before decodeName reads decodeTable, and fromBody, getValue, toString and
 * decryptString all update static counters whose parity picks branches.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.StringState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGeolocation {
    /**
     * Read by decodeName as byte deltas added to a running value; set by initDecodeTable in the
     * static block.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed;
    /**
     * decryptState and decryptToggle feed each other inside decryptString: each step adds a
     * constant to one, stores the sum mod 128 in the other, and the sum's parity chooses the
     * branch.
     */
    private static int decryptState;
    private static int decryptToggle;
    /**
     * accessToggle is only assigned in the static block (value 1), so the accessState updates in
     * fromBody, getValue and toString always start from 1.
     */
    private static int accessState;
    private static int accessToggle;
    /**
     * Passed as the second int argument to the method cached under 597457832, with each shifted
     * source char as the first.
     */
    private static int charKey;
    private String value;

    static {
        // initDecodeTable on the next line overwrites this with 69; decryptString later uses
        // decodeSeed & 3, which is 1, as decodeName's offset.
        decodeSeed = 0;
        initDecodeTable();
        decryptState = 0;
        decryptToggle = 1;
        accessState = 0;
        accessToggle = 1;
        charKey = -778713697;
    }

    // Builds a method name from the byte table
    private static String decodeName(byte offset, byte start, short count) {
        int last = count * 4;
        byte[] table = decodeTable;
        int current = 101 - offset * 3;
        int index = start + 4;
        byte[] result = new byte[last + 1];
        int position;
        if (table == null) {
            current += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) current;
            if (position == last) {
                return new String(result, 0);
            }
            index++;
            byte delta = table[index];
            position++;
            current += delta;
        }
    }

    private ResponseGeolocation(String value) {
        this.value = value;
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decryptString(boolean reverse, int rotation, int length, int offset, String encrypted, Object[] out) {
        try {
            // Starting from decryptState 0 the sum is 59, which is odd, so a first call takes the
            // second branch.
            int state = decryptState + 59;
            decryptToggle = state % 128;
            Object source;
            if (state % 2 == 0) {
                int trap = 10 / 0;
                if (encrypted == null) {
                    source = encrypted;
                } else {
                    source = encrypted.toCharArray();
                }
            } else if (encrypted == null) {
                source = encrypted;
            } else {
                source = encrypted.toCharArray();
            }
            // A null encrypted leaves chars null.
            char[] chars = (char[]) source;
            StringState sVar = new StringState();
            char[] cArr2 = new char[length];
            sVar.index = 0;
            Throwable thrown;
            decode: while (true) {
                int index = sVar.index;
                if (index >= length) {
                    // Left rotation by count: cArr3 keeps the original, its first count chars go
                    // to the end and the rest move to the front. For example, length 5 with
                    // rotation 2 turns "abcde" into "cdeab"; a rotation equal to length leaves the
                    // buffer unchanged.
                    if (rotation > 0) {
                        sVar.count = rotation;
                        char[] cArr3 = new char[length];
                        System.arraycopy(cArr2, 0, cArr3, 0, length);
                        int count = sVar.count;
                        System.arraycopy(cArr3, 0, cArr2, length - count, count);
                        int shift = sVar.count;
                        System.arraycopy(cArr3, shift, cArr2, 0, length - shift);
                    }
                    if (reverse) {
                        // The sum also becomes decryptState, which the per-element branch choice
                        // below reads.
                        int toggle = decryptToggle + 43;
                        decryptState = toggle % 128;
                        char[] cArr4;
                        if (toggle % 2 != 0) {
                            cArr4 = new char[length];
                        } else {
                            cArr4 = new char[length];
                        }
                        sVar.index = 0;
                        while (true) {
                            // Same advance pattern as the forward pass: the reflective call with
                            // sVar, not this loop, moves sVar.index, which was reset to 0 just
                            // above.
                            int reverseIndex = sVar.index;
                            if (reverseIndex >= length) {
                                cArr2 = cArr4;
                                break;
                            }
                            int branch = decryptState + 117;
                            decryptToggle = branch % 128;
                            if (branch % 2 == 0) {
                                cArr4[reverseIndex] = cArr2[length >>> reverseIndex];
                                try {
                                    Object[] objArr4 = new Object[2];
                                    objArr4[1] = sVar;
                                    objArr4[0] = sVar;
                                    // On a cache miss the class comes from
                                    // CommonConfigBuilder.loadClass and the method is resolved
                                    // with two Object parameters, then stored so later elements
                                    // skip the lookup.
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object obj = methodCache.get(182075930);
                                    if (obj == null) {
                                        Class cls = (Class) CommonConfigBuilder.loadClass(KeyEvent.keyCodeFromString("")
                                                + 48, (char) TextUtils.getTrimmedLength(""),
                                                TextUtils.getCapsMode("", 0, 0) + 2532);
                                        byte start = (byte) 0;
                                        byte end = (byte) (start - 1);
                                        obj = cls.getMethod(decodeName(start, end, (byte) (end + 1)), Object.class, Object.class);
                                        methodCache.put(182075930, obj);
                                    }
                                    ((Method) obj).invoke(null, objArr4);
                                } catch (Throwable th) {
                                    thrown = th;
                                    break decode;
                                }
                            } else {
                                // Element i takes cArr2[length - 1 - i], so this branch yields the
                                // buffer reversed.
                                cArr4[reverseIndex] = cArr2[length - reverseIndex - 1];
                                try {
                                    Object[] objArr4 = new Object[2];
                                    objArr4[1] = sVar;
                                    objArr4[0] = sVar;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object obj = methodCache.get(182075930);
                                    if (obj == null) {
                                        // getPackedPositionForChild sets the top bit for child
                                        // positions, so the value is negative and classId is 48;
                                        // with elapsedRealtime positive the third argument is
                                        // 2532.
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int classId = (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 49;
                                        char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class cls = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2531);
                                        byte start = (byte) 0;
                                        byte end = (byte) (start - 1);
                                        obj = cls.getMethod(decodeName(start, end, (byte) (end + 1)), Object.class, Object.class);
                                        methodCache.put(182075930, obj);
                                    }
                                    ((Method) obj).invoke(null, objArr4);
                                } catch (Throwable th) {
                                    thrown = th;
                                    break decode;
                                }
                            }
                        }
                    }
                    out[0] = new String(cArr2);
                    return;
                }
                // sVar.current keeps the raw source char, while the slot first holds it shifted by
                // offset.
                char current = cArr2[index] = (char) (offset + (sVar.current = chars[index]));
                int key = charKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = key;
                    objArr2[0] = (int) current;
                    methodCache = CommonConfigBuilder.methodCache;
                    Object obj2 = methodCache.get(597457832);
                    if (obj2 == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // currentThreadTimeMillis is never below -1, so the comparison yields 1,
                        // making classId 45 and the third argument 2397; Color.red(0) is 0, so the
                        // char is 9460.
                        int classId = 46 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        char classKey = (char) (Color.red(0) + 9460);
                        long threadTime2 = SystemClock.currentThreadTimeMillis();
                        Class cls2 = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                                2398 - (threadTime2 < -1L ? -1 : threadTime2 == -1L ? 0 : 1));
                        // With decodeSeed 69, 69 & 3 is 1, so decodeName gets offset 1, start -1
                        // and count 0.
                        byte start = (byte) (decodeSeed & 3);
                        byte end = (byte) -start;
                        String name = decodeName(start, end, (byte) (end + 1));
                        Class[] types = new Class[2];
                        // The resolved method takes two ints: the shifted char and charKey.
                        types[1] = types[0] = int.class;
                        obj2 = cls2.getMethod(name, types);
                        methodCache.put(597457832, obj2);
                    }
                    charValue = (Character) ((Method) obj2).invoke(null, objArr2);
                } catch (Throwable th) {
                    thrown = th;
                    break;
                }
                // The method's result replaces the shifted value written above.
                cArr2[index] = charValue;
                try {
                    Object[] objArr3 = new Object[2];
                    objArr3[1] = sVar;
                    objArr3[0] = sVar;
                    Object obj3 = methodCache.get(182075930);
                    if (obj3 == null) {
                        Class cls3 = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 48,
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                TextUtils.getOffsetAfter("", 0) + 2532);
                        byte start = (byte) 0;
                        byte end = (byte) (start - 1);
                        obj3 = cls3.getMethod(decodeName(start, end, (byte) (end + 1)), Object.class, Object.class);
                        methodCache.put(182075930, obj3);
                    }
                    ((Method) obj3).invoke(null, objArr3);
                    // Only a successful advance call continues the loop; an exception falls
                    // through to the rethrow path.
                    continue;
                } catch (Throwable th) {
                    thrown = th;
                }
                break;
            }
            // Reflection wraps the target's exception, so the cause is what gets thrown when it is
            // present.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public and resets both decodeTable and decodeSeed, so calling it again replaces the table
     * decodeName reads.
     */
    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 69;
    }

    public static ResponseGeolocation fromBody(ResponseBody body) throws IOException, JSONException {
        // ResponseBody.string() reads the whole body and closes it, so the body cannot be read a
        // second time.
        String s = body.string();
        JSONObject jSONObject = new JSONObject(s);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // With positive CPU time rotation is 8. getLongPressTimeout() >> 16 is 0 for timeouts
        // under 65536 ms, making length 8, and getPackedPositionType(0L) is 0, making offset 306.
        // Because rotation then equals length, the rotation step leaves the chars in place.
        int rotation = 9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
        int offset = ExpandableListView.getPackedPositionType(0L) + 306;
        Object[] o = new Object[1];
        decryptString(true, rotation, length, offset, "", o);
        // getString throws JSONException when the key is missing; intern returns the canonical
        // instance of the key.
        String value2 = jSONObject.getString(((String) o[0]).intern());
        ResponseGeolocation responseGeolocation = new ResponseGeolocation(value2);
        // accessToggle is 1, so the sum is 122, which is even, and the instance is returned.
        int toggle = accessToggle + 121;
        accessState = toggle % 128;
        if (toggle % 2 != 0) {
            throw null;
        }
        return responseGeolocation;
    }

    /**
     * Plain getter whose only side effect is the accessState update.
     */
    public final String getValue() {
        int toggle = accessToggle;
        String fieldValue = this.value;
        accessState = (toggle + 119) % 128;
        return fieldValue;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // getMirror returns '0' unchanged because the char has no mirror, so rotation is 11;
        // length is 29, and offset is 303 when getEdgeSlop() is below 65536.
        int rotation = 59 - AndroidCharacter.getMirror('0');
        int length = 29 - ExpandableListView.getPackedPositionType(0L);
        int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 303;
        Object[] o = new Object[1];
        decryptString(true, rotation, length, offset, "", o);
        // The result is the transformed prefix, then the stored value, then a closing brace.
        String r = sb.append(((String) o[0]).intern()).append(value).append('}').toString();
        // 1 + 21 is 22, which is even, so the string is returned.
        int toggle = accessToggle + 21;
        accessState = toggle % 128;
        if (toggle % 2 != 0) {
            throw null;
        }
        return r;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves without being declared;
     * the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
