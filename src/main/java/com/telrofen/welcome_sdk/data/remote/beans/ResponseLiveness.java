/*
 * Holds a liveness result: a double amount and a label that the constructor sets to null. toString
 * wraps them in two text prefixes. decode builds each prefix through four helper methods reached
 * by reflection. Those helpers are cached in CommonConfigBuilder.methodCache and step a KeyState
 * through the key. decryptString supplies some of those method names from keyBytes. The static
 * initializer must run initKeyBytes before decode is used.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.KeyState;

import java.lang.reflect.Method;
import java.util.Map;

public class ResponseLiveness {
    /**
     * Set by the constructor and read by getAmount and toString.
     */
    private double amount;
    /**
     * Only ever set to null here, so toString appends the text "null" for it.
     */
    private String label;

    private static int recognitionToggle;
    private static int toggleD;
    /**
     * secret, mask and salt are each XORed with the same 64-bit constant before use in decode, so
     * none of them is used as stored.
     */
    private static long secret;
    private static int mask;
    private static char salt;

    private static byte[] keyBytes;
    private static int keyOffset;

    /**
     * Emits 3*value1 + 1 bytes starting from multiplier + 112. The index is bumped before the
     * first read, so the first key byte used is keyBytes[position + 5]. Each char is its byte
     * masked to 0xFF.
     */
    private static String decryptString(int value1, int position, int multiplier) {
        int i2 = multiplier + 112;
        int len = value1 * 3;
        byte[] key = keyBytes;
        int i1 = position + 4;
        byte[] bytes = new byte[len + 1];
        int i = 0;

        if (key == null) {
            i2 += len;
            i = 0;
        }
        while (true) {
            bytes[i] = (byte) i2;
            i1 = i1 + 1;
            i++;
            if (i == len + 1)
                return new String(bytes, 0);
            i2 += key[i1];
        }
    }


    private static int toggleA;
    private static int toggleB;

    static {
        // initKeyBytes then overwrites this with 2; that later value is the one decode relies on.
        keyOffset = 0;
        initKeyBytes();
        toggleA = 0;
        toggleB = 1;
        recognitionToggle = 0;
        toggleD = 1;
        secret = -3227478288760746727L;

        mask = -555293623;
        salt = '\ue449';
    }

    // Decodes an obfuscated string and stores it in o[0]
    private static void decode(String firstKey, int cfg1, char keyValue, String cfg, String key, Object[] o) {
        // Fills o[0] rather than returning, and sends any failure out through sneakyThrow.
        try {
            char[] keyChars;
            if (key != null) {
                int tmp = toggleB + 53;
                toggleA = tmp % 128;
                if (tmp % 2 != 0) {
                    key.toCharArray();
                    throw null;
                }
                keyChars = key.toCharArray();
            } else {
                keyChars = null;
            }

            char[] cfgChars;
            if (cfg != null) {
                int tmp = toggleA + 35;
                toggleB = tmp % 128;
                if (tmp % 2 == 0) {
                    cfg.toCharArray();
                    throw null;
                }
                cfgChars = cfg.toCharArray();
            } else {
                cfgChars = null;
            }

            // firstKey and cfg are copied, so the callers' strings stay untouched while the two
            // working arrays are changed in place.
            char[] memory = (firstKey != null) ? firstKey.toCharArray() : null;

            KeyState cipherState = new KeyState();
            int tmp1 = cfgChars.length;
            char[] secondMemory = new char[tmp1];
            int mem = memory.length;
            char[] thirdMemory = new char[mem];
            System.arraycopy(cfgChars, 0, secondMemory, 0, tmp1);
            System.arraycopy(memory, 0, thirdMemory, 0, mem);
            // Mixes the inputs in before the loop: keyValue is XORed into the first cfg char and
            // cfg1 is added to the third firstKey char.
            secondMemory[0] ^= keyValue;
            thirdMemory[2] += (char) cfg1;
            int length = keyChars.length;
            char[] chars2 = new char[length];
            cipherState.index = 0;
            toggleA = (toggleB + 39) % 128;
            // Makes one output char per key char; the two helper calls give indices into
            // thirdMemory and secondMemory for this step.
            while (cipherState.index < length) {
                Map map;
                int mappedIndex1;
                int mappedIndex2;
                try {
                    Object[] args = new Object[] {cipherState};
                    map = CommonConfigBuilder.methodCache;
                    Object obj = map.get(-741942535);
                    if (obj == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> cls = (Class) CommonConfigBuilder.loadClass(46
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4877),
                                3304 - TextUtils.indexOf("", "", 0, 0));
                        // keyOffset is 2, so b is 0 and b1 is -1; value1 * 3 is then 0 and
                        // decryptString yields a one-char method name.
                        byte b = (byte) (keyOffset - 2);
                        byte b1 = (byte) (b - 1);
                        obj = cls.getMethod(ResponseLiveness.decryptString(b, b1, (byte) -b1), Object.class);
                        map.put(-741942535, obj);
                    }
                    mappedIndex1 = (Integer) ((Method) obj).invoke(null, args);
                    Object[] array = new Object[] {cipherState};
                    obj = map.get(-926250207);
                    if (obj == null) {
                        Class<?> cls = (Class) CommonConfigBuilder.loadClass(79
                                        - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) (12796 - View.resolveSizeAndState(0, 0, 0)),
                                TextUtils.indexOf("", "", 0, 0) + 876);
                        byte b = (byte) (keyOffset - 2);
                        byte b1 = (byte) (b - 1);
                        obj = cls.getMethod(ResponseLiveness.decryptString(b, b1, (byte) (b1 + 1)), Object.class);
                        map.put(-926250207, obj);
                    }
                    mappedIndex2 = (Integer) ((Method) obj).invoke(null, array);
                } catch (Throwable ex) {
                    Throwable e;
                    if (ex.getCause() != null) {
                        e = ex.getCause();
                    } else {
                        e = ex;
                    }
                    throw e;
                }

                // The cfg char chosen by index % 4, times 32718, and the firstKey char at the
                // first index are passed so the helper can update cipherState.
                int encryptionKey1 = secondMemory[cipherState.index % 4] * 32718;
                char value = thirdMemory[mappedIndex1];
                try {
                    Object[] array = new Object[] {cipherState, encryptionKey1, (int) value};
                    Object obj = map.get(-1287371856);
                    if (obj == null) {
                        Class<?> cls = (Class) CommonConfigBuilder.loadClass(76 - TextUtils.indexOf("", '0', 0),
                                (char) (AndroidCharacter.getMirror('0') - 48),
                                3799 - TextUtils.getOffsetAfter("", 0));
                        obj = cls.getMethod("", Object.class, Integer.TYPE, Integer.TYPE);
                        map.put(-1287371856, obj);
                    }
                    ((Method) obj).invoke(null, array);
                } catch (Throwable ex) {
                    Throwable e;
                    if (ex.getCause() != null) {
                        e = ex.getCause();
                    } else {
                        e = ex;
                    }
                    throw e;
                }

                // The helper's returned char replaces thirdMemory at the second index, and
                // state.current replaces secondMemory there. Later steps therefore depend on every
                // earlier one.
                int encryptionKey2 = secondMemory[mappedIndex2] * 32718;
                char value2 = thirdMemory[mappedIndex1];
                char encryptionKey;
                try {
                    Object[] array = new Object[] {encryptionKey2, (int) value2};
                    Object obj = map.get(-1881309358);
                    if (obj == null) {
                        Class<?> cls = (Class) CommonConfigBuilder.loadClass(36 - TextUtils.lastIndexOf("", '0', 0),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 3469);
                        byte b = (byte) (keyOffset - 2);
                        byte b1 = (byte) (b - 1);
                        obj = cls.getMethod(ResponseLiveness.decryptString(b, b1, (byte) (b1 & 5)), Integer.TYPE, Integer.TYPE);
                        map.put(-1881309358, obj);
                    }
                    encryptionKey = (Character) ((Method) obj).invoke(null, array);
                } catch (Throwable ex) {
                    Throwable e;
                    if (ex.getCause() != null) {
                        e = ex.getCause();
                    } else {
                        e = ex;
                    }
                    throw e;
                }
                thirdMemory[mappedIndex2] = encryptionKey;
                char plainValue = secondMemory[mappedIndex2] = cipherState.current;
                int index = cipherState.index;
                // Output char is state.current XOR the key char XOR the three decoded constants,
                // cut to 16 bits by the char casts.
                chars2[index] = (char) (int) (plainValue ^ keyChars[index] ^ (secret ^ 0xA7E7A9E6DEE6E449L)
                        ^ (int) (mask ^ 0xA7E7A9E6DEE6E449L)
                        ^ (char) (int) (salt ^ 0xA7E7A9E6DEE6E449L));
                cipherState.index = index + 1;
            }

            o[0] = new String(chars2);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }


    /**
     * Sets keyOffset to 2, which decode uses to build the decryptString arguments.
     */
    public static void initKeyBytes() {
        byte[] bytes = {};
        keyBytes = bytes;
        keyOffset = 2;
    }

    public ResponseLiveness(double amount) {

        this.amount = amount;
        this.label = null;
    }


    /**
     * Returns amount and steps recognitionToggle from toggleD.
     */
    public final double getAmount() {
        double temp;
        int temp1;
        temp1 = toggleD;
        temp = amount;
        recognitionToggle = (temp1 + 59) % 128;
        return temp;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int cfg1 = ViewConfiguration.getEdgeSlop() >> 16;
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        char keyValue = (char) (2889 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1));
        Object[] decryptedString = new Object[1];
        decode("", cfg1, keyValue, "", "", decryptedString);
        sb.append(((String) decryptedString[0]).intern()).append(amount);
        int cfg2 = -1032911457 - TextUtils.getCapsMode("", 0, 0);
        char keyValue2 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] decryptedString2 = new Object[1];
        decode("", cfg2, keyValue2, "", "", decryptedString2);
        String s = sb.append(((String) decryptedString2[0]).intern()).append(label).append('}').toString();
        int tmp0 = toggleD;
        // Steps the shared toggle from toggleD after building the string.
        recognitionToggle = ((tmp0 = (tmp0 + 121)) % 128);
        if (tmp0 % 2 != 0) {
            throw null;
        }
        return s;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
