package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;

import java.lang.reflect.Method;
import java.util.Map;

public class MimeTypeUtils {
    private static byte[] decodeBytes = null;
    private static int decodeOffset;
    private static int cursorA;
    private static int cursorB;
    private static int stateA;
    private static int stateB;
    private static char[] keyChars;
    private static int seed;
    private static boolean useCharInput;
    private static boolean useByteInput;

    static {
        decodeOffset = 0;
        initTables();
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        keyChars = new char[]{};
        seed = 1317680252;
        useCharInput = true;
        useByteInput = true;
    }

    // Builds a method name from the running sums of the decode table.
    private static String decodeString(byte offsetSeed, byte indexSeed, int lengthSeed) {
        int value = 121 - offsetSeed;
        byte[] table = decodeBytes;
        int index = 4 - indexSeed * 3;
        int length = lengthSeed * 2 + 1;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            int next = index;
            position = 0;
            next++;
            value = index + length;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (++position == length) {
                return new String(result, 0);
            }
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(String key, int[] arr, String byteInput, int magic, Object[] out) {
        try {
            Object source = byteInput;
            int counter = (cursorA + 109) % 128;
            cursorB = counter;
            if (byteInput != null) {
                counter += 21;
                cursorA = counter % 128;
                if (counter % 2 != 0) {
                    source = byteInput.getBytes("ISO-8859-1");
                    int unused = 77 / 0;
                } else {
                    source = byteInput.getBytes("ISO-8859-1");
                }
            }
            byte[] bytes = (byte[]) source;
            char[] data = (char[]) (key != null ? key.toCharArray() : key);
            DecodeCursor ref = new DecodeCursor();
            char[] keyTable = MimeTypeUtils.keyChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                if (keyTable != null) {
                    cursorA = (cursorB + 89) % 128;
                    int length = keyTable.length;
                    char[] transformed = new char[length];
                    for (int i = 0; i < length; i++) {
                        cursorA = (cursorB + 101) % 128;
                        char keyChar = keyTable[i];
                        char charValue;
                        try {
                            Object[] args = {(int) keyChar};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(74796453);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.loadClass(40
                                        - TextUtils.lastIndexOf("", '0', 0), (char) TextUtils.indexOf("", "", 0, 0),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 3611);
                                byte offsetSeed = (byte) (decodeOffset & 5);
                                byte indexSeed = (byte) (offsetSeed - 1);
                                method = target.getMethod(decodeString(offsetSeed, indexSeed, (byte) indexSeed), intType);
                                methodCache.put(74796453, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        transformed[i] = charValue;
                    }
                    cursorB = (cursorA + 97) % 128;
                    keyTable = transformed;
                }
                int seedValue = MimeTypeUtils.seed;
                int keyShift;
                try {
                    Object[] args = {seedValue};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(1504177578);
                    if (method == null) {
                        Class target = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                >> 16) + 67, (char) KeyEvent.keyCodeFromString(""),
                                (android.os.Process.myPid() >> 22) + 1926);
                        byte offsetSeed = (byte) (decodeOffset & 0xe);
                        byte indexSeed = (byte) (offsetSeed - 2);
                        method = target.getMethod(decodeString(offsetSeed, indexSeed, (byte) indexSeed), intType);
                        methodCache.put(1504177578, method);
                    }
                    keyShift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                if (useByteInput) {
                    char[] res = new char[ref.length = bytes.length];
                    ref.position = 0;
                    while (true) {
                        int position = ref.position;
                        int last = ref.length;
                        if (position >= last) {
                            out[0] = new String(res);
                            return;
                        }
                        last--;
                        res[position] = (char) (keyTable[bytes[last - position] + magic] - keyShift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = ref;
                            args[0] = ref;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class target = (Class) CommonConfigBuilder.loadClass(34
                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (char) (android.os.Process.myTid() >> 22),
                                        2645 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte offsetSeed = (byte) 0;
                                byte indexSeed = (byte) offsetSeed;
                                method = target.getMethod(decodeString(offsetSeed, indexSeed, (byte) indexSeed), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                }
                if (useCharInput) {
                    char[] res = new char[ref.length = data.length];
                    ref.position = 0;
                    while (true) {
                        int position = ref.position;
                        int last = ref.length;
                        if (position >= last) {
                            out[0] = new String(res);
                            return;
                        }
                        last--;
                        res[position] = (char) (keyTable[data[last - position] - magic] - keyShift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = ref;
                            args[0] = ref;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class target = (Class) CommonConfigBuilder.loadClass(34
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) KeyEvent.getDeadChar(0, 0), Gravity.getAbsoluteGravity(0, 0) + 2646);
                                byte offsetSeed = (byte) 0;
                                byte indexSeed = (byte) offsetSeed;
                                method = target.getMethod(decodeString(offsetSeed, indexSeed, (byte) indexSeed), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                }
                int position = 0;
                char[] res = new char[ref.length = arr.length];
                while (true) {
                    ref.position = position;
                    position = ref.position;
                    int last = ref.length;
                    if (position >= last) {
                        break;
                    }
                    last--;
                    res[position] = (char) (keyTable[arr[last - position] - magic] - keyShift);
                    position++;
                }
                out[0] = new String(res);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void initTables() {
        decodeBytes = new byte[]{};
        decodeOffset = 211;
    }

    public static String decryptMarker(String data) {
        if (data != null) {
            int counter = stateB + 85;
            stateA = counter % 128;
            int resultIndex;
            Object[] result;
            if (counter % 2 != 0) {
                String lower = data.toLowerCase();
                long threadTime = SystemClock.currentThreadTimeMillis();
                int markerIndex = 17230 >> (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                Object[] marker = new Object[1];
                decode(null, null, "", markerIndex, marker);
                if (lower.contains(((String) marker[0]).intern())) {
                    resultIndex = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    result = new Object[1];
                    decode(null, null, "", resultIndex, result);
                    return ((String) result[0]).intern();
                }
            } else {
                String lower = data.toLowerCase();
                long threadTime = SystemClock.currentThreadTimeMillis();
                int markerIndex = 128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                Object[] marker = new Object[1];
                decode(null, null, "", markerIndex, marker);
                if (lower.contains(((String) marker[0]).intern())) {
                    resultIndex = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    result = new Object[1];
                    decode(null, null, "", resultIndex, result);
                    return ((String) result[0]).intern();
                }
            }
        }
        int defaultIndex = 127 - Color.red(0);
        Object[] result = new Object[1];
        decode(null, null, "", defaultIndex, result);
        String res = ((String) result[0]).intern();
        int counter = stateA + 19;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return res;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
