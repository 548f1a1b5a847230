/*
 * Holds one int read from a JSON HTTP response body. fromBody reads and parses the body, gets a
 * key name from decryptString and wraps that key's int value. toString prefixes the position with
 * another decryptString result and closes with '}'. decryptString copies a key and a table char
 * array and perturbs one char of each. For every data char it then calls methods resolved by
 * reflection via CommonConfigBuilder.loadClass and cached in CommonConfigBuilder.methodCache;
 * these pick indices, update a state object and produce a new table char, and the data char is
 * XORed with the evolving key char and a fixed mask. initDecodeTable runs in the static block
 * before decodeName reads decodeTable.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CharState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetCustomerQueuePosition {
    private static byte[] decodeTable = null;
    private static int decodeSeed = 0;
    /**
     * decryptState and decryptToggle feed each other as sums mod 128; the parity of one sum picks
     * a branch when the table is converted.
     */
    private static int decryptState;
    private static int decryptToggle;
    /**
     * accessToggle is only set to 1 in the static block, so fromBody stores 90 in accessState,
     * getPosition stores 44 and toString stores 112.
     */
    private static int accessState;
    private static int accessToggle;
    /**
     * longKey, intKey and charKey are each XORed with the same 64-bit constant for every output
     * char, so together they contribute one fixed mask.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;
    private int position;

    static {
        initDecodeTable();
        decryptState = 0;
        decryptToggle = 1;
        accessState = 0;
        accessToggle = 1;
        longKey = -7482173699720278420L;
        intKey = -555293623;
        charKey = '\ue449';
    }

    // Builds a method name from the byte table
    private static String decodeName(int offset, int count, byte base) {
        int current = 117 - base;
        int scaled = count * 4;
        byte[] table = decodeTable;
        int index = 3 - offset * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        // position and index both start one below their first use because each is incremented
        // before being read.
        int position = -1;
        if (table == null) {
            current = index + -last;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) current;
            if (position == last) {
                return new String(result, 0);
            }
            current += -table[index];
        }
    }

    private ResponseGetCustomerQueuePosition(int position) {
        this.position = position;
    }

    /**
     * string() reads the body once; getInt throws JSONException if the key is missing or its value
     * is not numeric.
     */
    public static ResponseGetCustomerQueuePosition fromBody(ResponseBody responseBody) throws IOException, JSONException {
        String s2 = responseBody.string();
        JSONObject responseAsJSONObject = new JSONObject(s2);
        // getTapTimeout() >> 16 is 0 for timeouts under 65536 ms, leaving -1805829784;
        // PointF.length(0, 0) is 0, so keyMask is 25441.
        int tableShift = -1805829784 - (ViewConfiguration.getTapTimeout() >> 16);
        float length = PointF.length(0.0F, 0.0F);
        char keyMask = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 25441);
        Object[] o = new Object[1];
        decryptString("", tableShift, keyMask, "", "", o);
        int i = responseAsJSONObject.getInt(((String) o[0]).intern());
        ResponseGetCustomerQueuePosition responseGetCustomerQueuePosition = new ResponseGetCustomerQueuePosition(i);
        accessState = (accessToggle + 89) % 128;
        return responseGetCustomerQueuePosition;
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decryptString(String table, int tableShift, char keyMask, String key, String encrypted, Object[] out) {
        try {
            // A null encrypted yields null data.
            char[] data = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
            Object keySource;
            if (key != null) {
                keySource = key.toCharArray();
                // Only the non-null key path updates decryptState.
                decryptState = (decryptToggle + 99) % 128;
            } else {
                keySource = key;
            }
            char[] charArrayB = (char[]) keySource;
            Object tableSource;
            if (table != null) {
                // decryptToggle receives the sum mod 128, and the sum's parity picks the path.
                int toggle = decryptState + 97;
                decryptToggle = toggle % 128;
                if (toggle % 2 == 0) {
                    table.toCharArray();
                    throw null;
                }
                tableSource = table.toCharArray();
            } else {
                tableSource = table;
            }
            char[] charArrayA = (char[]) tableSource;
            CharState lVar = new CharState();
            int keyLength = charArrayB.length;
            char[] cArr3 = new char[keyLength];
            int tableLength = charArrayA.length;
            char[] cArr4 = new char[tableLength];
            System.arraycopy(charArrayB, 0, cArr3, 0, keyLength);
            System.arraycopy(charArrayA, 0, cArr4, 0, tableLength);
            cArr3[0] ^= keyMask;
            // The char cast keeps only the low 16 bits of tableShift when it is added.
            cArr4[2] += (char) tableShift;
            int dataLength = data.length;
            char[] cArr5 = new char[dataLength];
            lVar.index = 0;
            while (lVar.index < dataLength) {
                Throwable thrown;
                step: {
                    Map methodCache;
                    int intValue;
                    int intValue2;
                    try {
                        Object[] objArr2 = {lVar};
                        methodCache = CommonConfigBuilder.methodCache;
                        Object obj = methodCache.get(-741942535);
                        if (obj == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class cls = (Class) CommonConfigBuilder.loadClass((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 45,
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 4878),
                                    ExpandableListView.getPackedPositionChild(0L) + 3305);
                            byte[] bytes = decodeTable;
                            byte start = (byte) (bytes[1] - 1);
                            obj = cls.getMethod(decodeName(start, (byte) start, (byte) bytes.length), Object.class);
                            methodCache.put(-741942535, obj);
                        }
                        // The first index selects table chars; the second, from the method cached
                        // under -926250207, selects the key char and the slot where table and key
                        // are rewritten.
                        intValue = (Integer) ((Method) obj).invoke(null, objArr2);
                        Object[] objArr3 = {lVar};
                        Object obj2 = methodCache.get(-926250207);
                        if (obj2 == null) {
                            Class cls2 = (Class) CommonConfigBuilder.loadClass(79 - (android.os.Process.myPid() >> 22),
                                    (char) (AndroidCharacter.getMirror('0') + 12748),
                                    876 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte start = (byte) (decodeTable[1] - 1);
                            byte count = (byte) start;
                            obj2 = cls2.getMethod(decodeName(start, count, (byte) (count + 5)), Object.class);
                            methodCache.put(-926250207, obj2);
                        }
                        intValue2 = (Integer) ((Method) obj2).invoke(null, objArr3);
                    } catch (Throwable th) {
                        thrown = th;
                        break step;
                    }
                    // Key chars are read cyclically by index % 4 and scaled by 32718.
                    int keyValue = cArr3[lVar.index % 4] * 32718;
                    char tableValue = cArr4[intValue];
                    Object[] objArr4;
                    Object obj3;
                    try {
                        objArr4 = new Object[3];
                        objArr4[2] = (int) tableValue;
                        objArr4[1] = keyValue;
                        objArr4[0] = lVar;
                        obj3 = methodCache.get(-1287371856);
                    } catch (Throwable th) {
                        thrown = th;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (obj3 == null) {
                            int classId = TextUtils.lastIndexOf("", '0', 0) + 78;
                            char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            obj3 = ((Class) CommonConfigBuilder.loadClass(classId, classKey,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 3799)).getMethod("", Object.class, intType, intType);
                            methodCache.put(-1287371856, obj3);
                        }
                        ((Method) obj3).invoke(null, objArr4);
                    } catch (Throwable th) {
                        thrown = th;
                        break step;
                    }
                    // Same scaled key char and table char pairing, but the key is now read at the
                    // second index while the table char still comes from the first.
                    int keyValue2 = cArr3[intValue2] * 32718;
                    char c5 = cArr4[intValue];
                    char charValue;
                    try {
                        Object[] objArr5 = new Object[2];
                        objArr5[1] = (int) c5;
                        objArr5[0] = keyValue2;
                        Object obj4 = methodCache.get(-1881309358);
                        if (obj4 == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class cls3 = (Class) CommonConfigBuilder.loadClass(38
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    3468 - KeyEvent.keyCodeFromString(""));
                            byte start = (byte) (decodeTable[1] - 1);
                            byte count = (byte) start;
                            obj4 = cls3.getMethod(decodeName(start, count, (byte) count), intType, intType);
                            methodCache.put(-1881309358, obj4);
                        }
                        charValue = (Character) ((Method) obj4).invoke(null, objArr5);
                    } catch (Throwable th) {
                        thrown = th;
                        break step;
                    }
                    // Table and key both change at the second index each round, so later chars
                    // depend on earlier ones.
                    cArr4[intValue2] = charValue;
                    // lVar.value is not assigned anywhere in this method; it holds whatever the
                    // reflective calls above left in it.
                    char value = cArr3[intValue2] = lVar.value;
                    int regNum = lVar.index;
                    // The key fields and the 64-bit constant are fixed, so only value and
                    // data[regNum] vary per char; the char cast keeps the low 16 bits of the XOR.
                    cArr5[regNum] = (char) (int) (value ^ data[regNum] ^ (longKey ^ 0xa7e7a9e6dee6e449L)
                            ^ (int) (intKey ^ 0xa7e7a9e6dee6e449L) ^ (char) (int) (charKey ^ 0xa7e7a9e6dee6e449L));
                    // Here the loop advances the index itself; the reflective calls only read it.
                    lVar.index = regNum + 1;
                    continue;
                }
                // Reflection wraps the target's exception, so the cause is thrown when it is
                // present.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            String result = new String(cArr5);
            // After a full pass decryptToggle feeds decryptState again.
            decryptState = (decryptToggle + 29) % 128;
            out[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public and resets decodeTable and decodeSeed, replacing the table decodeName reads.
     */
    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 85;
    }

    /**
     * Plain getter; its only side effect is the accessState update.
     */
    public final int getPosition() {
        int toggle = accessToggle;
        int fieldValue = this.position;
        accessState = (toggle + 43) % 128;
        return fieldValue;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        // Color.red(0) and getPackedPositionGroup(0L) are both 0, so tableShift is 526592114 and
        // keyMask is 37318.
        int tableShift = 526592114 - Color.red(0);
        char keyMask = (char) (37318 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] o = new Object[1];
        decryptString("", tableShift, keyMask, "", "", o);
        // The result is the transformed prefix, then the position, then a closing brace.
        String s = sb2.append(((String) o[0]).intern()).append(position).append('}').toString();
        accessState = (accessToggle + 111) % 128;
        return s;
    }

    /**
     * The cast to T is erased, so checked Throwables escape undeclared; the RuntimeException
     * return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
