package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

import java.lang.reflect.Method;
import java.util.Map;

public class ScaleDownAnimation extends ScaleAnimation {

    public ScaleDownAnimation(@NonNull ValueController.UpdateListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    public final PropertyValuesHolder createScaleHolder(boolean reverse) {
        int step = holderStep + 19;
        holderNextStep = step % 128;
        String key;
        int start;
        int end;

        if (step % 2 == 0) {
            int trap = 57 / 0;
        }

        if (reverse) {
            short key1 = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int key2 = -663054072 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int key3 = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 505014113;
            byte key4 = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int extraSize = 2 - Color.green(0);
            Object[] out = new Object[1];
            fillDecoded(key1, key2, key3, key4, extraSize, out);
            key = ((String) out[0]).intern();
            end = this.radius;
            start = (int) (end * scaleFactor);
        } else {
            short key1 = (short) TextUtils.getTrimmedLength("");
            int key2 = -663054051 + (ViewConfiguration.getEdgeSlop() >> 16);
            int key3 = 505014113 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            byte key4 = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int extraSize = -7 - TextUtils.indexOf("", '0', 0, 0);
            Object[] out = new Object[1];
            fillDecoded(key1, key2, key3, key4, extraSize, out);
            key = ((String) out[0]).intern();
            start = this.radius;
            end = (int) (start * scaleFactor);
            holderStep = (holderNextStep + 3) % 128;
        }

        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(key, start, end);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    // Builds a string from a running sum over the decode key.
    private static String decodeString(int keyOffset, byte base, short lengthSeed) {
        byte[] key = decodeKey;
        int lastIndex = lengthSeed * 4;
        int keyIndex = 3 - keyOffset * 2;
        int value = 122 - base;
        byte[] buffer = new byte[1 - lastIndex];
        int end = 0 - lastIndex;
        int index;
        if (key == null) {
            value = keyIndex + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            buffer[index] = (byte) value;
            if (index == end) {
                return new String(buffer, 0);
            }
            index++;
            keyIndex++;
            value += key[keyIndex];
        }
    }

    // Decodes a string through reflectively resolved helpers and stores it in out[0].
    private static void fillDecoded(short key1, int key2, int key3, byte key4, int extraSize, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int mask = ScaleDownAnimation.xorMask;
            Throwable failure;
            decode: {
                Object[] lengthArgs;
                Map cache;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = mask;
                    lengthArgs[0] = extraSize;
                    cache = CommonConfigBuilder.methodCache;
                    lengthMethod = cache.get(-1293342587);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int len;
                try {
                    if (lengthMethod == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int classIndex = 40 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        char classKey = (char) (View.resolveSizeAndState(0, 0, 0) + 17520);
                        long realtime = SystemClock.elapsedRealtime();
                        Class owner = (Class) CommonConfigBuilder.loadClass(classIndex, classKey,
                                (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 1992);
                        byte zero = (byte) 0;
                        lengthMethod = owner.getMethod(decodeString(zero, (byte) (zero | 0x37), zero), intType, intType);
                        cache.put(-1293342587, lengthMethod);
                    }
                    len = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int hasOffset;
                if (len == -1) {
                    hasOffset = 1;
                } else {
                    hasOffset = 0;
                }
                if (hasOffset != 0) {
                    byte[] bytes = ScaleDownAnimation.encodedBytes;
                    if (bytes != null) {
                        int step = stepIndex + 27;
                        nextStep = step % 128;
                        int length;
                        byte[] decoded;
                        int i;
                        if (step % 2 == 0) {
                            length = bytes.length;
                            decoded = new byte[length];
                            i = 1;
                        } else {
                            length = bytes.length;
                            decoded = new byte[length];
                            i = 0;
                        }
                        for (; i < length; i++) {
                            byte encoded = bytes[i];
                            byte value;
                            try {
                                Object[] byteArgs = {(int) encoded};
                                Map byteCache = CommonConfigBuilder.methodCache;
                                Object byteMethod = byteCache.get(-987807742);
                                if (byteMethod == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) CommonConfigBuilder.loadClass((degrees
                                            > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 79,
                                            (char) (TextUtils.getTrimmedLength("") + 11005),
                                            1579 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte zero = (byte) 0;
                                    byteMethod = owner.getMethod(decodeString(zero, zero, zero), intType);
                                    byteCache.put(-987807742, byteMethod);
                                }
                                value = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[i] = value;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] source = ScaleDownAnimation.encodedBytes;
                        int offset = ScaleDownAnimation.seedOffset;
                        int index;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = offset;
                            indexArgs[0] = key2;
                            Map indexCache = CommonConfigBuilder.methodCache;
                            Object indexMethod = indexCache.get(-1293342587);
                            if (indexMethod == null) {
                                Class owner = (Class) CommonConfigBuilder.loadClass(View.resolveSizeAndState(0, 0, 0)
                                        + 39, (char) (17520 - TextUtils.getTrimmedLength("")),
                                        AndroidCharacter.getMirror('0') + 1945);
                                byte zero = (byte) 0;
                                indexMethod = owner.getMethod(decodeString(zero, (byte) (zero | 0x37), zero), intType, intType);
                                indexCache.put(-1293342587, indexMethod);
                            }
                            index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        len = (byte) ((byte) (int) (source[index] ^ 0x8c09094e0b97869L)
                                + (int) (ScaleDownAnimation.xorMask ^ 0x8c09094e0b97869L));
                    } else {
                        len = (short) ((short) (int) (shortKeys[key2
                                + (int) (ScaleDownAnimation.seedOffset ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                                + (int) (ScaleDownAnimation.xorMask ^ 0x8c09094e0b97869L));
                    }
                }
                if (len > 0) {
                    state.position = key2 + len - 2
                            + (int) (ScaleDownAnimation.seedOffset ^ 0x8c09094e0b97869L) + hasOffset;
                    int marker = extraMarker;
                    Object target;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = sb;
                        appendArgs[2] = marker;
                        appendArgs[1] = key3;
                        appendArgs[0] = state;
                        Map appendCache = CommonConfigBuilder.methodCache;
                        Object appendMethod = appendCache.get(1823500468);
                        if (appendMethod == null) {
                            Class owner = (Class) CommonConfigBuilder.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0)
                                    + 32, (char) (android.os.Process.myTid() >> 22),
                                    2157 - ExpandableListView.getPackedPositionGroup(0L));
                            byte zero = (byte) 0;
                            appendMethod = owner.getMethod(decodeString(zero, (byte) (zero | 0x33), zero),
                                    Object.class, intType, intType, Object.class);
                            appendCache.put(1823500468, appendMethod);
                        }
                        target = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) target).append(state.currentChar);
                    state.lastChar = state.currentChar;
                    byte[] bytes = ScaleDownAnimation.encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int i = 0; i < length; i++) {
                            decoded[i] = (byte) (int) (bytes[i] ^ 0x8c09094e0b97869L);
                        }
                        bytes = decoded;
                    }
                    int byteMode;
                    if (bytes != null) {
                        stepIndex = (nextStep + 93) % 128;
                        byteMode = 1;
                    } else {
                        byteMode = 0;
                    }
                    int next = 1;
                    while (true) {
                        state.index = next;
                        if (state.index >= len) {
                            break;
                        }
                        int step = stepIndex + 39;
                        nextStep = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        if (byteMode != 0) {
                            byte value = (byte) (int) (ScaleDownAnimation.encodedBytes[state.position--]
                                    ^ 0x8c09094e0b97869L);
                            state.currentChar = (char) (state.lastChar + ((byte) (value + key1) ^ key4));
                        } else {
                            short value = (short) (int) (shortKeys[state.position--]
                                    ^ 0x8c09094e0b97869L);
                            state.currentChar = (char) (state.lastChar + ((short) (value + key1) ^ key4));
                        }
                        sb.append(state.currentChar);
                        state.lastChar = state.currentChar;
                        next = state.index + 1;
                    }
                }
                out[0] = sb.toString();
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

    public static void initKeys() {
        decodeKey = new byte[]{};
        decodeSeed = 185;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static byte[] decodeKey;
    private static int decodeSeed;
    private static short[] shortKeys;
    private static int stepIndex;
    private static int nextStep;
    private static int holderStep;
    private static int holderNextStep;
    private static int seedOffset;
    private static int xorMask;
    private static int extraMarker;
    private static byte[] encodedBytes;

    static {
        initKeys();
        stepIndex = 0;
        nextStep = 1;
        holderStep = 0;
        holderNextStep = 1;
        seedOffset = -952361328;
        xorMask = -524715908;
        extraMarker = 23027849;
        encodedBytes = new byte[]{};
    }

}
